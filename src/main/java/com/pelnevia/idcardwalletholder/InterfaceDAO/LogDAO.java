/*
 * Declares Room access to login_table: inserting a signup row, and finding a row whose email and
 * password both equal the given values.
 */
package com.pelnevia.idcardwalletholder.InterfaceDAO;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.pelnevia.idcardwalletholder.Model.LoginTable;

@Dao
public interface LogDAO {
    @Insert
    public void InsertSignupData(LoginTable loginData);

    @Query("Select*from login_table  WHERE logemail =(:email) AND logpassword=(:password)")
    public LoginTable logindata(String email, String password);
}
