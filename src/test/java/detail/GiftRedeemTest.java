/*
 * Calls RedeemApi directly against the test server and checks both its answers and the stock that
 * the game's gift list shows afterwards. redeem hands a ServerRule.Answer as the callback and
 * blocks until it arrives. giftOf101 asks the server again on each call, so every check sees the
 * state left by the redemption. The signed-out test skips logIn and expects
 * NetResult.SESSION_EXPIRED.
 */
package detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.ServerRule.call;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import chat.RedeemApi;
import net.NetResult;
import proto.GiftGroup;
import proto.GiftInfo;
import proto.GiftProto;
import proto.GiftRequest;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GiftRedeemTest extends DetailServerTest {

    private NetResult redeem(long giftId) throws Exception {
        ServerRule.Answer answer = new ServerRule.Answer();
        // A false return fails the test here, before answer.await() starts waiting.
        assertTrue(RedeemApi.INSTANCE.redeem(giftId, 0L, answer));
        return answer.await();
    }

    /** The gift as the game's gift list shows it now. */
    private GiftInfo giftOf101(long giftId) throws Exception {
        for (GiftGroup group : ((GiftProto) call("gameGifts", GiftRequest.newBuilder().setGameId(101).build()).data).getGroupList()) {
            for (GiftInfo gift : group.getGiftList()) {
                if (gift.getGiftId() == giftId) {
                    return gift;
                }
            }
        }
        // Every group is searched; a missing id fails with the id in the message.
        throw new AssertionError("no gift " + giftId);
    }

    @Test
    public void redeemingAShopGiftHandsOutACodeAndLowersTheStock() throws Exception {
        assertTrue(logIn());
        // The stock is read first so that a drop of exactly one can be checked.
        int before = giftOf101(10104).getRemainNum();

        GiftProto answer = (GiftProto) redeem(10104).data;

        assertEquals(0, answer.getResult());
        assertTrue(answer.getCode().startsWith("G10104-"));
        assertEquals(200, answer.getAmount());
        GiftInfo after = giftOf101(10104);
        assertEquals(before - 1, after.getRemainNum());
        // After redemption the gift reports status 2, and its first user entry carries the code
        // from the answer.
        assertEquals(2, after.getStatus());
        assertEquals(answer.getCode(), after.getUserGetInfo(0).getCode());
        assertEquals("兑换成功，消耗200活跃度，礼包（10104）已放入我的礼包",
                String.format(chat.RedeemStrings.INSTANCE.getRedeemSuccessFormat().get(), "200", "10104"));
    }

    @Test
    public void aGiftIsRedeemedOnceAndOnlyFromTheShop() throws Exception {
        assertTrue(logIn());
        assertEquals(0, ((GiftProto) redeem(10104).data).getResult());

        GiftProto again = (GiftProto) redeem(10104).data;
        assertEquals(1, again.getResult());
        assertEquals("已领取过该礼包", again.getErrMsg());
        GiftProto notShop = (GiftProto) redeem(10101).data;
        assertEquals("该礼包不在兑换商城", notShop.getErrMsg());
        // The refused redemption of 10101 leaves that gift's stock at 80.
        assertEquals(80, giftOf101(10101).getRemainNum());
    }

    @Test
    public void signedOutRedemptionIsSentToLogin() throws Exception {
        assertEquals(NetResult.SESSION_EXPIRED, redeem(10104).code);
    }
}
