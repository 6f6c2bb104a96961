package ui;

import com.solvaro.MainActivity;

/* compiled from: MainActivity.kt */
@cb.e_2(c = "com.solvaro.MainActivity$srediBazu$2", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class RebuildDatabaseOneCoroutine extends cb.h_2 implements gb.p {
    public final MainActivity activity;

    public RebuildDatabaseOneCoroutine(MainActivity activity, ab.d_2<? super RebuildDatabaseOneCoroutine> continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final ab.d_2 b(ab.d_2 continuation) {
        return new RebuildDatabaseOneCoroutine(activity, continuation);
    }

    // Builds a fresh instance bound to the given continuation and runs it at once. The unit value
    // is returned directly because the body has no suspension points.
    @Override
    public final Object k(Object scope, Object continuation) {
        RebuildDatabaseOneCoroutine coroutine = new RebuildDatabaseOneCoroutine(activity, (ab.d_2) continuation);
        xa.h_2 unit = xa.h_2.a;
        coroutine.i(unit);
        return unit;
    }

    // obrisiStareDatoteke always runs before otvori_glavnu_aplikaciju, on the same call.
    @Override
    public final Object i(Object result) {
        androidx.activity.l_2.h(result);
        this.activity.obrisiStareDatoteke();
        this.activity.otvori_glavnu_aplikaciju();
        return xa.h_2.a;
    }
}
