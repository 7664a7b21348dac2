/*
 * Collects the client's server addresses as static string fields of one holder class, so callers
 * read a path or URL by name instead of writing it inline. Most entries are relative paths that
 * start with a slash and name no host; they are meant to be joined to the mutable BASE_URL. A
 * smaller set are absolute URLs on other hosts. Four more are viewer prefixes ending in "src="
 * that take a file URL appended after them. Every field is set by its initializer when the class
 * loads, so no call order is needed, and several fields hold an identical path (for example
 * API_MODULE_CASE_VIDEO_ADD and API_MODULE_GROUP_CASE_VIDEO_ADD), so editing one leaves its twin
 * unchanged.
 */
package cn.selritor.note.global;

import okhttp3.MediaType;

/**
 * Declares only static fields and no constructor, so Java supplies a public no-argument one, but
 * an instance gives nothing because no field belongs to an instance. Fields without final can be
 * reassigned from any class at runtime; the final ones cannot. The four final String preview
 * prefixes are compile-time constants, which Java copies into the class files of code that reads
 * them, so changing one requires recompiling those readers. The non-final paths are read from this
 * class each time they are accessed.
 */
public class GlobalUrl {
    public static String BASE_URL = "https://portal.example/gt";

    /**
     * Prefix for opening a document in the public Office Online viewer: the document's own URL is
     * appended right after "src=". If that URL contains "&", "?" or "#", it must be
     * percent-encoded, or the viewer reads those parts as its own query. This is a complete URL,
     * so joining it to BASE_URL would produce an invalid address.
     */
    public static final String WEB_PREVIEW_DOCUMENT = "https://view.officeapps.live.com/op/view.aspx?src=";
    /**
     * PDF viewer prefix on the same host as BASE_URL but outside its "/gt" path, so changing
     * BASE_URL does not move it. The same rule applies: append the encoded file URL directly after
     * "src=".
     */
    public static final String WEB_PREVIEW_PDF = "https://portal.example/pdf.html?src=";
    /**
     * Video viewer prefix, following the same pattern as the PDF one: host-level page, file URL
     * appended after "src=", and not affected by changes to BASE_URL.
     */
    public static final String WEB_PREVIEW_VIDEO = "https://portal.example/video.html?src=";
    /**
     * Audio viewer prefix, the last of the four "src=" prefixes. Like the others it is final, so
     * its literal is copied into every class that reads it.
     */
    public static final String WEB_PREVIEW_AUDIO = "https://portal.example/audio.html?src=";
    /**
     * OkHttp media type for JSON text, parsed once during class loading and then shared as one
     * object by every reader. MediaType.parse returns null for a string it cannot parse, so any
     * edit to this literal must keep a valid "type/subtype" form, or JSON becomes null for all
     * users. The charset parameter makes charset() on this object report UTF-8.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Phone validation-code path under "/auth/b", the same prefix as the login, logout and
     * user-info paths that follow. The password-recovery code request uses a different path,
     * API_GET_VERIFICATION3, so using one field in place of the other calls a different endpoint.
     */
    public static String API_GET_VERIFICATION = "/auth/b/getPhoneValidCode";
    /**
     * Validation-code path for password recovery. It sits under "/front/userCenter" rather than
     * "/auth/b", and it shares that prefix and its find-password wording with API_UPDATE_PASSWORD2
     * further down.
     */
    public static String API_GET_VERIFICATION3 = "/front/userCenter/findPasswordGetPhoneValidCode";
    /**
     * Password-login path. Together with API_LOGIN_CODE it gives two separate login endpoints
     * under "/auth/b", so a caller picks the field that matches the credential it holds.
     */
    public static String API_LOGIN_PWD = "/auth/b/doLoginByProductId";
    /**
     * Login path for phone plus verification code, the counterpart of API_LOGIN_PWD. Its code is
     * obtained through the "/auth/b" validation path in API_GET_VERIFICATION, which shares the
     * same prefix.
     */
    public static String API_LOGIN_CODE = "/auth/b/doLoginByPhone";
    /**
     * Logout path under the same "/auth/b" prefix as the login paths; like them it is relative and
     * only becomes a full URL once joined to BASE_URL.
     */
    public static String API_LOGOUT_JC = "/auth/b/doLogout";

    /**
     * Path for reading the logged-in user's record, kept under "/auth/b" with the login paths.
     * API_CHANGE_ORG just below switches the user's organisation on that same prefix.
     */
    public static String API_USER_INFO = "/auth/b/getLoginUser";
    // 切换角色
    public static String API_CHANGE_ORG = "/auth/b/changeUserOrg";

    // 用户信息修改
    public static String API_UPDATE_PASSWORD2 = "/front/userCenter/findPasswordByPhone";
    // 更新头像
    public static String API_UPDATE_AVATAR = "/front/userCenter/updateAvatar";

    // 用户协议
    public static String API_USER_PROTOCOL = "http://docs.example/work/UserAgreement.html";
    // 隐私协议
    public static String API_PRIVACY_PROTOCOL = "http://docs.example/work/PrivacyAgreement.html";
    // 权限说明
    public static String API_PERMISSION_DESCRIPTION = "http://docs.example/work/Description.html";
    // 第三方信息清单
    public static String API_THIRD_PARTY_INFORMATION_MANIFEST = "http://docs.example/work/Information.html";
    // 账号注销说明
    public static String API_ACCOUNT_LOGOUT = "http://docs.example/work/TheCancellation.html";

    // 获取所有笔记本
    public static String API_ALL_BOOK = "/front/note/getAllBook";
    // 获取云笔记本 (搜索)
    public static String API_CLOUD_BOOK = "/front/note/getCloudBook";
    // 笔记本新建
    public static String API_ADD_BOOK = "/front/note/addCloudBook";
    // 获取云笔记本详情
    public static String API_GET_NOTE_CLOUD_BOOK = "/front/note/getNoteCloudBook";
    // 获取笔记本基本信息
    public static String API_GET_NOTE_INFO = "/front/note/getNoteInfo";
    // 根据笔记编号和页面编号获取点阵数据
    public static String API_GET_BOOK_POINT_CODE = "/front/note/getBookPointCode";
    // 根据笔记编号和页面编号以及点阵数据获取点阵数据ID
    public static String API_GET_BOOK_POINT_CODE_ID = "/front/note/getPointCodeData";
    // 点阵数据保存
    public static String API_UPLOAD_DOT = "/front/note/writeTask";
    // 添加或者删除云笔记标签
    public static String API_SAVE_BOOK_MARK = "/front/note/saveBookmark";
    // 获取笔记缩略图
    public static String API_GET_THUMBNAIL = "/front/note/getShrinkIconList";
    // 获取笔记标签
    public static String API_GET_MARK = "/front/note/getBookmarks";
    // 获取点阵内容中某些点的ID
    public static String API_GET_POINT_CODE_DATA_ID = "/front/note/getPointCodeDataId";
    // 删除某些点阵的ID
    public static String API_DELETED_POINT_CODE = "/front/note/deletedPointCode";
    // 重命名
    public static String API_RENAME_BOOK = "/front/note/updateCloudBookName";
    // 签字
    public static String API_SEALED_BOOK = "/front/note/setBookSealed";
    // 自动签字
    public static String API_AUTO_SEALED = "/front/note/getPageData";
    // 删除
    public static String API_DELETE_BOOK = "/front/note/deletedCloudBookById";

