/*
 * Binds certification entries into item_study_certification rows that show a name, content text, a
 * download button and a cover image. The full bind in convert fills every view, and taps on
 * download are reported through the adapter's child-click listener.
 */
package cn.selritor.note.activity.study.adapter;

import cn.selritor.note.R;
import cn.selritor.note.activity.study.entity.CertificationEntity;
import cn.selritor.note.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StudyCertificationAdapter extends BaseQuickAdapter<CertificationEntity, BaseViewHolder> {

    public StudyCertificationAdapter(List<CertificationEntity> data) {
        super(R.layout.item_study_certification, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, CertificationEntity item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        for (Integer payload : (List<Integer>) (List) payloads) {
            switch (payload) {
                case 0:
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CertificationEntity item) {
        // The download button is visible only when enable is 1; any other value makes it invisible
        // while it still keeps its space in the layout.
        helper.addOnClickListener(R.id.download);
        // setGone with false takes the content view out of the layout in every row, but its text
        // is still kept current.
        helper.setText(R.id.title, item.name)
                .setGone(R.id.content, false)
                .setText(R.id.content, item.content)
                .setVisible(R.id.download, item.enable == 1);

        // The cover is loaded from item.path, and the placeholder depends on type: type 1 uses
        // cover1 and any other value uses cover2.
        ImageLoader.loadImage(
                mContext,
                item.path,
                item.type == 1 ? R.mipmap.icon_study_certification_cover1 : R.mipmap.icon_study_certification_cover2,
                helper.getView(R.id.cover));
    }
}
