/*
 * getDatabase builds the instance on its first call and returns that same instance afterwards, so
 * every DAO obtained through it works on the same database file.
 */
package com.pelnevia.idcardwalletholder.DataBaseOne;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.pelnevia.idcardwalletholder.InterfaceDAO.CatDAO;
import com.pelnevia.idcardwalletholder.InterfaceDAO.LogDAO;
import com.pelnevia.idcardwalletholder.InterfaceDAO.UserDAO;
import com.pelnevia.idcardwalletholder.Model.Catagaries;
import com.pelnevia.idcardwalletholder.Model.DataUserClas;
import com.pelnevia.idcardwalletholder.Model.LoginTable;

/**
 * The app's Room database; UserCatDataBase_Impl holds its tables. One instance is shared by the
 * whole app, and the screens query it on the main thread.
 */
@Database(entities = {Catagaries.class, DataUserClas.class, LoginTable.class}, version = 2, exportSchema = false)
public abstract class UserCatDataBase extends RoomDatabase {

    // volatile lets a thread that skips the lock see a fully built instance.
    private static volatile UserCatDataBase INSTANCE;

    public abstract CatDAO userCatDAO();

    public abstract UserDAO dataUserDAO();

    public abstract LogDAO logDAO();

    public static UserCatDataBase getDatabase(final Context context) {
        if (INSTANCE == null) {
            // This is checked again under the lock, so two threads racing past the first check
            // build only one instance.
            synchronized (UserCatDataBase.class) {
                if (INSTANCE == null) {
                    // The application context is kept rather than the caller's, so an activity
                    // passed in isn't held by the shared instance.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), UserCatDataBase.class, "user_cat_database")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
