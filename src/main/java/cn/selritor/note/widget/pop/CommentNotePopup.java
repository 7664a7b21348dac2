/*
 * Bottom sheet listing the comments on one page of a book, loaded from the server ten at a time.
 * onCreate wires the adapter callbacks and triggers the first refresh. Reply opens the compose
 * popup, more fetches a comment's full reply list, and delete asks for confirmation before
 * sending. Refresh and load-more both go through info, which keeps the paging cursor in current
 * and page. The total from each response is kept in count and posted on the EventBus with pageId,
 * and deleting a single reply lowers and reposts it. One loading popup is reused for delete and
 * more.
 */
package cn.selritor.note.widget.pop;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.prepare.ExchangeDetailBean;
import cn.selritor.note.activity.lesson.prepare.LessonCommentItemBean;
import cn.selritor.note.activity.lesson.prepare.OnReplyCallback;
import cn.selritor.note.activity.lesson.prepare.PrepareMsgDeleteBody;
import cn.selritor.note.activity.workroom.MasterProfileCommentAdapter;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.databinding.LayoutDataEmpty4Binding;
import cn.selritor.note.databinding.PopCommentNoteBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

public class CommentNotePopup extends BottomPopupView implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private PopCommentNoteBinding mBinding;
    private final String pageId;
    /**
     * Kept as an Activity because the empty view is inflated from its layout inflater and the
     * compose popups are built with it.
     */
    private final Activity context;
    /**
     * Page to request next. onRefresh resets it to 1, each response overwrites it with the
     * server's page number, and it goes up by one when more pages remain.
     */
    private int current = 1;
    /**
     * Total page count reported by the last list response.
     */
    private int page = 1;
    private final String bookId;
    private final String pageNum;
    private MasterProfileCommentAdapter adapter;
    private final LoadingPopupView loading;
    /**
     * Comment total from the last list response. Deleting a single reply locally lowers it by one.
     */
    private int count;

    public CommentNotePopup(Activity context, String bookId, String pageId, String pageNum) {
        super(context);
        this.context = context;
        this.bookId = bookId;
        this.pageId = pageId;
        this.pageNum = pageNum;
        // Created once and shared by deleteMsg and moreMsg. Each clears the title before showing
        // it, because a failed moreMsg leaves its error text as the title.
        loading = new XPopup.Builder(getContext())
                .hasNavigationBar(false)//不加导航栏
                .hasShadowBg(false)
                .asLoading();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = PopCommentNoteBinding.bind(getPopupImplView());
        mBinding.close.setOnClickListener(v -> dismiss());
        // Opens the compose popup with no comment id or user id. When it reports a result, the
        // list reloads from page 1.
        mBinding.comment.setOnClickListener(view -> new XPopup.Builder(getContext())
                .isViewMode(true).enableDrag(false).autoOpenSoftInput(true)
                .asCustom(new CommentNotePopup2(context, bookId, pageNum, null, null)
                        .setOnResultListener(() -> this.onRefresh(mBinding.refreshLayout)))
                .show());
        adapter = new MasterProfileCommentAdapter(new CopyOnWriteArrayList<>())
                .setOnReplyClickListener(new OnReplyCallback() {
                    // Replying opens the same compose popup, this time carrying the tapped
                    // comment's id and user id, and the list refreshes after it reports a result.
                    @Override
                    public void reply(int position, String commentId, String userId) {
                        //回复评论
                        new XPopup.Builder(getContext())
                                .isViewMode(true).enableDrag(false).autoOpenSoftInput(true)
                                .asCustom(new CommentNotePopup2(context, bookId, pageNum, commentId, userId)
                                        .setOnResultListener(() -> onRefresh(mBinding.refreshLayout)))
                                .show();
                    }

                    @Override
                    public void more(int position, String msgId) {
                        //查看更多
                        moreMsg(position, msgId);
                    }

                    @Override
                    public void accept(int position, String id, boolean isAccept) {
                    }

                    // The delete request is sent only after the user confirms. deleteAll is passed
                    // on and decides between a full reload and a local removal.
                    @Override
                    public void delete(int position, String id, boolean deleteAll) {
                        //删除评论
                        new XPopup.Builder(getContext()).isViewMode(true).asConfirm(getContext().getString(R.string.delete),
                                getContext().getString(R.string.delete_ask), () -> deleteMsg(position, id, deleteAll)).show();
                    }

                    @Override
                    public void like(int position, String msgId, String userId) {
                        //点赞
                    }
                });
        //加载更多事件
        adapter.setEnableLoadMore(false);
        // Load-more was turned off just above, and info turns it on only when the server reports a
        // further page.
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);
        //关闭刷新加载更多
        mBinding.refreshLayout.setEnableLoadMore(false);
        // The refresh layout's own load-more is off, so paging runs only through the adapter's
        // listener, while pulling down calls onRefresh.
        mBinding.refreshLayout.setOnRefreshListener(this);
        // Triggers onRefresh after 500 ms, which fetches page 1.
        mBinding.refreshLayout.autoRefresh(500);
    }

    /**
     * Deletes a comment by its id. With deleteAll set, the whole list reloads. Otherwise the reply
     * is looked up by id among the replies of the row at position and removed locally, so position
     * must still point at its parent comment.
     */
    private void deleteMsg(int position, String id, boolean deleteAll) {
        loading.setTitle("");
        loading.show();
        new RequestParams()
                .setUrl(GlobalUrl.API_BOOK_COMMENT_DELETE)
                .setMethod(RequestMethod.POST_JSON)
                .addParamsClass(Collections.singleton(new PrepareMsgDeleteBody(id)))
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponseView<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        super.onSuccess(result);
                        loading.delayDismiss(500);
                        mBinding.refreshLayout.finishRefresh();
                        // If no reply under that row has the id, nothing changes locally and no
                        // count is posted.
                        if (deleteAll) {
                            onRefresh(mBinding.refreshLayout);
                        } else {
                            //单独一个评论，使用局部更新
                            adapter.getData().get(position).getReplyComments().stream()
                                    .filter(comment -> TextUtils.equals(comment.getId(), id))
                                    .findFirst()
                                    .ifPresent(comment -> {
                                        LessonCommentItemBean bean = adapter.getData().get(position);
                                        bean.getReplyComments().remove(comment);
                                        // The reply count shown and count each drop by one.
                                        // For example, count 8 becomes 7 before it is posted.
                                        bean.setSecondLevelCount(bean.getSecondLevelCount() - 1);
                                        adapter.notifyItemChanged(position, 0);
                                        EventBus.getDefault().post(new Events.NoteCommentEvent(pageId, --count));
                                    });
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        loading.delayDismiss(500);
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }


    /**
     * Fetches one page of up to ten comments for this book page. A response for page 1 replaces
     * the list or shows the empty view, and later pages are appended.
     */
    private void info(int current) {
        new RequestParams()
                .setUrl(GlobalUrl.API_BOOK_COMMENT_LIST)
                .setMethod(RequestMethod.GET)
                .addParams("bookId", bookId)
                .addParams("pageNumId", pageNum)
                .addParams("current", current)
                .addParams("size", 10)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(ExchangeDetailBean.class)
                .setOnResponse(new IResponseView<ExchangeDetailBean>() {
                    @Override
                    public void onSuccess(ExchangeDetailBean result) {
                        super.onSuccess(result);
                        // count is stored before it is posted, so later single deletes count down
                        // from the server's total.
                        EventBus.getDefault().post(new Events.NoteCommentEvent(pageId, count = result.getData().getCount()));
                        mBinding.refreshLayout.finishRefresh();
                        CommentNotePopup.this.current = result.getData().getCurrent();
                        page = result.getData().getPages();
                        List<LessonCommentItemBean> list = result.getData().getRecords();
                        // Paging ends when fewer than ten records arrive or this is the last page.
                        // For example, 7 records on page 1 of 1 ends it. The page number in the
                        // response, not the one requested, then chooses between replacing and
                        // appending.
                        adapter.loadMoreEnd(!(list.size() >= 10) || CommentNotePopup.this.current == page);
                        adapter.loadMoreComplete();
                        //更新列表
                        if (CommentNotePopup.this.current == 1) {
                            if (!list.isEmpty()) {
                                adapter.setNewData(list);
                                mBinding.recyclerView.scrollToPosition(0);
                            } else {
                                adapter.setNewData(null);
                                adapter.setEmptyView(LayoutDataEmpty4Binding.inflate(context.getLayoutInflater()).getRoot());
                            }
                        } else {
                            //添加数据
                            adapter.addData(list);
                        }
                        // Rebinds all rows with payload 0 after the data change.
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
                        // Example: with 3 pages and a response for page 1, load-more turns on and
                        // current becomes 2 for the next onLoadMoreRequested. A response for page
                        // 3 turns load-more off and leaves current at 3.
                        boolean isNext = page > CommentNotePopup.this.current;
                        adapter.setEnableLoadMore(isNext);
                        if (isNext) {
                            CommentNotePopup.this.current++;
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        mBinding.refreshLayout.finishRefresh();
                        // current is left unchanged, so the next load-more asks for the same page
                        // again.
                        adapter.loadMoreFail();
                    }
                })
                .request();
    }

    /**
     * Fetches the full reply list for one comment, using parentId and no paging parameters, and
     * replaces that comment's replies in place.
     */
    private void moreMsg(int position, String msgId) {
        loading.setTitle("");
        loading.show();
        new RequestParams()
                .setUrl(GlobalUrl.API_BOOK_COMMENT_LIST)
                .setMethod(RequestMethod.GET)
                .addParams("bookId", bookId)
                .addParams("pageNumId", pageNum)
                .addParams("parentId", msgId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(ExchangeDetailBean.class)
                .setOnResponse(new IResponseView<ExchangeDetailBean>() {
                    @Override
                    public void onSuccess(ExchangeDetailBean result) {
                        super.onSuccess(result);
                        loading.dismiss();
                        // The comment is found by its id, but the row refresh uses position, so
                        // the two must still match.
                        adapter.getData().stream()
                                .filter(comment -> TextUtils.equals(comment.getId(), msgId))
                                .findFirst()
                                .ifPresent(comment -> {
                                    comment.setReplyComments(result.getData().getRecords());
                                    adapter.notifyItemChanged(position, 0);
                                });
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // Posted to the main looper so the loading popup is changed on the UI
                        // thread. The error text shows briefly as its title before it closes.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            loading.setTitle(errorMsg);
                            loading.delayDismiss(500);
                        });
                    }
                })
                .request();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets the cursor so that info replaces the whole list with page 1.
        current = 1;
        info(current);
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the page held in current, which info has already moved past the last loaded
        // page when more exist.
        info(current);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_comment_note;
    }
}
