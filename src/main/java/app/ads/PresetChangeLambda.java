/*
 * Wraps EqualizerActivity.selectPreset as a two-argument Kotlin function. The first argument is
 * unboxed to an int index, the second must be a non-null Preset, and Unit is returned.
 */
package app.ads;

import app.data.Preset;

import com.solvaro.EqualizerActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PresetChangeLambda extends Lambda implements Function2 {
    public final EqualizerActivity activity;

    public PresetChangeLambda(EqualizerActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object position, Object obj) {
        // Any Number is accepted here, and intValue truncates it to an int.
        int index = ((Number) position).intValue();
        Preset preset = (Preset) obj;
        Intrinsics.checkNotNullParameter(preset, "preset");
        this.activity.selectPreset(index, preset);
        return Unit.INSTANCE;
    }
}
