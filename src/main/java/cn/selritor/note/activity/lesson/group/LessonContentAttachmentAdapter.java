/*
 * Lists lesson attachments, showing a thumbnail when the cover is a web URL and a file-type icon
 * otherwise, along with conversion-progress and conversion-error markers. A full bind sets
 * everything, while a payload 0 refresh updates only the two conversion markers.
 */
package cn.selritor.note.activity.lesson.group;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.LessonFile;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.util.StringUtil;
import cn.selritor.note.util.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LessonContentAttachmentAdapter extends BaseQuickAdapter<LessonFile, BaseViewHolder> {

    public LessonContentAttachmentAdapter(List<LessonFile> data) {
        super(R.layout.item_lesson_group_content_attachment, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, LessonFile item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }

        for (Object payload : payloads) {
            // payload 0 refreshes the conversion state
            if ((int) payload == 0) {
                helper.setGone(R.id.convert, item.showConvert())
                        .setGone(R.id.convertError, item.showConvertError());
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonFile item) {
        // Delete taps go to the adapter's child click listener instead of the row click.
        helper.addOnClickListener(R.id.delete);

        helper.setText(R.id.title, item.title)
                .setVisible(R.id.cover, StringUtil.isWebUrl(item.cover))
                .setVisible(R.id.icon, !StringUtil.isWebUrl(item.cover))
                .setGone(R.id.convert, item.showConvert())
                .setGone(R.id.convertError, item.showConvertError());
        // The visibility set just above decides the branch: a visible icon means the cover is not
        // a web URL.
        if (helper.getView(R.id.icon).getVisibility() == View.VISIBLE) {
            helper.setImageResource(R.id.icon, Utils.getMimeTypeByFileName(item.title));
        } else {
            String params = TextUtils.isEmpty(item.cover) ? "" : item.cover;
            // Counts the existing query parameters to pick the separator. A cover ending in ?a=1
            // gets &x-oss-process appended, while a bare URL gets ?x-oss-process, which asks for a
            // copy scaled to fit within 200 by 200.
            int paramCount = Uri.parse(params).getQueryParameterNames().size();
            ImageLoader.loadImage(mContext, params + (paramCount > 0 ? "&" : "?") +
                    "x-oss-process=image/resize,m_lfit,h_200,w_200", (ImageView) helper.getView(R.id.cover));
        }
    }
}
