/*
 * Collects application-wide values in one class: string keys, numeric request and response codes,
 * user, platform and module type codes, status codes, limits and service identifiers. Every member
 * is public static final and set from a literal, so each is a compile-time constant. Java copies
 * such values into every class that reads them, so a change takes effect only once those readers
 * are rebuilt too. The class has no state and no methods. DrawModel in this document reads
 * CUSTOM_HEADER_TIMEOUT from here.
 */
package cn.selritor.note.global;

/**
 * 全局常量
 * <p>
 */

public class BaseConstant {

    /**
     * Because this is a constant false, any branch that tests it is fixed when the code is built,
     * and turning it on means rebuilding every class that reads it.
     */
    public static final boolean isDebug = false;

    // 会话类型：单聊、群聊
    public static final String TYPE_PRIVATE = "1";
    /**
     * The conversation types are Strings rather than ints, so compare them by value with equals.
     */
    public static final String TYPE_GROUP = "2";

    /**
     * The five payload statuses take the consecutive values 0 through 4, so the first one,
     * PAYLOAD_STATUS, is 0 and not 1.
     */
    public static final int PAYLOAD_STATUS = 0;
    public static final int PAYLOAD_STATUS2 = 1;
    public static final int PAYLOAD_STATUS3 = 2;
    public static final int PAYLOAD_STATUS4 = 3;
    public static final int PAYLOAD_STATUS5 = 4;

    public static final int CODE_POINT_NOTE = 32; // 带点本 笔记code

    /**
     * 教学稽查指标
     */
    public static final int TEACHING_INSPECTION_UNION = 0; // 教联体
    public static final int TEACHING_INSPECTION_SCHOOL = 1; // 全校
    public static final int TEACHING_INSPECTION_GROUP = 2; // 教研组
    public static final int TEACHING_INSPECTION_GRADE = 3; // 年级组
    /**
     * Completes the inspection scope codes 0 through 4; 0 is a real scope here, so it cannot also
     * mean "not set".
     */
    public static final int TEACHING_INSPECTION_TEAM = 4;


    /**
     * 班级管理模块
     */
    public static final int MODULE_TYPE_PLAN = 1; // 模块式
    public static final int MODULE_TYPE_PLAN_MANAGE = 2;
    public static final int MODULE_GROUP_PROCESS_INIT = 1; // 初始化流程
    public static final int MODULE_GROUP_PROCESS_DONE = 2; // 已完成流程
    public static final int MODULE_GROUP_PROCESS_END = 3; // 结题流程
    /**
     * Shares the value 2 with MODULE_GROUP_PROCESS_DONE. Likewise MODULE_GROUP_PROCESS_TOGETHER
     * shares 3 with MODULE_GROUP_PROCESS_END, and WAIT and ING reuse 0 and 1, so a stored process
     * code can only be read together with the context it came from.
     */
    public static final int MODULE_GROUP_PROCESS_FEEDBACK = 2; // 结题畅通反馈
    public static final int MODULE_GROUP_PROCESS_DISCUSSION = 4; // 班级成长-班级议事与活动流程
    public static final int MODULE_GROUP_PROCESS_SINGLE = 5; // 个人成长流程
    public static final int MODULE_GROUP_PROCESS_WAIT = 0; // 待开题
    public static final int MODULE_GROUP_PROCESS_ING = 1; // 进行中
    public static final int MODULE_GROUP_PROCESS_TOGETHER = 3; // 领导汇报反馈


    /**
     * Online is 2 and the lecture hall is 1, the reverse of their declaration order, so use the
     * names rather than assuming an order.
     */
    public static final int LESSON_TYPE_ONLINE = 2; // 在线课程
    public static final int LESSON_TYPE_OFFLINE = 1; // 大讲堂


    /**
     * 全局
     */
    public static final String DATA = "data";


    /**
     * 预备环节场景
     */
    public static final int PREPARE_PERSONAL = 1;
    public static final int PREPARE_GROUP = 2;

    /**
     * 评论
     */
    public static final int COMMENT_PREPARE = 1;
    public static final int COMMENT_PROCESS = 2;

    /**
     * 课程状态
     */
    public static final int ENTRY_TABLE = 1;
    public static final int ENTRY_PREPARE = 2;

    //横竖屏
    public static final String ORIENTATION = "orientation";
    public static final String REQUEST_UPLOAD_TAG = "request_upload_tag";

