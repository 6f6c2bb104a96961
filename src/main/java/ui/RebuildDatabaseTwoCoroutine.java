package ui;

import com.solvaro.MainActivity;

/* compiled from: MainActivity.kt */
@cb.e_2(c = "com.solvaro.MainActivity$srediBazu$3", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class RebuildDatabaseTwoCoroutine extends cb.h_2 implements gb.p {
    public final MainActivity activity;

    public RebuildDatabaseTwoCoroutine(MainActivity activity, ab.d_2<? super RebuildDatabaseTwoCoroutine> continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final ab.d_2 b(ab.d_2 continuation) {
        return new RebuildDatabaseTwoCoroutine(activity, continuation);
    }

    // Builds a fresh instance bound to the given continuation and runs it at once. Unit is
    // returned directly because the body never suspends.
    @Override
    public final Object k(Object scope, Object continuation) {
        RebuildDatabaseTwoCoroutine coroutine = new RebuildDatabaseTwoCoroutine(activity, (ab.d_2) continuation);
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
