package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.continuation.Continuation;
import app.functions.Function2;
import app.lang.Unit;
import app.suspend.ContinuationImpl;
import app.suspend.DebugMetadata;
import app.util.Checks;

@DebugMetadata(c = "com.solvaro.fragmenti.IstorijaFragment$ucitajIstoriju$2", f = "IstorijaFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadHistoryCoroutine extends ContinuationImpl implements Function2 {
    public LoadHistoryCoroutine(HistoryFragment fragment, Continuation<? super LoadHistoryCoroutine> continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    public final HistoryFragment fragment;

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        LoadHistoryCoroutine coroutine = new LoadHistoryCoroutine(fragment, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // app.suspend.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        androidx.activity.l_2.h(obj);
        RecyclerView rv = fragment.recyclerView;
        // Throws if the fragment's view was never created, because recyclerView is set only in
        // onCreateView.
        if (rv == null) {
            Checks.throwUninitializedProperty("recyclerView");

            throw null;
        } else {
            RecyclerView.Adapter adapter = rv.getAdapter();
            // The adapter step is skipped if no adapter has been set yet.
            if (adapter != null) {
                adapter.f();
            }
        }
        rv = fragment.recyclerView;
        if (rv == null) {
            Checks.throwUninitializedProperty("recyclerView");
            throw null;
        } else {
            rv.j0(0);
        }
        return Unit.INSTANCE;
    }

    @Override // app.suspend.ContinuationImpl
    public final Continuation create(Continuation continuation) {
        return new LoadHistoryCoroutine(fragment, continuation);
    }
}
