/*
 * Drives the game voucher page under Robolectric with a signed-in user. The test receives voucher
 * 5105 through a server call, then opens GameVoucherActivity for game 103 with the game's SoftData
 * in the intent. It waits until the list holds two vouchers, taps the second, and reads the detail
 * dialog: its name, amount and threshold texts, its download bar and its grid of supported games.
 * Tapping the "more" text must start the supported-game list with the voucher id and page-from
 * value 1.
 */
package detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ServerRule.await;
import static testsupport.ServerRule.call;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.voucher.view.activity.GameVoucherActivity;
import com.ll.llgame.module.voucher.view.adapter.VoucherAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import proto.GameBase;
import proto.VoucherRequest;
import proto.SoftData;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VoucherDetailViewTest extends DetailServerTest {

    @Test
    public void tappingAGamesVoucherShowsItsDetailWithTheGamesItIsFor() throws Exception {
        // A received voucher shows its amount (a claimable one keeps it hidden).
        assertTrue(logIn());
        // Runs before the page is built, so the page's first load already sees 5105 as a received
        // voucher.
        call("receiveVoucher", VoucherRequest.newBuilder().setVoucherId(5105).build());
        SoftData game = SoftData.newBuilder().setId(103)
                .setBase(GameBase.newBuilder().setAppName("果园物语").setPkgName("com.example.orchard")).build();
        // The game id goes in as a long and the SoftData as serialized protobuf bytes, under the
        // keys the activity reads.
        Intent intent = new Intent().putExtra("INTENT_KEY_OF_GAME_ID", 103L)
                .putExtra("INTENT_KEY_OF_SOFT_DATA", game.toByteArray());
        GameVoucherActivity page = Robolectric.buildActivity(GameVoucherActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.voucher_list);
        VoucherAdapter adapter = (VoucherAdapter) list.getAdapter();
        // Waits for both the data and the second row's view holder, because the data can arrive
        // before layout and the click below needs a bound row view.
        await(() -> adapter.getData().size() == 2 && list.findViewHolderForAdapterPosition(1) != null);

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // getLatestDialog returns the most recently shown dialog, which is the detail the click
        // just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView games = dialog.findViewById(R.id.voucher_detail_support_game);
        // The grid's adapter is only set once the supported-game answer arrives, so every check
        // below waits on it.
        await(() -> games.getAdapter() != null);

        assertEquals("通用6元券", ((TextView) dialog.findViewById(R.id.voucher_name)).getText().toString());
        // The amount is shown with a yuan sign and two decimals, and the threshold below uses the
        // same two-decimal form.
        assertEquals("￥6.00", ((TextView) dialog.findViewById(R.id.voucher_amount)).getText().toString());
        assertEquals("满30.00元使用", ((TextView) dialog.findViewById(R.id.voucher_amount_tips)).getText().toString());
        // From the game's page (page type 1) the detail offers the game's download.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.bottom_layout).getVisibility());
        // Six games: the grid shows four, and the rest are one tap away.
        assertEquals(4, games.getAdapter().getCount());
        TextView more = dialog.findViewById(R.id.voucher_more_game);
        assertEquals("查看全部6款游戏", more.getText().toString());
        more.performClick();
        // getNextStartedActivity hands back the intent the tap started, without launching that
        // activity.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.ll.llgame.module.voucher.view.activity.voucher_detail.VoucherSupportGameActivity",
                next.getComponent().getClassName());
        // The voucher id travels as a long, so it is read back with getLongExtra and a default of
        // 0.
        assertEquals(5105L, next.getLongExtra("INTENT_KEY_OF_VOUCHER_VOUCHER_ID_DATA", 0));
        assertEquals(1, next.getIntExtra("INTENT_KEY_OF_VOUCHER_DETAIL_PAGE_FROM_DATA", 0));
    }
}
