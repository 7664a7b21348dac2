/*
 * Keeps mutable, application-wide settings in public static fields that every class in the process
 * reads and writes, plus the DCIM directory path, which is looked up once when the class first
 * loads.
 */
package cn.selritor.note.global;

import android.os.Environment;

public class GlobalNoteBook {
    /**
     * 统一保存路径
     */
    public static final String STORE_DIRECTORY_DCIM_CAMERA =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();

    public static  String NO_PAGE = "...";
    public static  String DEFAULT_COVER = "addBookCover";
    public static  int TEACHER_PAGE_TAB = 0;//0公开课，1优秀课例
    public static  int TEACHER_PAGE_TAB_LISTEN = 0;
    public static  int TEACHER_PAGE_LISTEN_LESSON_TYPE = 0;
    public static  int STUDY_ONLINE_CURRENT_STATUS = 0;//0未开始 1进行中 2已结束
    public static  boolean STUDY_ONLINE_ROLE_ADMIN = false;//是否有管理员权限
    public static  boolean STUDY_ONLINE_ROLE_COUNSELOR = false;//是否是学业指导老师

    public static  int NOTE_SELECT_LIMIT = 0;// 1 资源上传 2 夹子转存
}
