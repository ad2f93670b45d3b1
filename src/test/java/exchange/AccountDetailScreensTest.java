/*
 * Drives the exchange screens the way a user would, with a signed-in ServerRule. The helpers find
 * a shown view by id or by text, either in an activity or in the latest dialog. nextStarted pops
 * the intents the screens start. Each test builds an activity and waits for text loaded from the
 * server. It then taps views and checks the next started intent, parsing its protobuf extras back
 * from bytes. Some tests also check the messages the chat library ends up holding, or post events
 * that screens react to.
 */
package exchange;

import static exchange.ExchangeScreensTest.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ServerRule.await;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import attachment.ShareAccountAttachment;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.exchange.view.activity.AccountDetailActivity;
import com.ll.llgame.module.exchange.view.activity.AccountExchangeSearchMainActivity;
import com.ll.llgame.module.exchange.view.activity.AccountInfoActivity;
import com.ll.llgame.module.exchange.view.activity.AccountRecycleDetailActivity;
import com.ll.llgame.view.widget.InfoInputWidget;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import f.MessageInfo;
import proto.ConsignmentRequestBuilder;
import proto.GoodsItem;
import proto.SellAccountInfo;
import proto.SoftData;
import router.ActivityRouter;
import uikit.NimUIKit;
import org.greenrobot.eventbus.EventBus;
import qb.RecycleResultEvent;
import com.veltevio.chat_lib.AppChatStartKt;
import com.veltevio.chat_lib.module.main.view.GroupChatSessionActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import zb.ExchangeApi;
import testsupport.ServerRule;

