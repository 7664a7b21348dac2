/*
 * Attached popup that shows one session's summary, all read from the SessionDetailBean passed in:
 * a type tag, title, optional open-event name, user name and avatar, time, class section and grade
 * subject. Tapping anywhere on it closes it and then reports the session's id, section id and
 * open-event id to the listener, unless the session is the user's own.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.offline.SessionDetailBean;
import cn.selritor.note.common.OnResultIdsCallBack;
import cn.selritor.note.databinding.MenuPopUpSessionBinding;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.util.ToastUtil;

import com.lxj.xpopup.core.AttachPopupView;

public class MenuSessionAttachPop extends AttachPopupView {

    private final SessionDetailBean data;
    private MenuPopUpSessionBinding mBinding;
    private OnResultIdsCallBack listener;

    public MenuSessionAttachPop(Context context, SessionDetailBean data) {
        super(context);
        this.data = data;
    }

    /**
     * Returns this so it can be chained onto the constructor before the popup is shown.
     */
    public MenuSessionAttachPop setListener(OnResultIdsCallBack listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_session;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = MenuPopUpSessionBinding.bind(getPopupImplView());

        // showOpenEvent decides the tag's text, text color and background together, choosing one
        // of two resource sets; the same flag shows or hides the open-event line below.
        mBinding.tv.setText(data.showOpenEvent() ? R.string.lesson_public : R.string.lesson_pre_offline);
        mBinding.tv.setTextColor(getResources().getColor(data.showOpenEvent() ? R.color.color_F08A0E : R.color.color_3388ff));
        mBinding.tv.setBackgroundResource(data.showOpenEvent() ? R.drawable.shape_solid_ffeed4_corner_5 : R.drawable.shape_solid_f0f6ff_corner_5);

        mBinding.title.setText(data.getTitle());
        mBinding.openEvent.setVisibility(data.showOpenEvent() ? View.VISIBLE : View.GONE);
        mBinding.openEvent.setText(data.getOpenEventName());
        mBinding.name.setText(data.getUserName());
        ImageLoader.loadImage(getContext(), data.getUserAvatar(), mBinding.avatar);
        mBinding.timestamp.setText(data.getTimestamp());
        mBinding.gradeLesson.setText(data.getClazzSection());
        mBinding.gradeSubject.setText(data.getGradeSubject());

        mBinding.getRoot().setOnClickListener(v -> dismissWith(() -> {
            // For the user's own session, a toast is shown after closing and the listener is not
            // called.
            if (data.isMine()) {
                ToastUtil.showToast("无法评价自己的课程");
                return;
            }
            if (listener != null) {
                listener.onSuccess(data.getId(), data.getSectionId(), data.getOpenEventId());
            }
        }));
    }
}
