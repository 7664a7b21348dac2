/*
 * A bottom sheet listing the dates of a lesson so the user can switch to another one. onCreate
 * marks the entry whose id matches the current id as checked, and the adapter draws each entry
 * with a status icon and its title. Tapping another entry closes the sheet and then passes that
 * bean to the ClickListener; tapping the current entry does nothing, and close and cancel just
 * dismiss.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.LessonDateBean;
import cn.selritor.note.databinding.MenuPopUpLessonSessionClazzSelectBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class MenuLessonSessionClazzSelectPop extends BottomPopupView {

    private final String id;
    /**
     * The adapter is built on this same list, and onCreate overwrites the checked flag of each
     * bean in it, so the caller's beans are changed too.
     */
    private final ArrayList<LessonDateBean.Bean> data;

    private Adapter adapter;
    private ClickListener mListener;

    public MenuLessonSessionClazzSelectPop(@NonNull Context context, String id, ArrayList<LessonDateBean.Bean> data) {
        super(context);
        this.id = id;
        this.data = data;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at the screen height minus the sw_100dp dimension.
        return getResources().getDisplayMetrics().heightPixels - getResources().getDimensionPixelSize(R.dimen.sw_100dp);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        MenuPopUpLessonSessionClazzSelectBinding binding = MenuPopUpLessonSessionClazzSelectBinding.bind(getPopupImplView());

        binding.close.setOnClickListener(view -> dismiss());
        binding.cancel.setOnClickListener(view -> dismiss());

        // Every bean whose id equals id is checked and all others are cleared; if no id matches,
        // none is checked, and TextUtils.equals treats two nulls as equal, so a null id checks
        // beans whose id is also null.
        data.stream().forEach(i -> i.setChecked(TextUtils.equals(id, i.getId())));

        adapter = new Adapter(data);
        adapter.setOnItemClickListener((adapter, view, position) -> {

            // Same comparison as the check step, so a tap on the checked entry neither closes the
            // sheet nor reaches the listener.
            if (TextUtils.equals(id, this.adapter.getData().get(position).getId())) return;

            // The bean is fetched after the dismiss finishes and handed over only if a listener
            // was set.
            dismissWith(() -> {
                if (mListener == null) return;
                mListener.onClickFinish(this.adapter.getData().get(position));
            });
        });

        binding.recyclerView.setAdapter(adapter);
    }

    public MenuLessonSessionClazzSelectPop setClickListener(ClickListener clickListener) {
        mListener = clickListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_lesson_session_clazz_select;
    }

    private class Adapter extends BaseQuickAdapter<LessonDateBean.Bean, BaseViewHolder> {

        public Adapter(@Nullable List<LessonDateBean.Bean> data) {
            super(R.layout.item_text_ffffff_0f0828_bg_padding_14, data);
        }

        /**
         * A refresh with payload 0 only updates the checked state of tv_item_name; other payload
         * values are ignored.
         */
        @Override
        protected void convertPayloads(@NonNull BaseViewHolder helper, LessonDateBean.Bean item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);

            if (payloads.isEmpty()) return;

            for (Integer integer : (List<Integer>) (List) payloads) {
                switch (integer) {
                    case 0:
                        helper.setChecked(R.id.tv_item_name, item.isChecked());
                        break;
                }
            }
        }

        /**
         * Status 3 shows the done icon, 2 the in-progress icon, and any other value the waiting
         * icon, placed on the start side of the text.
         */
        @Override
        protected void convert(BaseViewHolder helper, LessonDateBean.Bean item) {

            ((TextView) helper.getView(R.id.tv_item_name))
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                            item.getStatus() == 3 ? R.mipmap.icon_session_done :
                                    item.getStatus() == 2 ? R.mipmap.icon_session_ing : R.mipmap.icon_session_wait, 0, 0, 0);

            helper.setText(R.id.tv_item_name, item.getTitle())
                    .setChecked(R.id.tv_item_name, item.isChecked());
        }
    }

    /**
     * Gets the tapped bean itself, not a copy, including its checked flag as set in onCreate.
     */
    public interface ClickListener {
        void onClickFinish(LessonDateBean.Bean bean);
    }
}
