/*
 * A bottom popup with a title and four attachment sources (photo, video, gallery, document) plus
 * cancel. Every button goes through one onClick, which first dismisses and then calls the matching
 * OnSelectCallback method. The callback is set through a chainable setter.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.databinding.PopupSelectAttachmentBinding;

import com.lxj.xpopup.core.BottomPopupView;

public class SelectAttachmentPop extends BottomPopupView implements View.OnClickListener {
    private final String title;
    private OnSelectCallback callback;

    public SelectAttachmentPop(Context mContext, String title) {
        super(mContext);
        this.title = title;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopupSelectAttachmentBinding binding = PopupSelectAttachmentBinding.bind(getPopupImplView());
        binding.title.setText(title);
        binding.takePhoto.setOnClickListener(this);
        binding.takeVideo.setOnClickListener(this);
        binding.openGallery.setOnClickListener(this);
        binding.openDocument.setOnClickListener(this);
        binding.cancel.setOnClickListener(this);
    }

    /**
     * Returns this so it can be chained after the constructor. If no callback is set, the buttons
     * just close the popup.
     */
    public SelectAttachmentPop setOnSelectListener(OnSelectCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the null check and the switch makes every button close the popup,
        // including cancel and clicks made with no callback.
        dismiss();
        if (null == callback) return;
        // Cancel has no case of its own and falls to default, so it only dismisses.
        switch (v.getId()) {
            case R.id.takePhoto:
                callback.takePhoto();
                break;
            case R.id.takeVideo:
                callback.takeVideo();
                break;
            case R.id.openGallery:
                callback.gallery();
                break;
            case R.id.openDocument:
                callback.document();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_attachment;
    }

    public interface OnSelectCallback {
        void takePhoto();

        void takeVideo();

        void gallery();

        void document();
    }
}
