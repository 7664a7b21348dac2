/*
 * Binds LessonBean.Lesson items into list rows. A status of 0 selects the unpublished badge
 * colours and text, and any other value selects the published ones. Optional labels are shown or
 * hidden by the item's fields, and three check markers show upload, time and reflection progress.
 * Taps on those markers go to BaseQuickAdapter's child-click listener. The menu icon opens a popup
 * whose edit and delete actions are passed to the OnOperateCallback with the row position and the
 * lesson id.
 */
package cn.selritor.note.activity.lesson;

import android.text.TextUtils;

import cn.selritor.note.R;
import cn.selritor.note.common.OnManageCallback;
import cn.selritor.note.common.OnOperateCallback;
import cn.selritor.note.widget.pop.MenuLessonManagePop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class LessonPersonalPrepareAdapter extends BaseQuickAdapter<LessonBean.Lesson, BaseViewHolder> {
    public LessonPersonalPrepareAdapter(List<LessonBean.Lesson> list, boolean showMenu) {
        super(R.layout.item_lesson_personal_prepare, list);
        this.showMenu = showMenu;
    }

    /**
     * Set once in the constructor; it picks the row background and allows the menu icon.
     */
    private boolean showMenu;

    @Override
    protected void convertPayloads(BaseViewHolder helper, LessonBean.Lesson item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (!payloads.isEmpty()) {
            for (Integer payload : (List<Integer>) (List) payloads) {
                switch (payload) {
                    default: {
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonBean.Lesson item) {
        // The boolean given to setGone is true when the view should show, so the group label
        // appears only when a group preparation id is present, and the menu appears only when
        // showMenu is on and the lesson is the user's own.
        helper.setBackgroundRes(R.id.root, showMenu ? R.drawable.shape_solid_white_corner_5 : R.drawable.pressed_dde3eb_fff)
                .setBackgroundRes(R.id.status, item.getStatus() == 0 ? R.drawable.shape_solid_fcdede_corner_5 : R.drawable.shape_solid_defce2_corner_5)
                .setTextColor(R.id.status, mContext.getResources().getColor(item.getStatus() == 0 ? R.color.color_C9381E : R.color.color_1EC91E))
                .setText(R.id.status, mContext.getResources().getString(item.getStatus() == 0 ? R.string.lesson_group_publish_normal : R.string.lesson_group_published_normal))
                .setText(R.id.title, item.getTitle())
                .setText(R.id.timestamp, item.getTimestamp())
                .setGone(R.id.groupPrepare, !TextUtils.isEmpty(item.getGroupPreparationId()))
                .setText(R.id.groupPrepare, item.getGroupPreparationTitle())
                .setText(R.id.gradeSubject, item.getGradeSubjectName())
                .setGone(R.id.gradeSubject, item.hasGradeSubject())
                .setText(R.id.textbookVersionName, item.getTextbookVersionName())
                .setGone(R.id.textbookVersionName, item.hasTextbook())
                .setText(R.id.clazzHour, item.getClassHour())
                .setGone(R.id.clazzHour, !TextUtils.isEmpty(item.getHour()))
                .setChecked(R.id.prepare, item.isUploadFile())
                .setChecked(R.id.date, item.isSetTime())
                .setChecked(R.id.rethink, item.isReflect())
                .setGone(R.id.menu, showMenu && item.isMine());
        // Registers these ids as child views whose taps reach the adapter's child-click listener.
        helper.addOnClickListener(R.id.prepare, R.id.date, R.id.rethink);

        // The listener is replaced on each bind. The row position is read at tap time, but the
        // item is the one bound here, so the id sent comes from the item bound to this row.
        helper.getView(R.id.menu)
                .setOnClickListener(view ->
                        new XPopup.Builder(mContext).isViewMode(true).asCustom(new MenuLessonManagePop(mContext, helper.getLayoutPosition(), item.getStatus() == 0)
                                .setListener(new OnManageCallback() {
                                    @Override
                                    public void edit(int position) {
                                        if (listener != null) {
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


    /**
     * May stay unset; the popup actions then do nothing.
     */
    private OnOperateCallback listener;

    public void setListener(OnOperateCallback listener) {
        this.listener = listener;
    }
}
