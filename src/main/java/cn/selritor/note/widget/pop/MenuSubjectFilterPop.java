/*
 * Drawer that lets the user pick one subject, or the leading "全部" entry, and reports the chosen
 * row's code through Callback on confirm. onCreate builds the adapter with three fixed rows, the
 * first one checked, and wires single-choice taps, reset and confirm. Each onShow then loads the
 * school's subject list and appends it after those rows. The id given to the constructor
 * preselects a loaded subject with the same id. Checked state lives in the CheckBean objects
 * themselves, and taps repaint rows through payload 0.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.bean.CheckBean;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.MenuPopUpSubjectFilterBinding;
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

public class MenuSubjectFilterPop extends DrawerPopupView {
    private MenuPopUpSubjectFilterBinding mBinding;
    private final String id;
    /**
     * Holds every row; index 0 is the "全部" entry that both the initial state and reset check.
     */
    private Adapter subject;
    private Callback callback;

    public MenuSubjectFilterPop setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * id is compared with each loaded subject's id to choose the preselection; when nothing
     * matches, "全部" stays checked.
     */
    public MenuSubjectFilterPop(@NonNull Context context, String id) {
        super(context);
        this.id = id;
    }

    @Override
    protected void onShow() {
        super.onShow();
        getSubject();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = MenuPopUpSubjectFilterBinding.bind(getPopupImplView());
        // Starts with three rows: "全部" checked, then two with null names that convert leaves
        // blank.
        subject = new Adapter(new ArrayList<>(Arrays.asList(
                new CheckBean(true, "全部"),
                new CheckBean(false, null),
                new CheckBean(false, null)
        )));
        subject.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv) {
                // Single choice: clear every row, then check the tapped one. Payload 0 makes the
                // adapter repaint only colours, so the text is not rebound.
                subject.getData().stream().forEach(item -> item.check = false);
                subject.getData().get(position).check = true;
                subject.notifyItemRangeChanged(0, subject.getItemCount(), 0);
            }
        });
        mBinding.subject.setAdapter(subject);
        mBinding.reset.setOnClickListener(v -> {
            subject.getData().stream().forEach(item -> item.check = false);
            subject.getData().get(0).check = true;
            subject.notifyItemRangeChanged(0, subject.getItemCount(), 0);
        });
        // The callback runs after the dismiss animation; if no row were checked, the code of a
        // fresh CheckBean("", "") would be sent instead.
        mBinding.sure.setOnClickListener(v -> dismissWith(() -> {
            if (callback != null)
                callback.onSure(subject.getData().stream().filter(item -> item.check).findFirst().orElse(new CheckBean("", "")).code);
        }));
    }

    private void getSubject(){
        // Loading indicator without a dimmed background, dismissed on both success and failure.
        BasePopupView view = new XPopup.Builder(getContext()).hasShadowBg(false).asLoading().show();
        new RequestParams().setUrl(GlobalUrl.API_MODULE_RECORD_MANAGE_SUBJECT_LIST).setMethod(RequestMethod.GET)
                .addParams("orgId", UserManager.getSchoolId())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(MenuDateGradeSubjectFilterPop.Data.class)
                .setOnResponse(new IResponseView<MenuDateGradeSubjectFilterPop.Data>() {
                    @Override
                    public void onSuccess(MenuDateGradeSubjectFilterPop.Data result) {
                        super.onSuccess(result);
                        // Each loaded subject becomes a CheckBean that starts checked when its id
                        // equals the constructor id.
                        List<CheckBean> list = result.getData().stream().map(bean -> new CheckBean(TextUtils.equals(id, bean.getId()), bean.getId(), bean.getName())).collect(Collectors.toList());
                        subject.addData(list);
                        // A preselected subject replaces the "all" entry and is scrolled into view
                        if (list.stream().anyMatch(item -> item.check)){
                            // The loaded rows come after the three initial rows, so the scroll
                            // index is at least 3; for example, a match on the second loaded
                            // subject scrolls to position 4.
                            subject.getData().get(0).check = false;
                            subject.notifyItemChanged(0);
                            mBinding.subject.scrollToPosition(subject.getData().indexOf(list.stream().filter(item -> item.check).findFirst().orElse(new CheckBean())));
                        }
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
        return R.layout.menu_pop_up_subject_filter;
    }

    /**
     * Shows each CheckBean as a chip: white text on blue when checked, grey text on light grey
     * otherwise.
     */
    public static class Adapter extends BaseQuickAdapter<CheckBean, BaseViewHolder> {
        public Adapter(List<CheckBean> data) {
            super(R.layout.item_text_filter, data);
        }

        @Override
        protected void convertPayloads(BaseViewHolder helper, CheckBean item, List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            // With no payload there is nothing to apply here.
            if (payloads.isEmpty())return;
            for (Integer payload : (List<Integer>)(List) payloads) {
                switch (payload){
                    // 0: refresh only the checked state
                    case 0:
                        if (TextUtils.isEmpty(item.name))return;
                        TextView tv = helper.getView(R.id.tv);
                        tv.setTextColor(mContext.getResources().getColor(item.check ? R.color.white : R.color.color_726F7B));
                        tv.setBackgroundTintList(new ColorStateList(new int[][]{new int[0]},
                                new int[]{mContext.getResources().getColor(item.check ? R.color.color_3388ff : R.color.color_F6F5F9)}));
                        break;
                }
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, CheckBean item) {
            // Rows with an empty name get no text, no colours and no click listener.
            if (TextUtils.isEmpty(item.name))return;
            TextView tv = helper.getView(R.id.tv);
            tv.setText(item.name);
            tv.setTextColor(mContext.getResources().getColor(item.check ? R.color.white : R.color.color_726F7B));
            tv.setBackgroundTintList(new ColorStateList(new int[][]{new int[0]},
                    new int[]{mContext.getResources().getColor(item.check ? R.color.color_3388ff : R.color.color_F6F5F9)}));
            // Registers the chip for setOnItemChildClickListener, which reacts only to R.id.tv.
            helper.addOnClickListener(R.id.tv);
        }
    }

    /**
     * Receives the code of the checked row when the user confirms.
     */
    public interface Callback{
        void onSure(String id);
    }
}
