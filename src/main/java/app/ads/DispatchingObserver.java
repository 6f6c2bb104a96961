package app.ads;

import android.view.View;

import com.solvaro.GlavniActivity;

import d7.vk;
import kotlin.jvm.internal.Intrinsics;

import k3.z1_2;

import databinding.MainBinding;

/**
 * kind selects what a() does: 1 treats target as k3.m0_2, any other value as p3.h_2. c() always
 * expects a GlavniActivity target.
 */
public final class DispatchingObserver implements androidx.lifecycle.Observer<Object>, l5.m_2.a_2 {
    public final int kind;
    public final Object target;

    public DispatchingObserver(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void a(Object obj) {
        switch (this.kind) {
            case 1: {
                k3.m0_2 player = (k3.m0_2) this.target;
                ((z1_2.c_2) obj).O(player.N);
                return;
            }
            default: {
                k3.f_2 source = (p3.h_2) this.target;
                z1_2.c_2 listener = (z1_2.c_2) obj;
                listener.f0(source.r(), 1);
                return;
            }
        }
    }

    @Override
    public final void onChanged(Object obj) {
        GlavniActivity glavniActivity = (GlavniActivity) this.target;
        Boolean it = (Boolean) obj;
        Intrinsics.checkNotNullParameter(glavniActivity, "this$0");
        // null is ignored; TRUE shows imgPauza and hides imgPlay, FALSE does the reverse and
        // hides imgStanicaInfoTopMenu.
        if (it != null) {
            if (Intrinsics.areEqual(it, Boolean.TRUE)) {
                MainBinding binding = glavniActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // INVISIBLE keeps imgPlay's layout space, where GONE would not.
                binding.imgPlay.setVisibility(View.INVISIBLE);
                MainBinding binding2 = glavniActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.imgPauza.setVisibility(View.VISIBLE);
            } else {
                MainBinding binding = glavniActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.imgPlay.setVisibility(View.VISIBLE);
                MainBinding binding2 = glavniActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.imgPauza.setVisibility(View.INVISIBLE);
                MainBinding binding3 = glavniActivity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.imgStanicaInfoTopMenu.setVisibility(View.GONE);
                if (vk.F == 0) {
                    MainBinding binding4 = glavniActivity.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding4.imgStanicaInfoTopMenu.setVisibility(View.GONE);
                }
            }
        }
    }
}
