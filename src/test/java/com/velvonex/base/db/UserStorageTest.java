/*
 * Tests UserDao and the third-account query against the real SQLite helper under Robolectric. The
 * user builder fills every field from the uid so that rows can be told apart. age() moves a row's
 * times back with raw SQL, which lets a test decide which user counts as latest without sleeping.
 * The tests cover saving, reading, field updates and deletes, copying users from an older database
 * file when that file has a user table, and AccountAction returning third accounts unless the
 * manifest's channel id is 800.
 */
package com.velvonex.base.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;

import com.velvonex.SdkTestSupport;
import com.velvonex.base.bean.ThirdAccountInfo;
import com.velvonex.base.bean.User;
import com.velvonex.core.account.AccountAction;

import java.util.List;

import org.junit.Test;

public class UserStorageTest extends SdkTestSupport {

    /**
     * Values derived from the uid, such as "name2", "pw2" and "1382", show which user a row came
     * from; the type is what queryAllUser(1) and getLatestLoginUser(1) select on in the test
     * below.
     */
    private static User user(String uid, int type) {
        User user = new User();
        user.setUserId(uid);
        user.setUserName("name" + uid);
        user.setPassword("pw" + uid);
        user.setAccessToken("token" + uid);
        user.setUserType(type);
        user.setPhoneNumber("138" + uid);
        user.setAuthorizeCode("auth" + uid);
        user.setRealName("张三");
        user.setIdCard("1101");
        user.setAge(16);
        user.setAdult(true);
        user.setInterval(30);
        user.setAuthIdentity(2);
        user.setCountryCertification(true);
        user.setStrictTouristMode(true);
        user.setCertificationStatus(1);
        user.setPi("pi" + uid);
        user.setCertificationFailureTime(3);
        user.setCertificationFailureContent("fail" + uid);
        return user;
    }

    /** Moves a user's times back, as if it had been stored earlier. */
    private void age(String uid, int seconds) {
        // Both times move back by the same amount; for example, age("1", 100) makes user 1 look
        // stored 100 seconds before user 2.
        SQLiteDatabase db = new DBHelper(activity).getWritableDatabase();
        db.execSQL("update user set create_time = create_time - ?, update_time = update_time - ? where uid = ?",
                new Object[]{seconds, seconds, uid});
        db.close();
    }

