/*
 * Full-width filter popup listing an "all" entry followed by either school stages (type 0) or
 * subjects (any other type). The entry whose id equals the id passed in is shown as checked.
 * Options come from the UserManager cache under "userStage" or "userSubject"; when that cache is
 * empty they are fetched, and the first group's children are shown and saved to it. Tapping an
 * entry closes the popup and, if its code differs from the current id, passes the code and name to
 * the listener.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.text.TextUtils;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.dashboard.GradeSubjectBean;
import cn.selritor.note.bean.BaseIdNameBean;
import cn.selritor.note.bean.CheckBean;
import cn.selritor.note.common.OnResultCallBack;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.MenuPopUpStageSubjectFilterBinding;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class MenuStageSubjectFilterPop extends PartShadowPopupView {

    private final int type;
    /**
     * Currently selected code; compared with each option to set its check state, and with the
     * tapped entry to skip reporting an unchanged choice.
     */
    private final String id;
    private MenuPopUpStageSubjectFilterBinding mBinding;
    private OnResultCallBack listener;
    private Adapter adapter;

    public MenuStageSubjectFilterPop(Context context, int type, String id) {
        super(context);
        this.type = type;
        this.id = id;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_stage_subject_filter;
    }

    public MenuStageSubjectFilterPop setListener(OnResultCallBack listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getPopupWidth() {
        // Uses the full display width in pixels, so the list spans the screen.
        return getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = MenuPopUpStageSubjectFilterBinding.bind(getPopupImplView());

        // Index 0 is the checked "all" entry; the three entries with a null name are hidden by
        // convert and only hold places, so fetched options start at index 4.
        adapter = new Adapter(new ArrayList<>(Arrays.asList(
                new CheckBean(true, "全部"),
                new CheckBean(false, null),
                new CheckBean(false, null),
                new CheckBean(false, null))));

        // The listener runs after the popup has closed; tapping the entry whose code equals id
        // closes the popup without a report.
        adapter.setOnItemClickListener((adapter, view, position) -> dismissWith(() -> {
            if (listener != null && !TextUtils.equals(this.adapter.getData().get(position).code, id)) {
                listener.onSuccess(this.adapter.getData().get(position).code, this.adapter.getData().get(position).name);
            }
        }));
        mBinding.recyclerView.setAdapter(adapter);
        getGradeOrSubject();
    }

    private void getGradeOrSubject() {
        // Type 0 reads stages and any other type reads subjects; the two branches differ only in
        // cache key, URL and empty-result toast.
        if (type == 0) {
            List<BaseIdNameBean.IdNameBean> list = UserManager.getSchoolStageGradeSubjectGroupInfo("userStage");
            if (list.isEmpty()) {
                new RequestParams()
                        .setUrl(GlobalUrl.API_UTIL_STAGE)
                        .setMethod(RequestMethod.GET)
                        .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                        .setOnResponseClass(GradeSubjectBean.class)
                        .setOnResponse(new IResponseView<GradeSubjectBean>() {
                            @Override
                            public void onSuccess(GradeSubjectBean result) {
                                super.onSuccess(result);
                                // An empty response shows a toast and leaves only the initial
                                // entries; nothing is cached, so the next opening requests again.
                                if (result.getData().isEmpty()) {
                                    ToastUtil.showToast("暂无学段信息");
                                    return;
                                }
                                addData(result.getData().get(0).getChildren());
                                // Only the first group's children are displayed and cached; any
                                // later groups in the response are not used.
                                UserManager.saveSchoolStageGradeSubjectGroupInfo("userStage", result.getData().get(0).getChildren(), null);
                            }

                            @Override
                            public void onFailure(String code, String errorMsg) {
                                super.onFailure(code, errorMsg);
                                // The server's error message is shown, and the list keeps only its
                                // initial entries.
                                ToastUtil.showToast(errorMsg);
                            }
                        }).request();
            } else {
                addData(list);
            }
        } else {
            List<BaseIdNameBean.IdNameBean> list = UserManager.getSchoolStageGradeSubjectGroupInfo("userSubject");
            if (list.isEmpty()) {
                new RequestParams()
                        .setUrl(GlobalUrl.API_UTIL_SUBJECT)
                        .setMethod(RequestMethod.GET)
                        .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                        .setOnResponseClass(GradeSubjectBean.class)
                        .setOnResponse(new IResponseView<GradeSubjectBean>() {
                            @Override
                            public void onSuccess(GradeSubjectBean result) {
                                super.onSuccess(result);
                                if (result.getData().isEmpty()) {
                                    ToastUtil.showToast("暂无学科信息");
                                    return;
                                }
                                addData(result.getData().get(0).getChildren());
                                UserManager.saveSchoolStageGradeSubjectGroupInfo("userSubject", result.getData().get(0).getChildren(), null);
                            }

                            @Override
                            public void onFailure(String code, String errorMsg) {
                                super.onFailure(code, errorMsg);
                                ToastUtil.showToast(errorMsg);
                            }
                        }).request();
            } else {
                addData(list);
            }
        }
    }

    private void addData(List<BaseIdNameBean.IdNameBean> result) {
        // Each option is checked when its id equals id; with no match, every new entry starts
        // unchecked and "all" stays checked.
        List<CheckBean> list = result.stream().map(item -> new CheckBean(TextUtils.equals(id, item.getId()), item.getId(), item.getName())).collect(Collectors.toList());
        adapter.addData(list);
        // A match moves the check from "all" to that option and scrolls to it; a match on the
        // third fetched option, for example, sits at index 4 + 2 = 6.
        if (list.stream().anyMatch(item -> item.check)) {
            adapter.getData().get(0).check = false;
            adapter.notifyItemChanged(0);
            mBinding.recyclerView.scrollToPosition(adapter.getData().indexOf(list.stream().filter(item -> item.check).findFirst().orElse(new CheckBean())));
        }
    }

    /**
     * Binds CheckBean entries to a CheckableTextView; entries without a name are hidden.
     */
    public static class Adapter extends BaseQuickAdapter<CheckBean, BaseViewHolder> {

        public Adapter(List<CheckBean> data) {
            super(R.layout.item_text_3388ff_666666_padding_10, data);
        }

        // item增量刷新，发送数据改变时，局部更新
        @Override
        protected void convertPayloads(BaseViewHolder helper, CheckBean item, List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            if (payloads.isEmpty()) return;
            // Payloads are read as Integers. A payload of 0 refreshes only the checked state, and
            // a nameless entry ends the loop without any change.
            for (Integer payload : (List<Integer>) (List) payloads) {
                if (payload == 0) {
                    if (TextUtils.isEmpty(item.name)) return;
                    CheckableTextView view = helper.getView(R.id.tv);
                    view.setChecked(item.check);
                }
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, CheckBean item) {
            // Nameless placeholders are hidden but are still bound with their text and check
            // state.
            helper.setVisible(R.id.tv, !TextUtils.isEmpty(item.name));
            CheckableTextView view = helper.getView(R.id.tv);
            view.setText(item.name);
            view.setChecked(item.check);
        }
    }
}
