/*
 * Shows a centered tip dialog from a fixed layout; the dialog holds no state, and its cancel
 * button only dismisses it.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.databinding.PopFileUploadTipBinding;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * Tip dialog about uploading files; its only control, cancel, dismisses it.
 */
public class FileUploadTipPop extends CenterPopupView {

    public FileUploadTipPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_file_upload_tip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Bound to the inflated impl view rather than inflated again, so the listener reaches the
        // view actually on screen.
        PopFileUploadTipBinding binding = PopFileUploadTipBinding.bind(getPopupImplView());
        binding.cancel.setOnClickListener(v -> dismiss());
    }
}
