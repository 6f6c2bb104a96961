/*
 * Second step of the in-app review: when the ReviewInfo request succeeds, it launches the review
 * flow on GlavniActivity with that info. The flow's own completion goes to
 * TransportContextCallbacks.reviewListener, whose onComplete does nothing, so the outcome is not
 * acted on.
 */
package app.ads;

import com.solvaro.GlavniActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    public final ReviewManager reviewManager;
    public final GlavniActivity activity;

    public ReviewFlowListener(ReviewManager reviewManager, GlavniActivity glavniActivity) {
        this.reviewManager = reviewManager;
        this.activity = glavniActivity;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> requestVracen) {
        Task<Void> flow;
        // A failed request is dropped silently; getResult is read only on success because it
        // throws on a failed Task.
        if (requestVracen.isSuccessful()) {
            ReviewInfo result = (ReviewInfo) requestVracen.getResult();
            Intrinsics.checkNotNullExpressionValue(result, "requestVracen.result");
            ReviewManager manager = this.reviewManager;
            GlavniActivity glavniActivity = this.activity;
            Objects.requireNonNull(manager);
            flow = manager.launchReviewFlow(glavniActivity, result);
            Intrinsics.checkNotNullExpressionValue(flow, "manager.launchReviewFlow(activity, reviewInfo)");
            flow.addOnCompleteListener(TransportContextCallbacks.reviewListener);
        }
    }
}
