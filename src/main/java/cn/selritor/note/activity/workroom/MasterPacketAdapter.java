/*
 * Binds one studio summary per row: the logo, the name, a grade-and-subject line, and three
 * labelled counters for members, articles and achievements.
 */
package cn.selritor.note.activity.workroom;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selritor.note.R;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.util.SpannableBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MasterPacketAdapter extends BaseQuickAdapter<WorkroomMaster, BaseViewHolder> {
    public MasterPacketAdapter(List<WorkroomMaster> data) {
        super(R.layout.item_workroom_master, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, WorkroomMaster item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) return;
        for (int payload : (List<Integer>) (Object) payloads) {
            switch (payload) {
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkroomMaster item) {
        // Loads the logo from its URL and passes the studio placeholder resource to ImageLoader.
        ImageLoader.loadImage(mContext, item.getStudioLogoUrl(), R.mipmap.place_holder_studio, (ImageView) helper.getView(R.id.logo));
        // The grade-subject line is visible only when grade and subject are both non-empty;
        // otherwise setVisible hides it but keeps its space.
        helper.setText(R.id.name, item.getStudioName())
                .setVisible(R.id.gradeSubject, !TextUtils.isEmpty(item.getGrade()) && !TextUtils.isEmpty(item.getSubject()))
                .setText(R.id.gradeSubject, item.getGradeSubject())
        ;
        // One TextView reference is reused for the three counters, and each gets a span built from
        // its count and its label.
        TextView tv = helper.getView(R.id.member);
        tv.setText(new SpannableBuilder().workroomMasterText(item.getMemberCount(), "成员"));
        tv = helper.getView(R.id.article);
        tv.setText(new SpannableBuilder().workroomMasterText(item.getEssayCount(), "文章"));
        tv = helper.getView(R.id.results);
        tv.setText(new SpannableBuilder().workroomMasterText(item.getAchievementCount(), "成果"));
    }
}
