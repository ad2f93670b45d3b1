/*
 * Tests the gift-detail popup shown over the game's gift page, reached either by tapping a row or
 * through ActivityRouter.openGiftDetail with a gift list, a start index and a source code.
 * popupList finds the newest dialog, waits until its list holds rows, and lays the list out at
 * 1080 px wide so row views exist. sectionTitles collects the headings from the adapter's data.
 * The first test needs a logged-in session and the static DialogActivity.pendingDialog, which it
 * clears first so that a dialog left by an earlier test cannot satisfy the wait. The second test
 * rebinds the list to check that a group's rebate rows are not added a second time.
 */
package detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.ServerRule.await;
import static testsupport.ServerRule.call;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.gift.adapter.GiftDetailAdapter;
import com.ll.llgame.module.gift.view.activity.GameGiftAnchorActivity;
import com.ll.llgame.module.gift.view.widget.GiftCodeView;
import com.ll.llgame.view.activity.DialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import oc.HolderGiftDetailCardData;
import testsupport.ServerRule;
import oc.HolderGiftDetailTitleDescData;
import proto.GiftGroup;
import proto.GiftInfo;
import proto.GiftProto;
import proto.GiftRequest;
import router.ActivityRouter;
import entity.GameItem;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GiftDetailPopUpTest extends DetailServerTest {

    private static RecyclerView popupList() throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The one-element array lets the await lambda store the view it found, because a lambda
        // can only capture effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        // The condition checks three things in order: the view is inflated, an adapter is
        // attached, and the adapter has at least one row. Because && stops at the first false,
        // nothing null is dereferenced.
        await(() -> (list[0] = dialog.findViewById(R.id.rv_gift_detail_list)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0);
        // The width is exactly 1080 and the height at most 4000, so the list measures its rows up
        // to that cap and is laid out at its measured height. Rows past 4000 px would get no
        // views.
        list[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list[0].layout(0, 0, 1080, list[0].getMeasuredHeight());
        return list[0];
    }

    private static List<String> sectionTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (GameItem row : ((GiftDetailAdapter) list.getAdapter()).getData()) {
            // Only title rows contribute, so the result is the section headings in list order.
            if (row instanceof HolderGiftDetailTitleDescData) {
                titles.add(((HolderGiftDetailTitleDescData) row).getContentTitle());
            }
        }
        return titles;
    }

    @Test
    public void aShopGiftOpensInThePopupAndIsRedeemedThenItsCodeIsCopiedFromMyGifts() throws Exception {
        assertTrue(logIn());
        DialogActivity.pendingDialog = null;
        Intent intent = new Intent().putExtra("INTENT_KEY_OF_GAME_ID", 101L);
        GameGiftAnchorActivity page = Robolectric.buildActivity(GameGiftAnchorActivity.class, intent).setup().get();
        // Waiting for the exact count of seven, not just any rows, guarantees that index 6 exists
        // before the test scrolls to it.
        await(() -> page.adapter.getData().size() == 7);

        // The shop gift is the last row; a tap opens its detail over the page.
        RecyclerView rows = page.binding.recycleList;
        // findViewHolderForAdapterPosition returns null for a row without a view, so scrolling
        // first makes the list create the holder for position 6.
        rows.scrollToPosition(6);
        await(() -> rows.findViewHolderForAdapterPosition(6) != null);
        rows.findViewHolderForAdapterPosition(6).itemView.performClick();

        RecyclerView list = popupList();
        // The card is the first row of the popup's adapter.
        HolderGiftDetailCardData card = (HolderGiftDetailCardData) ((GiftDetailAdapter) list.getAdapter()).getData().get(0);
        assertEquals("活跃兑换礼包", card.getGiftTitle());
        assertEquals("星河远征", card.getGameName());
        assertEquals(List.of("领取内容", "兑换期限", "使用方法"), sectionTitles(list));
        Dialog popup = ShadowDialog.getLatestDialog();
        TextView exchange = popup.findViewById(R.id.tv_go_to_exchange);
        assertEquals(View.VISIBLE, popup.findViewById(R.id.bottom_layout).getVisibility());
        assertEquals(View.VISIBLE, exchange.getVisibility());
        assertEquals("礼包请前往活跃度兑换商城领取", ((TextView) popup.findViewById(R.id.tv_flow_button_tip)).getText().toString());

        exchange.performClick();
        // The redemption result arrives later, so the message is read only once pendingDialog is
        // set.
        await(() -> DialogActivity.pendingDialog != null);
        // This is the same text GiftRedeemTest builds from the success format with 200 and 10104.
        assertEquals("兑换成功，消耗200活跃度，礼包（10104）已放入我的礼包", DialogActivity.pendingDialog.message);

        // My gifts open the same popup (source 2): the card shows the code handed out, to copy.
        GiftInfo mine = ((GiftProto) call("myGifts", GiftRequest.newBuilder().setCount(10).build()).data).getGift(0);
        // Source 2 here versus source 1 in the other test; with 2, the bottom layout holding the
        // exchange button is expected to be hidden.
        ActivityRouter.openGiftDetail(page, new ArrayList<>(List.of(mine)), 0, 2);
        RecyclerView mineList = popupList();
        Dialog second = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, second.findViewById(R.id.bottom_layout).getVisibility());
        // popupList has already laid the list out, so position 0 has a holder.
        GiftCodeView code = mineList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gift_code);
        assertEquals(View.VISIBLE, code.getVisibility());
        String handedOut = mine.getUserGetInfo(0).getCode();
        // Child 0 of the code view holds the text; child 1 is clicked below to copy.
        assertEquals("兑换码：" + handedOut, ((TextView) code.getChildAt(0)).getText().toString());
        code.getChildAt(1).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The code copied to the application's clipboard must equal the one the server handed out.
        assertEquals(handedOut, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aGiftGroupListsEachOfItsGiftsOnceWhenItsRowIsBoundAgain() throws Exception {
        Intent intent = new Intent().putExtra("INTENT_KEY_OF_GAME_ID", 101L);
        GameGiftAnchorActivity page = Robolectric.buildActivity(GameGiftAnchorActivity.class, intent).setup().get();
        ArrayList<GiftInfo> gifts = new ArrayList<>();
        // Flattens every group of game 101 into one list, keeping group order.
        for (GiftGroup group : ((GiftProto) call("gameGifts", GiftRequest.newBuilder().setGameId(101).build()).data).getGroupList()) {
            gifts.addAll(group.getGiftList());
        }
        int grouped = 0;
        // grouped ends at the index of the first gift of type 3; if no gift has that type, get
        // throws and the test fails.
        while (gifts.get(grouped).getType() != 3) {
            grouped++;
        }
        ActivityRouter.openGiftDetail(page, gifts, grouped, 1);
        RecyclerView list = popupList();
        // The visible rebate container must have one child per gift of the game.
        ViewGroup rebates = (ViewGroup) ServerRule.find(list, v -> v.getId() == R.id.rebate_content_container && v.isShown());
        assertEquals(gifts.size(), rebates.getChildCount());

        // notifyDataSetChanged followed by measure and layout rebinds the rows; the container must
        // then still hold gifts.size() children, not more.
        list.getAdapter().notifyDataSetChanged();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        rebates = (ViewGroup) ServerRule.find(list, v -> v.getId() == R.id.rebate_content_container && v.isShown());
        assertEquals(gifts.size(), rebates.getChildCount());
    }
}
