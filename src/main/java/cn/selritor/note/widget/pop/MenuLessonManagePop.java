/*
 * Bottom sheet with edit, delete and cancel actions for the item at a given position, forwarding
 * the choice to an OnManageCallback. Delete is always shown, and edit depends on a constructor
 * flag. Delete either calls back at once or first asks for confirmation in a second popup,
 * depending on forbiddenDeletePop.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.common.OnManageCallback;
import cn.selritor.note.databinding.MenuPopUpLessonManageBinding;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

public class MenuLessonManagePop extends BottomPopupView {
    private MenuPopUpLessonManageBinding mBinding;
    private final int position;
    /**
     * delete is fixed to true by both constructors; forbiddenDeletePop set to true skips the
     * confirmation step.
     */
    private final boolean edit, delete, forbiddenDeletePop;
    private OnManageCallback listener;

    public MenuLessonManagePop(Context context, int position, boolean edit) {
        super(context);
        this.position = position;
        this.edit = edit;
        this.delete = true;
        forbiddenDeletePop = false;
    }

    public MenuLessonManagePop(Context context, int position, boolean edit, boolean forbiddenDeletePop) {
        super(context);
        this.position = position;
        this.edit = edit;
        this.delete = true;
        this.forbiddenDeletePop = forbiddenDeletePop;
    }

    public MenuLessonManagePop setListener(OnManageCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mBinding = MenuPopUpLessonManageBinding.bind(getPopupImplView());
        mBinding.edit.setVisibility(edit ? View.VISIBLE : View.GONE);
        mBinding.delete.setVisibility(delete ? View.VISIBLE : View.GONE);
        // The divider appears only when both edit and delete are visible, so it never separates a
        // single option.
        mBinding.divider.setVisibility((edit & delete) ? View.VISIBLE : View.GONE);
        mBinding.edit.setOnClickListener(v -> {
            // The sheet is dismissed before the listener runs; the listener may still be null,
            // which only closes the sheet.
            dismiss();
            if (listener != null) listener.edit(position);
        });
        mBinding.delete.setOnClickListener(v -> {
            dismiss();
            if (forbiddenDeletePop) {
                if (listener != null) listener.delete(position);
            } else {
                // The confirmation is a separate popup built from this view's context, and delete
                // fires only if the user accepts it.
                new XPopup.Builder(getContext()).isViewMode(true).asConfirm("删除", "确认删除?"
                        , () -> {
                            if (listener != null) listener.delete(position);
                        }).show();
            }
        });
        mBinding.cancel.setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_lesson_manage;
    }
}
