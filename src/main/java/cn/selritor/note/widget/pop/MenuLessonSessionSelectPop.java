/*
 * A full-height bottom sheet whose content includes the fragment with id R.id.fragment and which
 * waits for a LessonSelectEvent from EventBus. onCreate registers the sheet as a subscriber, and
 * an event closes the sheet and then passes the event's id and name to the ClickListener.
 * onDismiss unregisters it and removes every fragment with that id from the activity's support
 * FragmentManager, so none stays attached once the sheet is gone. The context must be a
 * FragmentActivity, since both methods cast it.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.personal.LessonPersonalTogetherFragment;
import cn.selritor.note.databinding.MenuPopUpLessonSessionSelectBinding;
import cn.selritor.note.util.Events;

import com.lxj.xpopup.core.BottomPopupView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MenuLessonSessionSelectPop extends BottomPopupView {

    private ClickListener mListener;

    public MenuLessonSessionSelectPop(@NonNull Context context) {
        super(context);
    }

    /**
     * A fixed height rather than a cap: the screen height minus the sw_100dp dimension.
     */
    @Override
    protected int getPopupHeight() {
        return getResources().getDisplayMetrics().heightPixels - getResources().getDimensionPixelSize(R.dimen.sw_100dp);
    }

    @Override
    protected void onDismiss() {

        // Unregistered first, so an event arriving during teardown cannot start a second dismiss.
        EventBus.getDefault().unregister(this);

        // Throws ClassCastException if the sheet was built with a context that is not a
        // FragmentActivity.
        FragmentManager fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // Only the fragment shown in this sheet is removed from the activity's support
        // FragmentManager.
        for (Fragment fragment : fm.getFragments()) {
            if (fragment.getId() == R.id.fragment) {
                fragmentTransaction.remove(fragment);
            }
        }
        // Commits at once and without the saved-state check, so the removal is done before
        // super.onDismiss() and does not throw if the activity has already saved its state.
        fragmentTransaction.commitNowAllowingStateLoss();

        super.onDismiss();
    }

    /**
     * Runs on the main thread because it closes the sheet; a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.LessonSelectEvent event) {
        if (event == null) return;

        // The listener runs only after the close animation ends and is skipped if none was set.
        dismissWith(() -> {
            if (mListener == null) return;
            mListener.onClickFinish(event.getId(), event.getName());
        });
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Paired with the unregister in onDismiss; each show therefore registers once and each
        // close unregisters once.
        EventBus.getDefault().register(this);

        MenuPopUpLessonSessionSelectBinding binding = MenuPopUpLessonSessionSelectBinding.bind(getPopupImplView());

        LessonPersonalTogetherFragment fragment = (LessonPersonalTogetherFragment) ((FragmentActivity) getContext()).getSupportFragmentManager().findFragmentById(R.id.fragment);

        binding.ivBack.setOnClickListener(v -> dismiss());
    }

    public MenuLessonSessionSelectPop setClickListener(ClickListener clickListener) {
        mListener = clickListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_lesson_session_select;
    }

    public interface ClickListener {
        void onClickFinish(String id, String name);
    }
}
