/*
 * Bottom sheet offering album, camera and cancel. Taps go to one onClick that forwards album or
 * camera to SelectPicListener and then closes the sheet.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.databinding.PopupPicBinding;

import com.lxj.xpopup.core.BottomPopupView;

public class PopupPic extends BottomPopupView implements View.OnClickListener {
    private SelectPicListener mListener;
    private PopupPicBinding mBinding;

    public PopupPic(Context mContext) {
        super(mContext);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding is set before setListener, which uses it.
        mBinding = PopupPicBinding.bind(getPopupImplView());
        setListener();
    }

    private void setListener() {
        mBinding.tvPopupPicAlbum.setOnClickListener(this);
        mBinding.tvPopupPicCamera.setOnClickListener(this);
        mBinding.tvPopupPicCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // With no listener set, no row does anything, so even cancel leaves the sheet open.
        if (mListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_popup_pic_album:
                mListener.onClickAlbum();
                break;
            case R.id.tv_popup_pic_camera:
                mListener.onClickCamera();
                break;
            default:
                break;
        }
        // Here the sheet closes after the callback, so the listener runs while the sheet is still
        // showing. Cancel only reaches this line.
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_pic;
    }

    public PopupPic setSelectPicListener(SelectPicListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface SelectPicListener {
        void onClickAlbum();

        void onClickCamera();
    }
}
