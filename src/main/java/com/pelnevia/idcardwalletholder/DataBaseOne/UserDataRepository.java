/*
 * Sits between UserViewModel and the Room DAOs. Reads come back as LiveData objects that are
 * obtained once in the constructor. Each write runs on an AsyncTask so the DAO call happens off
 * the main thread. Each task class holds only its DAO and acts on the first argument passed to
 * execute.
 */
package com.pelnevia.idcardwalletholder.DataBaseOne;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.pelnevia.idcardwalletholder.InterfaceDAO.CatDAO;
import com.pelnevia.idcardwalletholder.InterfaceDAO.UserDAO;
import com.pelnevia.idcardwalletholder.Model.Catagaries;
import com.pelnevia.idcardwalletholder.Model.DataUserClas;

import java.util.List;

public class UserDataRepository {

    private CatDAO mCatDAO;
    private UserDAO mUserDAo;
    private LiveData<List<Catagaries>> mAllCategories;
    private LiveData<List<DataUserClas>> mDataClas;
    private List<Catagaries>mSaveImg;
    String dataname;

    /**
     * Both LiveData queries are created once here, and every caller of the getters shares them;
     * dataname still holds its default, null, when it is passed to getAlList.
     */
    UserDataRepository(Application application) {
        UserCatDataBase db = UserCatDataBase.getDatabase(application);
        mCatDAO = db.userCatDAO();
        mUserDAo = db.dataUserDAO();
        mAllCategories = mCatDAO.getAllList();
        mDataClas = mUserDAo.getAlList(dataname);

    }

    // Room executes all queries on a separate thread.
    // Observed LiveData will notify the observer when the data has changed.
    public LiveData<List<Catagaries>> getAllList() {
        return mAllCategories;
    }


    public LiveData<List<DataUserClas>> getAllist() {
        return mDataClas;
    }


    /**
     * Returns at once; the row is written later on a background thread, and observers see it
     * through the LiveData.
     */
    public void insert(Catagaries mCat) {
        new insertAsyncTask(mCatDAO).execute(mCat);
    }

    public void insert(DataUserClas mdata) {
        new insertAsyncTask2(mUserDAo).execute(mdata);
    }

    /**
     * Passes the whole record to the DAO's delete on a background thread.
     */
    public void delete(DataUserClas mDatacl)
    {
        new deleteWordAsyncTask(mUserDAo).execute(mDatacl);
    }

    /**
     * Static so the task keeps no reference to the repository and needs only the DAO.
     */
    private static class insertAsyncTask extends AsyncTask<Catagaries, Void, Void> {

        private CatDAO mAsyncTaskDao;

        insertAsyncTask(CatDAO dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Catagaries... catagaries) {
            // Only the first argument is used; every caller in this class passes exactly one item.
            mAsyncTaskDao.insert(catagaries[0]);
            return null;
        }
    }

    private static class insertAsyncTask2 extends AsyncTask<DataUserClas, Void, Void> {

        private UserDAO mAsyncTaskDao;

        insertAsyncTask2(UserDAO dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final DataUserClas... dataUserClas) {
            mAsyncTaskDao.insert(dataUserClas[0]);
            return null;
        }
    }


    private static class deleteWordAsyncTask extends AsyncTask<DataUserClas, Void, Void> {

        private UserDAO mAsyncTaskDao;

        deleteWordAsyncTask(UserDAO dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final DataUserClas... params) {
            mAsyncTaskDao.delete(params[0]);
            return null;
        }
    }

}
