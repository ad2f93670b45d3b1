/*
 * Exercises RedPackagePresenterImpl with an anonymous rule and Chat.start() in two ways. In the
 * first test, several users grab official red package 9001 in turn. In the second, a password red
 * packet is requested first with a wrong password and then with the right one. Each presenter
 * reports through a RedPackageView that appends one line to heard. The tests wait on heard's size,
 * so each call must produce a report before the next begins.
 */
package com.veltevio.chat_lib.module.red_package;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import attachment.CustomAttachParser;
import attachment.KouLingRecordAttachment;
import attachment.OfficialRedPackageAttachment;
import attachment.RedPackage;
import presenter.RedPackagePresenterImpl;
import redpackage.RedPackageView;
import testsupport.Chat;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RedPackageClaimTest {
    @Rule
    public final ServerRule app = ServerRule.anonymous();
    /**
     * Shared by every presenter in a test; each 'opened' line records status, reward type and
     * money, in that order.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Chat.start();
    }

    private RedPackagePresenterImpl presenter() {
        RedPackagePresenterImpl presenter = new RedPackagePresenterImpl();
        presenter.attachView(new RedPackageView() {
            @Override
            public void onRedPackageOpened(RedPackage p) {
                heard.add("opened " + p.getRedPackageInfo().getRedPackageStatus() + " "
                        + p.getRedPackageInfo().getRedPackageRewardType() + " " + p.getRedPackageInfo().getRedPackageMoney());
            }

            @Override
            public void onRedPackageDismissed(RedPackage p) {
                heard.add("dismissed");
            }
        });
        return presenter;
    }

    private void await(int answers) throws InterruptedException {
        // Polls until at least answers reports have arrived.
        ServerRule.await(() -> heard.size() >= answers);
    }

    /** The red package of the group's history, as the IM hands it over. */
    private OfficialRedPackageAttachment pack9001() {
        // Parses the JSON shape the IM carries for this attachment, giving the object whose gain
        // records the grabs fill in.
        return (OfficialRedPackageAttachment) new CustomAttachParser()
                .parse("{\"type\": 2, \"data\": {\"id\": 9001, \"title\": \"开服庆典红包\", \"gameId\": 101}}");
    }

    @Test
    public void eachMemberClaimsOneShareOfWhatIsLeftUntilAllAreTaken() throws Exception {
        // 10.00 in 4 shares, 3.00 already taken: the rest goes in thirds, the last share takes the remainder.
        OfficialRedPackageAttachment pack = pack9001();
        for (long uin : new long[] {42, 42, 43, 44, 45}) {
            // Each turn logs the next user in, grabs through a fresh presenter and waits for one
            // more report, so the grabs never overlap.
            Chat.logIn(uin);
            presenter().grabRedPackage(pack);
            await(heard.size() + 1);
        }
        // 1000 minus 300 leaves 700 in three shares: 233 and 233, then the last takes 700 - 466 =
        // 234. User 42's second grab reports status 2 with the same 233, and user 45, finding
        // nothing left, gets status 1, type 0 and 0.
        assertEquals(List.of("opened 1 1 233", "opened 2 1 233", "opened 1 1 233", "opened 1 1 234", "opened 1 0 0"), heard);
        // Neither the repeat by 42 nor the empty grab by 45 adds a record.
        assertEquals(4, pack.getGainRecords().size());
        // A share of 234 in hundredths appears as 2.34 in the reward text.
        assertEquals("2.34元代金券", pack.getGainRecords().get(3).getReward());
    }

    @Test
    public void aPasswordRedPacketIsClaimedOnlyWithItsPassword() throws Exception {
        Chat.logIn(42);
        KouLingRecordAttachment record = new KouLingRecordAttachment();
        record.bannerId = 71;
        record.kouLing = "星河";
        presenter().requestRedPackage(record);
        await(1);
        record.kouLing = "星河启航";
        // The same record is reused with the corrected password, so only kouLing differs between
        // the two requests.
        presenter().requestRedPackage(record);
        await(2);

        // The wrong password produces a single 'dismissed' and no open; the right one opens with
        // reward type 2 and 200.
        assertEquals(List.of("dismissed", "opened 1 2 200"), heard);
        // Besides the callback, the result is written into record.info.
        assertEquals(200, record.info.getRedPackageMoney());
    }
}
