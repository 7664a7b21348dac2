/*
 * Binds studio and project entities to two row layouts, choosing both the layout and the binding
 * branch from each entity's view type. A studio row loads the logo and shows the name, an optional
 * grade-and-subject line and three labelled counts. A project row shows the name, description and
 * timestamp.
 */
package cn.selritor.note.activity.workroom;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selritor.note.R;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.util.SpannableBuilder;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MasterTypeMultiAdapter extends BaseMultiItemQuickAdapter<MasterTypeMultiEntity, BaseViewHolder> {


    public MasterTypeMultiAdapter(List<MasterTypeMultiEntity> data) {
        super(data);


        // These keys must be the values that MasterTypeMultiEntity returns from getItemType,
        // because the adapter selects the layout by that value.
        addItemType(MasterTypeMultiEntity.TYPE_WORKROOM_MASTER, R.layout.item_workroom_master);
        addItemType(MasterTypeMultiEntity.TYPE_WORKROOM_PROJECT, R.layout.item_workroom_project);

    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, MasterTypeMultiEntity item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }

        for (Object payload : payloads) {
            switch (((int) payload)) {
                case 0:

                    break;
            }
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, MasterTypeMultiEntity item) {
        switch (helper.getItemViewType()) {
            case MasterTypeMultiEntity.TYPE_WORKROOM_MASTER:

                WorkroomMaster master = item.getMaster();
                ImageLoader.loadImage(mContext, master.getStudioLogoUrl(), (ImageView) helper.getView(R.id.logo));

                // The grade-subject line is hidden unless both grade and subject are non-empty,
                // because getGradeSubject joins them without checking either one.
                helper.setText(R.id.name, master.getStudioName())
                        .setVisible(R.id.gradeSubject, !(TextUtils.isEmpty(master.getGrade()) || TextUtils.isEmpty(master.getSubject())))
                        .setText(R.id.gradeSubject, master.getGradeSubject());

                ((TextView) helper.getView(R.id.member)).setText(new SpannableBuilder().workroomMasterText(master.getMemberCount(), "成员"));
                ((TextView) helper.getView(R.id.article)).setText(new SpannableBuilder().workroomMasterText(master.getEssayCount(), "文章"));
                ((TextView) helper.getView(R.id.results)).setText(new SpannableBuilder().workroomMasterText(master.getAchievementCount(), "成果"));

                break;
            case MasterTypeMultiEntity.TYPE_WORKROOM_PROJECT:

                WorkroomProject project = item.getProject();

                helper.setText(R.id.name, project.getProjectName())
                        .setText(R.id.intro, project.getDescription())
                        .setText(R.id.date, project.getTimestamp());


                break;
        }
    }
}
