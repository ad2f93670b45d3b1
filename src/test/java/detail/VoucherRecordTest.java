package detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.ServerRule.await;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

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

import g.NetCallback;
import net.NetResult;
import proto.VoucherInfo;
import proto.VoucherRequest;
import proto.VoucherResponse;
import request.NetworkExecutor;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VoucherRecordTest extends DetailServerTest {

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void aGuobiCardsRecordsShowWhatIsLeftThenEachPaymentNewestFirst() throws Exception {
        assertTrue(logIn());
        VoucherInfo[] card = new VoucherInfo[1];
        NetworkExecutor.execute("receiveVoucher", VoucherRequest.newBuilder().setVoucherId(5102).build(), new NetCallback() {
            @Override
            public void onResponse(NetResult result) {
                card[0] = ((VoucherResponse) result.data).getVoucher(0);
            }
        });
        await(() -> card[0] != null);

        Intent intent = new Intent().putExtra("INTNEN_KEY_VOUCHER_DATA", new VoucherData(2, card[0]));
        VoucherRecordActivity page = Robolectric.buildActivity(VoucherRecordActivity.class, intent).setup().get();
        RecyclerView list = page.recyclerView.getView();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        await(() -> adapter.getData().size() == 3 && list.findViewHolderForAdapterPosition(2) != null);

        // 20 yuan less the two payments of 6 and 3 yuan.
        assertEquals("11元", text(list, 0, R.id.tv_money));
        assertEquals("星河远征-月卡", text(list, 1, R.id.tv_title));
        assertEquals("-3", text(list, 1, R.id.tv_consumer_money));
        assertEquals("星河远征-60钻石", text(list, 2, R.id.tv_title));
        assertEquals("-6", text(list, 2, R.id.tv_consumer_money));
    }
}