    @Test
    public void saveReadUpdateDelete() {
        UserDao dao = UserDao.getInstance(activity);
        // saveUser is expected to return a positive row id.
        assertTrue(dao.saveUser(user("1", 1)) > 0);
        // Without this shift both rows could share a timestamp, and which user is latest would not
        // be decided.
        age("1", 100);
        assertTrue(dao.saveUser(user("2", 2)) > 0);
        User latest = dao.getLatestLoginUser(0);
        User expected = user("2", 2);
        // Compares every declared field by reflection, so any column that is not stored or read
        // back is reported by its field name.
        for (java.lang.reflect.Field field : User.class.getDeclaredFields()) {
            field.setAccessible(true);
            try {
                assertEquals(field.getName(), field.get(expected), field.get(latest));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(dao.hasUser("1"));
        assertFalse(dao.hasUser("3"));
        assertEquals("2", dao.queryAllUser(0).get(0).getUserId());
        assertEquals(1, dao.queryAllUser(1).size());
        assertEquals("1", dao.queryAllUser(1).get(0).getUserId());
        assertEquals("1", dao.getLatestLoginUser(1).getUserId());

        // The update carries a null phone and a new name, and the test expects updateUser to keep
        // the stored "1382" while changing the name.
        User update = user("2", 2);
        update.setPhoneNumber(null);
        update.setUserName("renamed");
        assertEquals(1, dao.updateUser(update));
        assertEquals("1382", dao.getLatestLoginUser(0).getPhoneNumber());
        assertEquals("renamed", dao.getLatestLoginUser(0).getUserName());
        update.setPhoneNumber("139");
        // updatePhone is expected to write the phone that updateUser left alone.
        dao.updatePhone(update);
        assertEquals("139", dao.getLatestLoginUser(0).getPhoneNumber());

        // Moving user 2 back by 200 seconds makes user 1 the latest, so the new password can be
        // read through getLatestLoginUser(0).
        age("2", 200);
        User first = user("1", 1);
        first.setPassword("new");
        dao.updatePassword(first);
        assertEquals("new", dao.getLatestLoginUser(0).getPassword());
        // Moving user 1 back another 300 seconds makes user 2 the latest again for the
        // certification check.
        age("1", 300);
        User certified = user("2", 2);
        certified.setCertificationStatus(2);
        dao.updateCertificationStatus(certified);
        assertEquals(2, dao.getLatestLoginUser(0).getCertificationStatus());

        dao.deleteUser("2");
        assertFalse(dao.hasUser("2"));
        dao.deleteUser("1");
        // With both users deleted, getLatestLoginUser returns null rather than throwing.
        assertNull(dao.getLatestLoginUser(0));

        // The test expects this save to keep pi but to read age and interval back as 0, although
        // user 4 was built with 16 and 30.
        dao.saveFuckBeiyuUser(user("4", 1));
        User beiyu = dao.getLatestLoginUser(0);
        assertEquals("pi4", beiyu.getPi());
        assertEquals(0, beiyu.getAge());
        assertEquals(0, beiyu.getInterval());
    }

    @Test
    public void copiesTheOlderUserTableWhenItExists() {
        UserDao dao = UserDao.getInstance(activity);
        // With no older database file present, the copy adds nothing.
        dao.copyXcUserTableToMiddleUserTable();
        assertTrue(dao.queryAllUser(0).isEmpty());

        String path = activity.getDatabasePath("jh_star_sdk_db.db").getPath();
        // The database directory may not exist yet, so its parent directories are made before
        // SQLiteDatabase opens the file.
        activity.getDatabasePath("jh_star_sdk_db.db").getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
        // A file without a user table is also ignored by the copy.
        old.execSQL("create table other (id integer)");
        old.close();
        dao.copyXcUserTableToMiddleUserTable();
        assertTrue(dao.queryAllUser(0).isEmpty());

        old = SQLiteDatabase.openOrCreateDatabase(path, null);
        // The older table has only these columns, and the copy has to map them into the current
        // user table.
        old.execSQL("create table user (uid text, user_name text, password text, access_token text, user_type integer, "
                + "phone_number text, certification_status integer, pi text, real_name text, id_card text, "
                + "authorize_code text, certification_failure_time integer, certification_failure_content text, "
                + "create_time integer)");
        // Each row fills the four placeholders in order: uid, user name, certification status and
        // create time.
        Object[][] rows = {{"7", "seven", 1, 100}, {"8", "eight", 2, 200}};
        for (Object[] row : rows) {
            old.execSQL("insert into user values (?, ?, 'pw', 'tk', 1, '137', ?, 'pi', '李四', '3101', 'ac', 4, '原因', ?)", row);
        }
        old.close();
        dao.copyXcUserTableToMiddleUserTable();
        List<User> users = dao.queryAllUser(0);
        assertEquals(2, users.size());
        assertTrue(dao.hasUser("7") && dao.hasUser("8"));
        // Both rows share the same real name, failure count and failure reason, so these checks
        // hold whichever copied row is the latest.
        User copied = dao.getLatestLoginUser(0);
        assertEquals("李四", copied.getRealName());
        assertEquals(4, copied.getCertificationFailureTime());
        assertEquals("原因", copied.getCertificationFailureContent());
    }

    @Test
    public void thirdAccountsExceptForChannel800() throws Exception {
        // Inserted with raw SQL, so only the uid, account type and open id are set.
        SQLiteDatabase db = new DBHelper(activity).getWritableDatabase();
        db.execSQL("insert into third_account (uid, account_type, open_id) values (?, ?, ?)", new Object[]{"9", 3, "open9"});
        db.close();
        List<ThirdAccountInfo> accounts = AccountAction.getInstance().getThirdAccountList(activity);
        assertEquals(1, accounts.size());
        assertEquals("open9", accounts.get(0).getOpenId());

        // Changes the manifest metadata of the running package; the same AccountAction then
        // returns null, which shows the channel id is read on each call.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putString("VELVONEX_CHANNEL_ID", "800");
        assertNull(AccountAction.getInstance().getThirdAccountList(activity));
    }
}
