package com.telvoto.bis;

import static org.robolectric.Shadows.shadowOf;

import android.Base.Settings.Settings;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings.Secure;
import android.widget.EditText;

import com.telvoto.bis.activity.MainActivity;
import com.telvoto.bis.helper.AppConstant;
import com.telvoto.bis.helper.Util;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubs.BackendStub;

/**
 * Starts the backend stand-in, points the app at it, and starts screens the way a user reaches
 * them. AsyncTasks run their background part inline; idle() then delivers their results.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackendStub backend;

    @Before
    public void startBackend() {
        backend = BackendStub.start();
        backend.pointApp();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // process-wide state a fresh start of the app would not have
        Util.is_valid_name = true;
        AppConstant.userName = "";
        AppConstant.userEmail = "";
        Settings.CurrentLanguage = "en";
        Locale.setDefault(Locale.ENGLISH);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The id a device would report; Robolectric's device has none of its own. */
    public static final String DEVICE_ID = "9774d56d682e549c";

    public static void goOffline() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Starts the app as the launcher does. */
    public static MainActivity startMain() {
        Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Secure.ANDROID_ID, DEVICE_ID);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.telvoto.bis");
        MainActivity main = (MainActivity) Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        idle();
        return main;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view of the screen and starts the screen it asked for. */
    public static <T extends Activity> T click(Activity from, int id) {
        from.findViewById(id).performClick();
        idle();
        return next(from);
    }

    /** Starts the screen that the given one asked for last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    public static String message(AlertDialog dialog) {
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    public static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
