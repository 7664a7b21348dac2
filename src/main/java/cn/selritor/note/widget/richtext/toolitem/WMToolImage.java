/*
 * Adds a rich-text toolbar button that lets the user pick one gallery image, uploads it, and
 * inserts the uploaded copy into the editor as an image span. getView builds the button and saves
 * the context. A click opens the picker, onResult uploads the file, and onSuccess calls
 * insertImage. insertImage loads a bitmap with Glide, scales it to the editor width and wraps it
 * in a WMImageSpan. insertSpan then puts that span in place of the current selection. getView must
 * run before any insert, because the Glide target reads the saved context.
 */
package cn.selritor.note.widget.richtext.toolitem;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.LessonFileBean;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.util.FileUploader;
import cn.selritor.note.util.GlideEngine;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.richtext.span.WMImageSpan;
import cn.selritor.note.widget.richtext.util.WMUtil;
import cn.selritor.note.widget.richtext.wmview.WMImageButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

public class WMToolImage extends WMToolItem {
    private static final String TAG = "WMToolImage";

    /**
     * Set only in getView and read later inside the Glide callback; it stays null until getView
     * has run.
     */
    private Context context;

    @Override
    public List<View> getView(final Context context) {


        this.context = context;

        WMImageButton wmImageButton = new WMImageButton(context);
        wmImageButton.setImageResource(R.drawable.icon_rich_text_picture);
        view = wmImageButton;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The picker shows only png, jpeg and gif images, hides the camera entry, and
                // returns as soon as a single image is chosen.
                PictureSelector.create(context)
                        .openGallery(SelectMimeType.ofImage())
                        .setQueryOnlyMimeType("image/png", "image/jpeg", "image/gif")
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setSelectionMode(1)
                        .isDirectReturnSingle(true)
                        .isDisplayCamera(false)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // With no selection, nothing is uploaded and no loading popup
                                // appears.
                                if (result == null || result.isEmpty()) {
                                    return;
                                }
                                // Only the first item is used, and the uploader receives its real
                                // local file path.
                                String path = result.get(0).getRealPath();
                                // The loading popup is shown before uploading, and both callbacks
                                // dismiss it after a 200 ms delay.
                                BasePopupView loadingPopup = new XPopup.Builder(context).isViewMode(true).hasShadowBg(false)
                                        .asLoading().show();
                                FileUploader.upload(path, new IResponse<LessonFileBean>() {
                                    @Override
                                    public void onSuccess(LessonFileBean data) {
                                        loadingPopup.delayDismiss(200);
                                        // The server path from the upload result is inserted as
                                        // URL type, so the editor shows the image loaded back over
                                        // the network, not the local file.
                                        insertImage(data.getData().getPath(), WMImageSpan.ImageType.URL);
                                    }

                                    @Override
                                    public void onFailure(String code, String errorMsg) {
                                        // On failure the error text is shown and nothing is
                                        // inserted.
                                        ToastUtil.showToast(errorMsg);
                                        loadingPopup.delayDismiss(200);
                                    }
                                });
                            }

                            @Override
                            public void onCancel() {}
                        });
            }
        });

        List<View> views = new ArrayList<>();
        views.add(view);
        return views;
    }

    /**
     * o must match imageType: a Uri for URI, a String for URL, or an Integer resource id for RES;
     * any other pairing fails at the cast.
     */
    private void insertImage(final Object o, final WMImageSpan.ImageType imageType) {

        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // A null bitmap is skipped. Otherwise the bitmap is scaled to the screen width
                // minus the left and right padding and getPadding, e.g. a 1080 screen with 40 and
                // 40 padding and getPadding 20 gives 980.
                if (resource == null) {
                    return;
                }
                // 调整图片大小适屏
                resource = WMUtil.scaleBitmapToFitWidth(resource, WMUtil.getScreenWidthAndHeight(context)[0] - getEditText().getPaddingLeft()
                        - getEditText().getPaddingRight() - getEditText().getPadding());
                ImageSpan imageSpan = null;
                if (imageType == WMImageSpan.ImageType.URI) {
                    imageSpan = new WMImageSpan(context, resource, (Uri) o);
                } else if (imageType == WMImageSpan.ImageType.URL) {
                    imageSpan = new WMImageSpan(context, resource, (String) o);
                }
                // If imageType matched neither branch, no span exists and nothing is inserted.
                if (imageSpan == null) {
                    return;
                }
                insertSpan(imageSpan);
            }
        };


        // URI and URL images load asynchronously with centerCrop into the target; RES images are
        // inserted at once without the width scaling.
        if (imageType == WMImageSpan.ImageType.URI) {
            Glide.with(context).asBitmap().load((Uri) o)
                    .centerCrop()
                    .into(target);
        } else if (imageType == WMImageSpan.ImageType.URL) {
            Glide.with(context).asBitmap().load((String) o)
                    .centerCrop()
                    .into(target);
        }else if (imageType == WMImageSpan.ImageType.RES) {
            WMImageSpan imageSpan = new WMImageSpan(context, (Integer) o);
            insertSpan(imageSpan);
        }
    }

    private void insertSpan(ImageSpan imageSpan) {
        Editable editable = getEditText().getEditableText();

        // 获取EditText中光标所在的位置
        int cursorPosition = Math.min(getEditText().getSelectionStart(), getEditText().getSelectionEnd());
        // Taking min and max keeps the range ordered even when the selection was dragged
        // backwards; with no selection both are equal, so replace acts as a plain insert at the
        // cursor.
        int cursorEndPosition = Math.max(getEditText().getSelectionStart(), getEditText().getSelectionEnd());


        // 用带图片的占位文本替换选中内容
        SpannableStringBuilder ssb = new SpannableStringBuilder("\n[image]\n\n");
        // The span covers indices 1 to 8, exactly "[image]", so the surrounding newlines put the
        // image on its own line; exclusive flags keep text typed at either edge out of the span.
        ssb.setSpan(imageSpan, 1, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editable.replace(cursorPosition, cursorEndPosition, ssb);
    }



    /**
     * This tool keeps no selection-dependent state, so the selection, style and check-state
     * callbacks do nothing.
     */
    @Override
    public void onSelectionChanged(int selStart, int selEnd) {

    }

    @Override
    public void applyStyle(int selStart, int selEnd) {

    }

    @Override
    public void onCheckStateUpdate() {

    }
}
