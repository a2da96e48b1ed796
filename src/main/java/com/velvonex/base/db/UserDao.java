/*
 * Stores and reads user rows in a table named user, through one shared UserDao and the databases
 * that DBHelper hands out. Each write method opens a database, fills ContentValues, runs one
 * insert, update or delete keyed on uid, logs the outcome and closes the database; each read does
 * the same through a cursor. copyXcUserTableToMiddleUserTable carries rows over from a separate
 * jh_star_sdk_db.db file by turning each row into a User and passing it to saveUser. The
 * create_time and update_time columns take the int from TimeUtil.unixTime(), and queries sort on
 * them to list newest first or to pick the latest user.
 */
package com.velvonex.base.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velvonex.base.bean.User;
import com.velvonex.base.utils.Log;
import com.velvonex.base.utils.TimeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Every method works on the "user" table by its literal name, and every uid-keyed change uses the
 * same "uid=?" selection with the uid bound as an argument.
 */
public class UserDao {

    /**
     * 静态
     */
    public static UserDao getInstance(Context context) {
        // The first call builds the instance; later calls return that instance and ignore the
        // context they pass.
        if (mInstance == null) {
            // The application context is kept rather than the caller's, so the long-lived instance
            // stays tied to the process and not to a single screen.
            mInstance = new UserDao(context.getApplicationContext());
        }
        return mInstance;
    }

    /**
     * 字段
     */
    private static final String ACCESS_TOKEN = "access_token";
    private static final String AGE = "age";
    private static final String AUTHORIZE_CODE = "authorize_code";
    private static final String AUTH_IDENTITY = "auth_identity";
    private static final String CERTIFICATION_FAILURE_CONTENT = "certification_failure_content";
    private static final String CERTIFICATION_FAILURE_TIME = "certification_failure_time";
    private static final String CERTIFICATION_STATUS = "certification_status";
    private static final String COUNTRY_CERTIFICATION = "country_certification";
    private static final String CREATE_TIME = "create_time";
    private static final String ID_CARD = "id_card";
    private static final String INTERVAL = "interval";
    private static final String IS_ADULT = "is_adult";
    private static final String PASSWORD = "password";
    private static final String PHONE_NUMBER = "phone_number";
    private static final String PI = "pi";
    private static final String REAL_NAME = "real_name";
    private static final String STRICT_TOURIST_MODE = "strict_tourist_mode";
    private static final String UID = "uid";
    private static final String UPDATE_TIME = "update_time";
    private static final String USER_NAME = "user_name";
    private static final String USER_TYPE = "user_type";
    /**
     * Set once by getInstance and shared by all callers afterwards.
     */
    private static UserDao mInstance;
    private final Context mContext;
    /**
     * Supplies the database for every method except the copy, which opens its own file through
     * openDatabase.
     */
    private final DBHelper mDBHelper;

    private UserDao(Context context) {
        mContext = context;
        mDBHelper = new DBHelper(mContext);
    }

    /**
     * Returns without doing anything when the old file or its user table is missing. Otherwise it
     * opens, checks, queries, copies each row, then closes the cursor before the database.
     */
    public void copyXcUserTableToMiddleUserTable(){
        SQLiteDatabase oldUserDB = openDatabase();
        if(oldUserDB == null){
            return;
        }
        // Closing here releases the handle opened just above before leaving early.
        if(!isTableExists(oldUserDB)){
            oldUserDB.close();
            return;
        }

        // Only 13 columns are read, so age, is_adult, interval, auth_identity,
        // country_certification and strict_tourist_mode are written by saveUser from whatever a
        // new User holds. Rows arrive newest create_time first; with old rows at 300 and 100, the
        // 300 row is saved first, and each copy gets a fresh create_time from saveUser.
        Cursor cursor = oldUserDB.query(
                "user",
                new String[]{UID, USER_NAME, PASSWORD, ACCESS_TOKEN, USER_TYPE, PHONE_NUMBER,
                        CERTIFICATION_STATUS, PI, REAL_NAME, ID_CARD, AUTHORIZE_CODE,
                        CERTIFICATION_FAILURE_TIME, CERTIFICATION_FAILURE_CONTENT}, null, null,
                null, null, CREATE_TIME + " desc");
        if(cursor != null){
            // Logs the number of rows about to be copied.
            Log.e(""+cursor.getCount());
        }
        // The boolean from copyData is ignored, so a failed insert does not stop the remaining
        // rows from being copied.
        while (cursor.moveToNext()) {
            copyData(cursor);
        }
        cursor.close();
        oldUserDB.close();
    }

