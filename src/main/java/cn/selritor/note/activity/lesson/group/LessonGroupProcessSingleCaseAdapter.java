/*
 * Binds single lesson-plan entries to cards showing the author, publish state, course details and
 * three progress checks. Clicks on the check views go to the adapter's child-click listeners. The
 * overflow menu opens a popup whose edit and delete actions are passed, with the row position and
 * the item id, to the callback set through setListener.
 */
package cn.selritor.note.activity.lesson.group;

import android.widget.ImageView;

import cn.selritor.note.R;
import cn.selritor.note.common.OnManageCallback;
import cn.selritor.note.common.OnOperateCallback;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.widget.pop.MenuLessonManagePop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class LessonGroupProcessSingleCaseAdapter extends BaseQuickAdapter<LessonSingleCaseBean.Data, BaseViewHolder> {

    public LessonGroupProcessSingleCaseAdapter(List<LessonSingleCaseBean.Data> data) {
        super(R.layout.item_lesson_group_process_single_case, data);
    }

    /**
     * Optional receiver for menu actions; while it is null, edit and delete do nothing.
     */
    private OnOperateCallback listener;

    public void setListener(OnOperateCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, LessonSingleCaseBean.Data item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        for (Integer payload : (List<Integer>) (List) payloads) {
            switch (payload) {
                default:
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonSingleCaseBean.Data item) {
        ImageLoader.loadImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.avatar));
        // A status of 0 gets the unpublished background, color and text; any other status is shown
        // as published.
        helper.setBackgroundRes(R.id.status, item.getStatus() == 0 ? R.drawable.shape_solid_fcdede_corner_5 : R.drawable.shape_solid_defce2_corner_5)
                .setTextColor(R.id.status, mContext.getResources().getColor(item.getStatus() == 0 ? R.color.color_C9381E : R.color.color_1EC91E))
                .setText(R.id.status, mContext.getResources().getString(item.getStatus() == 0 ? R.string.lesson_group_publish_normal : R.string.lesson_group_published_normal))
                .setText(R.id.name, item.getName())
                .setText(R.id.title, item.getTitle())
                .setText(R.id.timestamp, item.getTimestamp())
                .setText(R.id.gradeSubject, item.getGradeSubjectName())
                .setText(R.id.textbookVersionName, item.getTextbookVersionName())
                .setText(R.id.clazzHour, item.getClassHour())
                .setChecked(R.id.prepare, item.isUploadFile())
                .setChecked(R.id.date, item.isSetTime())
                .setChecked(R.id.rethink, item.isReflect())
                .setGone(R.id.menu, item.isMine());
        // These three views report clicks through the adapter's item-child click listener instead
        // of their own handlers.
        helper.addOnClickListener(R.id.prepare, R.id.date, R.id.rethink);
        // The popup is given the row's layout position at click time and whether the item is still
        // unpublished, so the actions it shows can depend on the publish state.
        helper.getView(R.id.menu).setOnClickListener(v -> new XPopup.Builder(mContext).isViewMode(true).asCustom(new MenuLessonManagePop(mContext, helper.getLayoutPosition(), item.getStatus() == 0).setListener(new OnManageCallback() {
                    @Override
                    public void edit(int position) {
                        if (listener != null) {
                            // Passes the item id along with the position so the receiver does not
                            // have to look the item up again.
                            listener.edit(position, item.getId());
                        }
                    }

                    @Override
                    public void delete(int position) {
                        if (listener != null) {
                            listener.delete(position, item.getId());
                        }
                    }
                })).show());
    }
}
