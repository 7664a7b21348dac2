/*
 * Lists preparations with status 1 for the grade and subject taken from the host activity's
 * intent, filtered by text typed into the search box. Tapping a row posts a LessonSelectEvent with
 * the row's id and title on EventBus. Typing is debounced: each edit clears pending messages and
 * schedules message 0 one second later; MHandler then copies the box text into keyword, calls
 * refresh and hides the keyboard. Paging follows current and page as in the personal list, and
 * requestSeq makes late page-1 responses from older searches be dropped.
 */
package cn.selritor.note.activity.lesson.personal;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.selritor.note.activity.lesson.LessonBean;
import cn.selritor.note.activity.lesson.LessonPersonalPrepareAdapter;
import cn.selritor.note.application.MyApplication;
import cn.selritor.note.databinding.FragmentLessonPersonalTogetherBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LessonPersonalTogetherFragment extends BaseFragment<IBasePresenter, FragmentLessonPersonalTogetherBinding>
        implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    private int current = 1;
    private int page = 1;
    private LessonPersonalPrepareAdapter adapter;
    /**
     * Filters sent with every request; keyword is written only by MHandler, and gradeId and
     * subjectId come from the intent.
     */
    public String keyword;
    public String gradeId;
    public String subjectId;
    private MHandler handler;
    /**
     * Incremented for each page-1 request; load-more requests reuse it, which ties their responses
     * to the latest search.
     */
    private int requestSeq;

    public static LessonPersonalTogetherFragment getInstance() {
        Bundle bundle = new Bundle();
        LessonPersonalTogetherFragment fragment = new LessonPersonalTogetherFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        gradeId = requireActivity().getIntent().getStringExtra("gradeId");
        subjectId = requireActivity().getIntent().getStringExtra("subjectId");

        // The handler must exist before the watcher is attached, because afterTextChanged uses it.
        handler = new MHandler(this);
        mBinding.search.addTextChangedListener(watcher);

        adapter = new LessonPersonalPrepareAdapter(new ArrayList<>(), false);
        // The tapped row is passed on through EventBus instead of opening a screen here.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            LessonBean.Lesson lesson = this.adapter.getData().get(position);
            EventBus.getDefault().post(new Events.LessonSelectEvent(lesson.getId(), lesson.getTitle()));
        });
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.refreshLayout.setOnRefreshListener(this);
        mBinding.refreshLayout.autoRefresh(100);
    }

    @Override
    public void onLoadMoreRequested() {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        current = 1;
        getData();
    }

    public void refresh() {
        this.current = 1;
        mBinding.refreshLayout.autoRefreshAnimationOnly();
        getData();
    }

    private void getData() {
        // Example: searching "a" sends page 1 with seq 1, then typing "ab" sends page 1 with seq
        // 2. If the seq-1 response arrives last, it no longer matches and is ignored. A later
        // load-more keeps seq 2, so its response is still accepted.
        final int seq = current == 1 ? ++requestSeq : requestSeq;
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_TOGETHER_LIST)
                .setMethod(RequestMethod.GET)
                .addParams("status", 1)
                .addParams("current", current)
                .addParams("size", 10)
                .addParams("title", keyword)
                .addParams("gradeId", gradeId)
                .addParams("subjectId", subjectId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonBean.class)
                .setOnResponse(new IResponseView<LessonBean>() {
                    @Override
                    public void onSuccess(LessonBean result) {
                        super.onSuccess(result);
                        // A stale response returns before finishRefresh, which leaves the refresh
                        // indicator to the newer request's callback.
                        if (seq != requestSeq) {
                            return;
                        }
                        mBinding.refreshLayout.finishRefresh();
                        List<LessonBean.Lesson> records = result.getData().getRecords();
                        current = result.getData().getCurrent();
                        page = result.getData().getPages();
                        adapter.loadMoreEnd(records.size() < 10 || current == page);
                        adapter.loadMoreComplete();
                        if (current == 1) {
                            if (records.isEmpty()) {
                                adapter.setNewData(null);
                                adapter.setEmptyView(getEmptyView(null));
                            } else {
                                adapter.setNewData(records);
                            }
                        } else {
                            adapter.addData(records);
                        }
                        // With pages 3 and current 1, hasNext is true and current becomes 2 for
                        // the next load-more; on the last page load-more is switched off.
                        boolean hasNext = page > current;
                        adapter.setEnableLoadMore(hasNext);
                        if (hasNext) {
                            current++;
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        mBinding.refreshLayout.finishRefresh();
                        adapter.loadMoreFail();
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Holds the fragment only weakly, so a delayed search message does not keep a removed fragment
     * alive.
     */
    private static class MHandler extends Handler {

        WeakReference<LessonPersonalTogetherFragment> mActivity;

        private MHandler(LessonPersonalTogetherFragment context) {
            mActivity = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final LessonPersonalTogetherFragment act = mActivity.get();
            // The message is dropped if the fragment was collected, removed or lost its view during the delay.
            if (act == null || !act.isAdded() || act.getView() == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    // Message 0 is the only one sent; it runs the search with the box text as it
                    // is when the delay ends.
                    act.keyword = act.mBinding.search.getText().toString();
                    act.refresh();
                    InputMethodManager manager = (InputMethodManager) MyApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (manager != null) {
                        manager.hideSoftInputFromWindow(act.mBinding.search.getWindowToken(), 0);
                    }
                    break;
            }
        }
    }

    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clearing every pending message first restarts the one-second wait. Typing "abc"
            // quickly therefore runs a single search, one second after the last character.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, 1000L);
        }
    };
}