    // 标画
    @Deprecated
    public static String API_SAVE_WRITE_ICON = "/front/note/saveWriteIcon";
    public static String API_SAVE_WRITE_ICON_V2 = "/front/note/saveWriteIconV2";

    // 更新点阵数据
    public static String API_UPDATE_POINT_CODE_DATA = "/front/note/updatePointCodeData";
    // 分享
    public static String API_CORRECTION_TASK_SHARE = "/front/note/voiceReview";
    // 删除修正语音
    public static String API_DELETE_CORRECTION_VOICE = "/front/note/deleteCorrectingVoice";
    // 获取导学单其他成员
    public static String API_GET_GROUP_BOOK_DETAILS = "/front/note/getGroupBookDetails";

    // 通用--->检查更新
    public static String API_CHECK_UPDATE = "/front/note/checkUpdate";

    // App-临摹单元-分享-身份认证  id：手机号 name：姓名
    @Deprecated
    public static String API_SCHOOL_IDENTITY_AUTHENTICATION = "/school-api/school/student/checkStudentByPhone";
    // App-临摹单元-保存-分享至教师-登录校验  id：手机号 code：验证码
    @Deprecated
    public static String API_SCHOOL_IDENTITY_AUTHENTICATION_TEACHER = "/school-api/school/student/checkTeacherByPhone";

    // App-临摹单元-保存和分享的点阵保存   id：收件人身份信息id studentCorrectRecord：file阵列json
    @Deprecated
    public static String API_SCHOOL_PAPER_SAVE_POINT = "/school-api/school/student/saveCodePlayback";

    @Deprecated
    public static String API_SCHOOL_SAVE_POINT_TEACHER = "/school-api/topic/redCorrecting";

    // App-临摹单元-笔记本-保存标画
    @Deprecated
    public static String API_SCHOOL_PAPER_SAVE_WRITE_ICON = "/school-api/school/student/createFile";

    // 笔记本-定制笔记本-通过ID获取属性信息
    public static String API_CUSTOM_BOOK_ATTR_GET = "/teaching/plan/getAttributeV2";

    // 笔记本-定制笔记本-通过属性ID获取笔记本信息
    public static String API_CUSTOM_BOOK_GET = "/teaching/plan/teachingPlanNotes";

    // 定制笔记本-群成员-设置群姓名
    @Deprecated
    public static String API_CUSTOM_BOOK_GROUP_MEMBER_RENAME = "/teaching/plan/updateGroup";

    // 定制笔记本-文字批注
    @Deprecated
    public static String API_CUSTOM_BOOK_ATTR_COMMENT = "/teaching/plan/comment";

    // 定制笔记本-获取批改图片
    public static String API_CUSTOM_BOOK_ATTR_IMG = "/teaching/plan/commentImage";

    // 定制笔记本-更新批注
    public static String API_CUSTOM_BOOK_ATTR_IMG_UPDATE = "/teaching/plan/deleteComment";

    // 定制笔记本-绑定课程
    public static String API_CUSTOM_BOOK_ATTR_BIND_COURSE = "/teaching/plan/bindCourse";
    // 定制笔记本-好老师-身份
    public static String API_CUSTOM_BOOK_GOOD_TEACHER_IDENTITY = "https://teacher.example/api/goodTeacher/identity";
    // 定制笔记本-好老师-上传文件
    public static String API_CUSTOM_BOOK_GOOD_TEACHER_FILE_UPLOAD = "https://teacher.example/api/goodTeacher/uploadFile";
    // 定制笔记本-好老师-教材
    public static String API_CUSTOM_BOOK_GOOD_TEACHER_TEXTBOOK = "https://teacher.example/api/goodTeacher/textbook";
    // 定制笔记本-好老师-教材版本
    public static String API_CUSTOM_BOOK_GOOD_TEACHER_TEXTBOOK_VERSION = "https://teacher.example/api/goodTeacher/textbookVersion";
    // 定制笔记本-好老师-教材章节
    public static String API_CUSTOM_BOOK_GOOD_TEACHER_TEXTBOOK_SECTION = "https://teacher.example/api/goodTeacher/textbookSection";
    // 定制笔记本-好老师-同步备课
    public static String API_CUSTOM_BOOK_GOOD_TEACHER_SYNC = "https://teacher.example/api/goodTeacher/sync";
    // 定制笔记本-好老师-同步资源
    public static String API_CUSTOM_BOOK_GOOD_TEACHER_SYNC_RESOURCE = "https://teacher.example/api/goodTeacher/syncResource";
    // 定制笔记本-好老师-公开课
    public static String API_CUSTOM_BOOK_GOOD_TEACHER_LESSON_PUBLIC = "https://teacher.example/api/goodTeacher/publicLesson";
    // 定制笔记本-好老师-同步评分
    public static String API_CUSTOM_BOOK_GOOD_TEACHER_SYNC_RATE = "https://teacher.example/api/goodTeacher/syncRate";
    // 定制笔记本-好老师-查询课程
    public static String API_CUSTOM_BOOK_GOOD_TEACHER_QUERY_LESSON = "https://teacher.example/api/goodTeacher/queryLesson";
    // 定制笔记本-好老师-查询老师
    public static String API_CUSTOM_BOOK_GOOD_TEACHER_QUERY_TEACHER = "https://teacher.example/api/goodTeacher/queryTeacher";
    // 定制笔记本-好老师-保存评分
    public static String API_CUSTOM_BOOK_GOOD_TEACHER_SAVE_RATE = "https://teacher.example/api/goodTeacher/saveRate";
    // 定制笔记本-好老师-省份
    public static String API_CUSTOM_BOOK_GOOD_TEACHER_PROVINCE = "https://teacher.example/api/goodTeacher/province";
    // 定制笔记本-好老师-区域学校
    public static String API_CUSTOM_BOOK_GOOD_TEACHER_SCHOOL = "https://teacher.example/api/goodTeacher/school";
    // 定制笔记本-好老师-省份学校
    public static String API_CUSTOM_BOOK_GOOD_TEACHER_PROVINCE_SCHOOL = "https://teacher.example/api/goodTeacher/provinceSchool";
    // 定制笔记本-好老师-学校学期
    public static String API_CUSTOM_BOOK_GOOD_TEACHER_TERM = "https://teacher.example/api/goodTeacher/term";
    // 定制笔记本-好老师-评价表
    public static String API_CUSTOM_BOOK_GOOD_TEACHER_EVA_CONFIG = "https://teacher.example/api/goodTeacher/evaConfig";
    // 定制笔记本-好老师-年级
    public static String API_CUSTOM_BOOK_GOOD_TEACHER_GRADE = "https://teacher.example/api/goodTeacher/grade";
    // 定制笔记本-好老师-科目
    public static String API_CUSTOM_BOOK_GOOD_TEACHER_SUBJECT = "https://teacher.example/api/goodTeacher/subject";
    // 定制笔记本-好老师-授课老师
    public static String API_CUSTOM_BOOK_GOOD_TEACHER_TEACHER = "https://teacher.example/api/goodTeacher/teacher";
    // 定制笔记本-好老师-听课课程
    public static String API_CUSTOM_BOOK_GOOD_TEACHER_LESSON = "https://teacher.example/api/goodTeacher/lesson";
    // 定制笔记本-好老师-课程上课时间
    public static String API_CUSTOM_BOOK_GOOD_TEACHER_LESSON_TIME = "https://teacher.example/api/goodTeacher/lessonTime";
    // 定制笔记本-好老师-听课信息是否存在
    public static String API_CUSTOM_BOOK_GOOD_TEACHER_LESSON_TIME_EXIST = "https://teacher.example/api/goodTeacher/lessonTimeExist";

