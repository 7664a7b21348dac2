/*
 * Caches the signed-in user's profile, token, school, semester, union, group and other data in a
 * private SharedPreferences table named "user", turning lists and objects into JSON with GsonUtil.
 * saveUserInfo fills the profile keys from a login response. Semesters and the caller-keyed
 * id/name lists are stored as a map keyed by the current school id, so the school id must be saved
 * before they are written or read. Most writes apply asynchronously through one shared Editor,
 * while saveSchool, saveSchoolSemester, saveUnion, the school-scoped list save and saveToken
 * commit synchronously and only then call back. cleanUser wipes the table.
 */
package cn.selritor.note.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.selritor.note.activity.lesson.bean.PrepareCacheBean;
import cn.selritor.note.activity.lesson.dashboard.SemesterBean;
import cn.selritor.note.application.MyApplication;
import cn.selritor.note.bean.AddressBean;
import cn.selritor.note.bean.BaseIdNameBean;
import cn.selritor.note.bean.GoodTeacherUser;
import cn.selritor.note.bean.LoginUserBean;
import cn.selritor.note.bean.UserGroupBean;
import cn.selritor.note.common.IResultCallBack;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.util.GsonUtil;
import cn.selritor.note.util.StringUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserManager {

    private static final String TABLE_NAME = "user";

    private static final String TOKEN = "token";
    private static final String USER_NAME = "userName";
    private static final String USER_ID = "userId";
    private static final String USER_ICON = "userIcon";
    private static final String USER_PHONE = "userPhone";
    private static final String USER_TYPE = "userType";
    private static final String USER_ROLE = "userRole";
    private static final String USER_EMAIL = "userEmail";
    private static final String GENDER = "gender";
    private static final String SCHOOL = "school";
    private static final String SCHOOL_ID = "schoolId";
    private static final String USER_SEMESTER = "userSemester";
    public static final String USER_TEACHER_GROUP = "userTeacherGroup";
    public static final String USER_SUBJECT = "userSubject";
    public static final String USER_STAGE = "userStage";
    public static final String USER_GRADE = "userGrade";
    public static final String USER_UNION = "userUnion";
    public static final String USER_PREPARE = "userPrepare";
    private static final String USER_LEVEL = "userLevel";
    private static final String USER_GROUPS = "userGroups";
    private static final String RONG_TOKEN = "rongToken";
    private static final String PHOTO_SEARCH_SOURCE = "photoSearchSource";
    /**
     * A prefix joined directly to a module name; for example, module "x" is read from
     * "moduleActivation_x".
     */
    private static final String MODULE_ACTIVATION = "moduleActivation_";
    private static final String GOOD_TEACHER_IDENTITY = "goodTeacherIdentity";
    private static final String ADDRESS = "address";

    /**
     * Both are created on first use and kept in static fields that every method shares.
     */
    private static SharedPreferences mSharedPreferences;
    private static SharedPreferences.Editor mEditor;


    /**
     * Copies a login response into separate keys, each applied in turn, so readers in the same
     * process see the new values at once. The user type is always saved as personal, whatever the
     * response holds.
     */
    public static void saveUserInfo(LoginUserBean.DataBean userBean) {
        saveUserId(userBean.getId());
        saveUserIcon(userBean.getAvatar());
        saveUserName(userBean.getName());
        saveUserType(BaseConstant.USER_PERSONAL);
        saveGender(userBean.getGender());
        saveUserPhone(userBean.getPhone());

        saveUserLevel(userBean.getUserLevel());

        // Only an admin flag is kept from the role list, not the list itself.
        List<String> roles = userBean.getRoleCodeList();
        saveUserRoleAdmin(roles);
    }


    public static void saveUserRoleAdmin(List<String> roles) {
        // A null list counts as no roles, so the flag is saved as false.
        if (roles == null) roles = new ArrayList<>();
        // Matches only the exact spellings admin and ADMIN; for example, [teacher, Admin] saves
        // false.
        saveBoolean(USER_ROLE, roles.contains("admin") || roles.contains("ADMIN"));
    }

    public static boolean isRoleAdmin() {
        // False when the flag was never saved.
        return getBoolean(USER_ROLE);
    }

    public static void saveUserLevel(String level) {
        saveString(USER_LEVEL, level);
    }

    public static String getUserLevel() {
        return getString(USER_LEVEL);
    }


    public static void saveSchool(String id, List<LoginUserBean.Bean> list, IResultCallBack callBack) {
        // Applied through the shared editor, so the commit on the next line also writes it to disk
        // along with the school list.
        saveSchoolId(id);
        // A null list is stored as an empty JSON array, which getSchool then reads back as an
        // empty list.
        boolean result = getEditor().putString(SCHOOL, list != null ? GsonUtil.toJson(list) : "[]").commit();
        // The callback fires only when the synchronous commit succeeds, and it carries no id.
        if (result && callBack != null) callBack.onSuccess(null);
    }

    public static List<LoginUserBean.Bean> getSchool() {
        // A null parse result falls back to an empty list on the next line.
        List<LoginUserBean.Bean> list = GsonUtil.parseString2List(getString(SCHOOL), LoginUserBean.Bean.class);
        return list == null ? new ArrayList<>() : list;
    }

    public static void saveSchoolId(String id) {
        saveString(SCHOOL_ID, id);
    }

    public static String getSchoolId() {
        return getString(SCHOOL_ID);
    }

    public static LoginUserBean.Bean getSchoolInfo() {
        // Scans the stored list for the entry whose schoolId matches the saved id, using a
        // null-tolerant comparison. If none matches, for example because the id was saved but the
        // list was not, a blank Bean is returned rather than null.
        return getSchool().stream().filter(v -> TextUtils.equals(getSchoolId(), v.getSchoolId())).findFirst().orElse(new LoginUserBean.Bean());
    }

    public static boolean isSchoolEvaluateShow() {
        // Reads the flag through getSchoolInfo, so it is the blank Bean's default when the current
        // school is not in the list.
        return getSchoolInfo().isEvaluateShow();
    }


    public static void saveSchoolSemester(List<SemesterBean.Semester> list, IResultCallBack callBack) {
        // The map holds only the current school, and it replaces the whole stored value, so
        // semesters cached for any other school are discarded.
        Map<String, List<SemesterBean.Semester>> mao = new HashMap<>();
        mao.put(getSchoolId(), list);
        boolean result = getEditor().putString(USER_SEMESTER, GsonUtil.toJson(mao)).commit();
        if (result && callBack != null) callBack.onSuccess(null);
    }

    public static List<SemesterBean.Semester> getSchoolSemester() {
        // Looked up by the current school id, so after a school switch the old cache reads as
        // empty; for example, data stored under school A yields an empty list once B is current.
        HashMap<String, List<SemesterBean.Semester>> map = new Gson().fromJson(getString(USER_SEMESTER), new TypeToken<HashMap<String, List<SemesterBean.Semester>>>() {
        }.getType());
        if (map != null && map.containsKey(getSchoolId())) {
            List<SemesterBean.Semester> l = map.get(getSchoolId());
            return l == null ? new ArrayList<>() : l;
        }
        return new ArrayList<>();
    }

    public static SemesterBean.Semester getSchoolCurrentSemester() {
        List<SemesterBean.Semester> list = getSchoolSemester();
        // The first saved semester counts as current; with nothing cached, a blank Semester is
        // returned rather than null.
        return list.isEmpty() ? new SemesterBean.Semester() : list.get(0);
    }

    public static void saveUnion(List<BaseIdNameBean.IdNameBean> list, IResultCallBack callBack) {
        // A null list is stored as "[]". The callback runs only after a successful synchronous
        // commit.
        boolean result = getEditor().putString(USER_UNION, list != null ? GsonUtil.toJson(list) : "[]").commit();
        if (result && callBack != null) callBack.onSuccess(null);
    }

    public static List<BaseIdNameBean.IdNameBean> getUnion() {
        List<BaseIdNameBean.IdNameBean> list = GsonUtil.parseString2List(getString(USER_UNION), BaseIdNameBean.IdNameBean.class);
        return list == null ? new ArrayList<>() : list;
    }


    /**
     * str is the preference key for this cache and must match the key given to the getter. As with
     * semesters, saving replaces any other school's entry under that key.
     */
    public static void saveSchoolStageGradeSubjectGroupInfo(String str, List<BaseIdNameBean.IdNameBean> list, IResultCallBack callBack) {
        Map<String, List<BaseIdNameBean.IdNameBean>> mao = new HashMap<>();
        mao.put(getSchoolId(), list);
        boolean result = getEditor().putString(str, GsonUtil.toJson(mao)).commit();
        if (result && callBack != null) callBack.onSuccess(null);
    }

    public static List<BaseIdNameBean.IdNameBean> getSchoolStageGradeSubjectGroupInfo(String str) {
        // Uses the same school-keyed lookup as getSchoolSemester, but under the caller's key.
        HashMap<String, List<BaseIdNameBean.IdNameBean>> map = new Gson().fromJson(getString(str), new TypeToken<HashMap<String, List<BaseIdNameBean.IdNameBean>>>() {
        }.getType());
        if (map != null && map.containsKey(getSchoolId())) {
            List<BaseIdNameBean.IdNameBean> l = map.get(getSchoolId());
            return l == null ? new ArrayList<>() : l;
        }
        return new ArrayList<>();
    }


    public static void saveUserPrepare(PrepareCacheBean data) {
        saveString(USER_PREPARE, GsonUtil.toJson(data));
    }

    public static PrepareCacheBean getUserPrepare() {
        String info = getString(USER_PREPARE);
        // An empty store is parsed as an empty JSON object, giving a PrepareCacheBean with its
        // field defaults.
        if (TextUtils.isEmpty(info)) info = "{}";
        PrepareCacheBean data = GsonUtil.fromJson(info, PrepareCacheBean.class);
        return data == null ? new PrepareCacheBean() : data;
    }

    public static void saveUserName(String str) {
        saveString(USER_NAME, str);
    }

    public static String getUserName() {
        return StringUtil.replaceBlank(getString(USER_NAME));
    }

    public static void saveUserId(String str) {
        saveString(USER_ID, str);
    }

    public static String getUserId() {
        return getString(USER_ID);
    }

    public static void saveUserIcon(String str) {
        saveString(USER_ICON, str);
    }

    public static String getUserIcon() {
        return getString(USER_ICON);
    }

    public static void saveUserPhone(String str) {
        saveString(USER_PHONE, str);
    }

    public static String getUserPhone() {
        return getString(USER_PHONE);
    }

    public static String getEmail() {
        return getString(USER_EMAIL);
    }

    public static void saveEmail(String str) {
        saveString(USER_EMAIL, str);
    }

    public static void saveGender(String str) {
        saveString(GENDER, str);
    }

    public static String getGender() {
        String str = getString(GENDER);
        // When no gender was saved, a fixed default is returned instead of an empty string.
        if (TextUtils.isEmpty(str)) return "男";
        return str;
    }

    private static void saveUserType(int type) {
        saveInt(USER_TYPE, type);
    }

    public static int getUserType() {
        // A missing key defaults to personal, and a stored 0 is also read as personal.
        int i = getSharedPreferences().getInt(USER_TYPE, BaseConstant.USER_PERSONAL);
        return i == 0 ? BaseConstant.USER_PERSONAL : i;
    }

    public static boolean isPersonal() {
        return getUserType() == BaseConstant.USER_PERSONAL;
    }

    public static boolean isStudent() {
        return getUserType() == BaseConstant.USER_STUDENT;
    }

    public static boolean isTeacher() {
        return getUserType() == BaseConstant.USER_TEACHER;
    }

    public static void saveToken(String token, IResultCallBack callBack) {
        // Committed synchronously so the token is on disk before the callback, which runs only on
        // success and receives a null id.
        boolean result = getEditor().putString(TOKEN, token).commit();
        if (result && callBack != null) {
            callBack.onSuccess(null);
        }
    }

    public static String getToken() {
        return getString(TOKEN);
    }


    private static void saveBoolean(String key, boolean value) {
        getEditor().putBoolean(key, value);
        getEditor().apply();
    }


    private static boolean getBoolean(String key) {
        // A missing flag reads as false here, while FileManager's reads as true.
        return getSharedPreferences().getBoolean(key, false);
    }


    private static void saveString(String key, String value) {
        getEditor().putString(key, value);
        getEditor().apply();
    }

    /**
     * Commits synchronously and returns whether the write reached disk; any other puts still
     * pending on the shared editor are written with it.
     */
    private static boolean saveStringWithCallback(String key, String value) {
        getEditor().putString(key, value);
        return getEditor().commit();
    }

    private static String getString(String key) {
        // A missing key reads as an empty string rather than null.
        return getSharedPreferences().getString(key, "");
    }


    private static void saveLong(String key, long value) {
        getEditor().putLong(key, value);
        getEditor().apply();
    }

    private static long getLong(String key) {
        // A missing number reads as 0.
        return getSharedPreferences().getLong(key, 0);
    }

    private static void saveInt(String key, int value) {
        getEditor().putInt(key, value);
        getEditor().apply();
    }

    private static int getInt(String key) {
        // A missing number reads as 0, which getModuleActivationStatus relies on for modules never
        // stored.
        return getSharedPreferences().getInt(key, 0);
    }


    private static SharedPreferences getSharedPreferences() {
        // Opened lazily in private mode from the application instance, which must already exist at
        // the first access.
        if (mSharedPreferences == null) {
            mSharedPreferences = MyApplication.getInstance().getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE);
        }
        return mSharedPreferences;
    }

    private static SharedPreferences.Editor getEditor() {
        // One editor is reused for every write, so puts accumulate in it until the next apply or
        // commit.
        if (mEditor == null) {
            mEditor = getSharedPreferences().edit();
        }
        return mEditor;
    }

    public static void saveUserGroups(List<UserGroupBean> list) {
        // Replaces the whole saved group list with the given one.
        saveString(USER_GROUPS, GsonUtil.toJson(list));
    }

    public static List<UserGroupBean> getUserGroups() {
        List<UserGroupBean> list = GsonUtil.parseString2List(getString(USER_GROUPS), UserGroupBean.class);
        return list == null ? new ArrayList<>() : list;
    }

    public static UserGroupBean getUserGroupByGroupId(String id) {
        for (UserGroupBean group : getUserGroups()) {
            // Ids are compared as text after string concatenation, so a null id never matches, and
            // null is returned when no group fits.
            if (("" + group.getId()).equals(id)) return group;
        }
        return null;
    }

    /**
     * Drops the group from the saved groups and returns the group to switch to: the first one
     * left, or null when none is left.
     */
    public static UserGroupBean removeUserGroupInfo(UserGroupBean group) {
        List<UserGroupBean> list = getUserGroups();
        if (group != null) {
            // Every saved group with an equal id is removed, and the shortened list is written
            // back with apply.
            list.removeIf(v -> v.getId() == group.getId());
            saveUserGroups(list);
        }
        // With a null group nothing is removed, and the first saved group, if any, is returned.
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The id of the active one of the saved groups, or empty.
     */
    public static String getCurrentGroupId() {
        for (UserGroupBean group : getUserGroups()) {
            // If several groups are marked active, the first one in the saved order wins, and its
            // id is returned as text.
            if (group.isActive()) return "" + group.getId();
        }
        return "";
    }

    public static void saveRongToken(String token) {
        saveString(RONG_TOKEN, token);
    }

    public static String getRongToken() {
        return getString(RONG_TOKEN);
    }

    public static void savePhotoSearchSource(int source) {
        saveInt(PHOTO_SEARCH_SOURCE, source);
    }

    /**
     * 0 trial, 1 expired, else opened. Nothing stores an activation here, so a module reads as
     * not opened.
     */
    public static int getModuleActivationStatus(String module) {
        // The module name is appended to the prefix to form the key.
        return getInt(MODULE_ACTIVATION + module);
    }

    public static void saveAddress(AddressBean address) {
        saveString(ADDRESS, GsonUtil.toJson(address));
    }

    /**
     * Never null: without a saved address an empty one (isEmptyNull) is returned.
     */
    public static AddressBean getAddress() {
        AddressBean address = GsonUtil.fromJson(getString(ADDRESS), AddressBean.class);
        return address == null ? new AddressBean(null, null, null, null) : address;
    }

    public static void saveGoodTeacherIdentity(String json) {
        saveString(GOOD_TEACHER_IDENTITY, json);
    }

    public static GoodTeacherUser.DataBean getGoodTeacherIdentity() {
        // Parsed with a plain Gson instance and no fallback, so unlike getAddress this can return
        // null, for example when nothing is stored.
        return new Gson().fromJson(getString(GOOD_TEACHER_IDENTITY), GoodTeacherUser.DataBean.class);
    }

    public static void cleanUser() {
        // Removes every key in the "user" table, including the token and school caches; commit
        // makes the wipe synchronous, unlike the apply-based saves.
        getEditor().clear();
        getEditor().commit();
    }

}
