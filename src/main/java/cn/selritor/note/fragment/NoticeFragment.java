/*
 * Shows a paged list of notice messages in a pull-to-refresh list, filtered by the read state
 * passed in when the fragment is created. A refresh resets the page cursor, and getData fetches
 * ten records per request. The first page replaces the list and later pages are appended, with the
 * same cursor driving load-more. Tapping a message marks it read and may open the annotated note
 * page, while the swipe menu offers delete and mark-read. Both of those server calls post a
 * NoticeMsgEvent on success, which every registered instance answers by reloading from the first
 * page instead of editing the list locally.
 */
package cn.selritor.note.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.activity.NoteDetailActivity;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.NoticeMsg;
import cn.selritor.note.bean.NoticeMsgBean;
import cn.selritor.note.databinding.LayoutListWithRefreshBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.ToastUtil;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.consumer.SlidingConsumer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeFragment extends BaseFragment<IBasePresenter, LayoutListWithRefreshBinding>
        implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Read-state filter sent as isRead; -1, the default when no argument is given, sends null
     * instead of a number.
     */
    private int type = -1;
    /**
     * Page to request next: reset to 1 on refresh, overwritten by the server's page number on each
     * success, then advanced by one when more pages remain.
     */
    private int current = 1;
    /**
     * Total page count from the last successful response.
     */
    private int page = 1;
    private Adapter adapter;

    /**
     * Stores the read-state filter in the fragment arguments, which initData reads back.
     */
    public static NoticeFragment getInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        NoticeFragment fragment = new NoticeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        // Ends the subscription made in initData so events no longer reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registers before the first load so the refresh events posted by doDelete and doStatus
        // reach receiveEvent.
        EventBus.getDefault().register(this);
        if (getArguments() != null)
            type = getArguments().getInt("type");

        adapter = new Adapter(new ArrayList<>());
        // Only the three child views registered in convert reach this listener; the item comes
        // from this.adapter because the lambda's own adapter parameter shadows the field.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            NoticeMsg item = this.adapter.getData().get(position);
            if (view.getId() == R.id.contentView) {//点击消息
                // Already-read messages skip the mark request, so opening them triggers no reload.
                if (!item.isRead()) {
                    doStatus(item);
                }
                // Navigation happens right away, without waiting for the mark-read request to
                // finish.
                if (item.getParam().isNoteComment()) {//笔记批注
                    NoteDetailActivity.startActivity(requireContext(), item.getParam().getBookId(), item.getParam().getBookName(),
                            item.getParam().getPageNum(), false);
                }
            } else if (view.getId() == R.id.delete) {
                doDelete(item.getId());
            } else if (view.getId() == R.id.read) {
                doStatus(item);
            }
        });

        // Load-more stays off until a response reports more pages than the one just shown; the
        // refresh layout's own load-more is disabled, so only the adapter paginates.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.refreshLayout.setEnableLoadMore(false);
        mBinding.refreshLayout.setOnRefreshListener(this);
        // Calls onRefresh after a 100 ms delay, which performs the first load.
        mBinding.refreshLayout.autoRefresh(100);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(Events.NoticeMsgEvent event) {
        try {
            // Any exception thrown while starting the refresh is swallowed, so the event then has
            // no effect.
            mBinding.refreshLayout.autoRefresh(100);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull always restarts at the first page, so the success handler replaces the list.
        current = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses current as already advanced by the previous success, so the next page is requested;
        // after a failure it is unchanged and the same page is asked for again.
        getData();
    }

    private void getData() {
        new RequestParams()
                .setUrl(GlobalUrl.API_NOTICE_LIST)
                .setMethod(RequestMethod.GET)
                .addParams("isRead", type == -1 ? null : String.valueOf(type))
                .addParams("current", current)
                .addParams("size", 10)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(NoticeMsgBean.class)
                .setOnResponse(new IResponseView<NoticeMsgBean>() {
                    @Override
                    public void onSuccess(NoticeMsgBean result) {
                        super.onSuccess(result);
                        mBinding.refreshLayout.finishRefresh();
                        // Takes the page number the server reports rather than the requested one,
                        // so the replace-or-append choice below follows the response.
                        current = result.getData().getCurrent();
                        page = result.getData().getPages();

                        List<NoticeMsg> list = result.getData().getRecords();
                        // Paging ends when a page is short or is the last one; for example, 25
                        // records give pages = 3, and the third page returns 5 records with
                        // current == page.
                        adapter.loadMoreEnd(list.size() < 10 || current == page);
                        adapter.loadMoreComplete();
                        // The first page replaces all rows; later pages are appended.
                        if (current == 1) {
                            if (!list.isEmpty()) {
                                adapter.setNewData(list);
                                mBinding.recyclerView.scrollToPosition(0);
                            } else {
                                // An empty first page clears old rows and shows the empty
                                // placeholder.
                                adapter.setNewData(null);
                                adapter.setEmptyView(getEmptyView("暂无消息"));
                            }
                        } else {
                            adapter.addData(list);
                        }

                        // This increment is what makes the next load-more ask for the following
                        // page: with pages = 3 and current = 1, loadMore is true and current
                        // becomes 2; once current reaches 3 it stays there and load-more is
                        // disabled.
                        boolean loadMore = page > current;
                        adapter.setEnableLoadMore(loadMore);
                        if (loadMore) current++;
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // Stops the spinner and marks load-more as failed, leaving current as it
                        // was.
                        mBinding.refreshLayout.finishRefresh();
                        adapter.loadMoreFail();
                    }
                }).request();
    }

    /**
     * Deletes one message on the server; the list changes only through the refresh triggered by
     * the event posted on success.
     */
    private void doDelete(String id) {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        new RequestParams()
                .setUrl(GlobalUrl.API_NOTICE_DELETE)
                .setMethod(RequestMethod.POST_JSON)
                .addParamsClass(Collections.singleton(params))
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponseView<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean result) {
                        super.onSuccess(result);
                        hideLoading();
                        // Posting the event instead of removing the row makes every registered
                        // NoticeFragment reload, this one included.
                        EventBus.getDefault().post(new Events.NoticeMsgEvent());
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // The loading dialog is hidden on both paths before the error text is
                        // toasted.
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    /**
     * Marks one message read on the server and, as in doDelete, relies on the posted event to
     * refresh the list.
     */
    private void doStatus(NoticeMsg msg) {
        showLoading();
        new RequestParams()
                .setUrl(GlobalUrl.API_NOTICE_MARK)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("id", msg.getId())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponseView<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean result) {
                        super.onSuccess(result);
                        hideLoading();
                        EventBus.getDefault().post(new Events.NoticeMsgEvent());

                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; requests are issued directly from this fragment.
        return null;
    }

    /**
     * Binds NoticeMsg rows into item_notice_msg, whose easyMenu wrapper hosts a sliding swipe
     * menu.
     */
    private static class Adapter extends BaseQuickAdapter<NoticeMsg, BaseViewHolder> {

        public Adapter(List<NoticeMsg> data) {
            super(R.layout.item_notice_msg, data);
        }

        @Override
        protected void convertPayloads(@NonNull BaseViewHolder helper, NoticeMsg item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            if (payloads.isEmpty()) return;
            for (Object payload : payloads) {
                if ((int) payload == 0) {
                    List<SwipeConsumer> consumers = ((SmartSwipeWrapper)
                            helper.getView(R.id.easyMenu)).getAllConsumers();
                    for (SwipeConsumer consumer : consumers) {
                        consumer.close();
                    }
                    helper.setVisible(R.id.indicator, !item.isRead())
                            .setGone(R.id.read, !item.isRead());
                }
            }
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, NoticeMsg item) {
            SmartSwipeWrapper wrapper = helper.getView(R.id.easyMenu);
            // Rows are recycled, so the sliding consumer is added only when the wrapper has none,
            // which keeps consumers from stacking up.
            if (wrapper.getAllConsumers().isEmpty()) wrapper.addConsumer(new SlidingConsumer());
            // Routes clicks on these three views to the item-child listener set in initData.
            helper.addOnClickListener(R.id.contentView, R.id.delete, R.id.read);
            helper.setText(R.id.title, item.getTitle())
                    .setText(R.id.timestamp, item.getTimestamp())
                    .setText(R.id.content, item.getContent())
                    .setTextColor(R.id.content, mContext.getResources().getColor(item.isDeleted()
                            ? R.color.color_b3b3b3 : R.color.color_222222))
                    .setVisible(R.id.indicator, !item.isRead())
                    .setGone(R.id.read, !item.isRead());
        }
    }
}