    // App-用户权限接口（获取团队笔记本编辑和移除权限）
    public static String API_TEAM_NOTE_PERMISSION = "/front/note/getIsAdminOrGroupResearchLeader";
    // App-获取群内所有成员（新）
    public static String API_BOOK_TEAM = "/front/note/getGroupResearchAndUserList";
    // App-获取群成员分享的笔记
    public static String API_GET_GROUP_MEMBER_SHARE_NOTE = "/front/note/getGroupMemberShareNote";
    // App-分享笔记本到群
    public static String API_ADD_GROUP_SHARE_BOOK = "/front/note/addGroupShareBook";
    // 联系人-添加好友
    public static String API_ADD_CONTACT = "/front/contact/add";
    // 联系人-删除好友
    public static String API_DELETE_FRIEND = "/front/contact/delete";
    // 联系人-修改备注
    public static String API_UPDATE_REMARKS = "/front/contact/updateRemarks";
    // 联系人-好友动态
    public static String API_GET_DYNAMIC_BY_ID = "/front/contact/getDynamicById";
    // 联系人-新的联系人(申请列表)
    public static String API_GET_NEW_CONTACT_LIST = "/front/contact/getApplyList";
    // 联系人-同意申请
    public static String API_AGREE_APPLY = "/front/contact/agreeApply";
    // 联系人-删除申请
    public static String API_DELETE_APPLY = "/front/contact/deleteApply";
    // 错题本-错题
    public static String API_ASSIST_ERROR_BOOK_WRONG_TOPIC = "/front/errorBook/wrongTopic";
    // 用户-下单
    public static String API_USER_ORDER = "/front/order/add";
    // App-获取页面类型(标画或者书签)
    public static String API_BOOK_PAGE_TYPE = "/front/note/getShrinkIconOrBookmarkList";

    // App-笔记本附件获取
    public static String API_BOOK_PAGE_ATTACHMENT = "/front/noteUserFile/getFrontNoteUserFileList";
    // App-笔记本附件添加
    public static String API_BOOK_PAGE_ATTACHMENT_ADD = "/front/noteUserFile/addNoteFile";
    // App-笔记本附件编辑
    public static String API_BOOK_PAGE_ATTACHMENT_EDIT = "/front/noteUserFile/editRename";
    // App-笔记本附件删除
    public static String API_BOOK_PAGE_ATTACHMENT_DELETE = "/front/noteUserFile/delete";
    // App-发送Pdf到用户邮箱
    public static String API_BOOK_PDF_SEND_MAIL = "/front/noteUserFile/generateAndSendPdfByEmail";
    // App-笔记本批注获取
    public static String API_BOOK_COMMENT_LIST = "/front/userNoteComment/list";
    // App-笔记本批注删除
    public static String API_BOOK_COMMENT_DELETE = "/front/userNoteComment/delMsg";
    // App-笔记本批注增加
    public static String API_BOOK_COMMENT = "/front/userNoteComment/sendMsg";

    // App-提醒-分页查询提醒列表
    public static String API_NOTICE_LIST = "/front/index/message/page";
    // App-提醒-获取未读提醒消息数
    public static String API_NOTICE_UNREAD = "/front/index/message/unreadCount";
    // App-提醒-更新提醒消息已读标记
    public static String API_NOTICE_MARK = "/front/index/message/messageMarkRead";
    // App-提醒-删除提醒消息
    public static String API_NOTICE_DELETE = "/front/index/message/delete";

    // App-意见反馈
    public static String API_UTIL_FEEDBACK = "/front/feedback/add";
    // 工具-文件上传
    public static String API_UTIL_FILE_UPLOAD = "/dev/file/upload";
    // App-文件上传-文件绑定
    public static String API_UTIL_FILE_BIND = "/dev/file/bindFileReturnFileId";
    // App-获取上传文件的Token
    public static String API_UTIL_FILE_OSS_TOKEN = "/dev/file/getAliyunStsToken";

    // App-智慧课游（新）-移动端与权限相关文件上传-将oss文件上传到服务器上
    public static String API_UTIL_FILE_BIND_TRANSFER = "/file/uploadV2";
    /**
     * Status query by file id under "/dev/file", the prefix shared by the upload, bind and token
     * paths above, while the transfer upload just before it uses "/file". The field name and the
     * path are worded differently; the path is what the server receives. The three dictionary
     * paths that follow already carry a "?category=" query, so any extra parameter appended to
     * them must start with "&", not "?".
     */
    public static String API_UTIL_FILE_TRANSFER = "/dev/file/getCCVideoStatusByFileId";

    // 数据字典（以树的结构返回）：STAGE
    public static String API_UTIL_STAGE = "/front/dev/dict/tree?category=STAGE";
    // 数据字典（以树的结构返回）：GRADE
    public static String API_UTIL_GRADE = "/front/dev/dict/tree?category=GRADE";
    // 数据字典（以树的结构返回）：SUBJECT
    public static String API_UTIL_SUBJECT = "/front/dev/dict/tree?category=SUBJECT";

    // App-公共-获取年级和科目信息
    public static String API_COMMON_GRADE_SUBJECT = "/front/common/getGradeSubject";

    // App-资源库-获取教材版本信息
    public static String API_MODULE_TEXTBOOK_VERSION = "/front/textbook/getTextbookVersionByGradeCodeAndSubjectCode";
    // App-资源库-获取教材信息
    public static String API_MODULE_TEXTBOOK = "/front/textbook/getTextbookByVersionCode";
    // App-资源库-获取上册、下册信息
    public static String API_MODULE_TEXTBOOK_SECTION = "/front/textbook/getTextbookMenuTreeByCode";
    // App-个人课备-个人课备（获取导学称与教学反思的日期）
    public static String API_MODULE_PERSONAL_PREPARATION_TOGETHER_LIST = "/front/personalPreparation/getCourseInfo";
    // App-个人课备-获取某（年级，年级科目，教材版本科目）+课题+个人课备文档内容
    public static String API_MODULE_PERSONAL_PREPARATION_LIST = "/front/personalPreparation/page";
    // App-个人课备-个人课备（获取导学案详情）
    public static String API_MODULE_PERSONAL_PREPARATION_DETAIL = "/front/personalPreparation/detail";
    // App-个人课备-个人课备（获取某一年级科目）
    public static String API_MODULE_PERSONAL_PREPARATION_GRADE = "/front/personalPreparation/getGradeList";