    /**
     * 用户身份
     */
    public static final int USER_TEACHER = 1;
    public static final int USER_STUDENT = 2;
    /**
     * The three user identities take the values 1 to 3, so 0 is free to mean no identity.
     */
    public static final int USER_PERSONAL = 3;

    public static final String PLATFORM = "android";
    /**
     * PLATFORM is a string label, while the phone and pad codes are separate ints, 1 and 2.
     */
    public static final int PLATFORM_APP_PHONE = 1;
    public static final int PLATFORM_APP_PAD = 2;
    public static final String ID = "id";
    public static final String POSITION = "position";
    /**
     * The REQUEST_* codes here and the WEB_VIEW_* codes below are all different numbers, so one
     * result handler can tell them apart; a new code should avoid all of these values.
     */
    public static final int REQUEST_PRIVACY = 10000;
    public static final int REQUEST_UNIVERSE = 100;
    public static final int REQUEST_QR = 1010;
    public static final int REQUEST_SELECT_DOCUMENT = 10003;
    public static final int REQUEST_SELECT_NOTE = 10002;
    public static final String HEIGHT = "height";
    public static final String WIDTH = "width";
    public static final String TYPE = "type";
    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    public static final String FILE = "file";
    public static final String PROGRESS = "progress";
    /**
     * Ends with a colon so that detail text can be appended straight after it.
     */
    public static final String SERVER_ERROR = "Server Data Error:";

    public static final String UMENG_TIP_KEY = "Umeng";
    public static final String UMENG_SECOND_KEY = "";

    public static final String SECTION = "section";
    public static final String CATEGORY = "category";

    public static final String BOOLEAN = "boolean";
    public static final String BOOLEAN2 = "boolean2";
    public static final String BOOLEAN3 = "boolean3";
    public static final String STATE = "state";
    public static final String STATUS = "status";
    public static final String OWNER = "owner";
    public static final String PARENT_ID = "parent_id";
    public static final String CONFIG = "config";
    public static final String ENTRY = "entry";
    public static final String REFRESH = "refresh";
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    public static final int SOUND_RECORD_MAX = 60; // 录音上限时间 60s
    public static final int UPLOAD_DOT_MAX = 1000; // 上传点，再判定是否激活

    /**
     * 定制书证明材料等级类型
     */
    public static final int CUSTOM_BOOK_RATE_LEVEL_1 = 1; //金
    public static final int CUSTOM_BOOK_RATE_LEVEL_2 = 2; //银
    public static final int CUSTOM_BOOK_RATE_LEVEL_3 = 3; //铜
    public static final int CUSTOM_BOOK_RATE_LEVEL_4 = 4; //非

    /**
     * 定制书类型
     */
    public static final int CUSTOM_BOOK_TYPE_GROUP = 1; //教研组
    public static final int CUSTOM_BOOK_TYPE_MEMBER = 2; //教研员


    public static final String APP_ID = "YOUR_WX_APP_ID";

    public static final String WX_KEY = "YOUR_WX_APP_ID";
    public static final String WX_SECRETY = "YOUR_WX_APP_SECRET";
    public static final String UMENG_MAIN_KEY = "YOUR_UMENG_APP_KEY";
    public static final String FILE_PROVIDER = "cn.selritor.note.fileprovider";

    // 单独设置某条请求的超时时间
    public static final String CUSTOM_HEADER_TIMEOUT = "custom_header_timeout";
    public static final int WEB_VIEW_REQUEST_PERMISSION = 11111;
    public static final int WEB_VIEW_SELECT_FILE = 22222;
    public static final int WEB_VIEW_SELECT_DOCUMENT = 33333;
    public static final int WEB_VIEW_LOCATION_SIGN_IN = 44444;
    public static final int WEB_VIEW_REQUEST_CODE_NOTE = 55555;

    // response code 统一处理
    public static final int CODE_LOGIN_INVALID = 401;
    public static final int CODE_LOGIN_INVALIDATE = 5026;
    public static final int CODE_APP_UPGRADE = 403;

    /**
     * The two write tags differ only by the "paper_" prefix; as strings they must be compared with
     * equals.
     */
    public static final String REQUEST_TAG_WRITE = "write_task";
    public static final String REQUEST_TAG_WRITE_PAPER = "paper_write_task";
}
