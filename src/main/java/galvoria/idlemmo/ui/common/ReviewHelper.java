package galvoria.idlemmo.ui.common;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * Asks Google Play for its in-app review prompt; without Play the request fails and nothing shows.
 */
public class ReviewHelper {

    private final AppCompatActivity mActivity;

    public ReviewHelper(AppCompatActivity activity) {
        mActivity = activity;
    }

    public void showReviewPopup() {
        // A new review manager on every call.
        ReviewManager manager = ReviewManagerFactory.create(mActivity);
        manager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // The result of the launch is not checked: Play decides whether the prompt
                // appears, and the app cannot tell.
                manager.launchReviewFlow(mActivity, task.getResult());
            }
        });
    }
}
