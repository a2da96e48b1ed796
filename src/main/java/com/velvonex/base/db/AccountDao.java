/*
 * Reads third-party accounts from the local database through one process-wide instance.
 * getInstance builds the DAO lazily on the application context. Each query opens the database,
 * copies every row into a ThirdAccountInfo, then closes the cursor and the database.
 */
package com.velvonex.base.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velvonex.base.bean.ThirdAccountInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 第三方账号表
 */
public class AccountDao {

    private static AccountDao mInstance;
    private final DBHelper mDBHelper;

    private AccountDao(Context context) {
        mDBHelper = new DBHelper(context);
    }

    public static AccountDao getInstance(Context context) {
        if (mInstance == null) {
            // The application context is used so the singleton does not keep a passed-in Activity
            // alive.
            mInstance = new AccountDao(context.getApplicationContext());
        }
        return mInstance;
    }

    public List<ThirdAccountInfo> queryAllThirdAccountInfo() {
        List<ThirdAccountInfo> accounts = new ArrayList<>();
        SQLiteDatabase database = mDBHelper.getReadableDatabase();
        // There is no filter or ordering, so rows come back in no guaranteed order. An empty table
        // gives an empty list.
        Cursor cursor = database.query("third_account", new String[]{"uid", "account_type", "open_id"},
                null, null, null, null, null);
        while (cursor.moveToNext()) {
            ThirdAccountInfo info = new ThirdAccountInfo();
            // Column indexes follow the array above: 0 is uid, 1 is account_type, 2 is open_id.
            info.setUid(cursor.getString(0));
            info.setAccountType(cursor.getInt(1));
            info.setOpenId(cursor.getString(2));
            accounts.add(info);
        }
        cursor.close();
        database.close();
        return accounts;
    }
}
