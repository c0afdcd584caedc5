/*
 * Tests the camera permission step that comes before the splash in the retail build. firstStart
 * launches the app and checks that it asked for the camera. answer feeds a result back through the
 * activity's own dispatch path. refuse then checks the toast, the restarted activity and its
 * warning dialog. The tests follow a grant, the dialog's two buttons, and a refusal the system
 * would still let the app ask again.
 */
package builds.retail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.dralevan.FirstStage.FirstSplashActivity;
import com.dralevan.SecondStage.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import cn.pedant.SweetAlert.SweetAlertDialog;
import testsupport.Screens;
import testsupport.StandIn;
import unnamed.AppUtils;
import unnamed.StringIds;
import unnamed.ViewIds;

/** The retail package asks for the camera before the splash. */
@RunWith(RobolectricTestRunner.class)
public class CameraPermissionTest {
    private static final String[] CAMERA = {Manifest.permission.CAMERA};
    private static final String WARNING = "Please switch on Camera Permission to use QR Code Scanner";

    private ActivityController<FirstSplashActivity> controller;

    /** Starts the app; on its first start it asks for the camera and shows no splash. */
    private FirstSplashActivity firstStart() {
        StandIn.server();
        controller = Robolectric.buildActivity(FirstSplashActivity.class).setup();
        FirstSplashActivity splash = controller.get();
        // Robolectric records the last permission request; its permissions and code must match
        // what the activity later receives in the answer.
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(CAMERA, request.requestedPermissions);
        assertEquals(splash.PERMISSION_REQUEST_CAMERA, request.requestCode);
        // Reading the started activity takes the permission screen out of the queue, so later
        // checks see only the app's own starts.
        Shadows.shadowOf(splash).getNextStartedActivity(); // the system's permission screen
        // No splash view yet: the splash waits for the answer.
        assertNull(splash.findViewById(ViewIds.splashscreen));
        return splash;
    }

    /** Answers the permission request as the system does (which also ends the pending request). */
    private static void answer(FirstSplashActivity splash, int result) {
        Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, CAMERA)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result});
        // dispatchRequestPermissionsResult is called by reflection with the same request code, and
        // the intent carries names and results under the framework's extra keys, so the activity
        // gets the answer as it would from the system.
        ReflectionHelpers.callInstanceMethod(splash, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, splash.PERMISSION_REQUEST_CAMERA), ClassParameter.from(Intent.class, data));
    }

    /** Refuses the request: a toast, and the activity starts again with the warning dialog. */
    private SweetAlertDialog refuse(FirstSplashActivity splash) {
        answer(splash, PackageManager.PERMISSION_DENIED);
        assertEquals(WARNING, ShadowToast.getTextOfLatestToast());
        // Idling the looper lets the restart run; after it, controller.get() holds a new activity,
        // which the next assertion checks.
        ShadowLooper.idleMainLooper();
        assertNotSame(splash, controller.get());
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Warning", dialog.getTitleText());
        assertEquals(WARNING, dialog.getContentText());
        assertNull(controller.get().findViewById(ViewIds.splashscreen));
        return dialog;
    }

    @Test
    public void grantedGoesOnToTheSplashAndTheRetailConfig() {
        FirstSplashActivity splash = firstStart();
        // The shadow application must also hold the grant, since the activity can check the
        // permission itself after the answer.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        answer(splash, PackageManager.PERMISSION_GRANTED);
        assertTrue(splash.findViewById(ViewIds.splashscreen).isShown());

        Intent next = Screens.nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.getSharedPreferences(splash.getString(StringIds.KEY), Context.MODE_PRIVATE)
                .getString("config", "").contains("HK Shop"));
        // The config request that ReadConfigTask logs starts with the retail API address, the
        // getConfig action and the build's app id.
        String request = AppUtils.RETAIL_API_URL + "?action=getConfig&appId=com.appkuma.retailcompany.hkshopcom";
        assertTrue(ShadowLog.getLogsForTag("ReadConfigTask").stream().anyMatch(log -> log.msg.startsWith(request)));
    }

    @Test
    public void refusedWarnsAndYesOpensTheAppSettings() {
        refuse(firstStart()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        // The settings screen is started for a result, and its request code must be
        // ACTIVITY_REQUEST_SETTINGS so the return can be matched to it.
        ShadowActivity.IntentForResult settings = Shadows.shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:com.appkuma.retailcompany.hkshopcom", settings.intent.getDataString());
        assertEquals(controller.get().ACTIVITY_REQUEST_SETTINGS, settings.requestCode);

        // back from the settings with the camera allowed: the splash
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        // Result code 0 is RESULT_CANCELED; the splash still shows because the permission is now
        // granted.
        Shadows.shadowOf(controller.get()).receiveResult(settings.intent, 0, null);
        ShadowLooper.idleMainLooper();
        assertTrue(controller.get().findViewById(ViewIds.splashscreen).isShown());
    }

    @Test
    public void refusedWarnsAndNoStartsAgain() {
        SweetAlertDialog dialog = refuse(firstStart());
        FirstSplashActivity warned = controller.get();
        // No restarts the activity again, which makes a new warning dialog rather than keeping the
        // old one.
        dialog.getButton(SweetAlertDialog.BUTTON_CANCEL).performClick();
        ShadowLooper.idleMainLooper();
        assertNotSame(warned, controller.get());
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refusedOnceButAskableIsAskedAgainWithoutTheWarning() {
        FirstSplashActivity splash = firstStart();
        // Rationale true means the system would still show its prompt, so the app asks again at
        // once instead of warning.
        Shadows.shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        answer(splash, PackageManager.PERMISSION_DENIED);
        ShadowLooper.idleMainLooper();
        assertNotSame(splash, controller.get());
        assertArrayEquals(CAMERA, Shadows.shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
