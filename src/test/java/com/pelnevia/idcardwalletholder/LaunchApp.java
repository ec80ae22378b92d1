package com.pelnevia.idcardwalletholder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start: launches the app as Android does, from its package's launch intent, and
 * prints what the home screen shows. Left out of the test run (its name is no test's).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Takes the start activity from the package's launch intent instead of naming a class, so
        // the run follows what the manifest declares.
        Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(start, launch).setup().get();

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The first start's categories are stored in the background: wait until the list is still.
        int shown = -1;
        // Ends after ten polls in a row with the same count (at least 500 ms still) or after 200
        // rounds (at least 10 s), whichever comes first.
        for (int still = 0, round = 0; still < 10 && round < 200; round++) {
            Thread.sleep(50);
            // Runs posted main-thread work so background results reach the adapter.
            shadowOf(Looper.getMainLooper()).idle();
            int count = list.getAdapter().getItemCount();
            still = count == shown ? still + 1 : 0;
            shown = count;
        }
        System.out.println(activity.getTitle());
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.itemname);
            TextView count = list.getChildAt(i).findViewById(R.id.catcount);
            System.out.println("  " + name.getText() + ": " + count.getText() + " cards");
        }
    }
}
