/*
 * Supplies the SettingsStore held in App.settings to a lazy holder. It throws a null-check
 * exception if that field is unset at first use.
 */
package app.data;

import com.solvaro.ostalo.App;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final SettingsFactory instance = new SettingsFactory();

    @Override
    public final Object invoke() {
        SettingsStore settings = App.settings;
        Intrinsics.checkNotNull(settings);
        return settings;
    }

    public SettingsFactory() {
        super(0);
    }
}
