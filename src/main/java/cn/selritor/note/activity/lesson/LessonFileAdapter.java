/*
 * Binds LessonPrepareFile rows: title, a bubble count, a cover image or file-type icon, conversion
 * state, an upload button and a menu. Rows with dataType 1 take their title, cover and suffix from
 * the nested file object, and other rows take title and cover from the item itself. The menu popup
 * forwards its download and delete choices to the OnOperateCallback, passing the row position and
 * the item id. A partial update with payload 0 refreshes only the two conversion views, not the
 * whole row.
 */
package cn.selritor.note.activity.lesson;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.selritor.note.R;
import cn.selritor.note.common.OnManageCallback;
import cn.selritor.note.common.OnOperateCallback;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.util.StringUtil;
import cn.selritor.note.util.Utils;
import cn.selritor.note.widget.pop.MenuFileManagePop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class LessonFileAdapter extends BaseQuickAdapter<LessonPrepareFile, BaseViewHolder> {

    /**
     * May stay null; menu choices are then silently dropped.
     */
    private OnOperateCallback listener;

    /**
     * Passed unchanged to MenuFileManagePop each time a row's menu opens.
     */
    private final boolean canOperate;

    public LessonFileAdapter(List<LessonPrepareFile> data, boolean canOperate) {
        super(R.layout.item_lesson_file, data);
        this.canOperate = canOperate;
    }

    public void setListener(OnOperateCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, LessonPrepareFile item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);

        if (payloads.isEmpty()) {
            return;
        }
        // Each payload is read as an Integer code; only 0 is acted on, and it re-applies the
        // convert and convertError visibility from the item.
        for (int i : (List<Integer>) (List) payloads) {
            if (i == 0) {
                helper.setGone(R.id.convert, item.showConvert())
                        .setGone(R.id.convertError, item.showConvertError());
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonPrepareFile item) {
        helper.addOnClickListener(R.id.upload);

        // The bubble shows the count up to 99 and otherwise the count followed by "+", so 120
        // becomes "120+"; it is hidden when the count is 0 or less.
        helper.setText(R.id.title, item.getDataType() == 1 ? item.getFile().title : item.getTitle())
                .setText(R.id.bubble, item.getBubble() <= 99 ? String.valueOf(item.getBubble()) : item.getBubble() + "+")
                .setVisible(R.id.bubble, item.getBubble() > 0)
                .setVisible(R.id.cover, StringUtil.isWebUrl(item.getDataType() == 1 ? item.getFile().cover : item.getCover()))
                .setVisible(R.id.icon, !StringUtil.isWebUrl(item.getDataType() == 1 ? item.getFile().cover : item.getCover()))
                .setGone(R.id.convert, item.showConvert())
                .setGone(R.id.convertError, item.showConvertError())
                .setGone(R.id.upload, TextUtils.equals(item.getId(), "ADD"));

        // Reads the visibility set just above, so the icon branch runs exactly when the cover of
        // the row's data type is not a web URL.
        if (helper.getView(R.id.icon).getVisibility() == View.VISIBLE) {
            helper.setImageResource(R.id.icon, Utils.getMimeTypeByFileName(item.getFile().suffix));
        } else {
            String cover = item.getDataType() == 1 ? item.getFile().cover : item.getCover();

            // A null cover becomes an empty string before the thumbnail URL is built from it.
            cover = TextUtils.isEmpty(cover) ? "" : cover;

            // Append the OSS thumbnail parameter with the proper query separator
            ImageLoader.loadImage(mContext, cover
                            + (Uri.parse(cover).getQueryParameterNames().size() > 0 ? "&" : "?")
                            + "x-oss-process=image/resize,m_lfit,h_200,w_200",
                    (ImageView) helper.getView(R.id.cover));
        }

        // The click listener is set again on every bind, so the popup always uses the item
        // currently bound here; the position is read at click time through getLayoutPosition.
        helper.getView(R.id.menu).setOnClickListener(view -> new XPopup.Builder(mContext).isViewMode(true)
                .asCustom(new MenuFileManagePop(mContext, canOperate)
                        .setListener(new OnManageCallback() {
                            @Override
                            public void download() {
                                if (listener != null) {
                                    listener.download(helper.getLayoutPosition(), item.getId());
                                }
                            }

                            @Override
                            public void delete() {
                                if (listener != null) {
                                    listener.delete(helper.getLayoutPosition(), item.getId());
                                }
                            }
                        }))
                .show());
    }
}
