/*
 * Launches the voucher page for game 101, waits for the VoucherAdapter found by list id to fill,
 * and checks its three rows: a title row, the row for voucher 5101, and a third row known only by
 * its view type.
 */
package detail;

import static org.junit.Assert.assertEquals;
import static testsupport.ServerRule.await;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.voucher.view.activity.GameVoucherActivity;
import com.ll.llgame.module.voucher.view.adapter.VoucherAdapter;
import com.ll.llgame.module.voucher.view.adapter.model.VoucherData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import entity.GameItem;
import model.TitleData;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameVoucherPageTest extends DetailServerTest {

    @Test
    public void aGamesVoucherPageListsTheClaimableOnesUnderTheirTitle() throws Exception {
        Intent intent = new Intent().putExtra("INTENT_KEY_OF_GAME_ID", 101L);
        GameVoucherActivity page = Robolectric.buildActivity(GameVoucherActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.voucher_list);
        VoucherAdapter adapter = (VoucherAdapter) list.getAdapter();
        // The rows arrive after setup returns; reading getData earlier would see an empty list and
        // fail the size check.
        await(() -> adapter.getData().size() > 0);

        List<GameItem> rows = adapter.getData();
        assertEquals(3, rows.size());
        assertEquals("可领取", ((TitleData) rows.get(0)).getTitle());
        assertEquals(5101L, ((VoucherData) rows.get(1)).getDetail().getVoucherId());
        // View type 4 is also what MyVoucherListTest expects for the rows it loads with voucher
        // type 1.
        assertEquals(4, rows.get(2).getViewType());
    }
}