    // App-个人课备-点击新建后数据添加（GradeId（年级科目id），TeachingMaterialsLabel（教材版本科目id），予以保存至草稿箱（设置个人导学时PernesId为0））
    public static String API_MODULE_PERSONAL_PREPARATION_ADD = "/front/personalPreparation/add";
    // App-个人课备-个人课备内事件添修改加(存草稿箱)
    public static String API_MODULE_PERSONAL_PREPARATION_EDIT = "/front/personalPreparation/edit";
    // App-个人课备-个人课备内事件删除
    public static String API_MODULE_PERSONAL_PREPARATION_DELETE = "/front/personalPreparation/delete";
    // App-个人课备-个人课备内事件发布
    public static String API_MODULE_PERSONAL_PREPARATION_PUBLISH = "/front/personalPreparation/publish";

    // App-个人课备-教学过程反思-详情（根据课题id）
    public static String API_MODULE_PERSONAL_PREPARATION_RETHINK = "/front/personalPreparationReflect/detail";
    // App-个人课备-新加教学过程反思详情
    public static String API_MODULE_PERSONAL_PREPARATION_RETHINK_ADD = "/front/personalPreparationReflect/add";
    // App-个人课备-个人课备-教学过程反思-修改
    public static String API_MODULE_PERSONAL_PREPARATION_RETHINK_EDIT = "/front/personalPreparationReflect/edit";
    // App-个人课备-个人课备-教学过程反思-删除
    public static String API_MODULE_PERSONAL_PREPARATION_RETHINK_DELETE = "/front/personalPreparationReflect/delete";

    // App-个人课备-工作台-获取今日课备
    public static String API_MODULE_PERSONAL_PREPARATION_TODAY = "/front/personalPreparationTime/getTodayPreparationTime";
    // App-个人课备-工作台-获取课程某一天课备（传日期）
    public static String API_MODULE_PERSONAL_PREPARATION_DATE = "/front/personalPreparationTime/list";
    // App-个人课备-工作台-增加课备时间
    public static String API_MODULE_PERSONAL_PREPARATION_DATE_ADD = "/front/personalPreparationTime/add";
    // App-个人课备-工作台-删除课备时间
    public static String API_MODULE_PERSONAL_PREPARATION_DATE_DELETE = "/front/personalPreparationTime/delete";
    // App-个人课备-工作台-某周备课
    public static String API_MODULE_PERSONAL_PREPARATION_SESSION_TABLE = "/front/personalPreparationTime/getWeekTablePreparationTime";
    // App-个人课备-工作台-课程分页列表
    public static String API_MODULE_PERSONAL_PREPARATION_SESSION_LIST = "/front/personalPreparationTime/getTablePreparationTimePage";
    // App-个人课备-工作台-获取备注
    public static String API_MODULE_PERSONAL_PREPARATION_SESSION_REMARK = "/front/personalPreparationTime/getRemark";
    // App-个人课备-工作台-修改备注
    public static String API_MODULE_PERSONAL_PREPARATION_SESSION_REMARK_EDIT = "/front/personalPreparationTime/editRemark";

    // App-个人课备-文件（获取课程内容文件）
    public static String API_MODULE_PERSONAL_PREPARATION_FILE = "/front/personalPreparationFile/detail";
    // App-个人课备-删除个人课备文件
    public static String API_MODULE_PERSONAL_PREPARATION_FILE_DELETE = "/front/personalPreparationFile/delete";
    // App-个人课备-获取文档下载链接
    public static String API_MODULE_PERSONAL_PREPARATION_FILE_DOWNLOAD = "/front/personalPreparationFile/getDownloadPath";

    // App-个人课备-获取课备预览信息
    public static String API_FILE_INFO = "/front/personalPreparationFileInfo/detail";
    // App-个人课备-获取预览点位信息
    public static String API_MSG_LIST = "/front/preparationFilePosition/list";
    // App-个人课备-新增标记
    public static String API_ADD_MSG = "/front/preparationFilePosition/add";
    // App-个人课备-预览消息回复
    public static String API_SEND_MSG = "/front/groupComment/sendMsg";
    // App-个人课备-消息点赞
    public static String API_ADD_LIKE = "/front/groupCommentLike/add";
    // App-个人课备-消息采纳
    public static String API_ADD_ADOPT = "/front/groupComment/edit";
    // App-个人课备-获取预览消息列表
    public static String API_GET_MSG_LIST = "/front/groupComment/pageByPositionId";
    // App-个人课备-获取整个咨询列表
    public static String API_GET_MSG_LIST_OVERVIEW = "/front/groupComment/pageByPreparationId";
    // App-个人课备-删除评论
    public static String API_DEL_MSG = "/front/groupComment/delete";

    // App-定制导学片-笔记本、学生信息
    public static String API_CLOUD_NOTE_ATTR = "/front/note/getCloudBookAttribute";
    // App-定制导学片-选择笔记本
    public static String API_CLOUD_NOTE_SELECT = "/front/note/saveCloudBook";
    // App-定制导学片-资源库笔记，判断该页面跳转至哪个资源库
    public static String API_CLOUD_NOTE_JUMP_RESOURCES = "/front/note/getCoordinateDisposition";

    // App-集备备课-查询个人课备是否匹配备课区与项目关联关系
    public static String API_MODULE_GROUP_RELATE_AREA = "/front/groupPreparation/getIsAreaProjectRelation";
    // App-集备备课-集体备课
    public static String API_MODULE_GROUP_ALL = "/front/groupPreparation/page";
    // App-集备备课-审批流列表与发布功能
    public static String API_MODULE_GROUP_LIST = "/front/groupPreparation/pageList";
    // App-集备备课-数量接口
    public static String API_MODULE_GROUP_LIST_NUM = "/front/groupPreparation/pageListNum";
    // App-集备备课-删除审批
    public static String API_MODULE_GROUP_DELETE = "/front/groupPreparation/delete";
    // App-集备备课-删除文件
    public static String API_MODULE_GROUP_FILE_DELETE = "/front/groupFile/delByFileId";
    // App-集备备课-学校下拉框
    public static String API_MODULE_GROUP_SCHOOL = "/front/listenCourse/offline/getAreaData";
    // App-集备备课-年级下拉
    public static String API_MODULE_GROUP_GRADE_SUBJECT = "/front/listenCourse/offline/getGradeClassSubjectData";
    // App-集备备课-发起审批
    public static String API_MODULE_GROUP_CREATE = "/front/groupPreparation/add";
    // App-集备备课-查询群列表
    public static String API_MODULE_GROUP_GROUP = "/front/groupPreparation/groupByUser";
    // App-集备备课-教师列表（传SchoolId）
    public static String API_MODULE_GROUP_TEACHER_LIST = "/front/groupPreparation/getUserBySchoolId";

    // App-集备备课-添加审批成员
    public static String API_MODULE_GROUP_ADD_MEMBER = "/front/groupPreparation/addMember";
    // App-集备备课-修改审批成员
    public static String API_MODULE_GROUP_ADD_MEMBER_EDIT = "/front/groupPreparation/editMember";
    // App-集备备课-新增课程
    public static String API_MODULE_GROUP_ADD_BATCH = "/front/groupTime/addBatch";

