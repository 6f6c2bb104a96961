/*
 * Main-thread step that hands freshly read stations to StationsFragment. invokeSuspend copies the
 * list it was built with into the fragment's stations list, then tells the adapter to redraw.
 * ucitajSveStanice creates it and runs it through withContext on the main dispatcher. create and
 * invoke make fresh instances that share the same fragment and list.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.data.Station;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.solvaro.fragmenti.SveStaniceFragment$ucitajSveStanice$3", f = "SveStaniceFragment.kt", l = {}, m = "invokeSuspend")
public final class StationLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final StationsFragment fragment;
   // The stations loaded off the main thread, for the adapter's list.
   public final ArrayList<Station> stations;

   public StationLoadContinuation(StationsFragment fragment, ArrayList<Station> stations, Continuation<? super StationLoadContinuation> continuation) {
      super(2, (Continuation) continuation);
      this.fragment = fragment;
      this.stations = stations;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The new instance gets the same list reference, not a copy.
      return new StationLoadContinuation(this.fragment, this.stations, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return new StationLoadContinuation(this.fragment, this.stations, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      // The list the adapter reads is refilled here, on the main thread, right before the redraw.
      this.fragment.stations.clear();
      // Clear plus addAll keeps the list object the adapter holds; if the loaded list is empty,
      // the adapter shows no rows.
      this.fragment.stations.addAll(this.stations);
      Object unit = null;
      // Needs the list view bound by StationsFragment.onCreateView; otherwise this ends in an exception.
      RecyclerView recyclerView = this.fragment.recyclerView;
      if (recyclerView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
         throw null;
      } else {
         RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
         if (adapter != null) {
            adapter.notifyDataSetChanged();
            unit = Unit.INSTANCE;
         }

         // Returns null when no adapter is set and Unit after a redraw; withContext hands this
         // value back to ucitajSveStanice.
         return unit;
      }
   }
}
