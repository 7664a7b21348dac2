/*
 * Binds LessonPlan items to list rows: title, optional description, date range, finished and total
 * counts, a percentage with a progress bar, a coloured status badge and up to six overlapping
 * participant avatars. The source and status passed in decide whether the row menu is shown and
 * whether its popup offers editing; status applies to every row, not per item. The menu popup
 * reports back through the OnManageCallback set with setListener.
 */
package cn.selritor.note.activity.lesson.plan;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.selritor.note.R;
import cn.selritor.note.common.OnManageCallback;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.widget.CircleImageView;
import cn.selritor.note.widget.pop.MenuLessonManagePop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class LessonPlanAdapter extends BaseQuickAdapter<LessonPlan, BaseViewHolder> {

    private OnManageCallback listener;
    private final int source;
    /**
     * Status 1 is not started, 2 in progress, any other value ended; changing it only affects rows
     * bound afterwards.
     */
    private int status;

    public LessonPlanAdapter(int source, int status, List<LessonPlan> data) {
        super(R.layout.item_lesson_plan_and_manage, data);
        this.source = source;
        this.status = status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setListener(OnManageCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, LessonPlan item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        for (int payload : (List<Integer>) (Object) payloads) {
            switch (payload) {
                default:
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonPlan item) {

        // The menu's visibility is tied to source 2, or source 1 with plan type 2.
        helper.setGone(R.id.menu, source == 2 || (source == 1 && item.getPlanType() == 2));

        helper.getView(R.id.menu).setOnClickListener(v -> {
            new XPopup.Builder(mContext)
                    .isViewMode(true)
                    .asCustom(new MenuLessonManagePop(mContext, helper.getLayoutPosition(),
                            status == 1 && (source == 2 && item.getPlanType() == 1 || source == 1)
                    ).setListener(listener))
                    .show();
        });

        helper.setText(R.id.title, item.getTitle())
                .setGone(R.id.content, !TextUtils.isEmpty(item.getContent()))
                .setText(R.id.content, item.getContent())
                .setText(R.id.timestamp, item.getTimestamp())
                .setText(R.id.count, "听课数量：" + item.getCount() + "/" + item.getTotalCount())
                .setText(R.id.progress, Math.round(item.getCount() * 1F / item.getTotalCount() * 100) + "%计划完成度");

        TextView typeView = helper.getView(R.id.type);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.sw_5dp));
        // Grey for status 1, green for 2 and red for anything else, matching the badge text set
        // below.
        drawable.setColor(mContext.getResources().getColor(status == 1 ? R.color.color_F0F0F0 : status == 2 ? R.color.color_DEFCE2 : R.color.color_FCDEDE));
        typeView.setTextColor(mContext.getResources().getColor(status == 1 ? R.color.color_A1A1A1 : status == 2 ? R.color.color_1EC91E : R.color.color_C9381E));
        typeView.setText(status == 1 ? "未开始" : status == 2 ? "进行中" : "已结束");
        typeView.setBackground(drawable);

        ProgressBar indicator = helper.getView(R.id.indicator);
        // The cast truncates, so 3 of 8 fills 37 while the text shows 38%.
        indicator.setProgress((int) (item.getCount() * 1F / item.getTotalCount() * 100));

        // 最多显示 6 个参与者头像，后一个向左重叠
        LinearLayout usersLayout = helper.getView(R.id.users);
        // Rows are recycled, so old avatars must be removed or they would pile up with each
        // rebind.
        usersLayout.removeAllViews();
        for (int i = 0; i < Math.min(item.getUsers().size(), 6); i++) {
            CircleImageView imageView = new CircleImageView(mContext);
            // -1 as an ARGB int is opaque white.
            imageView.setBorderColor(-1);
            imageView.setBorderWidth(mContext.getResources().getDimensionPixelSize(R.dimen.sw_2dp));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    mContext.getResources().getDimensionPixelSize(R.dimen.sw_27dp),
                    mContext.getResources().getDimensionPixelSize(R.dimen.sw_27dp)
            );
            // The first avatar has no left margin; every later one gets the sw_m_8dp margin.
            lp.setMargins(
                    i == 0 ? 0 : mContext.getResources().getDimensionPixelSize(R.dimen.sw_m_8dp),
                    0, 0, 0);
            ImageLoader.loadImage(mContext, item.getUsers().get(i).getAvatar(), imageView);
            usersLayout.addView(imageView, lp);
        }
    }
}
