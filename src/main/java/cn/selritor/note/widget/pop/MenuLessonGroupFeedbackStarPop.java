/*
 * A centered dialog that asks for a star rating. A hint stays visible while the rating is zero.
 * Done needs a positive rating, then dismisses and passes the rating as a whole number in a
 * string. Close dismisses without a callback.
 */
package cn.selritor.note.widget.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.common.IResultCallBack;
import cn.selritor.note.databinding.MenuPopUpLessonGroupFeedbackStarBinding;

import com.lxj.xpopup.core.CenterPopupView;

@SuppressLint("SetTextI18n")
public class MenuLessonGroupFeedbackStarPop extends CenterPopupView {

    private IResultCallBack callBack;

    public MenuLessonGroupFeedbackStarPop(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns this for chaining; with no callback set, Done only dismisses.
     */
    public MenuLessonGroupFeedbackStarPop setCallback(IResultCallBack callback) {
        this.callBack = callback;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_lesson_group_feedback_star;
    }

    private MenuPopUpLessonGroupFeedbackStarBinding mBinding;

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = MenuPopUpLessonGroupFeedbackStarBinding.bind(getPopupImplView());
        mBinding.close.setOnClickListener(view -> dismiss());
        // The hint hides once the rating is above zero and comes back if it is cleared to zero.
        mBinding.ratingBar.setOnRatingChangeListener((ratingBar, rating, fromUser) -> mBinding.hint.setVisibility(rating > 0 ? View.INVISIBLE : View.VISIBLE));
        mBinding.done.setOnClickListener(view -> {
            // A zero rating keeps the dialog open and shows the hint.
            if (mBinding.ratingBar.getRating() <= 0) {
                mBinding.hint.setVisibility(View.VISIBLE);
                return;
            }
            dismiss();
            if (callBack != null) {
                // The cast drops any fraction, so a rating of 3.5 is sent as "3".
                callBack.onSuccess(String.valueOf((int) mBinding.ratingBar.getRating()));
            }
        });
    }
}