    /**
     * getDatabasePath resolves the name inside the app's own database directory. Returning null
     * when the file is absent is what lets the copy skip everything.
     */
    private SQLiteDatabase openDatabase() {
        String path = mContext.getDatabasePath("jh_star_sdk_db.db").getAbsolutePath();
        Log.e("xcdb_path:" + path);
        File file = new File(path);
        if (file.exists()) {
            // Opened read-write, not read-only.
            return SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        }
        return null;
    }

    /**
     * Indexes 0 to 12 follow the projection order in copyXcUserTableToMiddleUserTable; reordering
     * either side would shift every field. Returns true when saveUser's insert gives back a row id
     * rather than -1.
     */
    private boolean copyData(Cursor cursor) {
        User user = new User();
        user.setUserId(cursor.getString(0));
        user.setUserName(cursor.getString(1));
        user.setPassword(cursor.getString(2));
        user.setAccessToken(cursor.getString(3));
        user.setUserType(cursor.getInt(4));
        user.setPhoneNumber(cursor.getString(5));
        // certification_status is read as a short to match the User setter, as is
        // certification_failure_time below.
        user.setCertificationStatus(cursor.getShort(6));
        user.setPi(cursor.getString(7));
        user.setRealName(cursor.getString(8));
        user.setIdCard(cursor.getString(9));
        user.setAuthorizeCode(cursor.getString(10));
        user.setCertificationFailureTime(cursor.getShort(11));
        user.setCertificationFailureContent(cursor.getString(12));
        return saveUser(user) != -1;
    }

    /**
     * Counts sqlite_master entries of type table named user and reports true when the count is
     * above zero. The table name is fixed in the SQL, so this checks only that one table in
     * whichever database is passed.
     */
    public boolean isTableExists(SQLiteDatabase db){
        boolean result = false;
        // 检查表是否存在
        String sql = "select count(*) as c from sqlite_master where type ='table' and name ='user';";
        Cursor cursor = db.rawQuery(sql, null);
        // count(*) yields exactly one row, even when no table matches, so this step reads the
        // count rather than testing whether a table exists.
        if(cursor.moveToNext()){
            int count = cursor.getInt(0);
            if(count>0){
                result = true;
                Log.e("存在星辰用户表");
            }
        }
        cursor.close();
        return result;
    }

    /**
     * @description：保存用户
     */
    public void saveFuckBeiyuUser(User user) {
        // Inserts the same columns as saveUser except the six age and identity columns, which are
        // not put. The insert result is only logged; nothing is returned.
        SQLiteDatabase database = mDBHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(UID, user.getUserId());
        values.put(USER_NAME, user.getUserName());
        values.put(PASSWORD, user.getPassword());
        values.put(USER_TYPE, user.getUserType());
        values.put(PHONE_NUMBER, user.getPhoneNumber());
        values.put(ACCESS_TOKEN, user.getAccessToken());
        values.put(AUTHORIZE_CODE, user.getAuthorizeCode());
        values.put(REAL_NAME, user.getRealName());
        values.put(ID_CARD, user.getIdCard());
        values.put(CERTIFICATION_STATUS, user.getCertificationStatus());
        values.put(PI, user.getPi());
        values.put(CERTIFICATION_FAILURE_TIME, user.getCertificationFailureTime());
        values.put(CERTIFICATION_FAILURE_CONTENT, user.getCertificationFailureContent());
        // One timestamp is read and used for both columns, so a new row starts with create_time
        // equal to update_time.
        int unixTime = TimeUtil.unixTime();
        values.put(CREATE_TIME, unixTime);
        values.put(UPDATE_TIME, unixTime);
        long ret = database.insert("user", null, values);
        if (ret == -1) {
            Log.e("UserDao saveBeiyuUser data error");
        } else {
            Log.d("UserDao saveBeiyuUser data success");
        }
        values.clear();
        database.close();
    }

