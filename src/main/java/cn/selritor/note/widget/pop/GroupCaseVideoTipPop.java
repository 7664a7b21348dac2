/*
 * Centered tip dialog for group-case videos; its only wired control is the cancel view, which
 * closes it.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.databinding.PopGroupCaseVideoTipBinding;

import com.lxj.xpopup.core.CenterPopupView;

public class GroupCaseVideoTipPop extends CenterPopupView {

    public GroupCaseVideoTipPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_group_case_video_tip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopGroupCaseVideoTipBinding binding = PopGroupCaseVideoTipBinding.bind(getPopupImplView());
        binding.cancel.setOnClickListener(v -> dismiss());
    }
}
