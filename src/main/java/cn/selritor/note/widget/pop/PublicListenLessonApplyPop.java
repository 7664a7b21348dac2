/*
 * Asks the user to pick one lesson time from a list and confirm it in a centered dialog. Row taps
 * keep a single checked item by clearing every flag and then setting the tapped one. The sure
 * button looks for the first checked item and shows a toast if there is none; otherwise it closes
 * the dialog and passes that item to the callback. A list longer than three items gets a fixed
 * height, so the dialog stops growing past that size.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.widget.LinearLayout;

import cn.selritor.note.R;
import cn.selritor.note.adapter.PublicListenLessonTimeAdapter;
import cn.selritor.note.bean.GoodTeacherLessonTime;
import cn.selritor.note.databinding.PopPublicListenLessonApplyBinding;
import cn.selritor.note.util.ToastUtil;

import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 公开课&&听课预约
 */
public class PublicListenLessonApplyPop extends CenterPopupView {
    private OnResultCallback callback;
    private List<GoodTeacherLessonTime.DataBean> content;

    public PublicListenLessonApplyPop(Context context, List<GoodTeacherLessonTime.DataBean> content) {
        super(context);
        this.content = content;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopPublicListenLessonApplyBinding binding = PopPublicListenLessonApplyBinding.bind(getPopupImplView());

        // A null list becomes an empty one so that size and the adapter work; in that case the
        // sure button always shows the toast.
        if (content == null) {
            content = new ArrayList<>();
        }
        // With four or more times, the list is capped at the sw_200dp height and scrolls; with
        // three or fewer it keeps the layout's height.
        if (content.size() > 3) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.recyclerView.getLayoutParams();
            params.height = getResources().getDimensionPixelSize(R.dimen.sw_200dp);
            binding.recyclerView.setLayoutParams(params);
        }

        PublicListenLessonTimeAdapter adapter = new PublicListenLessonTimeAdapter(content);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Single choice: e.g. tapping row 2 after row 0 clears row 0 and then checks row 2.
            for (GoodTeacherLessonTime.DataBean temp : adapter.getData()) {
                temp.setChecked(false);
            }
            adapter.getData().get(position).setChecked(true);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
        });
        binding.sure.setOnClickListener(view -> {
            GoodTeacherLessonTime.DataBean lessonTime = null;
            // Takes the first checked item, so a flag that is already set in the passed beans
            // counts as a choice even without a tap.
            for (GoodTeacherLessonTime.DataBean temp : adapter.getData()) {
                if (temp.isChecked()) {
                    lessonTime = temp;
                    break;
                }
            }
            if (lessonTime == null) {
                ToastUtil.showToast(R.string.lesson_listen_must_select_lesson_time);
                return;
            }
            dismiss();
            if (callback != null) {
                callback.onResult(lessonTime);
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_public_listen_lesson_apply;
    }

    public PublicListenLessonApplyPop setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface OnResultCallback {
        void onResult(GoodTeacherLessonTime.DataBean item);
    }
}