    // App-集备备课-更新审批状态
    public static String API_MODULE_GROUP_STATUS_UPDATE = "/front/groupPreparation/updateStatus";
    // App-集备备课-审批流列表详情
    public static String API_MODULE_GROUP_DETAIL = "/front/groupPreparation/detailInfo";
    // App-集备备课-审批流学习心得（分页列表）
    public static String API_MODULE_GROUP_PROCESS_NODE = "/front/groupFlow/detailNote";
    // App-集备备课-某节点学习心得总数量
    public static String API_MODULE_GROUP_PROCESS_NODE_FILE_QUANTITY = "/front/groupFlow/detailNoteFileQuantity";
    // App-集备备课-获取点赞数量
    public static String API_MODULE_GROUP_PROCESS_NODE_STAR = "/front/groupFlow/sumStarCount";
    // App-集备备课-判断是否存在文件
    public static String API_MODULE_GROUP_PROCESS_NODE_FILE_EXIST = "/front/groupFlow/isNodeFile";
    // App-集备备课-流程内节点的文档零散内容获取（传流程节点id）
    public static String API_MODULE_GROUP_PROCESS_NODE_FILE = "/front/groupFlow/findNodeFile";
    // App-集备备课-流程内节点的文档零散内容删除
    public static String API_MODULE_GROUP_PROCESS_NODE_FILE_DELETE = "/front/groupFile/delete";
    // App-集备备课-获取个人课备导学案内容（传流程节点id）
    public static String API_MODULE_GROUP_PROCESS_NODE_FILE_STATUS = "/front/personalPreparationFile/findSchedule";
    // App-集备备课-发布流程
    public static String API_MODULE_GROUP_PROCESS_PUBLISH = "/front/groupFlow/add";
    // App-集备备课-发布处理引用课备课程
    public static String API_MODULE_GROUP_PROCESS_COPY = "/front/groupFlow/updateSource";

    // App-集备备课-取消引用课备课程
    public static String API_MODULE_GROUP_PROCESS_COPY_CANCEL = "/front/groupFlow/cancelSource";
    // App-集备备课-发布单个案例（流程展示）列表
    public static String API_MODULE_GROUP_PROCESS_SINGLE_CASE_LIST = "/front/groupFlow/getGroupFlowCasesPage";
    // App-集备备课-发布单个案例（流程展示）列表 -- 获取数量
    public static String API_MODULE_GROUP_PROCESS_SINGLE_CASE_LIST_NUM = "/front/groupFlow/getGroupFlowCasesNum";

    // App-集备备课-单个案例列表（根据审批流Id）
    public static String API_MODULE_CASE_MODULE_LIST = "/front/preparationCase/detailModule";
    // App-集备备课-单个案例列表（根据审批流Id）-人员列表（审批流流程成员、授课教师、群关联学校任课老师）
    public static String API_MODULE_CASE_MODULE_MEMBER = "/front/preparationCase/memberList";
    // App-集备备课-单个案例-具体单个案例（获取课视频）
    public static String API_MODULE_CASE_VIDEO_DETAIL = "/front/preparationCaseFile/detail";
    // App-集备备课-单个案例-新增课视频文件
    public static String API_MODULE_CASE_VIDEO_ADD = "/front/preparationCaseFile/add";
    // App-集备备课-单个案例-课视频文件修改
    public static String API_MODULE_CASE_VIDEO_EDIT = "/front/preparationCaseFile/edit";
    // App-集备备课-单个案例-课视频文件删除
    public static String API_MODULE_CASE_VIDEO_DELETE = "/front/preparationCaseFile/delete";
    // App-集备备课-单个案例-打分表单测评项
    public static String API_MODULE_CASE_REVIEW_TABLE = "/front/evaluateInfo/findReviewTree";
    // App-集备备课-单个案例-打分表单
    public static String API_MODULE_CASE_REVIEW_DETAIL = "/front/preparationCaseReview/detail";
    // App-集备备课-单个案例-打分.组评填写
    public static String API_MODULE_CASE_REVIEW_RATE_EDIT = "/front/preparationCaseEvaluate/editScore";
    // App-集备备课-单个案例-打分.发布组评
    public static String API_MODULE_CASE_REVIEW_RATE_PUBLISH = "/front/preparationCaseReview/editIsPublish";
    // App-集备备课-备课两相关（已执行）-结束节点，发布单个案例（流程展示）列表（传课题Id（审批流Id））
    public static String API_MODULE_GROUP_CASE_LIST = "/front/preparationCase/page";
    // App-集备备课-结束节点，发布单个案例（流程展示）
    public static String API_MODULE_GROUP_CASE_ADD = "/front/preparationCase/add";
    // App-集备备课-结束节点，发布单个案例（流程展示）-修改
    public static String API_MODULE_GROUP_CASE_EDIT = "/front/preparationCase/edit";
    // App-集备备课-结束节点，发布单个案例（流程展示）-删除
    public static String API_MODULE_GROUP_CASE_DELETE = "/front/preparationCase/delete";
    // App-集备备课-结束节点，发布单个案例（流程展示）-详情（课备课案例）
    public static String API_MODULE_GROUP_CASE_DETAIL = "/front/preparationCase/detail";
    // 集体备课-案例-模块列表(同 API_MODULE_CASE_MODULE_LIST)
    public static String API_MODULE_GROUP_CASE_MODULE_LIST = "/front/preparationCase/detailModule";
    // 集体备课-案例-视频详情
    public static String API_MODULE_GROUP_CASE_VIDEO_DETAIL = "/front/preparationCaseFile/detail";
    // 集体备课-案例-视频添加
    public static String API_MODULE_GROUP_CASE_VIDEO_ADD = "/front/preparationCaseFile/add";
    // 集体备课-案例-视频编辑
    public static String API_MODULE_GROUP_CASE_VIDEO_EDIT = "/front/preparationCaseFile/edit";
    // 集体备课-案例-视频删除
    public static String API_MODULE_GROUP_CASE_VIDEO_DELETE = "/front/preparationCaseFile/delete";
    // 集体备课-案例-评审表
    public static String API_MODULE_GROUP_CASE_REVIEW_TABLE = "/front/evaluateInfo/findReviewTree";
    // 集体备课-案例-评审详情
    public static String API_MODULE_GROUP_CASE_REVIEW_DETAIL = "/front/preparationCaseReview/detail";
    // 集体备课-案例-评审打分
    public static String API_MODULE_GROUP_CASE_REVIEW_RATE_EDIT = "/front/preparationCaseEvaluate/editScore";
    // 集体备课-案例-评审发布
    public static String API_MODULE_GROUP_CASE_REVIEW_RATE_PUBLISH = "/front/preparationCaseReview/editIsPublish";

    // App-听课评课-详情-新增评课，获取课例信息列表
    public static String API_MODULE_LISTEN_DETAIL_RECORD_COMMENT_TEMPLATE = "/front/groupPreparation/commentModel";
    // App-听课评课-详情-新增评课，提交评课
    public static String API_MODULE_LISTEN_DETAIL_RECORD_COMMENT_ADD = "/front/personalWriteNote/addScene";
    // App-听课评课-详情-评课打分表
    public static String API_MODULE_LISTEN_DETAIL_RECORD_LIST = "/front/personalWriteNote/detailHistory";
    // App-听课评课-详情-修改评课
    public static String API_MODULE_LISTEN_DETAIL_RECORD_EDIT = "/front/personalWriteNote/edit";
    // App-听课评课-详情-删除评课
    public static String API_MODULE_LISTEN_DETAIL_RECORD_DELETE = "/front/personalWriteNote/delete";
    // App-听课评课-详情-评课打分列表
    public static String API_MODULE_LISTEN_DETAIL_EVALUATE_LIST = "/front/evaluate/list";
    // App-听课评课-详情-新增打分获取测评项信息
    public static String API_MODULE_LISTEN_DETAIL_EVALUATE = "/front/evaluateInfo/findTree";
    // App-听课评课-详情-获取个人评分情况
    public static String API_MODULE_LISTEN_DETAIL_EVALUATE_USER = "/front/personalEvaluate/listByUserId";
    // App-听课评课-详情-修改个人评分
    public static String API_MODULE_LISTEN_DETAIL_EVALUATE_USER_EDIT = "/front/personalEvaluate/edit";
    // App-听课评课-详情-增加/修改个人评分-ocr
    public static String API_MODULE_LISTEN_DETAIL_EVALUATE_USER_EDIT_BATCH = "/front/personalEvaluate/editOcrScore";

