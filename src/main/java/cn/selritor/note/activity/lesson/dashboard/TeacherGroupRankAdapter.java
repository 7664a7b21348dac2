/*
 * Ranks teacher groups by their name, content text and progress. The first three positions show
 * medal images instead of a number, and every later position shows its one-based rank. The
 * indicator can be switched off through the second constructor.
 */
package cn.selritor.note.activity.lesson.dashboard;

import android.widget.ProgressBar;

import cn.selritor.note.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

public class TeacherGroupRankAdapter extends BaseQuickAdapter<TeacherGroupBean, BaseViewHolder> {

    /**
     * Defaults to true, so the one-argument constructor always shows the rank indicator.
     */
    private boolean showIndicator = true;

    public TeacherGroupRankAdapter(List<TeacherGroupBean> data) {
        super(R.layout.item_teacher_group_rank, data);
    }
    /**
     * Passing false hides the indicator view entirely with GONE.
     */
    public TeacherGroupRankAdapter(List<TeacherGroupBean> data,boolean showIndicator) {
        super(R.layout.item_teacher_group_rank, data);
        this.showIndicator = showIndicator;
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, TeacherGroupBean item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) return;
        for (int type : (List<Integer>) (List) payloads) {

        }
    }

    /**
     * Positions 0, 1 and 2 get the three honor backgrounds and null text. Other positions get
     * background 0, which clears any medal left over from recycling, and the text position + 1:
     * position 4 shows "5".
     */
    @Override
    protected void convert(BaseViewHolder helper, TeacherGroupBean item) {
        // 绑定组信息
        helper.setText(R.id.name, item.getName())
                .setText(R.id.content, item.getContent())
                .setGone(R.id.indicator, showIndicator)
                .setBackgroundRes(R.id.indicator, Arrays.asList(0, 1, 2).contains(helper.getLayoutPosition())
                        ? helper.getLayoutPosition() == 0
                        ? R.mipmap.icon_dashboard_honor1 : helper.getLayoutPosition() == 1
                        ? R.mipmap.icon_dashboard_honor2 : R.mipmap.icon_dashboard_honor3 : 0)
                .setText(R.id.indicator, Arrays.asList(0, 1, 2).contains(helper.getLayoutPosition()) ? null : String.valueOf(helper.getLayoutPosition() + 1));
        // 绑定概率信息
        ((ProgressBar) helper.getView(R.id.progress)).setProgress(item.getProgress());
    }

}
