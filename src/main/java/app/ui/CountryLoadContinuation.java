/*
 * Main-thread step that finishes a country load. It redraws the CountryFragment's list from data
 * that is already in place. When that fragment's countries list is empty, it also opens a
 * cancelable alert whose title, message and button text come from the translation database. As a
 * SuspendLambda it runs through invokeSuspend, and create and invoke each build a fresh instance
 * bound to the same fragment. The fragment's recyclerView must already be set, or the step throws.
 */
package app.ui;

import android.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.IndexedNoOpListener;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.data.Providers;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.solvaro.fragmenti.ZemljeFragment$ucitajZemlje$2", f = "ZemljeFragment.kt", l = {}, m = "invokeSuspend")
public final class CountryLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CountryFragment fragment;

   public CountryLoadContinuation(CountryFragment fragment, Continuation<? super CountryLoadContinuation> continuation) {
      // Arity 2 matches the Function2 interface: a coroutine scope and a continuation.
      super(2, (Continuation) continuation);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new CountryLoadContinuation(this.fragment, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Runs the body at once on a fresh instance and always returns Unit, whatever invokeSuspend
      // yields.
      CountryLoadContinuation block = new CountryLoadContinuation(this.fragment, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      block.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the incoming result holds a failure, so a failed resume never touches the
      // views.
      kotlin.ResultKt.throwOnFailure(result);
      RecyclerView recyclerView = this.fragment.recyclerView;
      if (recyclerView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
         throw null;
      } else {
         // With no adapter set, the redraw is skipped but the empty-list check below still runs.
         RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
         if (adapter != null) {
            adapter.notifyDataSetChanged();
         }

         // Tell the user when the app has no stations yet.
         if (this.fragment.countries.size() <= 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getActivity());
            builder.setTitle(Providers.getTranslateDatabase().translate("info"));
            builder.setMessage(Providers.getTranslateDatabase().translate("trenutno_nemate_radio_stanice_u_aplikaciji"));
            // The single button uses the shared IndexedNoOpListener.SECONDARY listener, and
            // setCancelable(true) also lets the user dismiss the dialog without pressing it.
            builder.setPositiveButton(Providers.getTranslateDatabase().translate("ok"), IndexedNoOpListener.SECONDARY);
            builder.setCancelable(true);
            builder.show();
         }

         return Unit.INSTANCE;
      }
   }
}
