package app.ads;

import android.app.AlertDialog;
import android.database.Cursor;

import androidx.activity.result.ActivityResultCallback;

import app.catalog.StationCatalog;
import app.catalog.StationLoader;
import kotlin.jvm.internal.Intrinsics;
import app.data.Providers;
import app.executors.IoExecutors;
import timber.log.Timber;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import app.tasks.TaskCallback;
import com.google.android.gms.tasks.Task;
import com.solvaro.GlavniActivity;
import v2.StationCache;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

// Shared callback for several interfaces; each method casts the target to the type it expects.
public final class CallbackAdapter implements ActivityResultCallback<Boolean>, SynchronizationGuard.CriticalSection<Object>, StationCatalog.StationCatalogCallback, TaskCallback {
    public final Object target;

    public CallbackAdapter(final Object target) {
        this.target = target;
    }

    /**
     * Handles a Boolean result. On false it shows a dialog with a dismiss button and a button that
     * opens NotificationSettingsListener. A null result throws when unboxed.
     */
    @Override
    public final void onActivityResult(final Boolean o) {
        final GlavniActivity glavniActivity = (GlavniActivity)this.target;
        final Boolean b = (Boolean)o;
        Intrinsics.checkNotNullParameter(glavniActivity, "this$0");
        Timber.i("ODOBRENA NOTIFIKACIJA: " + b);
        if (!b) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(glavniActivity);
            builder.setTitle(Providers.getTranslateDatabase().translate("notifikacije"));
            builder.setMessage(Providers.getTranslateDatabase().translate("notifikacije_blokirane"));
			builder.setNeutralButton(Providers.getTranslateDatabase().translate("ne"), NoOpDialogListener.INSTANCE);
			builder.setPositiveButton(Providers.getTranslateDatabase().translate("podesi_notifikacije"), new NotificationSettingsListener(glavniActivity));
            // Not cancelable, so one of the two buttons must be pressed.
            builder.setCancelable(false);
            builder.show();
        }
    }

    /**
     * Groups rows by the long in column 0 into sets of entries built from columns 1 and 2. For
     * example rows (5, a, b) and (5, c, d) both go under key 5. Always returns null and leaves the
     * cursor open.
     */
    @Override
    public final Object apply(final Object o) {
        final Map map = (Map)this.target;
        final Cursor cursor = (Cursor)o;
        StationCache cache = StationCatalog.CACHE;
        Set<StationCatalog.StationEntry> set;
        while (cursor.moveToNext()) {
            final long key = cursor.getLong(0);
            set = (Set)map.get(key);
            if (set == null) {
                set = new HashSet<StationCatalog.StationEntry>();
                map.put(key, set);
            }
            set.add(new StationCatalog.StationEntry(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

	/**
	 * Runs the target StationLoader and returns its result as is.
	 */
	@Override
	public final Object execute() {
		final StationLoader stationLoader = (StationLoader)this.target;
		Object load = stationLoader.load();
		return load;
	}

	/**
	 * Counts the latch down once per completion, whether the task succeeded or not.
	 */
	@Override
	public final Object onComplete(final Task taskResult) {
		CountDownLatch latch = (CountDownLatch)this.target;
		ExecutorService executor = IoExecutors.executor;
		latch.countDown();
		return null;
	}
}
