/*
 * Adapter for the nested teacher rows, each showing a name, a count and an avatar image loaded
 * into the avatar view.
 */
package cn.selritor.note.activity.lesson.dashboard;

import android.widget.ImageView;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HonorItemAdapter extends BaseQuickAdapter<TeacherInfo, BaseViewHolder> {

    public HonorItemAdapter(List<TeacherInfo> data) {
        super(R.layout.item_dashboard_honor_item, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, TeacherInfo item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) return;
        for (Object object : payloads) {
            switch (((Integer) object)) {
                case 1:

                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherInfo item) {
        helper.setText(R.id.name, item.getName())
                .setText(R.id.count, String.valueOf(item.getCount()));
        // The avatar comes from the teacher's avatar value through the shared image loader.
        ImageLoader.loadImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.avatar));
    }
}
