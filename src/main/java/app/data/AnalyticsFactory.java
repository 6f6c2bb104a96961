/*
 * Supplies the FirebaseAnalytics object held in App.analytics to a lazy holder. invoke throws a
 * null-check exception if that field is still unset when it is first called.
 */
package app.data;

import com.solvaro.ostalo.App;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final AnalyticsFactory instance = new AnalyticsFactory();

    @Override
    public final Object invoke() {
        FirebaseAnalytics analytics = App.analytics;
        Intrinsics.checkNotNull(analytics);
        return analytics;
    }

    public AnalyticsFactory() {
        // Arity 0: invoke takes no arguments.
        super(0);
    }
}