    /**
     * @description：保存用户
     */
    public long saveUser(User user) {
        // Returns the new row id from SQLiteDatabase.insert, or -1 when the insert fails, which is
        // what copyData tests.
        Log.e("saveUser uid:"+user.getUserId());
        SQLiteDatabase database = mDBHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(UID, user.getUserId());
        values.put(USER_TYPE, user.getUserType());
        values.put(ACCESS_TOKEN, user.getAccessToken());
        values.put(AUTHORIZE_CODE, user.getAuthorizeCode());
        values.put(USER_NAME, user.getUserName());
        values.put(PASSWORD, user.getPassword());

        values.put(PHONE_NUMBER, user.getPhoneNumber());
        values.put(REAL_NAME, user.getRealName());
        values.put(ID_CARD, user.getIdCard());

        values.put(AGE, user.getAge());
        // Booleans are stored as 1 or 0; getLatestLoginUser turns them back into booleans by
        // comparing with 1.
        values.put(IS_ADULT, user.isAdult() ? 1 : 0);
        values.put(INTERVAL, user.getInterval());
        values.put(AUTH_IDENTITY, user.getAuthIdentity());
        values.put(COUNTRY_CERTIFICATION, user.isCountryCertification() ? 1:0);
        values.put(STRICT_TOURIST_MODE, user.isStrictTouristMode() ? 1:0);

        values.put(CERTIFICATION_STATUS, user.getCertificationStatus());
        values.put(PI, user.getPi());
        values.put(CERTIFICATION_FAILURE_TIME, user.getCertificationFailureTime());
        values.put(CERTIFICATION_FAILURE_CONTENT, user.getCertificationFailureContent());

        int unixTime = TimeUtil.unixTime();
        values.put(CREATE_TIME, unixTime);
        values.put(UPDATE_TIME, unixTime);
        long ret = database.insert("user", null, values);
        if (ret == -1) {
            Log.e("UserDao saveUser data error");
        } else {
            Log.d("UserDao saveUser data success");
        }
        values.clear();
        database.close();
        return ret;
    }

    /**
     * @description：更新用户信息
     */
    public long updateUser(User user) {
        // Rewrites every column except create_time, which keeps its first value. Returns how many
        // rows were changed, so 0 means no row has that uid. A null String field is written as
        // NULL and clears the stored value.
        SQLiteDatabase database = mDBHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(UID, user.getUserId());
        values.put(USER_TYPE, user.getUserType());
        values.put(ACCESS_TOKEN, user.getAccessToken());
        values.put(AUTHORIZE_CODE, user.getAuthorizeCode());
        values.put(USER_NAME, user.getUserName());
        values.put(PASSWORD, user.getPassword());

        values.put(REAL_NAME, user.getRealName());
        values.put(ID_CARD, user.getIdCard());

        values.put(AGE, user.getAge());
        values.put(IS_ADULT, user.isAdult() ? 1 : 0);
        values.put(INTERVAL, user.getInterval());
        values.put(AUTH_IDENTITY, user.getAuthIdentity());
        values.put(COUNTRY_CERTIFICATION, user.isCountryCertification() ? 1:0);
        values.put(STRICT_TOURIST_MODE, user.isStrictTouristMode() ? 1:0);

        values.put(CERTIFICATION_STATUS, user.getCertificationStatus());
        values.put(PI, user.getPi());
        values.put(CERTIFICATION_FAILURE_TIME, user.getCertificationFailureTime());
        values.put(CERTIFICATION_FAILURE_CONTENT, user.getCertificationFailureContent());

        values.put(UPDATE_TIME, TimeUtil.unixTime());

        // The phone number is written only when it is not null, so a User without one leaves the
        // stored number in place.
        if (user.getPhoneNumber() != null){
            values.put(PHONE_NUMBER, user.getPhoneNumber());
        }

        // update_time is set above, so an updated user moves to the front for getLatestLoginUser.
        long ret = database.update("user", values, String.format("%s=?", UID),new String[]{user.getUserId()});
        if (ret == 0) {
            Log.e("UserDao updateUser error");
        } else {
            Log.d("UserDao updateUser success");
        }
        values.clear();
        database.close();

        return ret;
    }

