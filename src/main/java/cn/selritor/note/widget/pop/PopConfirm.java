/*
 * Shows a centered confirm dialog with its title and content text from the constructor, and calls
 * an OnSimpleCallback when confirm is tapped.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.text.TextUtils;

import cn.selritor.note.R;
import cn.selritor.note.common.OnSimpleCallback;
import cn.selritor.note.databinding.PopConfirmBinding;

import com.lxj.xpopup.core.CenterPopupView;

public class PopConfirm extends CenterPopupView {
    private String title;
    private String content;
    private OnSimpleCallback listener;

    /**
     * With this constructor, title and content stay null, so the layout's own texts are shown.
     */
    public PopConfirm(Context context) {
        super(context);
    }

    public PopConfirm(Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    public PopConfirm setListener(OnSimpleCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_confirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopConfirmBinding binding = PopConfirmBinding.bind(getPopupImplView());

        // Null or empty strings are skipped, which leaves the text the layout defines.
        if (!TextUtils.isEmpty(title)) {
            binding.title.setText(title);
        }

        if (!TextUtils.isEmpty(content)) {
            binding.content.setText(content);
        }

        binding.sure.setOnClickListener(view -> {
            // The dialog closes first and then notifies. With a null listener, confirm only closes
            // it.
            dismiss();
            if (listener != null) {
                listener.onResult();
            }
        });

        binding.cancel.setOnClickListener(view -> dismiss());
    }
}
