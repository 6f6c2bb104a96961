/*
 * Implements four unrelated single-method callbacks in one class. The role in which an instance is
 * used decides what its target must be: a GlavniActivity, a Map, a StoreLoader or a
 * CountDownLatch. A target of the wrong type throws ClassCastException at the cast.
 */
package app.ads;

import android.app.AlertDialog;
import android.database.Cursor;

import androidx.activity.result.ActivityResultCallback;

import transport.EventStoreCursors;
import transport.StoreLoader;
import kotlin.jvm.internal.Intrinsics;
import app.data.Providers;
import timber.log.Timber;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.solvaro.GlavniActivity;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

// Shared callback for several interfaces; each method casts the target to the type it expects.
public final class NotificationPermissionCallback implements ActivityResultCallback<Boolean>, SynchronizationGuard.CriticalSection<Object>, EventStoreCursors.Function, Continuation {
    /**
     * Set once at construction, and its runtime type has to match the callback role the instance
     * is used in.
     */
    public final Object target;

    public NotificationPermissionCallback(final Object target) {
        this.target = target;
    }

    @Override
    public final void onActivityResult(final Boolean o) {
        final GlavniActivity glavniActivity = (GlavniActivity)this.target;
        final Boolean granted = (Boolean)o;
        Intrinsics.checkNotNullParameter(glavniActivity, "this$0");
        Timber.i("ODOBRENA NOTIFIKACIJA: " + granted);
        // A denied permission opens a dialog that back and outside taps cannot dismiss, so the
        // user must pick one of its two buttons; a grant is only logged.
        if (!granted) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(glavniActivity);
            builder.setTitle(Providers.getTranslateDatabase().translate("notifikacije"));
            builder.setMessage(Providers.getTranslateDatabase().translate("notifikacije_blokirane"));
			builder.setNeutralButton(Providers.getTranslateDatabase().translate("ne"), NoOpDialogListener.INSTANCE);
			builder.setPositiveButton(Providers.getTranslateDatabase().translate("podesi_notifikacije"), new NotificationSettingsListener(glavniActivity));
            builder.setCancelable(false);
            builder.show();
        }
    }

    @Override
    public final Object apply(final Object o) {
        final Map map = (Map)this.target;
        final Cursor cursor = (Cursor)o;
        Set<EventStoreCursors.Metadata> set;
        // Reads rows until the cursor is exhausted; column 0 gives the long key, and columns 1 and
        // 2 build the Metadata value.
        while (cursor.moveToNext()) {
            final long key = cursor.getLong(0);
            set = (Set)map.get(key);
            // The first row for a key creates its set and later rows with that key add to it, so
            // the map ends up grouping all rows by key.
            if (set == null) {
                set = new HashSet<EventStoreCursors.Metadata>();
                map.put(key, set);
            }
            set.add(new EventStoreCursors.Metadata(cursor.getString(1), cursor.getString(2)));
        }
        // The result is delivered through the changed map, not through the return value.
        return null;
    }

	/**
	 * Runs the target StoreLoader and returns its result as is.
	 */
	@Override
	public final Object execute() {
		final StoreLoader storeLoader = (StoreLoader)this.target;
		Object load = storeLoader.load();
		return load;
	}

	@Override
	public final Object then(final Task taskResult) {
		CountDownLatch latch = (CountDownLatch)this.target;
		// Counts down whether the task succeeded or failed, so any thread waiting on the latch is
		// released in both cases.
		latch.countDown();
		return null;
	}
}
