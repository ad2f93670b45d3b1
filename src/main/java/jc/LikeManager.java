/*
 * Keeps two sets of liked ids: those the server listed and those liked through this instance, so
 * callers can check both with isInLikeList and isLikedLocally. The singleton starts the list fetch
 * on its first getInstance call, and only when the user is signed in at that moment. requestLike
 * and requestTypedLike share one request path and differ only in the type they send, with 0 for a
 * plain like.
 */
package jc;

import org.greenrobot.eventbus.EventBus;

import java.util.HashSet;
import java.util.Set;

import fb.UserInfoManager;
import g.NetCallback;
import net.NetResult;
import proto.LikeRequest;
import proto.LikeResponse;
import qb.LikeSuccessEvent;
import qb.MyLikeListReadyEvent;
import request.NetworkExecutor;

/**
 * The signed-in user's likes: the list the server keeps (read once, then MyLikeListReadyEvent)
 * and the likes made since; a like goes to the server and, once taken, LikeSuccessEvent.
 */
public class LikeManager {
    public static final String LIKE_CALL = "like";
    public static final String LIST_CALL = "myLikeList";
    /** The kind of a post's like. */
    public static final int TYPE_POST = 11101;

    private static LikeManager instance;

    /**
     * Ids from the last myLikeList answer; it stays empty until that answer arrives, and is never
     * filled when no user was signed in at first use.
     */
    private final Set<Long> likeList = new HashSet<>();
    /**
     * Ids whose like call succeeded here. The list reload clears only likeList, so these stay.
     */
    private final Set<Long> likedLocally = new HashSet<>();

    public static synchronized LikeManager getInstance() {
        if (instance == null) {
            instance = new LikeManager();
            instance.loadLikeList();
        }
        return instance;
    }

    private void loadLikeList() {
        if (!UserInfoManager.getUserInfo().isLogined()) {
            return;
        }
        NetworkExecutor.execute(LIST_CALL, LikeRequest.getDefaultInstance(), new NetCallback() {
            @Override
            public void onSuccess(NetResult result) {
                // The answer replaces the set rather than adding to it, and the ready event goes
                // out only after the set is filled.
                likeList.clear();
                likeList.addAll(((LikeResponse) result.data).getLikedIdList());
                EventBus.getDefault().post(new MyLikeListReadyEvent());
            }
        });
    }

    public boolean isInLikeList(long id) {
        return likeList.contains(id);
    }

    public boolean isLikedLocally(long id) {
        return likedLocally.contains(id);
    }

    public void requestLike(long id) {
        request(id, 0);
    }

    /** A like of a post. */
    public void requestTypedLike(long id) {
        request(id, TYPE_POST);
    }

    private void request(long id, int type) {
        NetworkExecutor.execute(LIKE_CALL, LikeRequest.newBuilder().setId(id).setType(type).build(), new NetCallback() {
            @Override
            public void onSuccess(NetResult result) {
                // Marked only on success, so a failed like leaves no mark and posts no event.
                likedLocally.add(id);
                EventBus.getDefault().post(new LikeSuccessEvent(id, type, ((LikeResponse) result.data).getMessage()));
            }
        });
    }
}
