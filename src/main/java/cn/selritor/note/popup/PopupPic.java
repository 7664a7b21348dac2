/*
 * Shows a full-width window at content height with three text buttons: album and camera, which
 * report a choice, and cancel. Both choice handlers read the listener field at the moment of the
 * tap, so setSelectPicListener may be called after construction or not at all. Because the window
 * is focusable and outside-touchable, a tap outside it closes it without any listener call.
 */
package cn.selritor.note.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.selritor.note.databinding.PopupPicBinding;

/**
 * Bottom window (PopupWindow) for choosing album, camera or cancel. A choice is reported first and
 * the window closes after; cancel only closes it.
 */
public class PopupPic extends PopupWindow {
    private SelectPicListener mListener;

    public PopupPic(Context context) {
        super(context);
        PopupPicBinding mBinding = PopupPicBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // dismiss runs outside the null check, so a choice closes the window even when no listener
        // was set.
        mBinding.tvPopupPicAlbum.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickAlbum();
            }
            dismiss();
        });
        mBinding.tvPopupPicCamera.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickCamera();
            }
            dismiss();
        });
        // Cancel has no listener method, so the caller cannot tell it apart from a tap outside.
        mBinding.tvPopupPicCancel.setOnClickListener(v -> dismiss());
    }

    public void setSelectPicListener(SelectPicListener listener) {
        this.mListener = listener;
    }

    public interface SelectPicListener {
        void onClickAlbum();

        void onClickCamera();
    }
}
