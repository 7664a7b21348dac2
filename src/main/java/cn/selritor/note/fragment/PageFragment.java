/*
 * Shows the pages of one note book in a refreshable grid, fetched by book id and page type. Each
 * pull posts both values and replaces the whole grid with the result or an empty placeholder, with
 * no paging. Depending on the category argument, a tap either reports the chosen page back through
 * EventBus and closes the host activity, or opens that page in NoteDetailActivity. A
 * NoteCommentEvent updates the comment count of matching pages in place, without a new request.
 */
package cn.selritor.note.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import cn.selritor.note.activity.NoteDetailActivity;
import cn.selritor.note.activity.NoteTypeActivity;
import cn.selritor.note.adapter.NoteGridAdapter;
import cn.selritor.note.bean.EventBean;
import cn.selritor.note.bean.NoteCloudBookBean;
import cn.selritor.note.databinding.LayoutGridListWithRefreshBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.ToastUtil;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PageFragment extends BaseFragment<IBasePresenter, LayoutGridListWithRefreshBinding>
        implements OnRefreshListener {

    private String bookId;
    private String bookName;
    /**
     * Decides what a tap does: only CATEGORY_THUMB_MARK returns to a page, and any other value
     * opens the detail screen.
     */
    private int category;
    /**
     * Sent to the server as the page type; a value of 3 also sets the adapter's boolean flag.
     */
    private int type;

    private NoteGridAdapter adapter;

    /**
     * Packs the book id, title, category and type into arguments that initData reads back.
     */
    public static PageFragment getInstance(String id, String title, int category, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("title", title);
        bundle.putInt("category", category);
        bundle.putInt("type", type);
        PageFragment fragment = new PageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(Events.NoteCommentEvent event) {
        if (event == null) return;
        try {
            // Every item whose page id matches takes the event's count; TextUtils.equals also
            // treats two null ids as equal.
            adapter.getData().stream().filter(item -> TextUtils.equals(item.getPageId(), event.getPageId()))
                    .forEach(item -> item.setCommentCount(event.getCount()));
            // Notifies every row with payload 0 rather than as a full change, leaving the partial
            // handling to NoteGridAdapter.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
        } catch (Exception ignore) {
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments, the fragment neither registers for events nor creates its adapter or
        // loads data.
        if (bundle == null) return;
        EventBus.getDefault().register(this);
        bookId = bundle.getString("id");
        bookName = bundle.getString("title");
        // A missing category or type falls back to CATEGORY_THUMB_MARK and 0.
        category = bundle.getInt("category", NoteTypeActivity.CATEGORY_THUMB_MARK);
        type = bundle.getInt("type", 0);
        adapter = new NoteGridAdapter(new ArrayList<>(), (type == 3));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            NoteCloudBookBean.DataBean item = this.adapter.getData().get(position);
            if (category == NoteTypeActivity.CATEGORY_THUMB_MARK) {//选择笔记返回到所在页
                try {
                    // The page id travels in a CODE_CLICK_THUMBNAIL event to whichever subscriber
                    // shows the book, and then the host activity is closed; exceptions, such as
                    // requireActivity failing when the fragment is detached, are ignored.
                    EventBean bean = new EventBean(EventBean.CODE_CLICK_THUMBNAIL);
                    bean.setPageId(item.getPageId());
                    EventBus.getDefault().post(bean);
                    requireActivity().finish();
                } catch (Exception ignore) {
                }
            } else {
                // Opens the item's exercise page with the final flag true, where NoticeFragment
                // passes false for the same call.
                NoteDetailActivity.startActivity(requireContext(), bookId, bookName, item.getExercisePage(), true);
            }
        });
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.refreshLayout.setOnRefreshListener(this);
        // Starts the first load after 100 ms through onRefresh.
        mBinding.refreshLayout.autoRefresh(100);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        new RequestParams()
                .setUrl(GlobalUrl.API_BOOK_PAGE_TYPE)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("bookId", bookId)
                .addParams("type", type)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(NoteCloudBookBean.class)
                .setOnResponse(new IResponseView<NoteCloudBookBean>() {
                    @Override
                    public void onSuccess(NoteCloudBookBean result) {
                        super.onSuccess(result);
                        mBinding.refreshLayout.finishRefresh();
                        // An empty result clears stale pages and shows the default empty view with
                        // no custom text.
                        if (result.getData().isEmpty()) {
                            adapter.setNewData(null);
                            adapter.setEmptyView(getEmptyView(null));
                        } else {
                            adapter.setNewData(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // A failure keeps the current grid; it only reports the error and stops
                        // the spinner.
                        ToastUtil.showToast(errorMsg);
                        mBinding.refreshLayout.finishRefresh();
                    }
                })
                .request();
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; the fragment sends its request itself.
        return null;
    }
}
