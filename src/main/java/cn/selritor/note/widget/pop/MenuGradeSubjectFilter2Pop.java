/*
 * Side drawer with two single-choice chip lists, one for grades and one for subjects, that returns
 * the codes of the checked chips when confirmed. Each list starts with a checked "all" chip and
 * two nameless entries. The grades and subjects for the user's school are fetched every time the
 * drawer is shown and appended after those entries, with each subject added once even when several
 * grades share it. Reset checks the first chip of each list again. The response is parsed with the
 * tree type of the date filter drawer.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.widget.TextView;

import cn.selritor.note.R;
import cn.selritor.note.bean.CheckBean;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.MenuPopUpGradeSubjectFilter2Binding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class MenuGradeSubjectFilter2Pop extends DrawerPopupView {
    private MenuPopUpGradeSubjectFilter2Binding mBinding;
    private Callback callback;
    private Adapter grade, subject;

    public interface Callback {
        void onSure(String gradeId, String subjectId);
    }

    public MenuGradeSubjectFilter2Pop(Context context) {
        super(context);
    }

    public MenuGradeSubjectFilter2Pop setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected void onShow() {
        super.onShow();
        getGradeSubject();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = MenuPopUpGradeSubjectFilter2Binding.bind(getPopupImplView());
        // One checked "all" chip followed by two entries with null names; convert skips nameless
        // items, so those two show no text and get no click listener.
        grade = new Adapter(new ArrayList<>(Arrays.asList(new CheckBean(true, "全部"), new CheckBean(false, null), new CheckBean(false, null))));
        grade.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv) {
                // Clears every check before checking the tapped chip so at most one chip stays
                // checked, then refreshes all rows with payload 0 so only the colors are rebound.
                grade.getData().stream().forEach(e -> e.check = false);
                grade.getData().get(position).check = true;
                grade.notifyItemRangeChanged(0, grade.getItemCount(), 0);
            }
        });
        mBinding.grade.setAdapter(grade);
        subject = new Adapter(new ArrayList<>(Arrays.asList(new CheckBean(true, "全部"), new CheckBean(false, null), new CheckBean(false, null))));
        subject.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv) {
                subject.getData().stream().forEach(e -> e.check = false);
                subject.getData().get(position).check = true;
                subject.notifyItemRangeChanged(0, subject.getItemCount(), 0);
            }
        });
        mBinding.subject.setAdapter(subject);
        mBinding.reset.setOnClickListener(v -> {
            grade.getData().stream().forEach(e -> e.check = false);
            // Index 0 is the "all" chip created in onCreate, so reset returns each list to that
            // choice.
            grade.getData().get(0).check = true;
            grade.notifyItemRangeChanged(0, grade.getItemCount(), 0);
            subject.getData().stream().forEach(e -> e.check = false);
            subject.getData().get(0).check = true;
            subject.notifyItemRangeChanged(0, subject.getItemCount(), 0);
        });
        mBinding.sure.setOnClickListener(v -> dismissWith(() -> {
            // Passes the code of the first checked chip in each list, or an empty string if none
            // is checked.
            if (callback != null) callback.onSure(grade.getData().stream()
                    .filter(e -> e.check)
                    .findFirst()
                    .orElse(new CheckBean("", "")).code, subject.getData().stream()
                    .filter(e -> e.check)
                    .findFirst()
                    .orElse(new CheckBean("", "")).code);
        }));
    }

    /**
     * Shows a loading popup, fetches grades and subjects for the user's school and appends them to
     * both adapters; the loading popup is dismissed on success and on failure.
     */
    private void getGradeSubject() {
        BasePopupView view = new XPopup.Builder(getContext()).hasShadowBg(false).asLoading().show();
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_PLAN_MANAGE_TEACHER_SELECTOR_FILTER)
                .setMethod(RequestMethod.GET)
                .addParams("orgId", UserManager.getSchoolId())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(MenuDateGradeSubjectFilterPop.Data.class)
                .setOnResponse(new IResponseView<MenuDateGradeSubjectFilterPop.Data>() {
                    @Override
                    public void onSuccess(MenuDateGradeSubjectFilterPop.Data result) {
                        super.onSuccess(result);
                        List<MenuDateGradeSubjectFilterPop.Data.Bean> beans = result.getData();
                        // Each successful fetch appends the grades after the existing chips.
                        grade.addData(beans.stream()
                                .map(e -> new CheckBean(e.getId(), e.getName()))
                                .collect(Collectors.toList()));
                        // Subjects shared by several grades are added only once
                        beans.stream()
                                .flatMap(e -> e.getSubjectList().stream())
                                .forEach(e -> {
                                    // Codes are compared against every chip already in the list,
                                    // including the fixed chips at the start.
                                    if (!subject.getData().stream()
                                            .map(CheckBean::getCode)
                                            .collect(Collectors.toList())
                                            .contains(e.getId()))
                                        subject.addData(new CheckBean(e.getId(), e.getName()));
                                });
                        view.dismiss();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        view.dismiss();
                    }
                }).request();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_grade_subject_filter2;
    }

    /**
     * Chip adapter for both lists; nameless items are skipped, and the tv view is the only
     * clickable child.
     */
    public static class Adapter extends BaseQuickAdapter<CheckBean, BaseViewHolder> {

        public Adapter(List<CheckBean> data) {
            super(R.layout.item_text_filter, data);
        }

        // Payload 0 refreshes only the checked state colors
        @Override
        protected void convertPayloads(BaseViewHolder helper, CheckBean item, List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            if (payloads.isEmpty()) return;
            for (Object payload : payloads) {
                // Payloads here are the integer 0 passed by the notify calls in this file; a
                // nameless item stops the loop since it has nothing to recolor.
                if ((int) payload == 0) {
                    if (TextUtils.isEmpty(item.name)) return;
                    TextView tv = helper.getView(R.id.tv);
                    tv.setTextColor(mContext.getResources().getColor(item.check ? R.color.white : R.color.color_726F7B));
                    // An empty state set in the ColorStateList applies one tint to every state:
                    // blue when checked, light grey otherwise.
                    tv.setBackgroundTintList(new ColorStateList(new int[][]{{}}, new int[]{mContext.getResources().getColor(item.check ? R.color.color_3388ff : R.color.color_F6F5F9)}));
                }
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, CheckBean item) {
            if (TextUtils.isEmpty(item.name)) return;
            TextView tv = helper.getView(R.id.tv);
            tv.setText(item.name);
            tv.setTextColor(mContext.getResources().getColor(item.check ? R.color.white : R.color.color_726F7B));
            tv.setBackgroundTintList(new ColorStateList(new int[][]{{}}, new int[]{mContext.getResources().getColor(item.check ? R.color.color_3388ff : R.color.color_F6F5F9)}));
            // Registers the tv view for the child click listeners set in onCreate; nameless items
            // return before this and stay unclickable.
            helper.addOnClickListener(R.id.tv);
        }
    }
}
