/*
 * Drives the home list activity under Robolectric and checks which categories it stores and shows.
 * startHome builds and sets up the activity, then waits until both the adapter and the laid-out
 * rows reach the expected category count. rows turns each shown row's name and count views into
 * "name=count" strings. The first test inserts one card before launching twice, so the defaults
 * must be stored once and the card must count only in its own category. The second test adds a
 * category through the menu dialog, then checks that a submit with no name stores and shows
 * nothing new.
 */
package com.pelnevia.idcardwalletholder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnevia.idcardwalletholder.Activities.HomeRecyListActivity;
import com.pelnevia.idcardwalletholder.Model.Catagaries;
import com.pelnevia.idcardwalletholder.Model.DataUserClas;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class HomeScreenTest extends AppTestSupport {

    /**
     * Waits on the child count as well as the adapter count, because rows reads laid-out children
     * only and would come back short if called while the adapter already holds the items.
     */
    static ActivityController<HomeRecyListActivity> startHome(int categories) throws InterruptedException {
        ActivityController<HomeRecyListActivity> home = Robolectric.buildActivity(HomeRecyListActivity.class).setup();
        RecyclerView list = home.get().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == categories && list.getChildCount() == categories);
        return home;
    }

    /** Each row as "name=count", in the order shown. */
    static List<String> rows(HomeRecyListActivity home) {
        RecyclerView list = home.findViewById(R.id.recyclerView);
        List<String> rows = new ArrayList<>();
        // Only rows that have views are read, so a list longer than the screen would give fewer
        // strings than categories.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.itemname)).getText() + "="
                    + ((TextView) list.getChildAt(i).findViewById(R.id.catcount)).getText());
        }
        return rows;
    }

    @Test
    public void firstStartStoresDefaultCategoriesOnceAndListsThemByNameWithCounts() throws Exception {
        // A card counts only in its own category.
        DataUserClas card = new DataUserClas();
        card.setUserName("My passport");
        card.setCatagyName("Passport");
        db().dataUserDAO().insert(card);

        HomeRecyListActivity home = startHome(4).get();
        // The expected order is alphabetical by name, and only Passport counts the card inserted
        // above.
        assertEquals(List.of("Bank Card=0", "Driving License=0", "ID Card=0", "Passport=1"), rows(home));

        // A second launch over the same database must show the same rows and leave four stored
        // categories, so the defaults are not inserted twice.
        HomeRecyListActivity again = startHome(4).get();
        assertEquals(rows(home), rows(again));
        assertEquals(4, db().userCatDAO().getSaveData().size());
    }

    @Test
    public void addActionStoresNamedCategoryWithChosenIconAndEmptyNameNothing() throws Exception {
        HomeRecyListActivity home = startHome(4).get();

        AlertDialog dialog = openAddDialog(home);
        ((EditText) dialog.findViewById(R.id.catname)).setText("Aadhaar");
        ((Spinner) dialog.findViewById(R.id.spinner)).setSelection(2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows(home).size() == 5);
        // Aadhaar sorts before Bank Card, so it is expected at position 0.
        assertEquals("Aadhaar=0", rows(home).get(0));
        Catagaries added = db().userCatDAO().loadsingle("Aadhaar").get(0);
        assertEquals(String.valueOf(R.drawable.ic_license), added.getC_img());

        // Submits with the name field left empty.
        openAddDialog(home).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // No change is expected, so there is nothing to wait for; a fixed pause gives any
        // background write time before the main looper is drained.
        Thread.sleep(200);
        shadowOf(home.getMainLooper()).idle();
        assertEquals(5, db().userCatDAO().getSaveData().size());
        assertEquals(5, rows(home).size());
    }

    private static AlertDialog openAddDialog(HomeRecyListActivity home) {
        shadowOf(home).clickMenuItem(R.id.add);
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }
}
