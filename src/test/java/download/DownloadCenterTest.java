/*
 * Runs the download pipeline against the server that ServerRule starts. The tests cover start with
 * progress, pause and resume, delete, hand-off to the installer, detection of installed and
 * updatable packages, and the install notification. The server's downloadRate is set per test, and
 * packageBytesServed lets a test see how many package bytes were sent. The await helper idles the
 * main looper on every round so posted callbacks run. The state helper reports -1 once a task no
 * longer exists.
 */
package download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.ll.llgame.model.DownloadInfo;
import com.ll.jiaoyi.R;
import com.ll.llgame.receiver.PackageInstallReceiver;
import com.ll.llgame.service.DownloadService;

import filepath.PathConfig;
import install.InstallManager;
import proto.ListRequest;
import proto.ListResponse;
import proto.SoftData;
import request.NetworkExecutor;
import server.DownloadCalls;
import task.TaskInfo;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadCenterTest {
    @Rule
    public final ServerRule app = ServerRule.anonymous();

    /** The game as the server lists it, its package URL pointing at the stand-in. */
    private static SoftData game(String pkgName) {
        // Searches the game list with the package name as keyword and takes the first result, so
        // that package URL and size come from the server.
        ListResponse list = (ListResponse) NetworkExecutor.call("gameList",
                ListRequest.newBuilder().setKeyword(pkgName).build()).data;
        return list.getSoftData(0);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 1500 times with a 10 ms sleep between rounds, which is about 15 seconds plus
        // looper time, and then fails the test.
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    private static int state(String taskId) {
        DownloadItem item = DownloadCenter.getInstance().getTask(taskId);
        // -1 is outside the task states, so it signals that the task is gone after a delete or an
        // install.
        return item == null ? -1 : item.getState();
    }

    private static byte[] served(SoftData game) {
        // Computes the bytes the server should have sent for this package name and size, so the
        // file on disk can be compared byte for byte.
        return DownloadCalls.content(game.getBase().getPkgName(), game.getBase().getPackageFile().getSize());
    }

    /** The system installs the game's package and tells the app's receiver. */
    private static void systemInstalls(SoftData game) {
        PackageInfo installed = new PackageInfo();
        installed.packageName = game.getBase().getPkgName();
        installed.versionName = game.getBase().getVersionName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        // Adds the package to the shadow package manager first, so the receiver's own lookups find
        // it, and then calls the receiver directly with a PACKAGE_ADDED intent that has a package:
        // URI.
        new PackageInstallReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + installed.packageName)));
    }

    @Test
    public void gamePackageDownloadsWithProgressToTheWholeFile() throws Exception {
        SoftData game = game("com.example.ranch");
        String id = game.getBase().getPkgName();
        List<Long> progress = new ArrayList<>();
        // Records the current size at each task update, so the assertions below can see both
        // intermediate progress and the final progress.
        DownloadListenerRegistry.getInstance().addTaskListener(id, task -> progress.add(task.getCurrentSize()));
        app.server.state().downloadRate = 1024 * 1024;

        // startDownload returns a non-negative value when it accepts the request.
        assertTrue(DownloadManager.startDownload(new DownloadRequest.Builder(game).build()) >= 0);
        await(() -> state(id) == DownloadTask.STATE_FINISHED);

        long size = game.getBase().getPackageFile().getSize();
        // At least one update must fall strictly between 0 and the full size, which shows progress
        // was reported while the download ran.
        assertTrue(progress.stream().anyMatch(done -> done > 0 && done < size));
        assertEquals(size, (long) progress.get(progress.size() - 1));
        assertArrayEquals(served(game), Files.readAllBytes(new File(TaskInfo.apkPathOf(id)).toPath()));
        assertTrue(DownloadInfo.initSoftDataFromFile(id).mFinishTimeMili > 0);
        // Deleting here keeps this task from showing up in later tests.
        DownloadManager.deleteDownload(id);
    }

    @Test
    public void pausedDownloadResumesFromWhereItStopped() throws Exception {
        SoftData game = game("com.example.sword");
        String id = game.getBase().getPkgName();
        long size = game.getBase().getPackageFile().getSize();
        app.server.state().downloadRate = 1024 * 1024;
        DownloadManager.startDownload(new DownloadRequest.Builder(game).build());
        // Pausing only after 512 KiB have arrived makes sure the partial file is non-empty and
        // still shorter than the package.
        await(() -> DownloadCenter.getInstance().getTask(id).getCurrentSize() >= 512 * 1024);

        DownloadManager.pauseDownload(id, true);
        await(() -> state(id) == DownloadTask.STATE_PAUSED);
        long partial = new File(TaskInfo.apkPathOf(id)).length();
        assertTrue(partial > 0 && partial < size);

        // The resume runs with the rate set to 0.
        app.server.state().downloadRate = 0;
        DownloadManager.startDownload(new DownloadRequest.Builder(game).build());
        await(() -> state(id) == DownloadTask.STATE_FINISHED);

        assertArrayEquals(served(game), Files.readAllBytes(new File(TaskInfo.apkPathOf(id)).toPath()));
        // The second request asked only for the bytes after the pause.
        assertTrue(app.server.state().packageBytesServed.get() < size + partial);
        DownloadManager.deleteDownload(id);
    }

    @Test
    public void deletedTaskLeavesNoFile() throws Exception {
        SoftData game = game("com.example.immortal");
        String id = game.getBase().getPkgName();
        app.server.state().downloadRate = 1024 * 1024;
        DownloadManager.startDownload(new DownloadRequest.Builder(game).build());
        await(() -> DownloadCenter.getInstance().getTask(id).getCurrentSize() > 0);

        DownloadManager.deleteDownload(id);
        await(() -> state(id) == -1);
        // The task leaving the center is not taken as proof the files are gone, so the test waits
        // a further 300 ms before checking the disk.
        Thread.sleep(300);

        assertFalse(new File(TaskInfo.apkPathOf(id)).exists());
        // A new TaskInfo built for the same game gives the path where its saved SoftData would be.
        assertFalse(new File(new TaskInfo.Builder(game).build().getSoftDataPath()).exists());
    }

    @Test
    public void downloadedPackageGoesToTheInstallerAndItsTaskEndsOnceInstalled() throws Exception {
        SoftData game = game("com.example.cardacademy");
        String id = game.getBase().getPkgName();
        DownloadManager.startDownload(new DownloadRequest.Builder(game).build());
        await(() -> state(id) == DownloadTask.STATE_FINISHED);
        List<Integer> states = new ArrayList<>();
        // Gathers every state the install manager reports, so the wait below can look for
        // STATE_INSTALLED.
        InstallManager.getInstance().addListener((pkg, state) -> states.add(state));
        // PathConfig keeps the storage of the first test run in this JVM: the device's storage is that one.
        ShadowEnvironment.setExternalStorageDirectory(new File(PathConfig.downloadDir).toPath().getParent().getParent().getParent().getParent());

        // install returns true once it hands the APK to the system installer, which shows up as a
        // started activity with the APK MIME type.
        assertTrue(InstallManager.getInstance().install(DownloadCenter.getInstance().getTask(id).getTask(), true));
        Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", installer.getType());

        systemInstalls(game);
        // Both conditions must hold: the task is removed from the download center and the manager
        // reported the install. Only then is the APK expected to be deleted.
        await(() -> state(id) == -1 && states.contains(InstallManager.STATE_INSTALLED));
        assertFalse(new File(TaskInfo.apkPathOf(id)).exists());
    }

    @Test
    public void installedGameWithAnOlderVersionIsAnUpdate() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.orchard";
        installed.versionName = "3.0.5";
        // Puts version 3.0.5 of the orchard game on the device before the reload, so the
        // comparison with the server's version can mark it as an update.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);

        DownloadManager.getInstance().reload();
        await(() -> DownloadManager.getInstance().getUpdateData().getSoftDataList().stream()
                .anyMatch(s -> s.getBase().getPkgName().equals("com.example.orchard")));
        // Exactly one update is listed, so no other installed or listed package is counted as an
        // update.
        assertEquals(1, DownloadManager.getInstance().getUpdateData().getSoftDataList().size());
    }

    @Test
    public void theClickToInstallNotificationGoesOnceTheGameIsInstalled() throws Exception {
        // This test uses a rate of 256 × 1024, a quarter of the rate the other tests set.
        app.server.state().downloadRate = 256 * 1024;
        SoftData game = game("com.example.orchard");
        String id = game.getBase().getPkgName();
        DownloadManager.startDownload(new DownloadRequest.Builder(game).build());
        DownloadService service = Robolectric.buildService(DownloadService.class,
                new Intent().putExtra("DOWNLOAD_NOTIFICATION_TASK_ID", id)).create().startCommand(0, 1).get();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        String install = RuntimeEnvironment.getApplication().getString(R.string.gp_game_notification_click_to_install);
        BooleanSupplier asksToInstall = () -> shadowOf(notifications).getAllNotifications().stream()
                .anyMatch(n -> install.contentEquals(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        await(asksToInstall);

        systemInstalls(game);
        await(() -> state(id) == -1);
        // Once the task ends after the install, no notification asks to install the game any more.
        assertFalse(asksToInstall.getAsBoolean());
        service.onStartCommand(new Intent().putExtra("DOWNLOAD_NOTIFICATION_IS_BORN", false), 0, 2);
    }
}
