package com.pelnevia.idcardwalletholder;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.pelnevia.edmodo.cropper.CropImageActivity;
import com.pelnevia.idcardwalletholder.DataBaseOne.UserCatDataBase;
import com.pelnevia.idcardwalletholder.Model.Constant;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Base64;
import java.util.function.BooleanSupplier;

/**
 * Shared by the tests: a new database and cleared Constant state for each test, waiting for the
 * app's background work, and answering the cropper's image pick as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    // a 2x2 PNG
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGP4z8AARAwQCgAf7gP9i18U1AAAAABJRU5ErkJggg==";

    @Before
    public void newDatabaseAndState() throws Exception {
        // Each test has a new application, so the shared instance of the last one is dropped.
        Field instance = UserCatDataBase.class.getDeclaredField("INSTANCE");
        // If the field in UserCatDataBase is renamed, every test fails here.
        instance.setAccessible(true);
        // The old database is closed before being dropped, so its connection is not left open.
        if (instance.get(null) != null) {
            ((UserCatDataBase) instance.get(null)).close();
        }
        instance.set(null, null);
        // Constant is static state that the screens share. Without clearing it, one test's images
        // or name would reach the next test.
        Constant.imgFrontUri = null;
        Constant.imgBackUri = null;
        Constant.mCatName = null;
    }

    static UserCatDataBase db() {
        return UserCatDataBase.getDatabase(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper while background work (Room, AsyncTask) goes on, until done holds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 250 rounds of 20 ms give about five seconds before the timeout fails the test.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Idling after each sleep delivers what background threads posted to the main thread,
            // such as LiveData values.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * A file of the same name is overwritten, so a test may ask for one name twice.
     */
    static Uri imageFile(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.getDecoder().decode(PNG));
        }
        return Uri.fromFile(file);
    }

    /**
     * Answers the crop that activity started: runs the cropper, answers its image pick with
     * pickResult and picked, and hands the cropper's answer back to activity.
     */
    static void crop(Activity activity, int pickResult, Uri picked) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, started.intent).setup().get();
        Intent pick = shadowOf(cropper).getNextStartedActivity();
        // This fails unless the cropper asked for an image of any type, which is the request
        // answered here.
        assertTrue(Intent.ACTION_GET_CONTENT.equals(pick.getAction()) && "image/*".equals(pick.getType()));
        // A null picked answers with no data, as a cancelled pick does.
        shadowOf(cropper).receiveResult(pick, pickResult, picked == null ? null : new Intent().setData(picked));
        // The cropper must have finished, after success or failure, before its result is read.
        assertTrue(cropper.isFinishing());
        shadowOf(activity).receiveResult(started.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }
}
