/*
 * Calls each DAO and the view model directly on the shared database and checks the rows they
 * leave, with no screen involved. The DAO calls run on the test thread, which the database allows.
 * View model writes go to the background, so those checks wait for them with waitFor or observe.
 * card and names are shared with CardScreensTest for building cards and reading back their names.
 */
package com.pelnevia.idcardwalletholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteConstraintException;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.pelnevia.idcardwalletholder.DataBaseOne.UserViewModel;
import com.pelnevia.idcardwalletholder.InterfaceDAO.CatDAO;
import com.pelnevia.idcardwalletholder.InterfaceDAO.UserDAO;
import com.pelnevia.idcardwalletholder.Model.Catagaries;
import com.pelnevia.idcardwalletholder.Model.DataUserClas;
import com.pelnevia.idcardwalletholder.Model.LoginTable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class DataLayerTest extends AppTestSupport {

    static DataUserClas card(int id, String name, String category, int catId) {
        DataUserClas card = new DataUserClas();
        card.setId(id);
        card.setUserName(name);
        card.setCatagyName(category);
        card.setC_ID(catId);
        // Every card built here shares these image strings; tests that need real images replace
        // them.
        card.setFrontimage("file:///front.jpeg");
        card.setBackimage("file:///back.jpeg");
        return card;
    }

    static List<String> names(List<DataUserClas> cards) {
        List<String> names = new ArrayList<>();
        for (DataUserClas card : cards) {
            names.add(card.getUserName());
        }
        return names;
    }

    /** The latest value of live, once it has one that done accepts. */
    static <T> T observe(LiveData<T> live, java.util.function.Predicate<T> done) throws InterruptedException {
        List<T> seen = new ArrayList<>();
        Observer<T> observer = seen::add;
        // observeForever needs no lifecycle owner, so values arrive without any screen, and the
        // observer is removed before returning.
        live.observeForever(observer);
        // Only the latest value is checked, so an early empty list doesn't end the wait.
        waitFor(() -> !seen.isEmpty() && done.test(seen.get(seen.size() - 1)));
        live.removeObserver(observer);
        return seen.get(seen.size() - 1);
    }

    @Test
    public void signupRowIsFoundByItsEmailAndPasswordOnly() {
        LoginTable login = new LoginTable();
        login.setLogname("Asha");
        login.setLogemail("asha@example.com");
        login.setLogpassword("s3cret");
        db().logDAO().InsertSignupData(login);

        // A row is found only when both email and password match; if either is wrong, the result
        // is null.
        assertEquals("Asha", db().logDAO().logindata("asha@example.com", "s3cret").getLogname());
        assertNull(db().logDAO().logindata("asha@example.com", "wrong"));
        assertNull(db().logDAO().logindata("other@example.com", "s3cret"));
    }

    @Test
    public void categoryCallsWorkOnTheDatabase() {
        CatDAO cats = db().userCatDAO();
        cats.insert(new Catagaries("Visa", "1"));
        cats.insert(new Catagaries("Bank", "2"));
        Catagaries visa = cats.loadsingle("Visa").get(0);
        visa.setC_name("Visa card");
        cats.update(visa);
        // update finds the row by its key, so the renamed row replaces Visa instead of adding a
        // row, and the old name no longer matches.
        assertEquals("Visa card", cats.getSaveData().get(0).getC_name());
        assertEquals(0, cats.loadsingle("Visa").size());

        // delet removes just that row, and deleteAll removes the rest.
        cats.delet(visa);
        assertEquals(1, cats.getSaveData().size());
        cats.deleteAll();
        assertEquals(0, cats.getSaveData().size());
    }

    @Test
    public void cardCallsWorkOnTheDatabase() throws Exception {
        UserDAO cards = db().dataUserDAO();
        cards.insert(card(0, "B", "Bank", 1));
        cards.insert(card(0, "A", "Bank", 1));
        cards.insert(card(0, "Work", "Office", 2));
        DataUserClas work = cards.getlist("Office").get(0);
        // getlistid finds a card by the row key Room assigned on insert.
        assertEquals("Work", cards.getlistid(work.getId()).get(0).getUserName());
        assertEquals(List.of("Work"), names(observe(cards.getAlList("Office"), list -> true)));

        // deleteall only selects the category's cards
        assertEquals(2, cards.deleteall("Bank").size());
        assertEquals(2, cards.getlist("Bank").size());

        // After delete the key finds nothing; deletelist then empties the Bank cards that are
        // left.
        cards.delete(work);
        assertEquals(0, cards.getlistid(work.getId()).size());
        cards.deletelist();
        assertEquals(0, cards.getlist("Bank").size());
    }

    @Test
    public void viewModelWritesInTheBackgroundAndClearAllTablesEmptiesEverything() throws Exception {
        UserViewModel model = new UserViewModel(RuntimeEnvironment.getApplication());
        model.insert(new Catagaries("Zeta", "1"));
        model.insert(new Catagaries("Alpha", "2"));
        model.inserts(card(0, "Badge", "Alpha", 2));
        // Alpha comes first even though it was inserted after Zeta.
        List<Catagaries> listed = observe(model.getAllList(), list -> list.size() == 2);
        assertEquals("Alpha", listed.get(0).getC_name());
        // inserts returns before the row is written, so the test waits for it.
        waitFor(() -> db().dataUserDAO().getlist("Alpha").size() == 1);

        model.delete(db().dataUserDAO().getlist("Alpha").get(0));
        waitFor(() -> db().dataUserDAO().getlist("Alpha").isEmpty());

        // clearAllTables runs on its own thread, which is joined before the check, so the tables
        // are empty when read.
        Thread clear = new Thread(() -> db().clearAllTables());
        clear.start();
        clear.join();
        assertEquals(0, db().userCatDAO().getSaveData().size());
    }

    @Test
    public void insertWithIdZeroGetsNewIdAndClashingIdAborts() {
        UserDAO cards = db().dataUserDAO();
        cards.insert(card(0, "First", "Bank", 1));
        cards.insert(card(0, "Second", "Bank", 1));
        List<DataUserClas> stored = cards.getlist("Bank");
        // Id 0 makes Room assign each row its own positive key.
        assertTrue(stored.get(0).getId() > 0 && stored.get(0).getId() != stored.get(1).getId());

        // Reusing a stored key aborts with a constraint error and leaves the two rows unchanged.
        assertThrows(SQLiteConstraintException.class, () -> cards.insert(card(stored.get(0).getId(), "Clash", "Bank", 1)));
        assertEquals(List.of("First", "Second"), names(cards.getlist("Bank")));
    }

    @Test
    public void updateDateChangesNameAndImagesButNotTheCategory() {
        UserDAO cards = db().dataUserDAO();
        cards.insert(card(0, "Old", "Bank", 7));
        int id = cards.getlist("Bank").get(0).getId();
        // updateDate sets the name and both images of the row with this key.
        cards.updateDate("New", "file:///f2.jpeg", "file:///b2.jpeg", id);

        DataUserClas after = cards.getlistid(id).get(0);
        assertEquals("New", after.getUserName());
        assertEquals("file:///f2.jpeg", after.getFrontimage());
        assertEquals("file:///b2.jpeg", after.getBackimage());
        // The category name and key aren't part of the update, so they keep their inserted values.
        assertEquals("Bank", after.getCatagyName());
        assertEquals(7, after.getC_ID());
    }
}
