/*
 * Binds file rows for a process node: title, unread bubble, cover image or type icon, conversion
 * badges and an upload button. A payload of 0 rebinds only the conversion badges. Each row's menu
 * opens a popup whose download and delete actions go to the OnOperateCallback with the row's
 * current position.
 */
package cn.selritor.note.activity.lesson.group;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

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

public class LessonGroupFileAdapter extends BaseQuickAdapter<LessonNodeFileBean.DataBean, BaseViewHolder> {
    /**
     * Read when a menu popup is built, so setActionable affects menus opened afterwards, not ones
     * already showing.
     */
    private boolean canOperate;
    private OnOperateCallback listener;

    public LessonGroupFileAdapter(List<LessonNodeFileBean.DataBean> data, boolean canOperate) {
        super(R.layout.item_lesson_group_file, data);
        this.canOperate = canOperate;
    }

    public void setListener(OnOperateCallback listener) {
        this.listener = listener;
    }

    public void setActionable(boolean canOperate) {
        this.canOperate = canOperate;
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, LessonNodeFileBean.DataBean item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) return;
        for (Object object : payloads) {
            // Only payload 0 refreshes the convert and convert-error badges; rows updated this way
            // keep every other view as bound.
            if ((int) object == 0) {
                //只处理转换状态变化
                helper.setGone(R.id.convert, item.showConvert()).setGone(R.id.convertError, item.showConvertError());
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonNodeFileBean.DataBean item) {
        helper.addOnClickListener(R.id.upload);
        // Items with dataType 1 take title and cover from the nested file. The bubble shows counts
        // above 99 with a trailing plus, so 150 becomes "150+", and it hides at 0. The upload
        // button shows only for the item whose id is "ADD".
        helper.setText(R.id.title, item.getDataType() == 1 ? item.getFile().title : item.getTitle())
                .setText(R.id.bubble, item.getBubble() <= 99 ? String.valueOf(item.getBubble()) : item.getBubble() + "+")
                .setVisible(R.id.bubble, item.getBubble() > 0)
                .setVisible(R.id.cover, StringUtil.isWebUrl(item.getDataType() == 1 ? item.getFile().cover : item.getCover()))
                .setVisible(R.id.icon, !StringUtil.isWebUrl(item.getDataType() == 1 ? item.getFile().cover : item.getCover()))
                .setGone(R.id.convert, item.showConvert())
                .setGone(R.id.convertError, item.showConvertError())
                .setGone(R.id.upload, TextUtils.equals(item.getId(), "ADD"));
        // The icon is visible exactly when the cover is not a web URL, as set just above, so the
        // mime icon comes from the file suffix.
        if (helper.getView(R.id.icon).getVisibility() == View.VISIBLE) {
            helper.setImageResource(R.id.icon, Utils.getMimeTypeByFileName(item.getFile().suffix));
        } else {
            String url = item.getDataType() == 1 ? item.getFile().cover : item.getCover();
            if (TextUtils.isEmpty(url)) url = "";
            // Appends the resize query with "&" if the URL already has query parameters, else "?".
            // For example, "a.jpg" becomes "a.jpg?x-oss-process=…" and "a.jpg?v=2" becomes
            // "a.jpg?v=2&x-oss-process=…".
            ImageLoader.loadImage(mContext, url + (Uri.parse(url).getQueryParameterNames().size() > 0 ? "&" : "?") + "x-oss-process=image/resize,m_lfit,h_200,w_200", helper.getView(R.id.cover));
        }
        // The position is read at click time through getLayoutPosition, so moved rows report where
        // they are now. Delete sends the item's delete id, while download sends its id.
        helper.getView(R.id.menu).setOnClickListener(v -> {
            new XPopup.Builder(mContext).isViewMode(true).asCustom(new MenuFileManagePop(mContext, canOperate)
                    .setListener(new OnManageCallback() {
                        @Override
                        public void download() {
                            if (null != listener)
                                listener.download(helper.getLayoutPosition(), item.getId());
                        }

                        @Override
                        public void delete() {
                            if (null != listener)
                                listener.delete(helper.getLayoutPosition(), item.getDeleteId());
                        }
                    })).show();
        });
    }
}