    // App-工作量看板-查询本校所有教师
    public static String API_MODULE_USER_MANAGE_LIST = "/front/user/getTeacherList";
    // App-工作量看板-听课评课表格
    public static String API_MODULE_OFFLINE_TABLE = "/front/listenCourse/offline/bulletinBoard";

    // App-听课评课-区域（调用区域接口）
    public static String API_MODULE_OFFLINE_SCHOOL = "/front/listenCourse/offline/getAreaData";
    // App-听课评课-年级
    public static String API_MODULE_OFFLINE_GRADE_SUBJECT = "/front/listenCourse/offline/getGradeClassSubjectData";
    // App-听课评课-年级-查询课节数
    public static String API_MODULE_OFFLINE_GRADE_SUBJECT_LESSON_COUNT = "/front/listenCourse/offline/getLessonCount";
    // App-听课评课-新增听课评课找人的学校
    public static String API_MODULE_OFFLINE_CUSTOM_SCHOOL = "/front/listenCourse/offline/getSchoolName";
    // App-听课评课-新增听课评课找人的老师
    public static String API_MODULE_OFFLINE_CUSTOM_SCHOOL_TEACHER = "/front/listenCourse/offline/getTeacherNameBySchoolId";
    // App-听课评课-新增听课评课找人的年级科目-教师详情
    public static String API_MODULE_OFFLINE_CUSTOM_GRADE_SUBJECT_BY_SCHOOL_TEACHER_ID = "/front/listenCourse/offline/getTeacherInfoById";
    // App-听课评课-新增听课评课找人的年级科目-学校查找
    public static String API_MODULE_OFFLINE_CUSTOM_GRADE_SUBJECT_BY_SCHOOL_ID = "/front/listenCourse/offline/getGradeClassSubjectBySchoolId";
    // App-听课评课-新增听课评课接口
    public static String API_MODULE_OFFLINE_CUSTOM_CREATE = "/front/listenCourse/offline/addListenRecord";
    // App-线下听评课（查询课程详情接口）
    public static String API_MODULE_OFFLINE_LESSON_DETAIL = "/front/listenCourse/offline/courseInfo";
    // App-听课评课-详情-线下新增、修改听课评课
    public static String API_MODULE_OFFLINE_LESSON_DETAIL_RECORD_EDIT = "/front/listenCourse/offline/editListenRecord";
    // App-听课评课-详情-区域项目-某校所有项目学校列表
    public static String API_MODULE_OFFLINE_AREA_PROJECT_SCHOOL_LIST = "/back/areaProject/getSchoolIdListByCurrentLoginSchool";
    // App-听课评课-选课堂-selector
    public static String API_MODULE_OFFLINE_STAGE_SECTION_COUNT = "/front/listenCourse/offline/getSectionCountByStage";

    // App-听课评课-往期直播录播-区域（调用区域接口）
    public static String API_MODULE_ONLINE_SCHOOL = "/front/listenCourse/online/getAreaData";
    // App-听课评课-往期直播录播-年级
    public static String API_MODULE_ONLINE_GRADE_SUBJECT = "/front/listenCourse/online/getGradeClassSubjectData";
    // App-听课评课-往期直播录播-年级-查询课节数
    public static String API_MODULE_ONLINE_GRADE_SUBJECT_LESSON_COUNT = "/front/listenCourse/online/getLessonCount";
    // App-听课评课-往期直播录播-课例列表
    public static String API_MODULE_ONLINE_LESSON = "/front/listenCourse/online/page";
    // App-听课评课-往期直播录播-详情
    public static String API_MODULE_ONLINE_LESSON_DETAIL = "/front/listenCourse/online/detail";

    // App-听课评课-公开课-公开课列表
    public static String API_MODULE_OPEN_LESSON = "/front/activityCourse/getPage";
    // App-听课评课-公开课-公开课详情
    public static String API_MODULE_OPEN_LESSON_DETAIL = "/front/activityCourse/detail";

    // App-听课评课-记录列表-获取听课评课记录列表
    public static String API_MODULE_RECORD_LIST = "/front/listenRecord/page";
    // App-听课评课-记录-详情-听课评课详情
    public static String API_MODULE_RECORD_DETAIL = "/front/listenRecord/detail";
    // App-听课评课-记录-听课评课数据发布
    public static String API_MODULE_RECORD_PUBLISH = "/front/listenRecord/publish";
    // App-听课评课-记录-听课评课具备权限的老师
    public static String API_MODULE_RECORD_LISTEN_TEACHER = "/front/listenRecord/getListenRecordTeacherList";
    // App-听课评课-记录-数据面板
    public static String API_MODULE_RECORD_LISTEN_DATA_PANEL = "/front/listenRecord/getRecordStatistics";

    // App-听课评课-听课班次-班次列表
    public static String API_MODULE_PLAN_LIST = "/front/listenPlan/getPersonalListenPlanList";
    // App-听课评课-听课班次-班次详情
    public static String API_MODULE_PLAN_DETAIL = "/front/listenPlan/getListenPlanDetail";
    // App-听课评课-听课班次-班次打卡
    public static String API_MODULE_PLAN_CLOCK_IN = "/front/listenPlan/savePlanClockIn";
    // App-听课评课-听课班次-关联听课记录列表
    public static String API_MODULE_PLAN_RECORD_SELECTOR = "/front/listenPlan/getListenRecordSelector";
    // App-听课评课-听课班次-关联听课记录
    public static String API_MODULE_PLAN_RECORD_RELATE = "/front/listenPlan/addTaskListenRecord";
    // App-听课评课-听课班次-添加听课班次
    public static String API_MODULE_PLAN_CREATE = "/front/listenPlan/addPersonListenPlan";
    // App-听课评课-听课班次-修改个人班次
    public static String API_MODULE_PLAN_UPDATE = "/front/listenPlan/editPersonListenPlan";
    // App-听课评课-听课班次-删除个人班次
    public static String API_MODULE_PLAN_DELETE = "/front/listenPlan/delPersonListenPlan";

