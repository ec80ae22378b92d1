/*
 * Declares Room queries, mostly over users_table, that select, delete or update rows matched by
 * user_token, id, C_id or other single columns.
 */
package com.pelnevia.idcardwalletholder.InterfaceDAO;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.pelnevia.idcardwalletholder.Model.DataUserClas;

import java.util.List;

@Dao
public interface UserDAO {
    @Insert
    public void insert(DataUserClas name);
    @Delete
    public void delete(DataUserClas name);
    /**
     * Deletes every row whose C_id equals the argument, which may be several rows or none.
     */
    @Query("DELETE FROM users_table  WHERE C_id =:class_id0")
    public void deleteByItemId(int class_id0);
    @Query("DELETE FROM users_table")
    public void deletelist();
    @Query("Select*from userdata   WHERE CatagyName =:user_id")
    public List<DataUserClas> deleteall(String user_id);
    /**
     * Returns only rows with the given token, sorted by full_name. The LiveData re-runs the query
     * when users_table changes.
     */
    @Query("SELECT * from users_table WHERE user_token =(:user_id) ORDER BY full_name ASC")
    public LiveData<List<DataUserClas>> getAlList(String user_id);
    @Query("SELECT * from users_table WHERE id =:user_id")
    public List<DataUserClas> getlistid(int user_id);
    @Query("SELECT * from users_table WHERE user_token =:user_token ORDER BY full_name ASC")
    public List<DataUserClas> getlist(String user_token);
    @Query("Select*from users_table  WHERE a_middle_name=:a_middle_name_ad ")
    public List<DataUserClas> loadsingle(String a_middle_name_ad);
    /**
     * Both dates change only on rows matching the token and C_id together. With no match, the
     * table is unchanged.
     */
    @Query("UPDATE users_table set date_start=:date_start,date_exp=:date_exp WHERE  user_token=:id AND C_id=:class_id ")
    public void updateDate(String date_start,String date_exp,String id,int class_id);
}
