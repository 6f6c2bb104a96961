/*
 * Main-thread step that finishes a genre load by telling the ZanroviFragment's list adapter that
 * its data changed; it reads no data itself. It returns Unit after a redraw and null when the list
 * has no adapter, and invoke passes that value straight back to its caller.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.solvaro.fragmenti.ZanroviFragment$ucitajZanrove$3", f = "ZanroviFragment.kt", l = {}, m = "invokeSuspend")
public final class GenreLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ZanroviFragment fragment;

   public GenreLoadContinuation(ZanroviFragment fragment, Continuation<? super GenreLoadContinuation> continuation) {
      super(2, (Continuation) continuation);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new GenreLoadContinuation(this.fragment, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return new GenreLoadContinuation(this.fragment, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows a failed resume result before any view is touched.
      kotlin.ResultKt.throwOnFailure(result);
      Object unit = null;
      RecyclerView recyclerView = this.fragment.recyclerView;
      // An unset recyclerView ends in UninitializedPropertyAccessException; the throw null after
      // it is never reached.
      if (recyclerView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
         throw null;
      } else {
         RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
         if (adapter != null) {
            adapter.notifyDataSetChanged();
            unit = Unit.INSTANCE;
         }

         return unit;
      }
   }
}
