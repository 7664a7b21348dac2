/*
 * A centered popup that reports a refused lesson add. It shows the title and the server's reason
 * passed to its constructor. Its single button dismisses it, and it reports nothing back to the
 * caller.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;

import cn.selritor.note.R;
import cn.selritor.note.databinding.MenuPopUpLessonSessionClazzErrorBinding;

import com.lxj.xpopup.core.CenterPopupView;

// 添加课程失败的提示弹窗
public class MenuLessonSessionClazzErrorPop extends CenterPopupView {

    private final String message, title;

    public MenuLessonSessionClazzErrorPop(Context context, String title, String message) {
        super(context);
        this.title = title;
        this.message = message;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        MenuPopUpLessonSessionClazzErrorBinding mBinding = MenuPopUpLessonSessionClazzErrorBinding.bind(getPopupImplView());

        // The title goes into the date view and the message into the reason view.
        mBinding.date.setText(title);
        mBinding.reason.setText(message);
        mBinding.done.setOnClickListener(v -> dismiss());

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_lesson_session_clazz_error;
    }
}
