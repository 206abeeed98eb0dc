/*
 * Room database holding the CacheMessage and WNHelloUser tables in the file wnmessage_db, exposing
 * one DAO per table and a lazily built process-wide instance.
 */
package com.lk.push.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import org.jetbrains.annotations.NotNull;

@Database(entities = {CacheMessage.class,WNHelloUser.class},version = 1,exportSchema = true)
public abstract class RoomDBHelper extends RoomDatabase {

    private static final String DATABASE_NAME = "wnmessage_db";
    private static RoomDBHelper databaseInstance;
    public abstract CacheMessageDto getCacheMessageDto();
    public abstract WNHelloUserDto getWNHelloUserDto();
    public static synchronized RoomDBHelper getDatabaseInstance(@NotNull Context context){

        if(databaseInstance == null){
            synchronized(RoomDBHelper.class){
                if(databaseInstance == null){
                    // Built from the application context so the shared instance does not hold on
                    // to a caller's short-lived context.
                    databaseInstance = Room.databaseBuilder(context.getApplicationContext()
                            , RoomDBHelper.class, DATABASE_NAME).build();
                }
            }
        }
        return databaseInstance;
    }
}
