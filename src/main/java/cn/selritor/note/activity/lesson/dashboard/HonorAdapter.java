/*
 * Ranked list adapter where each row holds a list of teachers, shown in a nested list under a rank
 * marker. The first three positions get medal images and later positions show their 1-based rank
 * as text.
 */
package cn.selritor.note.activity.lesson.dashboard;

import androidx.recyclerview.widget.RecyclerView;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

public class HonorAdapter extends BaseQuickAdapter<List<TeacherInfo>, BaseViewHolder> {

    public HonorAdapter(List<List<TeacherInfo>> data) {
        super(R.layout.item_dashboard_honor, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, List<TeacherInfo> item, List<Object> payloads) {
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
    protected void convert(BaseViewHolder helper, List<TeacherInfo> item) {
        // Positions 0, 1 and 2 use the three medal images with no text; any later position gets
        // background 0 and its number plus one, so position 3 shows "4".
        helper.setBackgroundRes(R.id.indicator, Arrays.asList(0, 1, 2).contains(helper.getLayoutPosition()) ?
                (helper.getLayoutPosition() == 0 ? R.mipmap.icon_dashboard_honor1 :
                        helper.getLayoutPosition() == 1 ? R.mipmap.icon_dashboard_honor2 : R.mipmap.icon_dashboard_honor3) : 0)
                .setText(R.id.indicator, Arrays.asList(0, 1, 2).contains(helper.getLayoutPosition()) ? null : String.valueOf(helper.getLayoutPosition() + 1));
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // The nested adapter is created once per row view and reused on later binds by swapping
        // its data, so recycled rows show the new teachers.
        if (recyclerView.getAdapter() == null) {
            HonorItemAdapter adapter = new HonorItemAdapter(item);
            recyclerView.setAdapter(adapter);
        } else {
            HonorItemAdapter adapter = (HonorItemAdapter) recyclerView.getAdapter();
            adapter.setNewData(item);
        }
    }
}
