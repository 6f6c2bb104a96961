package app.ads;

import android.content.Intent;

import com.solvaro.GlavniActivity;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import d7.wg;

import java.util.Objects;

/**
 * Takes the finished review-info request and launches the review flow on the activity.
 */
public final class ReviewFlowListener implements f9.a_2 {
    public final c9.e_2 reviewManager;
    public final GlavniActivity activity;

    public ReviewFlowListener(c9.e_2 reviewManager, GlavniActivity glavniActivity) {
        this.reviewManager = reviewManager;
        this.activity = glavniActivity;
    }

    @Override
    public final void e(f9.o_2 requestVracen) {
        f9.o_2 flow;
        // A failed request is dropped without launching anything.
        if (requestVracen.c()) {
            ReviewInfo result = (ReviewInfo) requestVracen.b();
            wg.d(result, "requestVracen.result");
            c9.e_2 manager = this.reviewManager;
            GlavniActivity glavniActivity = this.activity;
            Objects.requireNonNull(manager);
            // When result.b() is true no dialog is started and the flow is an already completed
            // task.
            if (result.b()) {
                f9.o_2 completed = new f9.o_2<>();
                completed.e(null);
                flow = completed;
            } else {
                Intent intent = new Intent(glavniActivity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", result.a());
                intent.putExtra("window_flags", glavniActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
                f9.k_2 taskSource = new f9.k_2();
                // The receiver is handed taskSource, whose task becomes the returned flow.
                intent.putExtra("result_receiver", new c9.d_2(manager.b, taskSource));
                glavniActivity.startActivity(intent);
                flow = taskSource.a;
            }
            wg.d(flow, "manager.launchReviewFlow(activity, reviewInfo)");
            flow.a(TransportContextCallbacks.reviewListener);
        }
    }
}