    /**
     * @description：删除用户
     */
    public void deleteUser(String uid) {
        // Removes every row whose uid matches; the deleted count is only logged, and nothing is
        // returned to the caller.
        SQLiteDatabase database = mDBHelper.getWritableDatabase();
        long ret = database.delete("user", String.format("%s=?", UID),
                new String[]{uid});
        if (ret == 0) {
            Log.e("UserDao deleteUser data error");
        } else {
            Log.d("UserDao deleteUser data success");
        }

        database.close();
    }

    /**
     * @description：修改手机号
     */
    public void updatePhone(User user) {
        // Unlike updateUser, this writes the phone number even when it is null and leaves
        // update_time alone, so the getLatestLoginUser order does not change.
        SQLiteDatabase database = mDBHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(PHONE_NUMBER, user.getPhoneNumber());
        long ret = database.update("user", values, String.format("%s=?", UID),
                new String[]{user.getUserId()});
        if (ret == 0) {
            Log.e("UserDao updatePhone error");
        } else {
            Log.d("UserDao updatePhone success");
        }
        values.clear();
        database.close();
    }

    /**
     * @description：修改密码
     */
    public void updatePassword(User user) {
        // Changes only the password and update_time; setting the time makes this user the first
        // row that getLatestLoginUser picks.
        SQLiteDatabase database = mDBHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(PASSWORD, user.getPassword());
        values.put(UPDATE_TIME, TimeUtil.unixTime());
        long ret = database.update("user", values, String.format("%s=?", UID),
                new String[]{user.getUserId()});
        if (ret == 0) {
            Log.e("UserDao updatePassword error");
        } else {
            Log.d("UserDao updatePassword success");
        }
        values.clear();
        database.close();
    }

    /**
     * @description：更新实名认证状态
     */
    public void updateCertificationStatus(User user) {
        // Writes the age, adult flag, certification fields, real name and ID card, plus
        // update_time. Phone, password, token and other account fields stay as stored.
        SQLiteDatabase database = mDBHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(AGE, user.getAge());
        values.put(IS_ADULT, user.isAdult() ? 1 : 0);
        values.put(CERTIFICATION_STATUS, user.getCertificationStatus());
        values.put(PI, user.getPi());
        values.put(CERTIFICATION_FAILURE_TIME, user.getCertificationFailureTime());
        values.put(CERTIFICATION_FAILURE_CONTENT, user.getCertificationFailureContent());

        values.put(REAL_NAME, user.getRealName());
        values.put(ID_CARD, user.getIdCard());

        values.put(UPDATE_TIME, TimeUtil.unixTime());
        long ret = database.update("user", values, String.format("%s=?", UID),
                new String[]{user.getUserId()});
        if (ret == 0) {
            Log.e("UserDao updateCertificationStatus error");
        } else {
            Log.d("UserDao updateCertificationStatus success");
        }
        values.clear();
        database.close();
    }

