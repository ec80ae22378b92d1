/*
 * Drives the card screens end to end under Robolectric, on the fresh database and cleared Constant
 * state that AppTestSupport gives each test. The helpers tap rows and menu items the way a user
 * would, then start whatever activity that tap started after checking its target. Each test
 * therefore follows the app's own path: home row, card list, display, edit or add screen, save,
 * and back to a list. Crops go through the real cropper via crop, and results are checked in the
 * database, on disk and in the views.
 */
package com.pelnevia.idcardwalletholder;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnevia.idcardwalletholder.Activities.DisplayImageActivity;
import com.pelnevia.idcardwalletholder.Activities.HomeRecyListActivity;
import com.pelnevia.idcardwalletholder.Activities.MainActivity;
import com.pelnevia.idcardwalletholder.Activities.SaveImageList;
import com.pelnevia.idcardwalletholder.Activities.UpdateDataActivity;
import com.pelnevia.idcardwalletholder.Model.Constant;
import com.pelnevia.idcardwalletholder.Model.DataUserClas;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CardScreensTest extends AppTestSupport {

    /** Taps the home row of category and returns what it started. */
    static Intent tapCategory(HomeRecyListActivity home, String category) {
        // Every row whose name matches is clicked; if none matches, nothing is started and the
        // result is null.
        RecyclerView list = home.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (category.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.itemname)).getText())) {
                list.getChildAt(i).findViewById(R.id.click).performClick();
            }
        }
        return shadowOf(home).getNextStartedActivity();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // Fails early when a tap started some screen other than the one the test expects, instead
        // of building the wrong activity.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup runs the activity through create, start and resume, so onResume work such as
        // SaveImageList's reload has already happened.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static List<String> cardNames(SaveImageList list) {
        RecyclerView cards = list.findViewById(R.id.recyclerView);
        // Idling first lets pending binds land, so the rows read reflect the adapter's current
        // data.
        shadowOf(list.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < cards.getChildCount(); i++) {
            names.add(((TextView) cards.getChildAt(i).findViewById(R.id.catname)).getText().toString());
        }
        return names;
    }

    /** Stores a card with two images in category and opens its list from the home screen. */
    SaveImageList listWithCard(String name, String category) throws Exception {
        ActivityController<HomeRecyListActivity> home = HomeScreenTest.startHome(4);
        // Id 0 lets Room assign a new key, and the category key comes from the stored default row,
        // so the card belongs to that category.
        DataUserClas card = DataLayerTest.card(0, name, category, db().userCatDAO().loadsingle(category).get(0).getC_id());
        // These are real image files, so the screens that decode them show a 2x2 picture.
        card.setFrontimage(imageFile("front.png").toString());
        card.setBackimage(imageFile("back.png").toString());
        db().dataUserDAO().insert(card);
        // back on the home screen, as after adding the card there
        home.pause().resume();
        // Idling lets the rebind from onResume finish, so the tapped row reads the new count of
        // one.
        shadowOf(home.get().getMainLooper()).idle();
        // A category that holds cards opens its list, so this tap starts SaveImageList.
        return start(SaveImageList.class, tapCategory(home.get(), category));
    }

    static DataUserClas onlyCard(String category) {
        List<DataUserClas> cards = db().dataUserDAO().getlist(category);
        // Exactly one card is expected, so a failed delete or a duplicate save shows up here.
        assertEquals(1, cards.size());
        return cards.get(0);
    }

    @Test
    public void categoryWithCardsOpensItsListAndEmptyOneTheAddScreen() throws Exception {
        // Passport is the last of four rows and holds one card.
        SaveImageList list = listWithCard("My passport", "Passport");
        assertEquals(List.of("My passport"), cardNames(list));

        // A stale image from an earlier card, set to check that the list's add action clears it.
        Constant.imgFrontUri = Uri.parse("file:///earlier.jpeg");
        shadowOf(list).clickMenuItem(R.id.add);
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("Passport", add.getStringExtra(Constant.mCatgryName));
        assertEquals(onlyCard("Passport").getC_ID(), add.getIntExtra(Constant.KeyPK, -1));
        assertNull(Constant.imgFrontUri);

        // Bank Card holds no card, so its row skips the list and opens the add screen directly,
        // passing a list size of 0.
        Intent empty = tapCategory(HomeScreenTest.startHome(4).get(), "Bank Card");
        assertEquals(MainActivity.class.getName(), empty.getComponent().getClassName());
        assertEquals("Bank Card", empty.getStringExtra(Constant.mCatgryName));
        assertEquals(0, empty.getIntExtra(Constant.ListSize, -1));
    }

    @Test
    public void addScreenStoresCardWithBothCropsAndListsIt() throws Exception {
        HomeRecyListActivity home = HomeScreenTest.startHome(4).get();
        int idCard = db().userCatDAO().loadsingle("ID Card").get(0).getC_id();
        // ID Card starts empty, so its tap opens the add screen.
        MainActivity add = start(MainActivity.class, tapCategory(home, "ID Card"));
        ((EditText) add.findViewById(R.id.picname)).setText("Work badge");
        add.findViewById(R.id.imgfront).performClick();
        crop(add, RESULT_OK, imageFile("front.png"));
        // The success toast confirms the front crop was taken before the back side is started.
        assertEquals("Cropping successful, Sample: 1", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.imgback).performClick();
        crop(add, RESULT_OK, imageFile("back.png"));
        shadowOf(add).clickMenuItem(R.id.imgsave);

        DataUserClas card = onlyCard("ID Card");
        assertEquals("Work badge", card.getUserName());
        assertEquals(idCard, card.getC_ID());
        // Both crops must be saved as separate, non-empty files directly in this folder on
        // external storage.
        File cardDir = new File(Environment.getExternalStorageDirectory(), "WalletCardDir");
        for (String image : new String[] {card.getFrontimage(), card.getBackimage()}) {
            assertTrue(image, new File(Uri.parse(image).getPath()).getParentFile().equals(cardDir));
            assertTrue(image, new File(Uri.parse(image).getPath()).length() > 0);
        }
        assertNotEquals(card.getFrontimage(), card.getBackimage());
        // Saving starts the category list, which is built here from the intent the save started.
        SaveImageList list = start(SaveImageList.class, shadowOf(add).getNextStartedActivity());
        assertEquals(List.of("Work badge"), cardNames(list));
    }

    @Test
    public void tappingCardShowsItsNameAndBothImages() throws Exception {
        SaveImageList list = listWithCard("My passport", "Passport");
        RecyclerView cards = list.findViewById(R.id.recyclerView);
        // Tapping the card itself, not its option button, opens the display screen.
        cards.getChildAt(0).findViewById(R.id.ClickOption).performClick();
        DisplayImageActivity display = start(DisplayImageActivity.class, shadowOf(list).getNextStartedActivity());

        assertEquals("My passport", ((EditText) display.findViewById(R.id.picname)).getText().toString());
        for (int side : new int[] {R.id.imgfront, R.id.imgback}) {
            // the stored 2x2 image, not the layout's placeholder
            assertEquals(2, ((ImageView) display.findViewById(side)).getDrawable().getIntrinsicWidth());
        }
    }

    @Test
    public void editRenamesAndRecropsOneSideKeepingTheOther() throws Exception {
        SaveImageList list = listWithCard("My passport", "Passport");
        DataUserClas before = onlyCard("Passport");
        // The edit screen is reached the way a user reaches it: card, display, edit action.
        UpdateDataActivity edit = start(UpdateDataActivity.class, editFirstCard(list));

        EditText name = edit.findViewById(R.id.picname);
        assertEquals("My passport", name.getText().toString());
        name.setText("Old passport");
        // Only the back is cropped again, so the front's stored path must stay as it was.
        edit.findViewById(R.id.imgback).performClick();
        crop(edit, RESULT_OK, imageFile("renewed.png"));
        shadowOf(edit).clickMenuItem(R.id.imgsave);

        DataUserClas after = onlyCard("Passport");
        assertEquals("Old passport", after.getUserName());
        assertEquals(before.getFrontimage(), after.getFrontimage());
        assertNotEquals(before.getBackimage(), after.getBackimage());
        assertTrue(after.getBackimage().contains("WalletCardDir"));
        // The edit changes the card in place: the category key is the same, and onlyCard still
        // finds one card.
        assertEquals(before.getC_ID(), after.getC_ID());
        // started without a category, the list shows the one it showed last
        SaveImageList renamed = start(SaveImageList.class, shadowOf(edit).getNextStartedActivity());
        assertEquals(List.of("Old passport"), cardNames(renamed));

        // Restarted on the edit screen, the app has lost its Constant state: a new name alone
        // keeps both images.
        Intent editAgain = editFirstCard(renamed);
        // Clearing what DisplayImageActivity's edit action just put in Constant leaves the
        // forwarded extras as the only source of the card's images.
        Constant.imgFrontUri = null;
        Constant.imgBackUri = null;
        Constant.mCatName = null;
        UpdateDataActivity restarted = start(UpdateDataActivity.class, editAgain);
        ((EditText) restarted.findViewById(R.id.picname)).setText("Older passport");
        shadowOf(restarted).clickMenuItem(R.id.imgsave);
        DataUserClas last = onlyCard("Passport");
        assertEquals("Older passport", last.getUserName());
        assertEquals(after.getFrontimage(), last.getFrontimage());
        assertEquals(after.getBackimage(), last.getBackimage());
    }

    /** Taps the first card of list and its edit action, and returns what that started. */
    static Intent editFirstCard(SaveImageList list) {
        RecyclerView cards = list.findViewById(R.id.recyclerView);
        cards.getChildAt(0).findViewById(R.id.ClickOption).performClick();
        DisplayImageActivity display = start(DisplayImageActivity.class, shadowOf(list).getNextStartedActivity());
        // The edit action sets Constant to this card and starts the edit screen with the display's
        // extras.
        shadowOf(display).clickMenuItem(R.id.edit);
        return shadowOf(display).getNextStartedActivity();
    }

    @Test
    public void deleteAsksFirstAndThenRemovesTheTappedCardAndReturnsHome() throws Exception {
        SaveImageList list = listWithCard("My passport", "Passport");
        DataUserClas first = onlyCard("Passport");
        // Declining the dialog shows a toast and keeps the card.
        answerDelete(list, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Nothing Happened", ShadowToast.getTextOfLatestToast());
        onlyCard("Passport");

        // A second card, bound after the first each time the rows are bound.
        db().dataUserDAO().insert(DataLayerTest.card(0, "Passport 2", "Passport", first.getC_ID()));
        // Started with no extras, the list falls back to the category it showed last, Passport.
        SaveImageList both = start(SaveImageList.class, new Intent(list, SaveImageList.class));
        chooseOnFirstCard(both, R.id.viewimg);
        // Although Passport 2 was bound last, viewing from the first card's popup must name the
        // first card's id, which is passed as a string.
        assertEquals(String.valueOf(first.getId()), shadowOf(both).getNextStartedActivity().getStringExtra(Constant.KeyPK));
        answerDelete(both, DialogInterface.BUTTON_POSITIVE);
        // The delete finishes in the background and then starts the home screen, so the test waits
        // for that start.
        waitFor(() -> shadowOf(both).peekNextStartedActivity() != null);
        assertEquals(List.of("Passport 2"), DataLayerTest.names(db().dataUserDAO().getlist("Passport")));
        HomeRecyListActivity home = start(HomeRecyListActivity.class, shadowOf(both).getNextStartedActivity());
        RecyclerView rows = home.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 4);
        // The fourth row is Passport, now counting one card.
        assertEquals("Passport=1", HomeScreenTest.rows(home).get(3));
    }

    /** Opens the first card's popup, lets the rows be bound again, then chooses item. */
    private static void chooseOnFirstCard(SaveImageList list, int item) {
        RecyclerView cards = list.findViewById(R.id.recyclerView);
        // The option button opens a popup menu for that card.
        cards.getChildAt(0).findViewById(R.id.btnoption).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Rebinding between opening the popup and choosing an item shows whether the choice still
        // acts on the card that was tapped.
        rebindRows(list);
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    /** Binds every row of the list again, the last card last, as a scroll or a reload does. */
    private static void rebindRows(SaveImageList list) {
        ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().notifyDataSetChanged();
        shadowOf(list.getMainLooper()).idle();
    }

    private static void answerDelete(SaveImageList list, int button) {
        chooseOnFirstCard(list, R.id.delete);
        // The rows are bound again while the confirmation dialog is open, before a button is
        // pressed.
        rebindRows(list);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
        // Lets the work the button posted run before the test checks.
        shadowOf(list.getMainLooper()).idle();
    }

    @Test
    public void failedCropOrCancelledPickChangesNothing() throws Exception {
        MainActivity add = start(MainActivity.class, tapCategory(HomeScreenTest.startHome(4).get(), "ID Card"));
        ImageView front = add.findViewById(R.id.imgfront);
        // Kept to prove that no failed crop replaces the layout's image.
        Object placeholder = front.getDrawable();

        front.performClick();
        // A picked file that doesn't exist makes the crop fail when it is read.
        crop(add, RESULT_OK, Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.png")));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Cropping failed: java.io.FileNotFoundException"));
        add.findViewById(R.id.imgback).performClick();
        // A cancelled pick ends the crop without a toast.
        crop(add, RESULT_CANCELED, null);
        // a file where the card folder belongs: the crop can't be written
        File cardDir = new File(Environment.getExternalStorageDirectory(), "WalletCardDir");
        // createNewFile returns true only if nothing was at that path, so the folder didn't exist
        // yet.
        assertTrue(cardDir.createNewFile());
        front.performClick();
        crop(add, RESULT_OK, imageFile("front.png"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Cropping failed: java.io.FileNotFoundException"));

        // There are two toasts, one per failed crop; the cancel added none.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(Constant.imgFrontUri);
        assertNull(Constant.imgBackUri);
        assertSame(placeholder, front.getDrawable());
        // list returns null because the path is a file, not a folder, so no crop was written into
        // it.
        assertNull(cardDir.list());
    }
}
