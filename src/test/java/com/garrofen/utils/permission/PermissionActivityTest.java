/*
 * Tests PermissionActivity under Robolectric, with the activity built from the intent its static
 * launch method starts. One test follows the full path: the explanation dialog, the system
 * request, then a mixed grant and deny result, and it checks what the callback receives. The other
 * starts the activity with no data and checks that it closes with a toast and never calls back.
 * The launch helper stores the callback's two arrays in fields, and the assertions read them
 * afterwards.
 */
package com.garrofen.utils.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import hi.AppContext;
import permissions.PermissionData;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionActivityTest {
    /**
     * The order matters: the result codes given at the request's end line up with it, camera first
     * and phone state second.
     */
    private final String[] asked = {Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE};
    private String[] granted;
    private String[] denied;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs before each test, so AppContext holds this test's application before any activity
        // is built.
        AppContext.init(app);
    }

    /**
     * launch only records the start on the application's shadow, so the started intent is taken
     * from there and run through create, start and resume by setup().
     */
    private PermissionActivity launch(PermissionData data) {
        PermissionActivity.launch(app, data, (g, d) -> {
            granted = g;
            denied = d;
        });
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(PermissionActivity.class, started).setup().get();
    }

    @Test
    public void explainsThenRequestsAndReportsEachPermission() {
        PermissionActivity activity = launch(new PermissionData(asked, "下载游戏需要相机和电话权限"));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("下载游戏需要相机和电话权限", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the main looper run what the click posted, so the permission request has been made
        // before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(asked, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // The user grants the camera and denies the phone state, which may be asked again.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true);
        // The result codes follow the order of asked: camera granted, phone state denied.
        activity.onRequestPermissionsResult(100, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});

        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, granted);
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, denied);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingDataFinishesWithAToastAndNoAnswer() {
        // Set directly because this intent carries no data; JUnit gives each test a new instance,
        // so granted starts null and stays null unless the callback runs.
        PermissionActivity.callback = (g, d) -> granted = g;
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class,
                new Intent(app, PermissionActivity.class)).setup().get();

        assertEquals("获取权限失败", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertNull(granted);
    }
}