    // App-听课评课-听课班次后台-管理列表
    public static String API_MODULE_PLAN_MANAGE_LIST = "/front/listenPlan/getGroupListenPlanList";
    // App-听课评课-听课班次后台-详情
    public static String API_MODULE_PLAN_MANAGE_DETAIL = "/front/listenPlan/getListenPlanDetailById";
    // App-听课评课-听课班次后台-班次详情-获取任务老师列表
    public static String API_MODULE_PLAN_MANAGE_DETAIL_TASK = "/front/listenPlan/getTaskUserInfoList";
    // App-听课评课-听课班次后台-新建听课班次
    public static String API_MODULE_PLAN_MANAGE_CREATE = "/front/listenPlan/addGroupListenPlan";
    // App-听课评课-听课班次后台-新增班次老师选择器
    public static String API_MODULE_PLAN_MANAGE_TEACHER_SELECTOR = "/front/listenPlan/getTeacherSelector";
    // App-听课评课-听课班次后台-新增班次老师选择器--底部下拉获取数据
    public static String API_MODULE_PLAN_MANAGE_TEACHER_SELECTOR_FILTER = "/front/listenCourse/offline/getGradeClassSubjectData";
    // App-听课评课-听课班次后台-修改群班次
    public static String API_MODULE_PLAN_MANAGE_UPDATE = "/front/listenPlan/editGroupListenPlan";
    // App-听课评课-听课班次后台-删除群班次
    public static String API_MODULE_PLAN_MANAGE_DELETE = "/front/listenPlan/delListenPlan";

    // App-听课评课-听课记录后台-听课记录列表（传学校 ID）
    public static String API_MODULE_RECORD_MANAGE_LIST = "/front/listenRecord/getListenRecordBySchoolId";
    // App-听课评课-听课记录后台-听课记录学科列表（传群人员 ID和学年下标）
    public static String API_MODULE_RECORD_MANAGE_SUBJECT_LIST = "/front/listenRecord/getSubjectList";

    // App-听课评课-数据面板-学年
    public static String API_MODULE_DATA_PANEL_SEMESTER = "/front/dataStatistic/v1/getSchoolSemesterList";
    // App-听课评课-数据面板-教研组
    public static String API_MODULE_DATA_PANEL_TEACHER_GROUP = "/front/dataStatistic/v1/getGroupResearchList";
    // App-听课评课-数据面板-概览
    public static String API_MODULE_DATA_PANEL_OVERVIEW = "/front/dataStatistic/v1/getHomeOverviewData";
    // App-听课评课-数据面板-全体教师
    public static String API_MODULE_DATA_PANEL_TEACHER_LIST = "/front/dataStatistic/v1/getMoreByAllTeacher";
    // App-听课评课-数据面板-查询个人课备，已上传教案，听课记录数据列表
    public static String API_MODULE_DATA_PANEL_TEACHER_INFO = "/front/dataStatistic/v1/getDetailByTeacher";
    // App-听课评课-数据面板-听课记录领取（数量）
    public static String API_MODULE_DATA_PANEL_TEACHER_GROUP_LIST = "/front/dataStatistic/v1/getMoreByResearchGroup";
    // App-听课评课-数据面板-详情-听课领取（人员列表）
    public static String API_MODULE_DATA_PANEL_TEACHER_GROUP_TEACHER_LIST = "/front/dataStatistic/v1/getMoreByMember";
    // App-听课评课-数据面板-集备（数量）
    public static String API_MODULE_DATA_PANEL_TEACHER_PREPARE_GROUP_LIST = "/front/dataStatistic/v1/getMoreByLessonPreparationGroup";
    // App-听课评课-数据面板-集备-数量 详情
    public static String API_MODULE_DATA_PANEL_TEACHER_PREPARE_GROUP_TEACHER_LIST = "/front/dataStatistic/v1/getMoreByLessonPreparationGroupTeacher";
    // App-听课评课-数据面板-个人课备预览
    public static String API_MODULE_DATA_PANEL_PERSONAL_PREPARE_PREVIEW = "/front/dataStatistic/v1/getPersonalPreparationData";
    // App-听课评课-数据面板-年级课备预览
    public static String API_MODULE_DATA_PANEL_GROUP_PREPARE_PREVIEW = "/front/dataStatistic/v1/getGroupPreparationData";
    // App-听课评课-数据面板-年级课备预览 - 提交表单 - 加载数据
    public static String API_MODULE_DATA_PANEL_GROUP_PREPARE_INDICATOR_PAGE = "/front/dataStatistic/v1/getGroupPreparationPage";
    // App-听课评课-数据面板-线上课预览
    public static String API_MODULE_DATA_PANEL_LESSON_ONLINE_PREVIEW = "/front/dataStatistic/v1/getOnlineCoursePreview";
    // App-听课评课-数据面板-线上课目标
    public static String API_MODULE_DATA_PANEL_LESSON_TARGET_EDIT = "/front/statisticConfig/edit";
    // App-听课评课-数据面板-听课评课预览
    public static String API_MODULE_DATA_PANEL_LESSON_LISTEN_PREVIEW = "/front/dataStatistic/v1/getListenCoursePreview";
    // App-听课评课-数据面板-校本研修预览
    public static String API_MODULE_DATA_PANEL_PLAN_PREVIEW = "/front/dataStatistic/v1/getListenPlanPreview";
    // App-听课评课-数据面板-老师短板预览
    public static String API_MODULE_DATA_PANEL_WEAKNESS_PREVIEW = "/front/dataStatistic/v1/getTeacherWeaknessPreview";
    // App-听课评课-数据面板-老师短板详情
    public static String API_MODULE_DATA_PANEL_TEACHER_WEAKNESS_LESSON = "/front/dataStatistic/v1/getTeacherWeaknessDetail";

    // App-听课评课-教研视导-身份列表
    public static String API_MODULE_TEACHING_INSPECTION_IDENTITY = "/front/dataStatistic/v2/getTeachingBackAreaProjectList";
    // App-听课评课-教研视导-区域
    public static String API_MODULE_TEACHING_INSPECTION_REGION = "/front/dataStatistic/v2/getSchoolRegionByCoalitionId";
    // App-听课评课-教研视导-联盟
    public static String API_MODULE_TEACHING_INSPECTION_UNION = "/front/dataStatistic/v2/getOverallDataPreviewCoalition";
    // App-听课评课-教研视导-学校
    public static String API_MODULE_TEACHING_INSPECTION_SCHOOL = "/front/dataStatistic/v2/getOverallDataPreviewSchool";
    // App-听课评课-教研视导-教研组
    public static String API_MODULE_TEACHING_INSPECTION_GROUP = "/front/dataStatistic/v2/getOverallDataPreviewResearch";
    // App-听课评课-教研视导-比较-学校
    public static String API_MODULE_TEACHING_INSPECTION_COMPARE_SCHOOL = "/front/dataStatistic/v2/getDataMetricSchool";
    // App-听课评课-教研视导-比较-教研组
    public static String API_MODULE_TEACHING_INSPECTION_COMPARE_GROUP = "/front/dataStatistic/v2/getDataMetricResearch";
    // App-听课评课-教研视导-比较-年级
    public static String API_MODULE_TEACHING_INSPECTION_COMPARE_GRADE = "/front/dataStatistic/v2/getDataMetricGrade";
    // App-听课评课-教研视导-比较-备课组
    public static String API_MODULE_TEACHING_INSPECTION_COMPARE_TEAM = "/front/dataStatistic/v2/getDataMetricPreparing";
    // App-听课评课-教研视导-比较-老师
    public static String API_MODULE_TEACHING_INSPECTION_COMPARE_TEACHER = "/front/dataStatistic/v2/getDataMetricTeacher";

