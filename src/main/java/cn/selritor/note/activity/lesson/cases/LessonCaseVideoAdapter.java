/*
 * Binds each video entry to an item_lesson_case_video row: avatar, cover, title, uploader name,
 * file count and the transcoding-state views. The OnManageCallback given to setListener is passed
 * to a MenuLessonManagePop opened from the row's menu view, together with the row position and the
 * item's editable flag. Only the error view is registered as a child click target, so the host's
 * child-click listener fires for that view alone.
 */
package cn.selritor.note.activity.lesson.cases;

import android.widget.ImageView;

import cn.selritor.note.R;
import cn.selritor.note.common.OnManageCallback;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.widget.pop.MenuLessonManagePop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class LessonCaseVideoAdapter extends BaseQuickAdapter<LessonCaseVideo, BaseViewHolder> {

    /**
     * Stays null until setListener is called and is handed to each popup as it is.
     */
    private OnManageCallback listener;

    public LessonCaseVideoAdapter(List<LessonCaseVideo> data) {
        super(R.layout.item_lesson_case_video, data);
    }

    public void setListener(OnManageCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, LessonCaseVideo item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) return;
        for (Integer payload : (List<Integer>) (List) payloads) {
            payload.intValue();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonCaseVideo item) {
        // Registers the error view so that taps on it reach the adapter's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.error);
        ImageLoader.loadImage(mContext, item.getCreateUserInfo().getAvatar(), (ImageView) helper.getView(R.id.avatar));
        ImageLoader.loadImage(mContext, item.getThumbnail(), R.mipmap.place_holder_video2, (ImageView) helper.getView(R.id.cover));
        // Each setGone shows its view when the flag is true and hides it otherwise. The menu
        // appears only for the creator when can() also holds, and the hint reads, for example,
        // "3个视频" for three files. The count text is always set, but it is visible only through the
        // error view's flag.
        helper.setText(R.id.title, item.getTitle())
                .setGone(R.id.menu, item.isCreator() && item.can())
                .setText(R.id.name, item.getCreateUserInfo().getName())
                .setText(R.id.hint, item.getFileCount() + "个视频")
                .setGone(R.id.state, item.show())
                .setGone(R.id.convert, item.showConvertIng())
                .setGone(R.id.error, item.showConvertError())
                .setText(R.id.count, "含" + item.getTransitionFailedCount() + "个视频，转码失败");
        // helper.getLayoutPosition() is read inside the click handler, so the popup gets the row's
        // position at tap time, which the activity then uses to index adapter.getData().
        helper.getView(R.id.menu).setOnClickListener(view -> new XPopup.Builder(mContext)
                .isViewMode(true)
                .asCustom(new MenuLessonManagePop(mContext, helper.getLayoutPosition(), item.isEditable())
                        .setListener(listener)).show());
    }
}
