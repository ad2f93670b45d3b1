/*
 * Runs account calls end to end against ServerRule's server with no user signed in at the start.
 * Each call is sent with a ServerRule.Answer as its callback, and the test blocks on
 * answer.await() before reading the decoded reply from its data. Login outcomes take another path:
 * each is posted as a LoginResultEvent on the default EventBus. The test instance subscribes to
 * that bus for the length of each test and keeps the latest event in loginResult, which logIn
 * polls.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.app.Application;
import api.AccountApi;
import auth.AuthManager;
import event.LoginResultEvent;
import f.BaseApiResponse;
import f.FeedbackCategory;
import f.FileUploadResponse;
import f.HelpResponse;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pf.FeedbackApi;
import pf.NetworkHelper;
import proto.AccountProto;
import proto.PostPicture;
import rf.ImageUploader;
import testsupport.ServerRule;

/**
 * The account and settings pages' calls against the server stand-in: the help questions, feedback
 * with pictures, and changing the password by the old one (the profile's password page without a
 * bound phone, GPUserBaseActivity.setPasswordWithCode: reason 1, the old password in the code field).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountCallsTest {
    /**
     * Anonymous, so the password test has to log in by itself before it can change anything.
     */
    @Rule
    public final ServerRule app = ServerRule.anonymous();
    /**
     * Holds the picture the feedback test uploads; JUnit removes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Last login event received; logIn clears it first so that an event from an earlier login
     * cannot end the next wait.
     */
    private LoginResultEvent loginResult;

    @Before
    public void setUp() throws Exception {
        // onLoginResult receives nothing until this registration; tearDown undoes it so finished
        // test instances stop receiving events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void helpListAnswersTheSeededQuestions() throws Exception {
        ServerRule.Answer answer = new ServerRule.Answer();
        // The true return is required before waiting, and the reply itself only arrives through
        // the answer.
        assertTrue(NetworkHelper.request(answer));
        HelpResponse help = (HelpResponse) answer.await().data;
        assertEquals(0, help.getCode());
        // The seeded help data holds five questions, the forgotten-password one first;
        // AccountScreensTest expects the same title, numbered, on the help page.
        assertEquals(5, help.getRes().getHelpListCount());
        assertEquals("忘记密码怎么办？", help.getRes().getHelpList(0).getTitle());
    }

    @Test
    public void feedbackCarriesTheUploadedPictures() throws Exception {
        File picture = folder.newFile("shot.png");
        byte[] bytes = {1, 2, 3, 4, 5};
        // Five known bytes, so the download below can be compared with the upload byte for byte.
        Files.write(picture.toPath(), bytes);

        ServerRule.Answer uploaded = new ServerRule.Answer();
        assertTrue(ImageUploader.upload(Collections.singletonList(picture.getPath()), uploaded));
        FileUploadResponse upload = (FileUploadResponse) uploaded.await().data;
        assertEquals(0, upload.getErrCode());
        String url = upload.getData().getUrls(0);
        // Reading the returned URL back proves the content was stored, not only that the upload
        // answered code 0.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(Arrays.equals(bytes, in.readAllBytes()));
        }

        List<PostPicture> pictures = new ArrayList<>();
        // The feedback refers to the picture only by the URL the upload returned, so the upload
        // has to finish first.
        pictures.add(PostPicture.newBuilder().setType(0).setUrl(url).build());
        ServerRule.Answer sent = new ServerRule.Answer();
        assertTrue(FeedbackApi.sendFeedback(FeedbackCategory.XXFeedBackTypeFunction, "下载总是中断", "123456",
                "13800000009", 1, pictures, sent));
        // Only the error code is checked; the feedback is not read back.
        assertEquals(0, ((BaseApiResponse) sent.await().data).getErrCode());
    }

    @Subscribe
    public void onLoginResult(LoginResultEvent event) {
        loginResult = event;
    }

    /**
     * The assertion after the wait makes the test fail with "no answer" if the condition still
     * isn't true when the wait returns.
     */
    private void awaitTrue(java.util.function.BooleanSupplier done) throws InterruptedException {
        ServerRule.await(done);
        assertTrue("no answer", done.getAsBoolean());
    }

    private void logIn(String password) throws InterruptedException {
        loginResult = null;
        // The outcome is read from the LoginResultEvent, not from the return value.
        assertTrue(AuthManager.login("xinghe01", password, false));
        awaitTrue(() -> loginResult != null);
    }

    private int changeByOldPassword(String oldPassword, String newPassword) throws InterruptedException {
        ServerRule.Answer answer = new ServerRule.Answer();
        // The empty first argument and reason 1 select the old-password path, and the new password
        // goes in twice, as entry and confirmation.
        assertTrue(AccountApi.setPassword("", oldPassword, newPassword, newPassword, 1, false, answer));
        // The server's result code: 0 when the password was changed, 1002 when the old password
        // was wrong.
        return ((AccountProto) answer.await().data).getResultCode();
    }

    @Test
    public void onlyTheRightOldPasswordChangesIt() throws Exception {
        logIn("abc12345");

        // The wrong password has to be tried first; after the successful change, abc12345 would no
        // longer be the current password.
        assertEquals(1002, changeByOldPassword("wrong-one", "newpass99"));
        assertEquals(0, changeByOldPassword("abc12345", "newpass99"));

        // A fresh login checks the change on the server: the old password now fails with the same
        // 1002, and the new one succeeds.
        logIn("abc12345");
        assertEquals(1002, loginResult.getErrorCode());
        logIn("newpass99");
        assertTrue(loginResult.isSuccess());
    }
}
