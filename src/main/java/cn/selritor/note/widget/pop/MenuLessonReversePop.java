/*
 * A bottom popup that loads lessons from the server ten at a time, filtered by school, teacher and
 * search keyword, and lets the user check one of them. When the user confirms, the checked lesson
 * is handed to a Callback. onCreate wires up the list and buttons, then requests the first page
 * through getData. The adapter's load-more hook calls getData again for each later page. The
 * `current` field links request and response: each response overwrites it and moves it forward
 * when more pages remain, so the next getData asks for the following page.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.os.Handler;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.offline.SessionDetailBean;
import cn.selritor.note.activity.lesson.online.LessonOnlineBean;
import cn.selritor.note.databinding.MenuPopUpLessonReverseBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.util.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.ArrayList;
import java.util.List;

// 分页选择课程的底部弹窗
public class MenuLessonReversePop extends BottomPopupView implements BaseQuickAdapter.RequestLoadMoreListener {

    private MenuPopUpLessonReverseBinding mBinding;
    /**
     * Page number sent with the next request. It starts at 1, is replaced by the server's current
     * page on each success, and is incremented only when a further page exists.
     */
    private int current = 1;
    /**
     * Total page count reported by the most recent response, compared with `current` to decide
     * whether load-more stays enabled.
     */
    private int page = 1;
    private final LoadingPopupView loading;
    private final String schoolId, teacherId, keyword;
    private Callback callback;

    private Adapter adapter;

    public MenuLessonReversePop(Context context, String school, String teacher, String keyword) {
        super(context);
        this.schoolId = school;
        this.teacherId = teacher;
        this.keyword = keyword;
        // One loading popup, built without a shadow, is reused for every fetch. Both the success
        // and failure paths dismiss it 200 ms later.
        this.loading = new XPopup.Builder(context).isViewMode(true).hasShadowBg(false).asLoading();
    }

    @Override
    protected int getPopupHeight() {
        // The popup is the screen height minus the sw_200dp dimension, leaving that gap above it.
        return getResources().getDisplayMetrics().heightPixels - getResources().getDimensionPixelSize(R.dimen.sw_200dp);
    }

    public MenuLessonReversePop setCallback(Callback callback) {
        this.callback = callback;
        return MenuLessonReversePop.this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = MenuPopUpLessonReverseBinding.bind(getPopupImplView());

        adapter = new Adapter(new ArrayList<>());
        // Single selection: every item is unchecked, then the tapped one is checked. The refresh
        // passes payload 0, so convertPayloads only updates the checkbox instead of rebinding each
        // row.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            MenuLessonReversePop.this.adapter.getData().stream().forEach(item -> item.setChecked(false));
            MenuLessonReversePop.this.adapter.getData().get(position).setChecked(true);
            MenuLessonReversePop.this.adapter.notifyItemRangeChanged(0, MenuLessonReversePop.this.adapter.getItemCount(), 0);
        });
        // Load-more stays off until the first response shows whether a second page exists.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);

        // The first page is requested 200 ms after creation, with the loading popup shown first.
        new Handler().postDelayed(() -> {
            loading.show();
            getData();
        }, 200);
        mBinding.close.setOnClickListener(v -> dismiss());
        mBinding.cancel.setOnClickListener(v -> dismiss());
        mBinding.sure.setOnClickListener(v -> {
            // Confirm does nothing but show a toast when no row is checked.
            if (adapter.getData().stream().noneMatch(SessionDetailBean::isChecked)) {
                ToastUtil.showToast("请选择课程");
                return;
            }

            // Without a callback, confirm returns and the popup stays open.
            if (callback == null)
                return;

            // Only the first checked item is delivered, and the popup is dismissed after the
            // callback returns.
            adapter.getData().stream().filter(SessionDetailBean::isChecked).findFirst().ifPresent(item -> {
                callback.onResult(item);
                dismiss();
            });
        });
    }

    private void getData() {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_LESSON_RECORD_REVERSE_LESSON)
                .setMethod(RequestMethod.GET)
                .addParams("current", current)
                .addParams("size", 10)
                .addParams("schoolId", schoolId)
                .addParams("teacherId", teacherId)
                .addParams("searchKey", keyword)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonOnlineBean.class)
                .setOnResponse(new IResponseView<LessonOnlineBean>() {
                    @Override
                    public void onSuccess(LessonOnlineBean use) {
                        super.onSuccess(use);
                        loading.delayDismiss(200);
                        List<SessionDetailBean> records = use.getData().getRecords();
                        current = use.getData().getCurrent();
                        page = use.getData().getPages();

                        // Paging ends when the page is short or is the last one. For example, with
                        // pages = 3 and a full response for page 3, the end flag is set and
                        // load-more is switched off below. A response for page 1 of 3 with 10
                        // records keeps paging on and moves `current` to 2.
                        adapter.loadMoreEnd(records.size() < 10 || (current == page));
                        adapter.loadMoreComplete();
                        // Page 1 replaces the list, so a new search result does not pile onto old
                        // rows. An empty first page passes null to clear the list. Later pages are
                        // appended.
                        if (current == 1) {
                            if (records.isEmpty()) {
                                adapter.setNewData(null);
                            } else {
                                adapter.setNewData(records);
                            }
                        } else {
                            adapter.addData(records);
                        }
                        final boolean hasNext = page > current;
                        adapter.setEnableLoadMore(hasNext);
                        if (hasNext) current++;
                    }

                    @Override
                    public void onFailure(String reason, String errorMsg) {
                        super.onFailure(reason, errorMsg);
                        loading.delayDismiss(200);
                        // On failure `current` is left unchanged, so the adapter's retry asks for
                        // the same page again.
                        adapter.loadMoreFail();
                    }
                }).request();
    }

    @Override
    public void onLoadMoreRequested() {
        // The adapter calls this when the list is scrolled to its end while load-more is enabled.
        getData();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_lesson_reverse;
    }

    private static class Adapter extends BaseQuickAdapter<SessionDetailBean, BaseViewHolder> {

        public Adapter(List<SessionDetailBean> data) {
            super(R.layout.item_lesson_reverse, data);
        }

        @Override
        protected void convertPayloads(BaseViewHolder helper, SessionDetailBean item, List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            if (payloads.isEmpty()) return;
            // Payloads are read as Integers. Payload 0 means only the checked state changed, so
            // only the checkbox is set.
            for (Integer payload : (List<Integer>) (List) payloads) {
                if (payload == 0) {
                    helper.setChecked(R.id.checkbox, item.isChecked());
                }
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, SessionDetailBean item) {
            // Full bind for new or recycled rows: title, checked state, timestamp and class
            // section.
            helper.setText(R.id.text, item.getTitle())
                    .setChecked(R.id.checkbox, item.isChecked())
                    .setText(R.id.date, item.getTimestamp())
                    .setText(R.id.clazzSession, item.getClazzSection());
        }
    }

    /**
     * Receives the lesson that was checked when the user confirmed.
     */
    public interface Callback {
        void onResult(SessionDetailBean item);
    }
}
