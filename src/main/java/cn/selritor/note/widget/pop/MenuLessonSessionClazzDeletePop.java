/*
 * A centered popup asking the user to confirm a deletion. Close and cancel only dismiss it.
 * Confirm dismisses it and then invokes the OnSimpleCallback supplied through setCallback, if one
 * was set. The popup does not perform the deletion itself.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;

import cn.selritor.note.R;
import cn.selritor.note.common.OnSimpleCallback;
import cn.selritor.note.databinding.MenuPopUpLessonSessionClazzDeleteBinding;

import com.lxj.xpopup.core.CenterPopupView;

// 删除弹窗
public class MenuLessonSessionClazzDeletePop extends CenterPopupView {

    private OnSimpleCallback callback;

    public MenuLessonSessionClazzDeletePop(Context context) {
        super(context);
    }

    public MenuLessonSessionClazzDeletePop setCallback(OnSimpleCallback callback) {
        this.callback = callback;
        return MenuLessonSessionClazzDeletePop.this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        MenuPopUpLessonSessionClazzDeleteBinding mBinding = MenuPopUpLessonSessionClazzDeleteBinding.bind(getPopupImplView());

        mBinding.close.setOnClickListener(v -> dismiss());
        mBinding.cancel.setOnClickListener(v -> dismiss());
        // The callback runs only after the dismissal finishes, not while the popup is still
        // showing.
        mBinding.sure.setOnClickListener(v -> dismissWith(() -> {
            if (callback == null) return;
            callback.onResult();
        }));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_lesson_session_clazz_delete;
    }
}
