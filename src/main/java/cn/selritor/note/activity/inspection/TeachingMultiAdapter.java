/*
 * Binds the child unit list with two layouts. School and group items share one layout with a
 * title, subtitle, badge and three indicator texts, while team items use another layout and show
 * only the name. The item's category decides which values fill the indicators, so one adapter
 * covers the preparation, listening and evaluation views.
 */
package cn.selritor.note.activity.inspection;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selritor.note.R;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.util.SpannableBuilder;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TeachingMultiAdapter extends BaseMultiItemQuickAdapter<TeachingMultiBean, BaseViewHolder> {

    /**
     * School and group are mapped to the same layout, which lets convert fill both through one
     * shared branch.
     */
    public TeachingMultiAdapter(List<TeachingMultiBean> data) {
        super(data);

        addItemType(TeachingMultiBean.TYPE_SCHOOL, R.layout.item_teaching_inspection_multi);
        addItemType(TeachingMultiBean.TYPE_GROUP, R.layout.item_teaching_inspection_multi);
        addItemType(TeachingMultiBean.TYPE_TEAM, R.layout.item_teaching_inspection_multi_team);
    }

    @Override protected void convertPayloads(BaseViewHolder helper, TeachingMultiBean item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) return;
        for (Object payload : payloads) {
            int position = (int) payload;
        }
    }

    /**
     * The entity comes from getEntity, which never returns null, so the getters below always have
     * an object to read from.
     */
    @Override protected void convert(BaseViewHolder helper, TeachingMultiBean baseMultiItem) {
        SummaryEntity item = baseMultiItem.getEntity();

        switch (baseMultiItem.getItemType()) {
            // Group items load a fixed group icon and then fall through into the school branch,
            // which sets the shared text. The avatar load there is guarded to school items, so it
            // does not replace the group icon.
            case TeachingMultiBean.TYPE_GROUP:
                ImageLoader.loadImage(mContext, null, R.mipmap.icon_teaching_inspection_group2, (ImageView) helper.getView(R.id.avatar));
            case TeachingMultiBean.TYPE_SCHOOL:
                if (baseMultiItem.getItemType() == TeachingMultiBean.TYPE_SCHOOL) {
                    ImageLoader.loadImage(mContext, item.getAvatar(), R.mipmap.place_holder_studio, (ImageView) helper.getView(R.id.avatar));
                }
                // Subtitle and badge come from subjects and subject type text for groups, and from
                // area and stage for schools; the badge is hidden when its text is empty.
                // Indicators 2 and 3 take their value and label by category: prepare, listened,
                // and any other category uses the evaluation values.
                helper.setText(R.id.title, item.getName())
                        .setText(R.id.subTitle, baseMultiItem.getItemType() == TeachingMultiBean.TYPE_GROUP ? item.getSubjects() : item.getArea())
                        .setVisible(R.id.badge, !TextUtils.isEmpty(baseMultiItem.getItemType() == TeachingMultiBean.TYPE_GROUP ? item.getSubjectTypeText() : item.getStage()))
                        .setText(R.id.badge, baseMultiItem.getItemType() == TeachingMultiBean.TYPE_GROUP ? item.getSubjectTypeText() : item.getStage())

                        .setText(R.id.indicator1, new SpannableBuilder().textBlueBlack(baseMultiItem.getItemType() == TeachingMultiBean.TYPE_GROUP ? item.getTeacherCount() : item.getTeacherCount(), baseMultiItem.getItemType() == TeachingMultiBean.TYPE_GROUP ? "成员" : "教师"))
                        .setText(R.id.indicator2, new SpannableBuilder().textBlueBlack(baseMultiItem.getCategory() == TeachingMultiBean.CATEGORY_PREPARE ? item.getPrepareRate() : baseMultiItem.getCategory() == TeachingMultiBean.CATEGORY_LISTENED ? item.getListenFinishRate() : item.getEvaluateStandardRate(), baseMultiItem.getCategory() == TeachingMultiBean.CATEGORY_PREPARE ? "备课率" : baseMultiItem.getCategory() == TeachingMultiBean.CATEGORY_LISTENED ? "听课完成率" : "评分达标率"))
                        .setText(R.id.indicator3, new SpannableBuilder().textBlueBlack(baseMultiItem.getCategory() == TeachingMultiBean.CATEGORY_PREPARE ? item.getPrepareTime() : baseMultiItem.getCategory() == TeachingMultiBean.CATEGORY_LISTENED ? item.getListenSection() : item.getEvaluateGoodRate(), baseMultiItem.getCategory() == TeachingMultiBean.CATEGORY_PREPARE ? "备课课时" : baseMultiItem.getCategory() == TeachingMultiBean.CATEGORY_LISTENED ? "听课节数" : "被评优质率"));

                // Group badges are tinted by subject type: type 1 gets color_30DBA5 and every
                // other type gets color_FFAF59. The single empty state set matches every state, so
                // the tint applies in all of them.
                if (baseMultiItem.getItemType() == TeachingMultiBean.TYPE_GROUP) {
                    ((TextView) helper.getView(R.id.badge)).setBackgroundTintList(new ColorStateList(new int[][]{new int[0]}, new int[]{mContext.getResources().getColor(item.getSubjectType() == 1 ? R.color.color_30DBA5 : R.color.color_FFAF59)}));
                }
                break;
            // Team items set only the title.
            case TeachingMultiBean.TYPE_TEAM:
                helper.setText(R.id.title, item.getName());
                break;
        }
    }
}
