/*
 * Binds each video row of the case list: creator avatar and name, file count, thumbnail, and the
 * status badges for pending, converting and conversion failure. A menu button opens a popup built
 * with the row position and the item's editable flag. That popup forwards edit and delete to the
 * callback the activity installs with setListener.
 */
package cn.selritor.note.activity.lesson.cases;

import android.widget.ImageView;

import cn.selritor.note.R;
import cn.selritor.note.common.OnManageCallback;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.util.Utils;
import cn.selritor.note.widget.pop.MenuLessonManagePop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;

import java.util.List;

/**
 * @file LessonGroupCaseVideoAdapter.java
 * @brief 模块-视频适配器
 */
public class LessonGroupCaseVideoAdapter extends BaseQuickAdapter<LessonGroupCaseVideo, BaseViewHolder> {
    /**
     * The listener must be set before rows are bound, because each menu popup receives whatever
     * value it holds at click time.
     */
    private OnManageCallback listener;
    public LessonGroupCaseVideoAdapter(List<LessonGroupCaseVideo> data) {
        super(R.layout.item_lesson_group_case_video, data);
    }

    public void setListener(OnManageCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, LessonGroupCaseVideo item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);

        if(payloads.isEmpty()) return;
        for(int obj : (List<Integer>) (List) payloads) {

        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonGroupCaseVideo item) {
        // Registering the error badge sends its taps to the item-child listener, which the
        // activity maps to editing.
        helper.addOnClickListener(R.id.error);

        ImageLoader.loadImage(mContext, item.getCreateUserInfo().getAvatar(), (ImageView) helper.getView(R.id.avatar));

        // In setGone, true means visible. For example, the menu shows only when the item is the
        // creator's and can() holds, and the count line reads "含2个视频，转码失败" for two failed files.
        helper
                .setText(R.id.title, item.getTitle())
                .setGone(R.id.menu, item.isCreator() && item.can())
                .setText(R.id.name, item.getCreateUserInfo().getName())
                .setText(R.id.hint, item.getFileCount() + "个视频")
                .setGone(R.id.state, item.show())
                .setGone(R.id.convert, item.showConvertIng())
                .setGone(R.id.error, item.showConvertError())
                .setText(R.id.count, "含" + item.getTransitionFailedCount() + "个视频，转码失败")
        ;

        // Only web URLs are loaded as video thumbnails, and any other value shows the placeholder
        // icon.
        if(Utils.isWebUrl(item.getThumbnail())) {
            ImageLoader.loadVideoImage2(mContext, item.getThumbnail(), (ImageView) helper.getView(R.id.cover));
        } else {
            helper.setImageResource(R.id.cover, R.mipmap.icon_video_placeholder);
        }

        // getLayoutPosition is read when the menu is clicked, so the popup reports the row's
        // current position even after rows shift.
        helper.getView(R.id.menu).setOnClickListener(v -> {
            new XPopup.Builder(mContext)
                    .isViewMode(true)
                    .asCustom(new MenuLessonManagePop(mContext, helper.getLayoutPosition(), item.isEditable()).setListener(listener))
                    .show();
        });
    }
}
