/*
 * Describes one app event by a fixed integer code, with an optional page id and conversation
 * details set afterwards. The code is given only at construction, while the other fields stay
 * mutable. The String constants form a separate set of event names that this class does not store
 * in any field.
 */
package cn.selritor.note.bean;

import io.rong.imlib.model.Conversation;

/**
 * The int codes 17, 20, 21, 22, 24, 25, 30, 45 and 46 are all distinct, so each code maps to
 * exactly one constant.
 */
public class EventBean {
	// 点击图钉(进行收藏、取消收藏)
	public static final int CODE_CLICK_THUMBNAIL = 21;
	// 点击退出登录(移除发表评论、设置)
	public static final int CODE_CLICK_LOGOUT = 22;
	// 收费状态改变(同步更新状态、设置)
	public static final int CODE_PAY_STATUS_CHANGE = 25;
	// 登录过期(重新登录、设置)
	public static final int CODE_LOGIN_INVALIDATE = 30;
	// 账号被踢(整个退出到登录页)
	public static final int CODE_KICKED = 17;
	// 保存某页、刷新某页列表
	public static final String CODE_OFFLINE_DATA_UPDATE_SUCCESS = "CODE_OFFLINE_DATA_UPDATE_SUCCESS";
	// 刷新某页列表出错
	public static final String CODE_OFFLINE_DATA_UPDATE_FAIL = "CODE_OFFLINE_DATA_UPDATE_FAIL";
	// 开始下载
	public static final String CODE_OFFLINE_DATA_DOWNLOAD_START = "CODE_OFFLINE_DATA_DOWNLOAD_START";
	// 下载进度
	public static final String CODE_OFFLINE_DATA_DOWNLOAD_PROGRESS = "CODE_OFFLINE_DATA_DOWNLOAD_PROGRESS";
	// 下载停止
	public static final String CODE_OFFLINE_DATA_DOWNLOAD_STOP = "CODE_OFFLINE_DATA_DOWNLOAD_STOP";
	// 下载成功
	public static final String CODE_OFFLINE_DATA_DOWNLOAD_SUCCESS = "CODE_OFFLINE_DATA_DOWNLOAD_SUCCESS";
	// PC中上传离线数据进度
	public static final String CODE_OFFLINE_DATA_UPLOAD_PROGRESS = "CODE_OFFLINE_DATA_UPLOAD_PROGRESS";
	// 接收PC消息
	public static final String CODE_RECEIVE_OFFLINE_DATA = "CODE_RECEIVE_OFFLINE_DATA";
	// 在笔记详情新建笔记
	public static final int CODE_ADD_NEW_BOOK = 45;
	// 在笔记详情新建笔记返回
	public static final int CODE_SAVE_NEW_BOOK = 46;
	// 刷新我的笔记
	public static final int CODE_REFRESH_MY_BOOK = 20;
	// 获取所有笔记本
	public static final int CODE_GET_ALL_BOOK = 24;


	/**
	 * Final and set only by the constructor, so an event cannot change its code after it is
	 * created.
	 */
	private final int code;

	private String pageId;

	// 会话：好友或群的id、会话类型
	private String friendId;

	private Conversation.ConversationType conversationType;

	public EventBean(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	public String getPageId() {
		// Returns an empty string when no page id was set, so readers need no null check.
		return pageId == null ? "" : pageId;
	}

	public void setPageId(String pageId) {
		this.pageId = pageId;
	}

	public void setFriendId(String friendId) {
		this.friendId = friendId;
	}

	public void setConversationType(Conversation.ConversationType conversationType) {
		this.conversationType = conversationType;
	}
}
