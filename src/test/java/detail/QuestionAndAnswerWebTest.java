/*
 * Opens the question-and-answer web page with a blank URL and checks that tapping right_img2
 * starts another web page at AppConstants.QA_NOTICE_URL. The class does not extend
 * DetailServerTest, so it calls AppContext.init itself before building the activity.
 */
package detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.game_detail.view.activity.QuestionAndAnswerWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import config.AppConstants;
import hi.AppContext;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuestionAndAnswerWebTest {

    @Test
    public void theQuestionIconOpensTheQuestionNotice() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // about:blank gives the web view a URL that loads no content.
        Intent intent = new Intent().putExtra("webview_url", "about:blank");
        QuestionAndAnswerWebActivity page = Robolectric.buildActivity(QuestionAndAnswerWebActivity.class, intent).setup().get();
        page.findViewById(R.id.right_img2).performClick();
        // The started Intent is recorded on whichever context launched it, so the application is
        // checked first and the activity second.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(page).getNextStartedActivity();
        }
        assertEquals(AppConstants.QA_NOTICE_URL, next.getStringExtra("webview_url"));
    }
}
