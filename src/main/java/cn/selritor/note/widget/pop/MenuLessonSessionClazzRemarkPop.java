/*
 * A centered dialog for editing a remark, opened with the given text and the cursor at its end.
 * Save with non-empty text closes the dialog and then hands the text to the callback's onSuccess;
 * empty text shows a toast and keeps the dialog open. Close dismisses without calling the
 * callback.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.text.TextUtils;

import cn.selritor.note.R;
import cn.selritor.note.common.IResultCallBack;
import cn.selritor.note.databinding.MenuPopUpLessonSessionClazzRemarkBinding;
import cn.selritor.note.util.ToastUtil;

import com.lxj.xpopup.core.CenterPopupView;

public class MenuLessonSessionClazzRemarkPop extends CenterPopupView {

    private final String message;
    /**
     * May be null; in that case Save still closes the dialog but nothing receives the text.
     */
    private final IResultCallBack callBack;

    public MenuLessonSessionClazzRemarkPop(Context context, String message, IResultCallBack callBack) {
        super(context);
        this.message = message;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        MenuPopUpLessonSessionClazzRemarkBinding binding = MenuPopUpLessonSessionClazzRemarkBinding.bind(getPopupImplView());

        binding.close.setOnClickListener(view -> dismiss());

        binding.content.setText(message);
        // The cursor is placed at the end of the text.
        binding.content.setSelection(binding.content.getText().length());

        binding.save.setOnClickListener(view -> {

            // TextUtils.isEmpty only rejects zero-length text, so a remark of only spaces is
            // accepted.
            if (TextUtils.isEmpty(binding.content.getText())) {

                ToastUtil.showToast("备注不能为空");

            } else {

                // The text is read inside the dismiss callback, so it is the field's content when
                // the dialog finishes closing.
                dismissWith(() -> {
                    if (callBack != null) callBack.onSuccess(binding.content.getText().toString());
                });
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_lesson_session_clazz_remark;
    }
}
