/*
 * Gives screens lifecycle-aware access to the category and user lists. The constructor builds one
 * UserDataRepository and keeps its two LiveData objects, and the write methods pass straight
 * through to it. Since a ViewModel outlives configuration changes, screens keep observing the same
 * LiveData across them.
 */
package com.pelnevia.idcardwalletholder.DataBaseOne;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.pelnevia.idcardwalletholder.Model.Catagaries;
import com.pelnevia.idcardwalletholder.Model.DataUserClas;

import java.util.List;

public class UserViewModel extends AndroidViewModel {

    private UserDataRepository mRepository;

    private LiveData<List<Catagaries>> mAllCategories;
    private LiveData<List<DataUserClas>> mDataClas;


    /**
     * AndroidViewModel supplies the Application, so the repository opens the database with an
     * app-wide context rather than a screen's context.
     */
    public UserViewModel (Application application) {
        super(application);
        mRepository = new UserDataRepository(application);
        mAllCategories = mRepository.getAllList();
        mDataClas = mRepository.getAllist();
    }

    public void insert(Catagaries mcatagaries) {
        mRepository.insert(mcatagaries);
    }

    public void inserts(DataUserClas mdata) {
        mRepository.insert(mdata);
    }
    public void delete(DataUserClas dataUserClas) {
        mRepository.delete(dataUserClas);
    }


    public LiveData<List<Catagaries>> getAllList() { return mAllCategories; }
    public LiveData<List<DataUserClas>> getAlList() { return mDataClas; }



}
