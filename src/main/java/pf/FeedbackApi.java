package pf;

import java.util.List;

import f.FeedbackCategory;
import f.FeedbackRequest;
import g.NetCallback;
import proto.PostPicture;
import request.NetworkExecutor;

/** The feedback page's call. */
public final class FeedbackApi {

    private FeedbackApi() {
    }

    /**
     * Sends the user's feedback (answer: a f.BaseApiResponse). category may be null (not chosen);
     * contactType: 0 none, 1 phone, 3 e-mail; pictures: the uploaded pictures. False when not sent.
     */
    public static boolean sendFeedback(FeedbackCategory category, String content, String qq, String contact,
            int contactType, List<PostPicture> pictures, NetCallback callback) {
        FeedbackRequest.Builder request = FeedbackRequest.newBuilder().setContent(orEmpty(content))
                .setQq(orEmpty(qq)).setContact(orEmpty(contact)).setContactType(contactType).addAllPictures(pictures);
        if (category != null) {
            request.setCategory(category);
        }
        return NetworkExecutor.execute("sendFeedback", request.build(), callback);
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
