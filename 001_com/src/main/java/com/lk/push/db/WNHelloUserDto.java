/*
 * Room data-access interface for WNHelloUser rows: insert or replace, delete by key, find one row
 * by user id, or list all rows.
 */
package com.lk.push.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface WNHelloUserDto {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUser(WNHelloUser... user);

    @Delete
    void deleteUsers(WNHelloUser... user);


    @Query("SELECT * FROM WNHelloUser WHERE user_id = :userId")
    WNHelloUser findUser(String userId);

    @Query("SELECT * FROM WNHelloUser")
    List<WNHelloUser> allUsers();
}
