/*
 * Shows a drop-down that searches studios, spaces or teams by name and reports the one picked.
 * Text typed in the search box is held back for one second. Then the handler resets to page 1 and
 * getData fetches ten records at a time. The adapter's load-more callback fetches later pages with
 * the same shared paging state. Picking a row closes the popup first. The listener then gets that
 * row's id and studio type, unless it is the id the popup was opened with.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.selritor.note.R;
import cn.selritor.note.activity.workroom.WorkroomMaster;
import cn.selritor.note.activity.workroom.WorkroomMasterBean;
import cn.selritor.note.common.OnValueCallback;
import cn.selritor.note.databinding.MenuPopUpWorkroomFilterBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.CheckableTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 名称：MenuWorkroomFilterPop
 * <p>
 * 描述：工作室、空间、团队筛选
 */
public class MenuWorkroomFilterPop extends PartShadowPopupView implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Created in onCreate, so the text watcher must not fire before onCreate has run.
     */
    private MHandler handler;
    private MenuPopUpWorkroomFilterBinding mBinding;
    private final String id;
    /**
     * Page number sent on the next request. A successful load advances it when more pages remain.
     */
    private int current = 1;
    /**
     * Total page count from the last response.
     */
    private int page = 1;
    private int category;
    private Adapter adapter;
    private OnValueCallback listener;

    public MenuWorkroomFilterPop(@NonNull Context context, String id,int category) {
        super(context);
        this.id = id;
        this.category = category;
    }

    public MenuWorkroomFilterPop setListener(OnValueCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_workroom_filter;
    }

    @Override
    protected int getPopupWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = MenuPopUpWorkroomFilterBinding.bind(getPopupImplView());
        // Category 4 gives the space hint, 3 the team hint, and any other value the studio hint.
        mBinding.search.setHint(category == 4 ? "搜索空间" : category == 3 ? "搜索团队" : "搜索工作室");
        handler = new MHandler(this);
        adapter = new Adapter(new ArrayList<>());
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The callback runs inside dismissWith, after the popup has finished closing, not when
            // the row is tapped.
            dismissWith(() -> {
                if (this.listener != null && !TextUtils.equals(adapter.getData().get(position).getId(), this.id)) {
                    this.listener.onChange(adapter.getData().get(position).getId(),adapter.getData().get(position).getStudioType());
                }
            });
        });
        adapter.setEnableLoadMore(false);//取消默认加载更多;请求完成开启
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);

        // Opens the soft keyboard on the search box so the user can type at once.
        showSoftInput(mBinding.search);
        mBinding.search.setFocusable(true);
        mBinding.search.requestFocus();
        mBinding.search.addTextChangedListener(watcher);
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
            // Each edit cancels the pending search and schedules a new one 1000 ms later. Typing
            // three letters quickly therefore sends one request, a second after the last key.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    private static class MHandler extends Handler {
        /**
         * Held weakly so a delayed message does not keep a closed popup in memory.
         */
        WeakReference<MenuWorkroomFilterPop> pop;

        private MHandler(MenuWorkroomFilterPop context) {
            this.pop = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MenuWorkroomFilterPop activity = pop.get();
            // Skips the search if the popup was collected or has been dismissed during the delay.
            if (activity != null && !activity.isDismiss()) {
                // A new search text always starts again from page 1.
                activity.current = 1;
                activity.getData();
            }
        }
    }

    /**
     * Fetches one page of ten records for the current project, filtered by the search box text.
     */
    private void getData() {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_WORKROOM_LIST)
                .setMethod(RequestMethod.GET)
                .addParams("current", current)
                .addParams("size", 10)
                .addParams("studioType", 4)
                .addParams("projectId", id)
                .addParams("studioName", mBinding.search.getText().toString())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(WorkroomMasterBean.class)
                .setOnResponse(new IResponseView<WorkroomMasterBean>() {

                    @Override
                    public void onSuccess(WorkroomMasterBean result) {
                        super.onSuccess(result);
                        List<WorkroomMaster> records = result.getData().getRecords();
                        // Marks the record whose id equals the popup's id, so its row shows as
                        // checked.
                        records.stream().forEach(it -> it.setChecked(TextUtils.equals(it.getId(), id)));
                        current = result.getData().getCurrent();
                        page = result.getData().getPages();
                        // Load-more ends when the page came back short of ten records or is the
                        // last page.
                        adapter.loadMoreEnd(records.size() < 10 || current == page);
                        adapter.loadMoreComplete();
                        // Page 1 replaces the list, or shows a "no data" row if it is empty. Later
                        // pages are appended.
                        if (current == 1) {
                            if (records.isEmpty()) {
                                adapter.setNewData(null);
                                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_text_3388ff_0f0828_padding_10,mBinding.recyclerView,false);
                                ((TextView) view.findViewById(R.id.tv)).setText("暂无数据");
                                adapter.setEmptyView(view);
                            } else {
                                adapter.setNewData(records);
                            }
                        } else {
                            adapter.addData(records);
                        }
                        // With pages = 3 and current = 1, load-more is enabled and current becomes
                        // 2, so the next scroll to the bottom asks for page 2. On page 3, current
                        // equals pages and load-more is turned off.
                        boolean canLoadMore = page > current;
                        adapter.setEnableLoadMore(canLoadMore);//还有下一页时开启加载更多
                        if (canLoadMore) current += 1;
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // Marks the load-more footer as failed so the user can tap to retry the
                        // same page.
                        adapter.loadMoreFail();
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses current as the last success left it, which is already the next page.
        getData();
    }

    private static class Adapter extends BaseQuickAdapter<WorkroomMaster, BaseViewHolder> {

        public Adapter(@Nullable List<WorkroomMaster> data) {
            super(R.layout.item_workroom_master_simple, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, WorkroomMaster item) {
            //年级科目
            helper.setVisible(R.id.gradeSubject, !TextUtils.isEmpty(item.getGrade()) && !TextUtils.isEmpty(item.getSubject()))
                    .setText(R.id.gradeSubject, item.getGradeSubject());
            CheckableTextView view = helper.getView(R.id.tv);
            view.setText(item.getStudioName());
            view.setChecked(item.isChecked());
        }
    }
}
