/*
 * Tests VoucherListPresenterImpl and MyVoucherActivity on vouchers the user has received. receive
 * claims a voucher through the server and requires SUCCESS. page asks the presenter for one page
 * of a given type and blocks on a ServerRule.Page. Type 0 pages through ordinary vouchers and type
 * 1 lists the cards apart, with expected view types 1 and 4 telling the two row kinds apart. The
 * activity test drives the paused main looper by hand, because its pager fills pages only on a
 * layout pass.
 */
package detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;
import static testsupport.ServerRule.await;
import static testsupport.ServerRule.call;
import static testsupport.ServerRule.lay;

import android.app.Application;
import android.os.Looper;

import java.time.Duration;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.voucher.view.activity.MyVoucherActivity;
import com.ll.llgame.module.voucher.view.adapter.VoucherAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import com.ll.llgame.module.voucher.view.adapter.model.VoucherData;
import entity.GameItem;
import lf.VoucherView;
import mf.VoucherListPresenterImpl;
import net.NetResult;
import proto.VoucherRequest;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyVoucherListTest extends DetailServerTest {
    /**
     * Attached to the presenter before loadData is called; the lambda always returns true.
     */
    private final VoucherView list = () -> true;

    private void receive(long voucherId) throws Exception {
        assertEquals(NetResult.SUCCESS, call("receiveVoucher", VoucherRequest.newBuilder().setVoucherId(voucherId).build()).code);
    }

    /**
     * The type, the zero-based page number and the page size are passed through unchanged.
     */
    private List<GameItem> page(VoucherListPresenterImpl presenter, int type, int page, int size) throws Exception {
        ServerRule.Page rows = new ServerRule.Page();
        presenter.loadData(type, page, size, rows);
        return rows.await().rows;
    }

    private static long idOf(GameItem row) {
        return ((VoucherData) row).getDetail().getVoucherId();
    }

    @Test
    public void myVouchersComePageByPageAndGuobiCardsApart() throws Exception {
        assertTrue(logIn());
        for (long id : new long[] {5101, 5102, 5103, 5104}) {
            receive(id);
        }
        VoucherListPresenterImpl presenter = new VoucherListPresenterImpl();
        presenter.attachView(list);

        // Of the four vouchers received, 5102 is a card. Type 0 with size 2 therefore gives 5101
        // and 5103 on page 0 and 5104 alone on page 1.
        List<GameItem> first = page(presenter, 0, 0, 2);
        List<GameItem> second = page(presenter, 0, 1, 2);
        assertEquals(List.of(5101L, 5103L), List.of(idOf(first.get(0)), idOf(first.get(1))));
        assertEquals(1, second.size());
        assertEquals(5104L, idOf(second.get(0)));
        // View type 1 marks an ordinary voucher row, against 4 for the card below.
        assertEquals(1, second.get(0).getViewType());
        // The user's voucher: user status 1 shows as usable (page state 6).
        assertEquals(6, VoucherData.mapStatus((VoucherData) second.get(0)));

        // Type 1 yields only 5102, one row within a page size of 2.
        List<GameItem> cards = page(presenter, 1, 0, 2);
        assertEquals(1, cards.size());
        assertEquals(5102L, idOf(cards.get(0)));
        assertEquals(4, cards.get(0).getViewType());
    }

    @Test
    public void myVouchersPageListsTheClaimedVouchers() throws Exception {
        assertTrue(logIn());
        receive(5101);
        receive(5103);
        MyVoucherActivity page = Robolectric.buildActivity(MyVoucherActivity.class).setup().get();
        // The one-element array lets the lambda store the list it found.
        RecyclerView[] list = new RecyclerView[1];
        // The pager fills its pages on a layout pass, which the paused clock runs when it moves on.
        await(() -> {
            // Each poll moves the paused clock on by 20 ms so that posted layout work runs;
            // without it the condition never becomes true.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The checks run in order: the list exists, its adapter is a VoucherAdapter, and it
            // holds two or more rows. && stops before a null or a wrong cast.
            return (list[0] = page.findViewById(R.id.fragment_common_list)) != null
                && list[0].getAdapter() instanceof VoucherAdapter && ((VoucherAdapter) list[0].getAdapter()).getData().size() >= 2;
        });
        VoucherAdapter adapter = (VoucherAdapter) list[0].getAdapter();
        assertEquals(List.of(5101L, 5103L), List.of(idOf(adapter.getData().get(0)), idOf(adapter.getData().get(1))));
        // The server's amounts are in fen: the 10-yuan voucher shows ¥10.
        lay(list[0], 1920);
        View row = list[0].findViewHolderForAdapterPosition(0).itemView;
        assertEquals("¥10", ((TextView) row.findViewById(R.id.holder_voucher_price)).getText().toString());
    }

    @Test
    public void signedOutListFails() throws Exception {
        VoucherListPresenterImpl presenter = new VoucherListPresenterImpl();
        presenter.attachView(list);
        // When signed out, the page's rows come back null rather than as an empty list.
        assertEquals(null, page(presenter, 0, 0, 10));
    }
}
