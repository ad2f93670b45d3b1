/*
 * Drives the update dialog and the download list screens under Robolectric, against the local
 * server that ServerRule supplies. The update tests put an UpdateInfo into UpdateDialogActivity's
 * static pendingInfo before building the activity, so that field must be set before each setup
 * call. The download tests first fetch a game from the server's game list and start its download
 * through DownloadManager. Only then do they open DownloadMainActivity and act on its rows and the
 * dialogs it raises. ShadowDialog.getLatestDialog is read right after each action that should open
 * a dialog, so the order of the steps matters.
 */
package com.ll.llgame.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.ll.jiaoyi.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import download.DownloadCenter;
import download.DownloadManager;
import download.DownloadRequest;
import proto.ListRequest;
import proto.ListResponse;
import proto.UpdateInfo;
import proto.UpdateSoftInfo;
import request.NetworkExecutor;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadAndUpdateScreensTest {
    @Rule
    public final ServerRule app = ServerRule.anonymous();

    @Test
    public void aFailedUpdateDownloadTellsSoAndClosesTheDialog() throws Exception {
        // The download URL is a path on the test server, and this test expects that download to
        // fail. After the failure the toast must carry the load_no_net text and the activity must
        // finish.
        UpdateDialogActivity.pendingInfo = UpdateInfo.newBuilder().setUpdateType(102)
                .setSoftInfo(UpdateSoftInfo.newBuilder().setName("llgame")
                        .setDownloadUrl(app.server.url() + "/download/none.apk")).build();
        Activity activity = Robolectric.buildActivity(UpdateDialogActivity.class).setup().get();

        // Tapping the positive button of the dialog shown at setup starts the download of the URL
        // above.
        ShadowDialog.getLatestDialog().findViewById(R.id.update_dialog_btn_pos).performClick();

        ServerRule.await(activity::isFinishing);
        // The condition is asserted again after the wait, so the test fails here if the activity
        // never finishes.
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.load_no_net), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aForcedUpdateDialogStaysOnBackAndOutsideTaps() throws Exception {
        // Same setup as the test above but with a different update type; the test expects this
        // type to build a dialog that cannot be dismissed.
        UpdateDialogActivity.pendingInfo = UpdateInfo.newBuilder().setUpdateType(103)
                .setSoftInfo(UpdateSoftInfo.newBuilder().setName("llgame")
                        .setDownloadUrl(app.server.url() + "/download/none.apk")).build();
        Activity activity = Robolectric.buildActivity(UpdateDialogActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // Back is sent to the dialog itself, not to the activity, so the check covers the dialog's
        // own cancel handling.
        dialog.onBackPressed();
        assertTrue("the forced update dialog stays after back", dialog.isShowing());
        assertFalse("an outside tap does not close it", Shadows.shadowOf(dialog).isCancelableOnTouchOutside());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void deletingTheLastDownloadShowsTheEmptyTip() throws Exception {
        ListResponse games = (ListResponse) NetworkExecutor.call("gameList",
                ListRequest.newBuilder().setKeyword("com.example.sword").build()).data;
        // A task must exist before the screen opens, so the list has a row with a close button to
        // tap.
        DownloadManager.startDownload(new DownloadRequest.Builder(games.getSoftData(0)).build());
        Activity activity = Robolectric.buildActivity(DownloadMainActivity.class).setup().get();
        // The row is filled in after setup returns, so the test waits until its close button
        // exists before clicking it.
        ServerRule.await(() -> activity.findViewById(R.id.gp_game_download_main_item_close) != null);

        activity.findViewById(R.id.gp_game_download_main_item_close).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming the delete removes the only task; the wait below needs both the task count to
        // reach zero and the empty tip to be on screen.
        dialog.findViewById(R.id.gp_game_dialog_btn_pos).performClick();

        ServerRule.await(() -> DownloadCenter.getInstance().getTaskCount() == 0
                && ServerRule.shows(activity.getWindow().getDecorView(), "暂无下载任务"));
        assertTrue(ServerRule.shows(activity.getWindow().getDecorView(), "暂无下载任务"));
    }

    @Test
    public void startingAllDownloadsOnMobileDataAsksFirst() throws Exception {
        ListResponse games = (ListResponse) NetworkExecutor.call("gameList",
                ListRequest.newBuilder().setKeyword("com.example.sword").build()).data;
        // A downloadRate of 256 * 1024 = 262144 keeps the task running long enough for both taps
        // on the all-button to act on it.
        app.server.state().downloadRate = 256 * 1024;
        DownloadManager.startDownload(new DownloadRequest.Builder(games.getSoftData(0)).build());
        Activity activity = Robolectric.buildActivity(DownloadMainActivity.class).setup().get();
        ServerRule.await(() -> ServerRule.findShown(activity.getWindow().getDecorView(), "全部暂停") != null);
        TextView all = ServerRule.findShown(activity.getWindow().getDecorView(), "全部暂停");
        // The first tap pauses every task and the label turns to 全部开始; only after that change does
        // the second tap test the start path.
        all.performClick();
        ServerRule.await(() -> "全部开始".contentEquals(all.getText()));

        all.performClick();
        // Starting all on mobile data must ask first: the dialog shows the no-wifi confirmation,
        // and the label stays 全部开始 because nothing has started yet.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(ServerRule.shows(dialog.getWindow().getDecorView(),
                activity.getString(R.string.gp_game_download_download_no_wifi_confirm)));
        assertEquals("全部开始", all.getText().toString());
        // Deletes the started task so it is not left behind for other tests.
        DownloadManager.deleteDownload(games.getSoftData(0).getBase().getPkgName());
    }
}
