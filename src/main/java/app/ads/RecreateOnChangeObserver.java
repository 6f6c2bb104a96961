/*
 * On a TRUE value, marks the shared PlayerViewModel as disconnected and recreates GlavniActivity;
 * null and FALSE are ignored.
 */
package app.ads;

import com.solvaro.GlavniActivity;

import kotlin.jvm.internal.Intrinsics;

import app.data.PlayerViewModel;

public final class RecreateOnChangeObserver implements androidx.lifecycle.Observer<Object> {
    public final Object target;

    public RecreateOnChangeObserver(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onChanged(Object o) {
        GlavniActivity activity = (GlavniActivity) this.target;
        Boolean it = (Boolean) o;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (it != null && Intrinsics.areEqual(it, Boolean.TRUE)) {
            PlayerViewModel viewModel = PlayerViewModel.instance;
            if (viewModel == null) {
                viewModel = new PlayerViewModel();
            }
            PlayerViewModel.instance = viewModel;
            // connected is set to FALSE before recreate(). Because the view model lives in a
            // static field, the recreated activity reads that value.
            viewModel.connected.setValue(Boolean.FALSE);
            activity.recreate();
        }
    }
}