/** The goods detail, the account search, the listing form and the recycle detail, driven as a user would. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountDetailScreensTest {
    @Rule
    public final ServerRule app = ServerRule.signedIn();

    /** The shown view with the id, or the shown text view with the text, under root. */
    private static View find(View view, int id, String text) {
        // An id of 0 switches the search to text, and a text search matches any shown TextView
        // that contains the text. Views that are not shown are skipped, so hidden copies of a text
        // do not count.
        return ServerRule.find(view, v -> v.isShown() && (id != 0 ? v.getId() == id
                : v instanceof TextView && ((TextView) v).getText().toString().contains(text)));
    }

    private static View dialogView(int id, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null while no dialog has been shown, so awaits can poll before the dialog opens.
        return dialog == null ? null : find(dialog.getWindow().getDecorView(), id, text);
    }

    private static Intent nextStarted() {
        // Each call removes the intent it returns, so calls made one after another walk through
        // the started activities in order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Activity detail(long goodsId) throws InterruptedException {
        // The goods id travels as a long under the order-number key.
        return detail(new Intent().putExtra("INTENT_KEY_ORDER_NUMBER", goodsId));
    }

    private static Activity detail(Intent intent) throws InterruptedException {
        Activity detail = Robolectric.buildActivity(AccountDetailActivity.class, intent).setup().get();
        // Waits until the loaded goods title shows, so every caller gets a detail page that has
        // finished its first load.
        await(() -> find(detail.getWindow().getDecorView(), 0, "满级舰队") != null);
        return detail;
    }

    @Test
    public void goodsOpenedFromAListOfferTheCounterOfferTheShareAndSimilarGoods() throws Exception {
        // As every goods row, the official strip, the chat cards and the feed open it.
        ActivityRouter.jumpToGoodsDetail(5001);
        Activity detail = detail(nextStarted());
        View root = detail.getWindow().getDecorView();
        assertNotNull(find(root, R.id.account_detail_counter_offer, null));
        assertNotNull(find(root, R.id.right_img, null));
        RecyclerView rows = detail.findViewById(R.id.account_detail_recycler_view);
        // Similar goods sit at the end of the list, so the list scrolls to the last row and waits
        // for it to bind.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        await(() -> find(root, 0, "新手成长号") != null);
        assertNotNull(find(root, 0, "新手成长号"));
    }

    @Test
    public void buyingFromTheDetailShowsTheBuyersNoticeThenOpensPaymentForAnUnpaidOrder() throws Exception {
        Activity detail = detail(5001);
        View root = detail.getWindow().getDecorView();
        detail.findViewById(R.id.tv_account_detail_bottom_button).performClick();
        // Idling the main looper lets the buyer's notice appear before the test looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(find(root, R.id.buyer_notice, null));

        find(root, R.id.buyers_notice_agree, null).performClick();
        // peek leaves the intent in place, so the wait does not consume it before nextStarted
        // reads it.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent pay = nextStarted();
        assertEquals("com.ll.llgame.module.exchange.view.activity.PayAccountActivity", pay.getComponent().getClassName());
        proto.BuyItem order = proto.BuyItem.parseFrom(pay.getByteArrayExtra("INTENT_KEY_BUY_ITEM"));
        assertEquals(5001, order.getItem().getId());
        // Status 2 is what the detail sends to payment for the unpaid order.
        assertEquals(2, order.getStatus());
    }

    @Test
    public void tappingTheVipRowShowsTheGamesRebateTableInASheet() throws Exception {
        Activity detail = detail(5001);
        RecyclerView rows = detail.findViewById(R.id.account_detail_recycler_view);
        int vip = 0;
        // Walks the adapter positions until the first row whose view type is 106, the VIP row.
        while (rows.getAdapter().getItemViewType(vip) != 106) {
            vip++;
        }
        rows.scrollToPosition(vip);
        // Scrolling and then idling lets the VIP row get a bound view holder before the click.
        shadowOf(Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(vip).itemView.performClick();
        await(() -> dialogView(0, "VIP4-VIP6") != null);
        assertNotNull(dialogView(0, "5%"));
    }

    @Test
    public void sharingIntoAGroupChatListsTheUsersGroupsAndCarriesTheAccountCardWithTheNote() throws Exception {
        // Starts the chat library with NimUIKit so that the share sheet's group-chat option and
        // the group session below can work.
        AppChatStartKt.startForApp(NimUIKit.INSTANCE, RuntimeEnvironment.getApplication());
        Activity detail = detail(5001);
        detail.findViewById(R.id.right_img).performClick();
        dialogView(R.id.widget_share_btn_group_chat, null).performClick();
        await(() -> dialogView(0, "剑与星辰交流群") != null);
        View group = dialogView(0, "剑与星辰交流群");
        ((View) group.getParent()).performClick();
        await(() -> dialogView(R.id.share_group_chat_ok, null) != null);
        EditText note = (EditText) dialogView(R.id.share_group_chat_extra_desc, null);
        note.setText("价格可谈");
        dialogView(R.id.share_group_chat_ok, null).performClick();

        Intent chat = nextStarted();
        assertEquals("com.veltevio.chat_lib.module.main.view.GroupChatSessionActivity", chat.getComponent().getClassName());
        assertEquals(5004, chat.getLongExtra("GROUP_CHAT_OUR_SESSION_ID", 0));
        MessageInfo info = MessageInfo.parseFrom(chat.getByteArrayExtra("GROUP_MESSAGE_DATA_FROM_JUMPER"));
        assertEquals("team-104", info.getNimId());
        ShareAccountAttachment card = (ShareAccountAttachment)
                ((IMMessage) chat.getSerializableExtra("NIM_MESSAGE_DATA_FROM_JUMPER")).getAttachment();
        assertEquals(5001, card.getAccountId());
        assertEquals("价格可谈", card.getExtraMessage());
        // The card carries the listing's price, which is compared with a small tolerance because
        // it is a floating-point value.
        assertEquals(12800, card.getPriceMoney(), 0.001);

        // Entering the group sends the card, which the server relays into the group.
        ActivityController<GroupChatSessionActivity> session = Robolectric.buildActivity(GroupChatSessionActivity.class, chat).setup();
        // Polls until the group's last recent message is a share card, which happens once the
        // session has sent it and the server has relayed it.
        await(() -> lastCardIn("team-104") != null);
        assertEquals("价格可谈", lastCardIn("team-104").getExtraMessage());
        // Pausing, stopping and destroying the session releases the activity before the test ends.
        session.pause().stop().destroy();
    }

    private static ShareAccountAttachment lastCardIn(String team) {
        // Returns the share card only when it is the group's last message, and null otherwise, so
        // the await above keeps polling.
        for (RecentContact contact : NIMClient.getService(MsgService.class).queryRecentContactsBlock()) {
            if (contact.getContactId().equals(team) && contact.getLastMessage().getAttachment() instanceof ShareAccountAttachment) {
                return (ShareAccountAttachment) contact.getLastMessage().getAttachment();
            }
        }
        return null;
    }

    @Test
    public void searchingAHotWordListsTheMatchingGoods() throws Exception {
        Activity search = Robolectric.buildActivity(AccountExchangeSearchMainActivity.class).setup().get();
        View root = search.getWindow().getDecorView();
        // Waits for the hot word to load; tapping it runs a search for that game.
        await(() -> find(root, 0, "星河远征") != null);
        find(root, 0, "星河远征").performClick();
        await(() -> find(root, 0, "满级舰队") != null);
        assertNotNull(find(root, 0, "满级舰队"));
        // A goods item of another game must not appear in the results for this word.
        assertEquals(null, find(root, 0, "剑与星辰 旧号"));
    }

    @Test
    public void listingAnAccountWithScreenshotsUploadsThemAndPublishesTheirAddresses() throws Exception {
        // Fetches goods 5001 through the exchange API and takes its game, so the form is opened
        // for a game the server knows.
        SoftData game = answer(cb -> ExchangeApi.goodsDetail(5001, cb)).getGoodsItem().getSoftData();
        SellAccountInfo account = SellAccountInfo.newBuilder().setAppId(101).setGameUin("sf-10001a")
                .setName("星河旅人").setConsumeAmount(880).build();
        Activity form = Robolectric.buildActivity(AccountInfoActivity.class, new Intent()
                .putExtra("INTENT_KEY_OF_GAME_SOFT_DATA", game.toByteArray())
                .putExtra("INTENT_KEY_OF_ACCOUNT_GAME_UIN", account.toByteArray())).setup().get();
        ((InfoInputWidget) form.findViewById(R.id.input_account_info_title)).getEditText().setText("星河旅人 全舰队");
        ((InfoInputWidget) form.findViewById(R.id.input_account_info_server)).getEditText().setText("银河一区");
        ((InfoInputWidget) form.findViewById(R.id.input_account_info_price)).getEditText().setText("88");
        // Switches the form to pictures the user uploads; the last child of the picture layout
        // then opens the picture chooser.
        form.findViewById(R.id.input_account_info_upload_pic_by_user).performClick();
        ViewGroup pictures = form.findViewById(R.id.input_account_info_upload_pic_layout);
        pictures.getChildAt(pictures.getChildCount() - 1).performClick();
        Intent chooser = nextStarted();
        // A three-byte temporary file is enough for the upload, since only the resulting URL is
        // checked.
        File shot = File.createTempFile("shot", ".png");
        Files.write(shot.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> paths = new ArrayList<>();
        paths.add(shot.getPath());
        // Delivers the chooser's result to the form as if the user had picked the file, under the
        // key the form reads.
        shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, new Intent().putStringArrayListExtra("photoPathListExtraKey", paths));

        form.findViewById(R.id.input_account_info_commit).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent verify = nextStarted();
        assertEquals("com.ll.llgame.module.exchange.view.activity.AccountExchangeVerifyCodeActivity", verify.getComponent().getClassName());
        GoodsItem goods = GoodsItem.parseFrom(verify.getByteArrayExtra("INTENT_KEY_OF_SALE_ITEM"));
        assertEquals("银河一区", goods.getServerName());
        // The 88 typed in yuan is sent as 8800, that is in fen (88 × 100).
        assertEquals(8800, goods.getPrice());
        assertEquals(1, goods.getPicturesCount());
        // A non-empty URL shows that the screenshot was uploaded before the goods were built.
        assertTrue(goods.getPictures(0).getUrl().length() > 0);
    }

    @Test
    public void recyclingFromTheDetailShowsTheVouchersThenSubmitsTheAccount() throws Exception {
        // Loads the recycle detail of account or-10001 in game 103, so the screen gets an account
        // the server will accept.
        SellAccountInfo account = answer(cb -> ExchangeApi.recycleDetail(103, "or-10001", cb))
                .getRecycleDetail().getDetailData().getGameUinInfo();
        Activity recycle = Robolectric.buildActivity(AccountRecycleDetailActivity.class, new Intent()
                .putExtra("RECYCLE_GAME_UIN", account.toByteArray()).putExtra("COMMON_VOUCHER_ALL_VALUE", 2)).setup().get();
        View root = recycle.getWindow().getDecorView();
        await(() -> find(root, R.id.recycle_button, null) != null);
        // The value 2 passed as COMMON_VOUCHER_ALL_VALUE is what appears as "共2元" in the voucher
        // heading.
        assertNotNull(find(root, 0, "通用代金券（共2元）"));
        assertNotNull(find(root, 0, "点击查看不适用游戏"));

        find(root, R.id.recycle_button, null).performClick();
        Intent submit = nextStarted();
        assertEquals("com.ll.llgame.module.exchange.view.activity.AccountExchangeVerifyCodeActivity", submit.getComponent().getClassName());
        // Code type 2 marks the verify-code page as confirming a recycle, and the account travels
        // as a ConsignmentRequestBuilder.
        assertEquals(2, submit.getIntExtra("INTENT_KEY_OF_CODE_TYPE", 0));
        ConsignmentRequestBuilder request = ConsignmentRequestBuilder.parseFrom(submit.getByteArrayExtra("INTENT_KEY_OF_ACCOUNT_GAME_UIN"));
        assertEquals("or-10001", request.getGameUinInfo().getGameUin());

        // The code check reports the recycling done: the success notice replaces the screen's content.
        EventBus.getDefault().post(new RecycleResultEvent(true, ""));
        // Idling the main looper lets the screen act on the posted event before the notice is
        // looked for.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(find(root, 0, "账号回收成功，已放入我的代金券"));
    }
}
