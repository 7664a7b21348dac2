/*
 * Bottom sheet for choosing among personal, public and listen lesson types. The public and listen
 * options appear only when hasRate is true, so with it false the user can only choose personal or
 * cancel. Any click closes the sheet; the three lesson buttons then call the matching callback
 * method, and cancel calls nothing.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.databinding.PopupStructuralSelectBinding;

import com.lxj.xpopup.core.BottomPopupView;

public class StructuralSelectPop extends BottomPopupView implements View.OnClickListener {
    private final boolean hasRate;
    private OnSelectCallback callback;

    public StructuralSelectPop(Context mContext, boolean hasRate) {
        super(mContext);
        this.hasRate = hasRate;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopupStructuralSelectBinding binding = PopupStructuralSelectBinding.bind(getPopupImplView());

        binding.cancel.setOnClickListener(this);
        binding.personalLesson.setOnClickListener(this);
        binding.publicLesson.setOnClickListener(this);
        binding.listenLesson.setOnClickListener(this);

        // GONE removes the two buttons from layout, so the remaining items close the gap.
        binding.publicLesson.setVisibility(hasRate ? View.VISIBLE : View.GONE);
        binding.listenLesson.setVisibility(hasRate ? View.VISIBLE : View.GONE);
    }

    public StructuralSelectPop setOnSelectListener(OnSelectCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void onClick(View view) {
        // The sheet closes before the null check, so it closes even without a callback.
        dismiss();
        if (callback == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.personalLesson:
                callback.personalLesson();
                break;
            case R.id.publicLesson:
                callback.publicLesson();
                break;
            case R.id.listenLesson:
                callback.listenLesson();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_structural_select;
    }

    public interface OnSelectCallback {
        void publicLesson();

        void personalLesson();

        void listenLesson();
    }
}
