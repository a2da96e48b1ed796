/*
 * Creates the SDK's SQLite database at version 1 with two tables, user and third_account.
 * SQLiteOpenHelper calls onCreate only when the database file does not exist yet. Column names use
 * the snake_case keys seen in server replies.
 */
package com.velvonex.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SDK 本地数据库：用户表 user 与第三方账号表 third_account
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "velvonex_sdk_db.db";
    /**
     * SQLiteOpenHelper compares this number with the version stored in the file to choose between
     * onCreate and onUpgrade.
     */
    private static final int DB_VERSION = 1;

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Booleans such as is_adult and strict_tourist_mode are integer columns because SQLite has
        // no boolean type. create_time and update_time have no field in User.
        db.execSQL("create table if not exists user (_id integer primary key autoincrement, uid text, "
                + "user_name text, password text, access_token text, user_type integer, phone_number text, "
                + "authorize_code text, real_name text, id_card text, age integer, is_adult integer, "
                + "interval integer, auth_identity integer, country_certification integer, "
                + "strict_tourist_mode integer, certification_status integer, pi text, "
                + "certification_failure_time integer, certification_failure_content text, "
                + "create_time integer, update_time integer)");
        // uid links an entry to a user by value only; no foreign key is declared.
        db.execSQL("create table if not exists third_account (_id integer primary key autoincrement, uid text, "
                + "account_type integer, open_id text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
