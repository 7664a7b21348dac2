/*
 * Shows a bottom sheet listing teachers with checkboxes, lets the user toggle the enabled ones,
 * and hands the checked ones back on confirm. onCreate binds the layout and wraps the caller's
 * list in Adapter. A row tap flips that TeacherInfo's checked flag in place and refreshes only the
 * checkbox through a payload. The done button closes the sheet and then reports every checked item
 * to OnCheckedListener. Because the flags live on the TeacherInfo objects themselves, items passed
 * in already checked are reported too, and toggles remain on those objects after the sheet closes.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.databinding.MenuPopUpLessonGroupMainerBinding;
import cn.selritor.note.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.stream.Collectors;

import java.util.List;

public class MenuLessonGroupMainerPop extends BottomPopupView {

    private MenuPopUpLessonGroupMainerBinding mBinding;
    private List<TeacherInfo> data;
    private MenuLessonGroupMainerPop.OnCheckedListener onCheckedListener;

    public MenuLessonGroupMainerPop(@NonNull Context context, List<TeacherInfo> data, MenuLessonGroupMainerPop.OnCheckedListener onCheckedListener) {
        super(context);
        this.data = data;
        this.onCheckedListener = onCheckedListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_lesson_group_mainer;
    }

    @Override
    protected int getPopupHeight() {
        // Fills the screen height minus one dimension; e.g. a 2000 px tall display with sw_100dp
        // resolving to 300 px gives a 1700 px sheet.
        return getContext().getResources().getDisplayMetrics().heightPixels - getContext().getResources().getDimensionPixelSize(R.dimen.sw_100dp);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mBinding = MenuPopUpLessonGroupMainerBinding.bind(getPopupImplView());

        Adapter adapter = new Adapter(data);
        adapter.setOnItemClickListener((ada, v, position) -> {
            // Disabled rows ignore taps, so their checked state stays whatever the caller set.
            if (!adapter.getData().get(position).isEnabled()) return;
            adapter.getData().get(position).setChecked(!adapter.getData().get(position).isChecked());
            // Payload 0 routes to convertPayloads, which resets only the checkbox instead of
            // rebinding the whole row and reloading the avatar.
            adapter.notifyItemChanged(position, 0);
        });
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.cancel.setOnClickListener(v -> dismiss());

        // dismissWith runs the callback after the sheet has closed; cancel closes without
        // reporting anything.
        mBinding.done.setOnClickListener(v -> dismissWith(() -> {
            if (onCheckedListener != null)
                onCheckedListener.onChecked(adapter.getData().stream().filter(TeacherInfo::isChecked).collect(Collectors.toList()));
        }));
    }

    public interface OnCheckedListener {
        void onChecked(List<TeacherInfo> teachers);
    }

    private static class Adapter extends BaseQuickAdapter<TeacherInfo, BaseViewHolder> {

        public Adapter(List<TeacherInfo> data) {
            super(R.layout.item_lesson_group_teacher2, data);
        }

        @Override
        protected void convertPayloads(@NonNull BaseViewHolder helper, TeacherInfo item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            if (payloads.isEmpty()) return;
            for (int i : (List<Integer>) (List) payloads) {
                if (i == 0) {
                    helper.setChecked(R.id.checkbox, item.isChecked());
                }
            }
        }

        @Override
        protected void convert(BaseViewHolder holder, TeacherInfo item) {

            ImageLoader.loadImage(mContext, item.getAvatar(), holder.getView(R.id.img));

            holder.setText(R.id.text, item.getName())
                    .setEnabled(R.id.checkbox, item.isEnabled())
                    .setChecked(R.id.checkbox, item.isChecked())
                    .setGone(R.id.menu, item.getGradeSubject().size() > 2)
                    .setText(R.id.gradeSubject1, item.getGradeSubject1())
                    .setGone(R.id.gradeSubject1, !TextUtils.isEmpty(item.getGradeSubject1()))
                    .setText(R.id.gradeSubject2, item.getGradeSubject2())
                    .setGone(R.id.gradeSubject2, !TextUtils.isEmpty(item.getGradeSubject2()));

            // A new listener is set on every bind, so a recycled row always opens the
            // grade-subject list of the item currently bound to it.
            holder.getView(R.id.menu).setOnClickListener(v -> {
                // Opens an attach popup anchored to the menu button, shifted by sw_4dp, listing
                // the teacher's full grade-subject list without a shadow background.
                new XPopup.Builder(mContext)
                        .hasShadowBg(false)
                        .isViewMode(true)
                        .atView(v)
                        .offsetY(mContext.getResources().getDimensionPixelSize(R.dimen.sw_4dp))
                        .asCustom(new MenuMultiGradeSubjectAttachPop(mContext, item.getGradeSubject())).show();
            });
        }
    }
}
