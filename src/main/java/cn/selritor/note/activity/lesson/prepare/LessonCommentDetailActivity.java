/*
 * Shows the paged comment thread for one item named by the "id" extra. It adds a strip of
 * commenting users to filter by, three sort toggles, and per-comment reply, like, adopt, delete
 * and expand-replies actions. Every list load goes through info(), which reads the sort buttons'
 * selected and checked state and the userId field. Its response rebuilds the user strip on page 1
 * or appends comments on later pages, and moves the current field on to the next page to fetch.
 * Writes post to the server and, on success, either reload from page 1 through onRefresh or patch
 * the affected row in place.
 */
package cn.selritor.note.activity.lesson.prepare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.cc.CCVoicePlayerManager;
import cn.selritor.note.databinding.ActivityLessonCommentDetailBinding;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.UploadManager;
import cn.selritor.note.util.UploadManager2;
import cn.selritor.note.widget.pop.CommentPopup;
import cn.selritor.note.widget.pop.VoiceCommentPop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Pull-to-refresh and the adapter's load-more callback both end in info(), so the two listeners
 * share the current and page fields.
 */
public class LessonCommentDetailActivity extends BaseActivity<IBasePresenter, ActivityLessonCommentDetailBinding>
        implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    public static final String TOTAL_NAME = "全部";
    /**
     * Id of the synthetic first entry in the user strip; while userId equals it, info() sends no
     * userId filter.
     */
    public static final String TOTAL_ID = "total";

    /**
     * Backing list of the user strip; userAdapter is built over this same instance, and every
     * page-1 response clears and refills it.
     */
    private final CopyOnWriteArrayList<TeacherInfo> users = new CopyOnWriteArrayList<>();

    private LessonCommentItemAdapter adapter;
    private LessonCommentUserAdapter userAdapter;
    /**
     * Current user filter. It starts at TOTAL_ID so the first load is unfiltered, and it survives
     * pull-to-refresh because onRefresh never resets it.
     */
    private String userId = TOTAL_ID;
    /**
     * Key of the commented item, sent as positionId by the list, reply-list and send requests.
     */
    private String id;

    private int position = 0;

    /**
     * Page the next load-more will request. After each successful load it is set from the server's
     * current page and then advanced by one if more pages remain.
     */
    private int current = 1;
    /**
     * Total page count reported by the last list response.
     */
    private int page = 1;

    /**
     * Opens for a result with request code 100. canOperate travels as the "boolean" extra that
     * shows the comment button, and showAccept as "boolean2"; both are also handed to the item
     * adapter.
     */
    public static void startActivity(Activity mContext, int type, String id, boolean canOperate, boolean showAccept) {
        Intent intent = new Intent(mContext, LessonCommentDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("boolean", canOperate);
        intent.putExtra("boolean2", showAccept);
        mContext.startActivityForResult(intent, 100);
    }

    public static void startActivity(Activity mContext, int type, String id, boolean canOperate, boolean showAccept, boolean isEnd) {
        // Example: canOperate false and isEnd false gives true, so the comment button shows on an
        // unfinished item; only canOperate false with isEnd true hides it.
        startActivity(mContext, type, id, canOperate || !isEnd, showAccept);
    }

    @Override
    public void setListener() {
        super.setListener();
        // Routing the title bar's back click through onBackPressed makes that exit return
        // RESULT_OK as well.
        mBinding.layoutTitle.setOnClickListener(this::onBackPressed);

    }

    @Override
    public void onBackPressed() {
        // The caller gets RESULT_OK on every back press, whether or not anything was posted or
        // changed.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both helpers are obtained through getInstance(), so their upload and playback state is
        // released here when this screen goes away.
        UploadManager2.getInstance().onDestroy();
        CCVoicePlayerManager.getInstance().release();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        // A missing type falls back to COMMENT_PREPARE, which picks the first of the two titles.
        int type = getIntent().getIntExtra("type", BaseConstant.COMMENT_PREPARE);
        mBinding.layoutTitle.setTitle(type == BaseConstant.COMMENT_PREPARE ? "查看研讨" : "评论详情");
        boolean m = getIntent().getBooleanExtra("boolean", false);
        boolean accept = getIntent().getBooleanExtra("boolean2", false);
        // m controls the top-level comment button here and is also passed to
        // LessonCommentItemAdapter below.
        mBinding.comment.setVisibility(m ? View.VISIBLE : View.GONE);

        users.clear();
        userAdapter = new LessonCommentUserAdapter(users);
        // Tapping a user makes it the only checked entry, stores its id as the filter, redraws the
        // whole strip with payload 0 and reloads page 1 for that user.
        userAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 选择用户
            userAdapter.getData().stream().forEach(teacherInfo -> teacherInfo.setChecked(false));
            userId = userAdapter.getData().get(position).getId();
            userAdapter.getData().get(position).setChecked(true);
            userAdapter.notifyItemRangeChanged(0, userAdapter.getItemCount(), 0);
            current = 1;
            info(1);
        });
        mBinding.userList.setAdapter(userAdapter);

        // All three sort buttons start unselected, so the first load sends neither sortType nor
        // sortOrder.
        mBinding.time.setSelected(false);
        mBinding.hot.setSelected(false);
        mBinding.reply.setSelected(false);
        // The three buttons act as a radio group through isSelected, while isChecked flips on each
        // tap of the same button, so repeated taps alternate the sortOrder that info() sends
        // between 1 and 2.
        mBinding.time.setOnClickListener(v -> {
            mBinding.time.setSelected(true);
            mBinding.hot.setSelected(false);
            mBinding.reply.setSelected(false);
            mBinding.time.setChecked(!mBinding.time.isChecked());
            info(1);
        });
        mBinding.hot.setOnClickListener(v -> {
            mBinding.time.setSelected(false);
            mBinding.hot.setSelected(true);
            mBinding.reply.setSelected(false);
            mBinding.hot.setChecked(!mBinding.hot.isChecked());
            info(1);
        });
        mBinding.reply.setOnClickListener(v -> {
            mBinding.time.setSelected(false);
            mBinding.hot.setSelected(false);
            mBinding.reply.setSelected(true);
            mBinding.reply.setChecked(!mBinding.reply.isChecked());
            info(1);
        });




        // The item adapter starts with an empty copy-on-write list; rows arrive later through
        // setNewData or addData in info().
        adapter = new LessonCommentItemAdapter(new CopyOnWriteArrayList<>(), m, accept)
                .setOnReplyClickListener(new OnReplyCallback() {
                    @Override
                    public void accept(int position, String commentId, boolean accept) {
                        adopt(position, commentId, accept);
                    }

                    @Override
                    public void like(int position, String commentId, String receiveUserId) {
                        praise(position, commentId, receiveUserId);
                    }

                    @Override
                    public void reply(int pos, String id, String receiveId) {
                        // A reply opens the comment popup. Text-only replies post at once,
                        // attachments are uploaded first and their returned ids posted, and the
                        // audio choice switches to the voice recorder with the same parent and
                        // receiver ids.
                        new XPopup.Builder(LessonCommentDetailActivity.this)
                                .moveUpToKeyboard(false)
                                .isViewMode(true)
                                .enableDrag(false)
                                .asCustom(new CommentPopup(LessonCommentDetailActivity.this, false)
                                        .setOnResultListener(new CommentPopup.OnResultListener() {
                                            @Override
                                            public void onFinish(String text, List<String> list) {
                                                position = pos;
                                                if (list == null || list.isEmpty()) {
                                                    sendMsg(id, receiveId, null, text, null);
                                                } else {
                                                    UploadManager2.getInstance()
                                                            .setParams(LessonCommentDetailActivity.this, new UploadManager.OnUploadListener() {
                                                                @Override
                                                                public void finish(List<String> ids) {
                                                                    sendMsg(id, receiveId, null, text, ids);
                                                                }
                                                            }).doFileUpload(list);
                                                }
                                            }

                                            @Override
                                            public void audio() {
                                                showAudioRecord(id, receiveId);
                                            }
                                        }))
                                .show();
                    }

                    @Override
                    public void more(int position, String parentId) {
                        moreMsg(position, parentId);
                    }

                    @Override
                    public void delete(int pos, String id, boolean m) {
                        // Deletion needs confirmation first. The m flag from the adapter tells
                        // deleteMsg whether the row is a top-level comment, which triggers a full
                        // reload, or a reply, which is removed in place.
                        new XPopup.Builder(LessonCommentDetailActivity.this)
                                .isViewMode(true)
                                .asConfirm(getString(R.string.delete), getString(R.string.delete_ask), () -> {
                                    position = pos;
                                    deleteMsg(pos, id, m);
                                }).show();
                    }
                });

        // Adapter paging stays off until a response finds more pages and enables it. The refresh
        // layout's own load-more is also disabled, so paging runs only through
        // onLoadMoreRequested.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);

        mBinding.recyclerView.setAdapter(adapter);
        // The top-level comment button posts with empty parentId and receiveUserId, and sendMsg
        // leaves both out of the request body.
        mBinding.comment.setOnClickListener(v -> new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .enableDrag(false)
                .asCustom(new CommentPopup(this, false).setOnResultListener(new CommentPopup.OnResultListener() {
                    @Override
                    public void onFinish(String text, List<String> list) {
                        position = 0;
                        if (list == null || list.isEmpty()) {
                            sendMsg("", "", null, text, null);
                        } else {
                            UploadManager2.getInstance()
                                    .setParams(LessonCommentDetailActivity.this, new UploadManager.OnUploadListener() {
                                        @Override
                                        public void finish(List<String> ids) {
                                            sendMsg("", "", null, text, ids);
                                        }
                                    })
                                    .doFileUpload(list);
                        }
                    }

                    @Override
                    public void audio() {
                        showAudioRecord("", "");
                    }
                })).show());

        mBinding.refreshLayout.setEnableLoadMore(false);
        mBinding.refreshLayout.setOnRefreshListener(this);
        // The first load runs through onRefresh, so it starts from page 1 with sorting cleared.
        onRefresh(mBinding.refreshLayout);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A document pick that returns OK is broadcast as a DocumentEvent on the default EventBus;
        // handling is left to its subscribers.
        if (requestCode == BaseConstant.REQUEST_SELECT_DOCUMENT && resultCode == RESULT_OK) {
            EventBus.getDefault().post(new Events.DocumentEvent());
        }
    }

    /**
     * Records a voice comment, uploads that single file and posts the first returned file id as
     * audioFileId with no text. A null file or an empty id list sends nothing.
     */
    private void showAudioRecord(String id, String receiveId) {
        new XPopup.Builder(this)
                .isViewMode(true)
                .asCustom(new VoiceCommentPop(this, VoiceCommentPop.TYPE_RECORD, 60L, null)
                        .setClickListener(new VoiceCommentPop.ClickListener() {
                            @Override
                            public void onClickFinish(File file, String time) {
                                if (file == null) return;
                                UploadManager2.getInstance()
                                        .setParams(LessonCommentDetailActivity.this, new UploadManager.OnUploadListener() {
                                            @Override
                                            public void finish(List<String> ids) {
                                                if (ids != null && !ids.isEmpty()) {
                                                    sendMsg(id, receiveId, ids.get(0), null, null);
                                                }
                                            }
                                        })
                                        .doFileUpload(Collections.singletonList(file.getPath()));
                            }
                        })).show();
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; every request is built and sent directly in this activity.
        return null;
    }

    /**
     * Loads one page of 10 top-level comments. The page sent is this parameter, not the current
     * field, and the field is overwritten by the response.
     */
    private void info(int current) {

        RequestParams params = new RequestParams()
                .setUrl(GlobalUrl.API_GET_MSG_LIST)
                .setMethod(RequestMethod.GET)
                .addParams("positionId", id)
                .addParams("current", current)
                .addParams("size", 10);
        // Only the selected button decides sortType: time 1, hot 2, reply 3. sortOrder is 1 when
        // that button is checked, else 2. Example: hot selected and unchecked sends sortType 2 and
        // sortOrder 2.
        if (mBinding.time.isSelected() || mBinding.hot.isSelected() || mBinding.reply.isSelected()) {
            int type = mBinding.time.isSelected() ? 1 : (mBinding.hot.isSelected() ? 2 : 3);
            boolean flag = mBinding.time.isSelected() ? mBinding.time.isChecked() :
                    (mBinding.hot.isSelected() ? mBinding.hot.isChecked()
                            : mBinding.reply.isChecked());
            params.addParams("sortType", type);
            params.addParams("sortOrder", flag ? 1 : 2);
        }
        // No userId is sent for TOTAL_ID or an empty id, so the server returns all users'
        // comments.
        if (!TextUtils.isEmpty(userId) && !TextUtils.equals(userId, TOTAL_ID)) {
            params.addParams("userId", userId);
        }
        params.setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(ExchangeDetailBean.class)
                .setOnResponse(new IResponseView<ExchangeDetailBean>() {
                    @Override
                    public void onSuccess(ExchangeDetailBean result) {
                        super.onSuccess(result);
                        // The field takes the page number the server says it returned, not the one
                        // requested.
                        LessonCommentDetailActivity.this.current = result.getData().getCurrent();
                        page = result.getData().getPages();
                        List<LessonCommentItemBean> list = result.getData().getRecords();
                        // Example: with 3 pages, page 3 gives true; a short page of 7 records
                        // gives true on any page.
                        boolean flag = list.size() < 10 || LessonCommentDetailActivity.this.current == page;
                        adapter.loadMoreEnd(flag);

                        adapter.loadMoreComplete();

                        // Every annex file is tagged 1 and every video 2 before the adapter
                        // receives the rows.
                        list.stream().forEach(item -> {
                            item.getAnnex().getFileArray().stream().forEach(fileBean -> fileBean.setType(1));
                            item.getAnnex().getVideoArray().stream().forEach(fileBean -> fileBean.setType(2));
                        });

                        // Page 1 replaces both lists; later pages only append comments and leave
                        // the user strip as it was.
                        if (LessonCommentDetailActivity.this.current == 1) {
                            users.clear();
                            // An empty first page also empties the user strip, and the comment
                            // list shows the empty view.
                            if (list.isEmpty()) {
                                userAdapter.setNewData(null);
                                adapter.setNewData(null);
                                adapter.setEmptyView(getEmptyView(null));
                            } else {
                                // 添加总数 全部
                                users.add(new TeacherInfo(TOTAL_ID, TOTAL_NAME, "", result.getData().getUsers().stream()
                                        .mapToInt(TeacherInfo::getCount).sum(), true));
                                // The all-users entry added first holds the sum of the server's
                                // per-user counts, so counts 3 and 5 give 8; the server's users
                                // follow it in their received order.
                                users.addAll(result.getData().getUsers());
                                // Checked state is recomputed from userId, which overrides the
                                // true passed to the all-users entry: it stays checked only while
                                // no user filter is active.
                                users.stream().forEach(teacherInfo -> teacherInfo.setChecked(TextUtils.equals(teacherInfo.getId(), userId)));

                                userAdapter.setNewData(users);
                                adapter.setNewData(list);
                                mBinding.recyclerView.scrollToPosition(0);
                            }
                        } else {
                            adapter.addData(list);
                        }
                        // Every row is redrawn with payload 0, including those already on screen
                        // from earlier pages.
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
                        // Example: the server returns current 1 of 3 pages, so load-more is
                        // enabled and current becomes 2, which onLoadMoreRequested fetches next.
                        // On page 3 of 3 load-more is disabled and current stays 3.
                        boolean loadMore = page > LessonCommentDetailActivity.this.current;
                        adapter.setEnableLoadMore(loadMore);
                        if (loadMore) LessonCommentDetailActivity.this.current++;
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        super.onFailure(code, msg);
                        // Only the load-more footer is marked as failed. The current field is
                        // untouched, so a retry asks for the same page again.
                        adapter.loadMoreFail();
                    }
                }).request();

    }

    /**
     * 查看更多回复
     */

    private void moreMsg(int position, String id) {
        // Fetches the replies under one comment by parentId, without current or size, and replaces
        // that comment's reply list.
        RequestParams params = new RequestParams()
                .setUrl(GlobalUrl.API_GET_MSG_LIST)
                .setMethod(RequestMethod.GET)
                .addParams("positionId", this.id)
                .addParams("parentId", id);
        params.setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(ExchangeDetailBean.class)
                .setOnResponse(new IResponseView<ExchangeDetailBean>() {
                    @Override
                    public void onSuccess(ExchangeDetailBean result) {
                        super.onSuccess(result);
                        // The parent row is found by id. If it is no longer loaded, the response
                        // is dropped; otherwise the row at the passed position is redrawn.
                        adapter.getData().stream()
                                .filter(lessonCommentItemBean -> TextUtils.equals(lessonCommentItemBean.getId(), id))
                                .findFirst()
                                .ifPresent(item -> {
                                    List<LessonCommentItemBean> records = result.getData().getRecords();
                                    records.stream().forEach(record -> {
                                        record.getAnnex().getFileArray().stream().forEach(fileBean -> fileBean.setType(1));
                                        record.getAnnex().getVideoArray().stream().forEach(fileBean -> fileBean.setType(2));
                                    });
                                    item.setReplyComments(records);
                                    adapter.notifyItemChanged(position, 0);
                                });
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        super.onFailure(code, msg);

                    }
                }).request();
    }

    /**
     * 回复
     */
    private void sendMsg(String parentId, String receiveUserId, String audioFileId, String content, List<String> ids) {
        // positionId, content and audioFileId are always put, even when null. parentId,
        // receiveUserId and annexList go in only when non-empty.
        Map<String, Object> map = new HashMap<>();
        map.put("positionId", this.id);
        map.put("content", content);
        map.put("audioFileId", audioFileId);
        if (!TextUtils.isEmpty(parentId)) {
            map.put("parentId", parentId);
        }
        if (!TextUtils.isEmpty(receiveUserId)) {
            map.put("receiveUserId", receiveUserId);
        }
        if (ids != null && !ids.isEmpty()) {
            map.put("annexList", ids);
        }
        RequestParams params = new RequestParams()
                .setUrl(GlobalUrl.API_SEND_MSG)
                .setMethod(RequestMethod.POST_JSON)
                .addParamsClass(map);
        params.setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(new IResponseView<BaseStringBean>() {
                    @Override
                    public void onSuccess(BaseStringBean result) {
                        super.onSuccess(result);
                        // On success the list reloads from page 1 with sorting cleared, so a new
                        // comment or reply shows only after that reload.
                        if (TextUtils.isEmpty(parentId)) {
                            onRefresh(mBinding.refreshLayout);
                        } else {
                            onRefresh(mBinding.refreshLayout);
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        super.onFailure(code, msg);
                        ToastUtil.showToast(msg);
                    }
                }).request();
    }

    /**
     * 删除
     */
    private void deleteMsg(int position, String id, boolean m) {
        // The loading indicator is hidden again on both success and failure.
        showLoading();
        // The request body is a one-element collection holding a PrepareMsgDeleteBody for the id.
        RequestParams params = new RequestParams()
                .setUrl(GlobalUrl.API_DEL_MSG)
                .setMethod(RequestMethod.POST_JSON)
                .addParamsClass(Collections.singleton(new PrepareMsgDeleteBody(id)));
        params.setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponseView<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        super.onSuccess(result);
                        hideLoading();
                        if (m) {
                            // 主评论 刷新
                            onRefresh(mBinding.refreshLayout);
                        } else {
                            // A deleted reply is removed only from the parent's loaded replies,
                            // found by id. The second-level count then drops by one.
                            adapter.getData().get(position)
                                    .getReplyComments()
                                    .stream().filter(item -> TextUtils.equals(item.getId(), id))
                                    .findFirst()
                                    .ifPresent(reply -> {
                                        LessonCommentItemBean parent = adapter.getData().get(position);
                                        parent.getReplyComments().remove(reply);
                                        parent.setSecondLevelCount(parent.getSecondLevelCount() - 1);
                                        adapter.notifyItemChanged(position, 0);
                                    });
                        }

                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        super.onFailure(code, msg);
                        hideLoading();
                        ToastUtil.showToast(msg);
                    }
                }).request();

    }

    /**
     * 点赞
     */
    private void praise(int position, String id, String userId) {
        // The userId sent here is the method parameter, the comment's receiving user, which
        // shadows the filter field of the same name.
        showLoading();
        RequestParams params = new RequestParams()
                .setUrl(GlobalUrl.API_ADD_LIKE)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("commentId", id)
                .addParams("userId", userId);
        params.setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(new IResponseView<BaseStringBean>() {
                    @Override
                    public void onSuccess(BaseStringBean result) {
                        super.onSuccess(result);
                        hideLoading();
                        // The like is toggled locally only after the server accepts it. True with
                        // count 5 becomes false with 4, and false with 5 becomes true with 6; the
                        // row redraws with payload 2.
                        boolean like = adapter.getData().get(position).isLike();
                        int c = adapter.getData().get(position).getLikeCount();
                        adapter.getData().get(position).setLike(!like);
                        adapter.getData().get(position).setLikeCount(like ? c - 1 : c + 1);
                        adapter.notifyItemChanged(position, 2);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        super.onFailure(code, msg);
                        hideLoading();
                        ToastUtil.showToast(msg);
                    }
                }).request();

    }

    /**
     * 采纳
     */
    private void adopt(int position, String id, boolean accept) {
        showLoading();
        RequestParams params = new RequestParams()
                .setUrl(GlobalUrl.API_ADD_ADOPT)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("id", id)
                .addParams("isAdopt", accept ? 1 : 0);
        params.setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(new IResponseView<BaseStringBean>() {
                    @Override
                    public void onSuccess(BaseStringBean result) {
                        super.onSuccess(result);
                        hideLoading();
                        // On success the row's adopt flag is flipped from its current local value,
                        // not set from accept, and the row redraws with payload 3.
                        boolean adopt = adapter.getData().get(position).isAdopt();
                        adapter.getData().get(position).setAdopt(!adopt);
                        adapter.notifyItemChanged(position, 3);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        super.onFailure(code, msg);
                        ToastUtil.showToast(msg);
                        hideLoading();
                    }
                }).request();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh indicator is closed straight away instead of after the response arrives.
        mBinding.refreshLayout.finishRefresh();
        // Clearing selection drops sortType and sortOrder from the next request. userId and the
        // buttons' checked state remain as they were.
        mBinding.time.setSelected(false);
        mBinding.hot.setSelected(false);
        mBinding.reply.setSelected(false);
        current = 1;
        info(current);
    }

    @Override
    public void onLoadMoreRequested() {
        // current already points at the next page, because the previous successful load advanced
        // it.
        info(current);
    }
}
