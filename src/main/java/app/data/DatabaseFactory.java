/*
 * Supplies the DatabaseHelper held in App.database to a lazy holder. It throws a null-check
 * exception if that field is unset at first use.
 */
package app.data;

import com.solvaro.ostalo.App;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DatabaseFactory instance = new DatabaseFactory();

    @Override
    public final Object invoke() {
        DatabaseHelper database = App.database;
        Intrinsics.checkNotNull(database);
        return database;
    }

    public DatabaseFactory() {
        super(0);
    }
}