    // App-听课评课-课侧记录-从打分表中找对应老师，并且通过配合课备找到对应课题（先选学校）
    public static String API_MODULE_LESSON_RECORD_REVERSE_SCHOOL = "/front/evaluate/getSchoolName";
    // App-听课评课-课侧记录-从打分表中找对应老师的打分表ID
    public static String API_MODULE_LESSON_RECORD_REVERSE_SCHOOL_REVIEW_ID = "/front/evaluate/getSchoolEvaluateReview";
    // App-听课评课-课侧记录-假如未发现打分表，通过获取个人课备（再次选择选择某校，拿到课题的id）
    public static String API_MODULE_LESSON_RECORD_REVERSE_LESSON = "/front/personalPreparationTime/getPreparationTimePage";
    // App-听课评课-课侧记录-自定义听课记录反向关联
    public static String API_MODULE_LESSON_RECORD_REVERSE_ASSOCIATION = "/front/customListenRecord/reverseAssociation";

    // App-我的工作坊-工作坊 目录 名称
    public static String API_MODULE_WORKROOM_MENU = "/front/studio/getMyStudioOrProjectMenu";
    // App-我的工作坊-课题列表 返回和导师类似结构
    public static String API_MODULE_WORKROOM_PROJECT_LIST = "/front/studio/getMyStudioProjectList";
    // App-我的工作坊-导师列表
    public static String API_MODULE_WORKROOM_MASTER_LIST = "/front/studio/getMyStudioList";
    // App-我的工作坊-工作坊 首页 课题和导师不一样
    public static String API_MODULE_WORKROOM = "/front/studio/getStudioDetail";
    // App-我的工作坊-工作指南
    public static String API_MODULE_WORKROOM_WORK_GUIDE = "/front/studio/workGuide";
    // App-我的工作坊-工作指南 详情和新建
    public static String API_MODULE_WORKROOM_WORK_GUIDE_DETAIL = "/front/studio/workGuideDetail";
    // App-我的工作坊-工作坊 关注、取关
    public static String API_MODULE_WORKROOM_CONCERN = "/front/studio/concernStudio";
    // App-我的工作坊-工作坊 获奖成果
    public static String API_MODULE_WORKROOM_ACHIEVEMENT = "/front/studio/getStudioAchievementDetail";

    // App-我的工作坊-工作坊 我收藏的资源 我的作品列表
    public static String API_MODULE_WORKROOM_LIST = "/front/studio/getStudioByTypePage";

    // App-工作坊课题-子栏目档案（列表）
    public static String API_MODULE_WORKROOM_COLUMN_PROFILE_LIST = "/front/studioColumnInfo/page";
    // App-工作坊课题-精选资源配置（列表）
    public static String API_MODULE_WORKROOM_COLUMN_RELATE_LIST = "/front/studioColumnSelected/page";
    // App-工作坊课题-精选资源配置（添加 -- 老带新）未展示列表
    public static String API_MODULE_WORKROOM_COLUMN_RELATE_ALTERNATE_LIST = "/front/studioColumnSelected/noSelectedPage";
    // App-工作坊课题-精选资源配置（添加）
    public static String API_MODULE_WORKROOM_COLUMN_RELATE_ADD = "/front/studioColumnSelected/add";
    // App-工作坊课题-精选资源配置（移除）
    public static String API_MODULE_WORKROOM_COLUMN_RELATE_DELETE = "/front/studioColumnSelected/delete";
    // App-工作坊课题-子栏目档案（草稿）
    public static String API_MODULE_WORKROOM_PROFILE_DRAFT = "/front/studioColumnInfo/draft";
    // App-工作坊课题-子栏目档案（删除）
    public static String API_MODULE_WORKROOM_PROFILE_DELETE = "/front/studioColumnInfo/delete";
    // App-工作坊课题-子栏目档案（添加）
    public static String API_MODULE_WORKROOM_PROFILE_ADD = "/front/studioColumnInfo/add";
    // App-工作坊课题-子栏目档案（修改详情）
    public static String API_MODULE_WORKROOM_PROFILE_EDIT = "/front/studioColumnInfo/edit";
    // App-工作坊课题-子栏目档案（详情）
    public static String API_MODULE_WORKROOM_PROFILE_DETAIL = "/front/studioColumnInfo/detail";
    // App-工作坊课题-子栏目档案（留言列表）
    public static String API_MODULE_WORKROOM_PROFILE_DETAIL_MSG_LIST = "/front/studioColumnInfoComment/msgList";
    // App-工作坊课题-子栏目档案（发送留言）
    public static String API_MODULE_WORKROOM_PROFILE_DETAIL_MSG_SEND = "/front/studioColumnInfoComment/sendMsg";
    // App-工作坊课题-子栏目档案（删除留言）
    public static String API_MODULE_WORKROOM_PROFILE_DETAIL_MSG_DELETE = "/front/studioColumnInfoComment/delMsg";

    // App-工作坊-基本信息 查
    public static String API_MODULE_WORKROOM_MANAGE_INFO = "/front/studio/getStudioBasicInfo";
    // App-工作坊-基本信息 修改
    public static String API_MODULE_WORKROOM_MANAGE_INFO_EDIT = "/front/studio/editStudio";
    // App-工作坊-首页banner 列表
    public static String API_MODULE_WORKROOM_MANAGE_BANNER_LIST = "/front/studio/getStudioBannerList";
    // App-工作坊-首页banner 详情
    public static String API_MODULE_WORKROOM_MANAGE_BANNER_INFO = "/front/studio/getBannerDetail";
    // App-工作坊-首页banner 状态修改
    public static String API_MODULE_WORKROOM_MANAGE_BANNER_STATUS = "/front/studio/editStudioStatus";
    // App-工作坊-首页banner 修改
    public static String API_MODULE_WORKROOM_MANAGE_BANNER_EDIT = "/front/studio/editStudioBanner";
    // App-工作坊-通知管理 列表
    public static String API_MODULE_WORKROOM_MANAGE_NOTICE_LIST = "/front/studio/getNoticePage";
    // App-工作坊-通知管理 详情
    public static String API_MODULE_WORKROOM_MANAGE_NOTICE_INFO = "/front/studio/getNoticeDetail";
    // App-工作坊-通知管理 新增
    public static String API_MODULE_WORKROOM_MANAGE_NOTICE_ADD = "/front/studio/addNotice";
    // App-工作坊-通知管理 删除
    public static String API_MODULE_WORKROOM_MANAGE_NOTICE_DELETE = "/front/studio/deleteNotice";

    // 课程类型列表
    public static String API_MODULE_ONLINE_COURSE_CATEGORY = "/back/training/course/type/allList";
    // 评论列表
    public static String API_MODULE_ONLINE_COMMENT_LIST = "/front/training/project/getCourseCommentPage";
    // 评论消息发送
    public static String API_MODULE_ONLINE_COMMENT_MSG_SEND = "/front/training/project/addComment";
    // 项目学校列表
    public static String API_MODULE_ONLINE_PROJECT_SCHOOL = "/back/training/project/situation/school";
    // 班级列表
    public static String API_MODULE_ONLINE_PROJECT_CLAZZ = "/back/training/project/situation/class";
}
