/*
 * Opens the SQLite file data.db at schema version 1 and defines the app's tables: stations,
 * states, recent plays, genres, favorites and station–genre links. onUpgrade drops the stations,
 * states, links and genres tables, then rebuilds through onCreate. The recent and favorite tables
 * are not dropped, and onCreate's IF NOT EXISTS leaves them as they are. removeCurrentFavorite
 * deletes rows for the station id held in CurrentStation.
 */
package app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;
import common.CurrentStation;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public static DatabaseHelper instance;
    public static final DbLock lock = new DbLock();

    // Removes the favorite entry of the current station.
    public final void removeCurrentFavorite() {
        // The id is bound as a string parameter. Every favorite row for that station is removed,
        // duplicates included, and the call does nothing if there is none.
        getWritableDatabase().execSQL("DELETE FROM tfavorite WHERE stationid=?",
                new String[]{String.valueOf(CurrentStation.stationId)});
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        // NOT NULL ON CONFLICT ABORT makes any insert or update that puts a null into these
        // columns fail that statement.
        db.execSQL("CREATE TABLE IF NOT EXISTS [tstations] ([stationid] INTEGER NOT NULL ON CONFLICT ABORT PRIMARY KEY, [name] TEXT NOT NULL ON CONFLICT ABORT, [streampath] TEXT NOT NULL ON CONFLICT ABORT,[stateid] INTEGER NOT NULL ON CONFLICT ABORT, [topstation] BIGINT NOT NULL ON CONFLICT ABORT, [webpath] TEXT NOT NULL ON CONFLICT ABORT, [streamtype] INTEGER NOT NULL ON CONFLICT ABORT, [songn] TEXT NOT NULL ON CONFLICT ABORT, [recommend] BIGINT NOT NULL ON CONFLICT ABORT); CREATE INDEX [nameindx] ON [tstations] ([name]); CREATE INDEX [stateindx] ON [tstations] ([stateid]); CREATE INDEX [topstationindx] ON [tstations] ([topstation]); CREATE INDEX [indrecommend] ON [tstations] ([recommend]); ");
        db.execSQL("CREATE TABLE IF NOT EXISTS [tstates] ([id] INTEGER PRIMARY KEY,  [name] TEXT);");
        db.execSQL("CREATE TABLE IF NOT EXISTS [trecent] ([id] INTEGER PRIMARY KEY, [stationid] INTEGER); CREATE INDEX [statindx] ON [trecent] ([stationid]);");
        db.execSQL("CREATE TABLE IF NOT EXISTS [tgenres] ([id] INTEGER PRIMARY KEY, [name] TEXT, [ord] INTEGER); CREATE INDEX [indorde] ON [tgenres] ([ord]);");
        db.execSQL("CREATE TABLE IF NOT EXISTS [tfavorite] ([id] INTEGER PRIMARY KEY, [stationid] INTEGER); CREATE INDEX [statfindx] ON [tfavorite] ([stationid]);");
        // The composite primary key allows each station–genre pair to appear only once.
        db.execSQL("CREATE TABLE IF NOT EXISTS [tconnect]([idstation] INTEGER, [idgenre] INTEGER, CONSTRAINT [sqlite_autoindex_connect_1] PRIMARY KEY ([idstation], [idgenre]));CREATE INDEX [genin] ON [tconnect] ([idgenre]);");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(db, "db");
        db.execSQL("DROP TABLE IF EXISTS tstations");
        db.execSQL("DROP TABLE IF EXISTS tstates");
        db.execSQL("DROP TABLE IF EXISTS tconnect");
        db.execSQL("DROP TABLE IF EXISTS tgenres");
        // onCreate runs again on the same connection. IF NOT EXISTS lets it pass over the tables
        // that were kept.
        onCreate(db);
    }

    public DatabaseHelper(Context context) {
        // Version 1. Passing a higher number here is what makes the framework call onUpgrade on
        // existing files.
        super(context, "data.db", null, 1);
    }

    public static final class DbLock {}
}
