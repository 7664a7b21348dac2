/*
 * Bottom popup with a single text field whose label and hint depend on the source code given to
 * the constructor, prefilled with the given content. A watcher shows a length counter and enables
 * the done button while the field has text. Done passes the text to the callback set through the
 * chainable setCallback but leaves the popup open.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.common.IResultCallBack;
import cn.selritor.note.databinding.MenuPopUpLessonGroupSinglePublishBinding;

import com.lxj.xpopup.core.BottomPopupView;

public class MenuLessonGroupSinglePublishPop extends BottomPopupView {

    /**
     * 2 and 3 pick the two copy variants; any other value picks the personal innovation variant.
     */
    private final int source;
    private final String content;
    private MenuPopUpLessonGroupSinglePublishBinding mBinding;
    private IResultCallBack callBack;

    public MenuLessonGroupSinglePublishPop(Context context, int source, String content) {
        super(context);
        this.source = source;
        this.content = content;
    }

    public MenuLessonGroupSinglePublishPop setCallback(IResultCallBack callback) {
        this.callBack = callback;
        // Returns this so it can be chained on the constructor call.
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_lesson_group_single_publish;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = MenuPopUpLessonGroupSinglePublishBinding.bind(getPopupImplView());
        mBinding.close.setOnClickListener(v -> dismiss());
        mBinding.caseType.setText(source == 2 ? "复制初案" :
                (source == 3 ? "复制共案" : "个人创新"));
        // The watcher is attached before the prefilled text is set, so the counter and the done
        // state match that content.
        mBinding.content.addTextChangedListener(watcher);
        mBinding.content.setHint(source == 2 ? "请输入复制初案说明" :
                (source == 3 ? "请输入复制共案说明" :
                        "如本教案的全部或哪几页，哪几段，哪几个问题等等"));
        mBinding.content.setText(content);
        // The cursor is placed at the end of the text.
        mBinding.content.setSelection(mBinding.content.getText().length());
        mBinding.done.setOnClickListener(v -> {
            if (!mBinding.done.isEnabled()) {
                return;
            }
            // The popup is not dismissed here; without a callback the tap does nothing.
            if (callBack != null) {
                callBack.onSuccess(mBinding.content.getText().toString());
            }
        });
    }

    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public final void afterTextChanged(Editable s) {
            // The counter is hidden while the field is empty; 12 characters show as "12/200".
            mBinding.hint.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            mBinding.hint.setText(s.length() + "/200");
            // This checks the field itself, not s, but both refer to the same single field.
            if (TextUtils.isEmpty(mBinding.content.getText())) {
                mBinding.done.setEnabled(false);
                mBinding.done.setBackgroundResource(R.drawable.shape_solid_b7b9c0_corner_circle);
            } else {
                mBinding.done.setEnabled(true);
                mBinding.done.setBackgroundResource(R.drawable.shape_solid_3388ff_circle);
            }
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

}