    /**
     * @description：查询最新登录的用户
     */
    public User getLatestLoginUser(int userType) {
        User loginUser = null;
        SQLiteDatabase database = mDBHelper.getReadableDatabase();

        Cursor cursor = null;
        try {
            // Rows are sorted by update_time descending, and the limit "0,1" means offset 0, count
            // 1. With a type 1 row at 50 and a type 2 row at 80, userType 0 returns the 80 row and
            // userType 1 returns the 50 row.
            cursor = database.query(
                    "user",
                    new String[]{UID, USER_TYPE,
                            ACCESS_TOKEN, AUTHORIZE_CODE, USER_NAME, PASSWORD, PHONE_NUMBER,
                            REAL_NAME, ID_CARD, AGE, IS_ADULT, INTERVAL, AUTH_IDENTITY, COUNTRY_CERTIFICATION, STRICT_TOURIST_MODE,
                            CERTIFICATION_STATUS, PI, CERTIFICATION_FAILURE_TIME, CERTIFICATION_FAILURE_CONTENT
                    }, userType == 0 ? null : String.format("%s=?", USER_TYPE),
                    userType == 0 ? null : new String[]{String.valueOf(userType)}, null, null,  String.format("%s desc", UPDATE_TIME),"0,1");

            // As in queryAllUser, a userType of 0 means any user; any other value keeps only rows
            // with that user_type. Indexes 0 to 18 must follow the projection order above. When no
            // row matches or the query throws, null is returned.
            if (cursor.moveToNext()) {
                loginUser = new User();
                loginUser.setUserId(cursor.getString(0));
                loginUser.setUserType(cursor.getInt(1));
                loginUser.setAccessToken(cursor.getString(2));
                loginUser.setAuthorizeCode(cursor.getString(3));
                loginUser.setUserName(cursor.getString(4));
                loginUser.setPassword(cursor.getString(5));
                loginUser.setPhoneNumber(cursor.getString(6));

                loginUser.setRealName(cursor.getString(7));
                loginUser.setIdCard(cursor.getString(8));

                loginUser.setAge(cursor.getInt(9));
                loginUser.setAdult(cursor.getInt(10) == 1);
                loginUser.setInterval(cursor.getInt(11));
                loginUser.setAuthIdentity(cursor.getInt(12));
                loginUser.setCountryCertification(cursor.getInt(13) == 1);
                loginUser.setStrictTouristMode(cursor.getInt(14) == 1);

                loginUser.setCertificationStatus(cursor.getShort(15));
                loginUser.setPi(cursor.getString(16));
                loginUser.setCertificationFailureTime(cursor.getShort(17));
                loginUser.setCertificationFailureContent(cursor.getString(18));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // The database is closed in finally on every path, so each call opens a fresh one from
            // mDBHelper.
            database.close();
        }
        return loginUser;
    }

    /**
     * @description：根据uid查询是否存在该用户
     */
    public boolean hasUser(String uid) {
        // Stays false when no row matches or when the query throws, because the exception is only
        // printed.
        boolean has = false;

        SQLiteDatabase database = mDBHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = database.query(
                    "user",
                    new String[]{UID}, String.format("%s=?", UID),
                    new String[]{uid}, null, null, null);
            // The loop stops at the first row, so one matching row is enough and any duplicate
            // uids do not change the result.
            while (cursor.moveToNext()) {
                has = true;
                break;
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            database.close();
        }
        return has;
    }

    /**
     * @description：查询所有用户
     */
    public List<User> queryAllUser(int userType) {
        // Only uid, user name, password, access token and user type are filled; every other field
        // keeps whatever a new User holds. The list comes back empty when no row matches or the
        // query throws.
        List<User> users = new ArrayList<>();
        SQLiteDatabase database = mDBHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            // A userType of 0 skips the filter and lists every user, newest create_time first.
            if (userType == 0){
                cursor = database.query(
                        "user",
                        new String[]{UID, USER_NAME, PASSWORD, ACCESS_TOKEN, USER_TYPE}, null,
                        null, null, null, CREATE_TIME + " desc");
            }else {
                cursor = database.query(
                        "user",
                        new String[]{UID, USER_NAME, PASSWORD, ACCESS_TOKEN, USER_TYPE}, String.format("%s=?", USER_TYPE),
                        new String[]{String.valueOf(userType)}, null,
                        null, CREATE_TIME + " desc");
            }
            // Rows are added in create_time descending order, so index 0 holds the most recently
            // created user.
            while (cursor.moveToNext()) {
                User loginUser = new User();
                loginUser.setUserId(cursor.getString(0));
                loginUser.setUserName(cursor.getString(1));
                loginUser.setPassword(cursor.getString(2));
                loginUser.setAccessToken(cursor.getString(3));
                loginUser.setUserType(cursor.getInt(4));
                users.add(loginUser);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            database.close();
        }
        return users;
    }
}
