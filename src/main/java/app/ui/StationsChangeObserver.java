package app.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.data.AppState;
import com.google.android.exoplayer2.util.ListenerSet;
import app.media.EventPayload;
import app.player.PlayerEvents;
import kotlin.jvm.internal.Intrinsics;

/**
 * The target is cast differently per entry point: onChanged expects a StationsFragment and invoke expects
 * an EventPayload, so each instance works only for the role it was built for.
 */
public final class StationsChangeObserver implements Observer, ListenerSet.Event {
   public final Object target;

   public StationsChangeObserver(Object target) {
      this.target = target;
   }

   @Override
   public final void onChanged(Object value) {
      StationsFragment fragment = (StationsFragment) this.target;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // Refresh only when the last update is more than a second old.
      if (AppState.mainScreenStart < System.currentTimeMillis() - 1000L) {
         RecyclerView recyclerView = fragment.recyclerView;
         // This branch always ends in an exception, so the refresh below needs the list view that
         // onCreateView binds.
         if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
         }

         RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
         if (adapter != null) {
            adapter.notifyDataSetChanged();
         }
      }

   }

   @Override
   public final void invoke(Object listener) {
      EventPayload payload = (EventPayload) this.target;
      ((PlayerEvents.Listener) listener).onUpdate(payload);
   }
}
