/*
 * Room table row storing a nullable user id string under an auto-assigned integer key.
 */
package com.lk.push.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class WNHelloUser {

    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name="user_id")
    public String userId;

}
