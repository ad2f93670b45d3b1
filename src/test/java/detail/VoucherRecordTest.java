/*
 * Receives the Guobi card voucher 5102 and opens its record screen, passing the card in the intent
 * wrapped in a VoucherData of type 2. The list must show three rows: the balance left on the card
 * first, then each payment, newest first.
 */
package detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.ServerRule.await;
import static testsupport.ServerRule.call;
import static testsupport.ServerRule.text;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.module.voucher.view.activity.VoucherRecordActivity;
import com.ll.llgame.module.voucher.view.adapter.model.VoucherData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ll.jiaoyi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import proto.VoucherInfo;
import proto.VoucherRequest;
import proto.VoucherResponse;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VoucherRecordTest extends DetailServerTest {

    @Test
    public void aGuobiCardsRecordsShowWhatIsLeftThenEachPaymentNewestFirst() throws Exception {
        assertTrue(logIn());
        // The receive call answers with a VoucherResponse, and its first voucher is the card that
        // the record screen is given.
        VoucherInfo card = ((VoucherResponse) call("receiveVoucher",
                VoucherRequest.newBuilder().setVoucherId(5102).build()).data).getVoucher(0);

        Intent intent = new Intent().putExtra("INTNEN_KEY_VOUCHER_DATA", new VoucherData(2, card));
        VoucherRecordActivity page = Robolectric.buildActivity(VoucherRecordActivity.class, intent).setup().get();
        RecyclerView list = page.recyclerView.getView();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Three rows are the balance header plus two payments; the test waits for row 2's view
        // holder so that text() can read the bound views.
        await(() -> adapter.getData().size() == 3 && list.findViewHolderForAdapterPosition(2) != null);

        // 20 yuan less the two payments of 6 and 3 yuan.
        assertEquals("11元", text(list, 0, R.id.tv_money));
        // Row 1 is the later 3-yuan month card and row 2 is the earlier 6-yuan purchase, so 20 − 6
        // − 3 leaves the 11 in row 0.
        assertEquals("星河远征-月卡", text(list, 1, R.id.tv_title));
        assertEquals("-3", text(list, 1, R.id.tv_consumer_money));
        assertEquals("星河远征-60钻石", text(list, 2, R.id.tv_title));
        assertEquals("-6", text(list, 2, R.id.tv_consumer_money));
    }
}
