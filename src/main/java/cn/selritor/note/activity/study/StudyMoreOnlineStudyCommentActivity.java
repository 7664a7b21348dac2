/*
 * Shows a paged list of comments for one project and course and lets the user post a new one.
 * initData reads both ids from the launching intent, builds the adapter with load-more off and
 * starts the first fetch after a 200 ms delay. info() requests page `current` with size 10,
 * replaces or appends the records, and moves `current` forward while more pages remain. sendMsg
 * posts the typed text and, on success, resets `current` to 1 and reloads, so the new list
 * replaces the old one. The fields `current` and `page` are the only paging state and both request
 * paths share them.
 */
package cn.selritor.note.activity.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.lesson.prepare.ExchangeDetailBean;
import cn.selritor.note.activity.study.adapter.StudyCommentAdapter;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.databinding.ActivityStudyMoreOnlineStudyCommentBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.pop.CommentPopup2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 在线研修-全部评论
 */
public class StudyMoreOnlineStudyCommentActivity extends BaseActivity<IBasePresenter, ActivityStudyMoreOnlineStudyCommentBinding>
        implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * The project id travels under extra "id" and the course id under "data", the keys initData
     * reads back.
     */
    public static void startActivity(Context mContext, String projectId, String courserId) {
        mContext.startActivity(new Intent(mContext, StudyMoreOnlineStudyCommentActivity.class)
                .putExtra("id", projectId).putExtra("data", courserId));
    }

    private StudyCommentAdapter adapter;
    private String projectId;
    private String courseId;

    /**
     * The page number the next info() call asks for; after a successful load it points one past
     * the loaded page while more pages remain, so load-more needs no extra arithmetic.
     */
    private int current = 1;
    /**
     * Total page count as last reported by the server.
     */
    private int page = 1;

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        projectId = getIntent().getStringExtra("id");
        courseId = getIntent().getStringExtra("data");

        // Load-more starts disabled so the list cannot ask for a later page before the first
        // response arrives and sets the paging state.
        adapter = new StudyCommentAdapter(new CopyOnWriteArrayList<>());
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.comments);
        mBinding.comments.setAdapter(adapter);

        new Handler().postDelayed(this::info, 200);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
        // The text returned by the popup goes straight to sendMsg.
        mBinding.comment.setOnClickListener(view -> {
            new XPopup.Builder(this).isViewMode(true).enableDrag(false)
                    .asCustom(new CommentPopup2(this)
                            .setOnResultListener(this::sendMsg)
                    ).show();
        });
    }

    private void info() {
        new RequestParams().setUrl(GlobalUrl.API_MODULE_ONLINE_COMMENT_LIST)
                .setMethod(RequestMethod.GET)
                .addParams("projectId", projectId)
                .addParams("courseId", courseId)
                .addParams("current", current)
                .addParams("size", 10)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(ExchangeDetailBean.class)
                .setOnResponse(new IResponseView<ExchangeDetailBean>() {
                    @Override
                    public void onSuccess(ExchangeDetailBean result) {
                        super.onSuccess(result);
                        // Server values overwrite local paging state. Example: current=1, pages=3
                        // and 10 records gives loadMoreEnd(false), the list is replaced, load-more
                        // is enabled and current becomes 2.
                        current = result.getData().getCurrent();
                        page = result.getData().getPages();

                        // Ends loading when the page is short or is the last one; with current=3
                        // and pages=3 it ends, load-more is disabled and current stays 3.
                        adapter.loadMoreEnd(result.getData().getRecords().size() < 10
                                || current == page);
                        adapter.loadMoreComplete();

                        // Page 1, the first load or a reload after posting, replaces the list;
                        // later pages append.
                        if (current == 1) {
                            adapter.setNewData(result.getData().getRecords());
                        } else
                            adapter.addData(result.getData().getRecords());
                        boolean b = page > current;
                        adapter.setEnableLoadMore(b);
                        if (b) {
                            current++;
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // current is left unchanged, so the next load-more retries the same page.
                        adapter.loadMoreFail();
                    }
                }).request();
    }

    private void sendMsg(String msg) {
        new RequestParams().setUrl(GlobalUrl.API_MODULE_ONLINE_COMMENT_MSG_SEND)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("projectId", projectId)
                .addParams("courseId", courseId)
                .addParams("content", msg)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(new IResponseView<BaseStringBean>() {
                    @Override
                    public void onSuccess(BaseStringBean result) {
                        super.onSuccess(result);
                        // Going back to page 1 makes info() replace the whole list instead of
                        // appending to it.
                        current = 1;
                        info();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    @Override
    public void onLoadMoreRequested() {
        info();
    }
}
