/*
 * Declares Room access to the catagery_list table. It covers single-row insert, delete and update,
 * clearing the table, and three reads, one of them observable.
 */
package com.pelnevia.idcardwalletholder.InterfaceDAO;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.pelnevia.idcardwalletholder.Model.Catagaries;

import java.util.List;

@Dao
public interface CatDAO {

    @Insert
    public void insert(Catagaries name);
    @Delete
    public void delet(Catagaries names);
    @Query("DELETE FROM catagery_list")
    public void deleteAll();
    @Update
    public void update(Catagaries names);
    /**
     * Rows are sorted by C_name, and the LiveData re-runs the query whenever catagery_list
     * changes.
     */
    @Query("SELECT * from catagery_list ORDER BY C_name ASC")
    public LiveData<List<Catagaries>> getAllList();

    @Query("SELECT * from catagery_list")
    public List<Catagaries> getSaveData();

    @Query("Select*from catagery_list  WHERE C_name =?")
    public List<Catagaries> loadsingle(String C_name);
}
