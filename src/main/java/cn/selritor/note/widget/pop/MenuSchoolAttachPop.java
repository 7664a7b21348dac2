/*
 * Shows a full-width drop-down that lists the user's schools, with the school whose id equals
 * currentSchool marked as checked. Tapping a row closes the popup. After it closes, the listener
 * receives the school's id and name, but only when a different school was picked.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.text.TextUtils;

import cn.selritor.note.R;
import cn.selritor.note.adapter.TextSimpleAdapter2;
import cn.selritor.note.bean.CheckBean;
import cn.selritor.note.bean.LoginUserBean;
import cn.selritor.note.common.OnResultCallBack;
import cn.selritor.note.databinding.MenuPopUpSchoolBinding;

import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;

public class MenuSchoolAttachPop extends PartShadowPopupView {

    private List<LoginUserBean.Bean> school;
    private String currentSchool;
    private OnResultCallBack listener;


    public MenuSchoolAttachPop(Context context, List<LoginUserBean.Bean> school, String currentSchool) {
        super(context);
        // A null list becomes empty, so onCreate streams safely and shows no rows.
        this.school = school == null ? new ArrayList<>() : school;
        this.currentSchool = currentSchool;
    }

    /**
     * Returns this for chaining after construction. With no listener set, a pick only closes the
     * popup.
     */
    public MenuSchoolAttachPop setListener(OnResultCallBack listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_school;
    }

    @Override
    protected int getPopupWidth() {
        // Stretches the popup to the full screen width in pixels.
        return getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Each bean is built from the checked flag, the id and the name. TextUtils.equals treats
        // two nulls as equal, so a null id is checked when currentSchool is null.
        List<CheckBean> list = school.stream()
                .map(bean -> new CheckBean(TextUtils.equals(bean.getSchoolId(), currentSchool), bean.getSchoolId(), bean.getSchoolName()))
                .collect(Collectors.toList());
        MenuPopUpSchoolBinding binding = MenuPopUpSchoolBinding.bind(getPopupImplView());
        TextSimpleAdapter2 adapter = new TextSimpleAdapter2(list);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The callback runs only after the dismiss finishes. Picking the current school sends
            // nothing.
            dismissWith(() -> {
                if (listener != null && !TextUtils.equals(adapter.getData().get(position).code, currentSchool))
                    listener.onSuccess(adapter.getData().get(position).code, adapter.getData().get(position).name);
            });
        });
        binding.recyclerView.setAdapter(adapter);
    }
}
