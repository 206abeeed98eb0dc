/*
 * Defines the Room database that stores chats, messages and message translations. It hands out one
 * shared instance and upgrades older on-disk schemas to version 5. Each migration either adds
 * columns to WNChat or creates the translation table, and checks doesColumnExist first so a column
 * already present is not added again. The composite migrations chain the single-step ones, and
 * getDatabaseInstance registers them all so Room can pick the path from whatever version is
 * stored.
 */
package com.quanera.im.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

/**
 * With exportSchema off, the SQL in each migration must be kept in step with the entities by hand,
 * because Room compares the migrated tables against them. Raising the version needs a new
 * Migration ending at that number, registered in getDatabaseInstance.
 */
@Database(entities = {WNChat.class, WNIMMessage.class, WNIMMessageTranslate.class}, version = 5, exportSchema = false)
public abstract class RoomDBHelper extends RoomDatabase {
    private final static String DATABASE_NAME = "wn_im_message_db";

    // Created lazily by getDatabaseInstance and then reused for the rest of the process.
    private static RoomDBHelper databaseInstance =null;

    // Every migration uses ALTER TABLE ... ADD COLUMN, which SQLite rejects with a duplicate
    // column error if the column exists. That is why each statement is preceded by an existence
    // check.
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (!doesColumnExist(database, "WNChat", "lastUnReadMessageId")) {
                // The cast to Object lets instanceof compile against the class SQLiteDatabase.
                // When the handle is such an object the statement goes through
                // NBSSQLiteInstrumentation, otherwise it runs directly. Both branches use the same
                // SQL.
                if(!((Object) database instanceof SQLiteDatabase)) {database.execSQL("ALTER TABLE WNChat ADD COLUMN lastUnReadMessageId INTEGER");
                } else {
                    NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,"ALTER TABLE WNChat ADD COLUMN lastUnReadMessageId INTEGER");
                }
            }
        }
    };

    // Adds four WNChat columns, each guarded on its own, so a database that already has some of
    // them gets only the missing ones.
    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (!doesColumnExist(database, "WNChat", "userInfo")) {
                if(!((Object) database instanceof SQLiteDatabase)) {database.execSQL("ALTER TABLE WNChat ADD COLUMN userInfo TEXT");
                } else {
                    NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,"ALTER TABLE WNChat ADD COLUMN userInfo TEXT");
                }
            }
            if (!doesColumnExist(database, "WNChat", "userInfoUpdateTime")) {
                if(!((Object) database instanceof SQLiteDatabase)) {database.execSQL("ALTER TABLE WNChat ADD COLUMN userInfoUpdateTime INTEGER");
                } else {
                    NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,"ALTER TABLE WNChat ADD COLUMN userInfoUpdateTime INTEGER");
                }
            }
            if (!doesColumnExist(database, "WNChat", "userAppId")) {
                if(!((Object) database instanceof SQLiteDatabase)) {database.execSQL("ALTER TABLE WNChat ADD COLUMN userAppId TEXT");
                } else {
                    NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,"ALTER TABLE WNChat ADD COLUMN userAppId TEXT");
                }
            }
            if (!doesColumnExist(database, "WNChat", "userMobile")) {
                if(!((Object) database instanceof SQLiteDatabase)) {database.execSQL("ALTER TABLE WNChat ADD COLUMN userMobile TEXT");
                } else {
                    NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,"ALTER TABLE WNChat ADD COLUMN userMobile TEXT");
                }
            }
        }
    };

    // Runs the statements of MIGRATION_1_2 and then MIGRATION_2_3, written inline rather than by
    // calling them.
    private static final Migration MIGRATION_1_3 = new Migration(1, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (!doesColumnExist(database, "WNChat", "lastUnReadMessageId")) {
                if(!((Object) database instanceof SQLiteDatabase)) {database.execSQL("ALTER TABLE WNChat ADD COLUMN lastUnReadMessageId INTEGER");
                } else {
                    NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,"ALTER TABLE WNChat ADD COLUMN lastUnReadMessageId INTEGER");
                }
            }

            if (!doesColumnExist(database, "WNChat", "userInfo")) {
                if(!((Object) database instanceof SQLiteDatabase)) {database.execSQL("ALTER TABLE WNChat ADD COLUMN userInfo TEXT");
                } else {
                    NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,"ALTER TABLE WNChat ADD COLUMN userInfo TEXT");
                }
            }
            if (!doesColumnExist(database, "WNChat", "userInfoUpdateTime")) {
                if(!((Object) database instanceof SQLiteDatabase)) {database.execSQL("ALTER TABLE WNChat ADD COLUMN userInfoUpdateTime INTEGER");
                } else {
                    NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,"ALTER TABLE WNChat ADD COLUMN userInfoUpdateTime INTEGER");
                }
            }
            if (!doesColumnExist(database, "WNChat", "userAppId")) {
                if(!((Object) database instanceof SQLiteDatabase)) {database.execSQL("ALTER TABLE WNChat ADD COLUMN userAppId TEXT");
                } else {
                    NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,"ALTER TABLE WNChat ADD COLUMN userAppId TEXT");
                }
            }
            if (!doesColumnExist(database, "WNChat", "userMobile")) {
                if(!((Object) database instanceof SQLiteDatabase)) {database.execSQL("ALTER TABLE WNChat ADD COLUMN userMobile TEXT");
                } else {
                    NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,"ALTER TABLE WNChat ADD COLUMN userMobile TEXT");
                }
            }
        }
    };

    // 添加迁移逻辑，1->4
    private static final Migration MIGRATION_1_4 = new Migration(1, 4) {
        // Room prefers the registered migration that reaches furthest toward the target. A version
        // 1 database therefore runs this 1->4 step and then MIGRATION_4_5, rather than the shorter
        // steps.
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            MIGRATION_1_3.migrate(database);
            // MIGRATION_3_4 is declared below this field, but it is read only when migrate runs.
            // By then class initialization has assigned it, so it is not null here.
            MIGRATION_3_4.migrate(database);
        }
    };

    // 添加迁移逻辑，2->4
    private static final Migration MIGRATION_2_4 = new Migration(2, 4) {
        // Likewise, a version 2 database takes this 2->4 step and then 4->5.
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            MIGRATION_2_3.migrate(database);
            MIGRATION_3_4.migrate(database);
        }
    };

    // 添加迁移逻辑，3->4
    private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (!doesColumnExist(database, "WNChat", "last_message_sequence")) {
                if(!((Object) database instanceof SQLiteDatabase)) {
                    database.execSQL("ALTER TABLE WNChat ADD COLUMN last_message_sequence INTEGER");
                } else {
                    NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, "ALTER TABLE WNChat ADD COLUMN last_message_sequence INTEGER");
                }
            }
        }
    };


    static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // IF NOT EXISTS makes this a no-op when the table is already there. The column types
            // and the AUTOINCREMENT primary key are what Room checks against the
            // WNIMMessageTranslate entity after migrating.
            String sql = "CREATE TABLE IF NOT EXISTS `WNIMMessageTranslate` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    "`timestamp` INTEGER," +
                    "`message_id` INTEGER," +
                    "`chat_id` INTEGER," +
                    "`content` TEXT," +
                    "`language` TEXT)";

            if (!((Object) database instanceof SQLiteDatabase)) {
                database.execSQL(sql);
            } else {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql);
            }

        }
    };
    // Room generates the subclass that implements these DAO getters. Callers reach them through
    // the instance returned by getDatabaseInstance.
    public abstract WNIMChatDto getWNChatDto();
    public abstract WNIMMessageDto getWNIMMessageDto();
    public abstract WNIMMessageTranslateDto getWNIMMessageTranslateDto();
    // Checks the table's PRAGMA table_info rows for a column with the given name.
    private static boolean doesColumnExist(SupportSQLiteDatabase database, String tableName, String columnName) {
        Cursor cursor = null;
        try {
            cursor = database.query("PRAGMA table_info(" + tableName + ")");
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                if (columnName.equals(name)) {
                    return true;
                }
            }
        } finally {
            // The finally block closes the cursor on both the early true return and the no-match
            // path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }
    // Holding the class lock for the whole method already serializes callers. The inner
    // synchronized block and the second null check only repeat that guarantee.
    public static synchronized RoomDBHelper getDatabaseInstance(Context context) {
        if (databaseInstance == null) {
            synchronized (RoomDBHelper.class) {
                if (databaseInstance == null) {
                    // The application context is passed so the long-lived instance does not hold
                    // on to a caller's activity. No destructive fallback is configured, so if the
                    // installed version has no registered path to 5, Room throws when it opens the
                    // database.
                    databaseInstance = Room.databaseBuilder(
                                    context.getApplicationContext(),
                                    RoomDBHelper.class, DATABASE_NAME
                            )
                            .addMigrations(MIGRATION_1_2,MIGRATION_2_3,MIGRATION_1_3,MIGRATION_1_4,MIGRATION_2_4,MIGRATION_3_4 ,MIGRATION_4_5)
                            .build();
                }
            }
        }
        return databaseInstance;
    }
}
