/*
 * Drawer popup that lets the user pick one lesson category and one lesson type, each from its own
 * single-choice list, and reports the chosen integer codes through Callback when confirmed. The
 * constructor's category and type decide which rows start checked. onCreate builds both lists and
 * wires three things: single-choice taps, a reset that falls back to the first row of each list,
 * and a confirm that dismisses the drawer before calling back. Selection state lives only in the
 * CheckBean check flags inside each adapter's data.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.widget.TextView;

import cn.selritor.note.R;
import cn.selritor.note.bean.CheckBean;
import cn.selritor.note.databinding.MenuPopUpListenedToFilterBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.Arrays;
import java.util.List;

public class MenuLessonListenedToFilterPop extends DrawerPopupView {
    private MenuPopUpListenedToFilterBinding mBinding;
    private Callback callback;
    /**
     * Initial selections passed in by the caller; -1 checks the first (all) row, while 1 and 2
     * check the rows with those codes.
     */
    private int mCategory, mType;

    /**
     * Returns this so it can be chained after the constructor; the callback may stay null, in
     * which case confirm only dismisses.
     */
    public MenuLessonListenedToFilterPop setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public MenuLessonListenedToFilterPop(Context context, int category, int type) {
        super(context);
        this.mCategory = category;
        this.mType = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mBinding = MenuPopUpListenedToFilterBinding.bind(getPopupImplView());

        // Row order matters: reset and the confirm fallback rely on the all row being index 0, and
        // the unnamed second row shares its check state and code -1.
        MenuLessonListenedFilterPop.Adapter adapter = new MenuLessonListenedFilterPop.Adapter(Arrays.asList(
                 new CheckBean(mCategory == -1, -1, "全部")
                ,new CheckBean(mCategory == -1, -1, null)
                ,new CheckBean(mCategory == 1, 1, "常规课")
                ,new CheckBean(mCategory == 2, 2, "公开课")
        ));
        // Enforces single choice: clears every flag, then checks the tapped row. For example,
        // tapping position 3 leaves only the row with code 2 checked.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.tv) {
                adapter.getData().stream().forEach(checkBean -> checkBean.check = false);
                adapter.getData().get(position).check = true;
                // Payload 0 is passed so the adapter can take a partial refresh path rather than a
                // full rebind of every row.
                adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
            }
        });
        mBinding.type.setAdapter(adapter);

        MenuLessonListenedFilterPop.Adapter adapter2 = new MenuLessonListenedFilterPop.Adapter(Arrays.asList(
                 new CheckBean(mType == -1, -1, "全部")
                ,new CheckBean(mType == -1, -1, null)
                ,new CheckBean(mType == 1, 1, "现场")
                ,new CheckBean(mType == 2, 2, "在线")
        ));
        adapter2.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.tv) {
                adapter2.getData().stream().forEach(checkBean -> checkBean.check = false);
                adapter2.getData().get(position).check = true;
                adapter2.notifyItemRangeChanged(0, adapter2.getItemCount(), 0);
            }
        });
        mBinding.method.setAdapter(adapter2);

        // Clears the total text both on open and on reset.
        mBinding.total.setText(null);
        // Restores both lists to their first row, so confirming right after a reset reports -1 for
        // both category and type.
        mBinding.reset.setOnClickListener(v -> {
            adapter.getData().stream().forEach(checkBean -> checkBean.check = false);
            adapter.getData().get(0).check = true;
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);

            adapter2.getData().stream().forEach(checkBean -> checkBean.check = false);
            adapter2.getData().get(0).check = true;
            adapter2.notifyItemRangeChanged(0, adapter2.getItemCount(), 0);

            mBinding.total.setText(null);
        });
        mBinding.sure.setOnClickListener(v -> {
            // The callback runs only after the drawer has finished closing.
            dismissWith(() -> {
                if (callback == null) {
                    return;
                }

                // Takes the first checked row of each list, so when the all row and the unnamed
                // row are both checked, index 0 wins. If no row is checked, the fallback bean
                // yields -1.
                callback.onSure(adapter.getData().stream().filter(checkBean -> checkBean.isCheck()).findFirst().orElse(new CheckBean(true, -1, "")).codeInt
                        , adapter2.getData().stream().filter(checkBean -> checkBean.isCheck()).findFirst().orElse(new CheckBean(true, -1, "")).codeInt);
            });
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_listened_to_filter;
    }

    /**
     * Receives the category and type codes, where -1 means no restriction was picked.
     */
    public interface Callback {
        void onSure(int category, int type);
    }

    /**
     * Adapter for single-choice text rows, binding each CheckBean to a TextView with the id tv.
     */
    public static class Adapter extends BaseQuickAdapter<CheckBean, BaseViewHolder> {
        public Adapter(List<CheckBean> data) {
            super(R.layout.item_text_filter, data);
        }

        @Override
        protected void convertPayloads(BaseViewHolder helper, CheckBean item, List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            // Without payloads there is nothing to apply beyond the base class handling.
            if (payloads.isEmpty()) {
                return;
            }
            for (Object payload : payloads) {
                // Payload 0 only restyles the colours of an existing row and leaves its text
                // untouched.
                if ((Integer) payload == 0) {
                    // Items without a name are placeholders and are not styled
                    if (TextUtils.isEmpty(item.name)) {
                        return;
                    }
                    TextView view = helper.getView(R.id.tv);
                    // Checked rows get white text on a blue tint; unchecked rows get grey text on
                    // a light tint.
                    view.setTextColor(mContext.getResources().getColor(item.check ? R.color.white : R.color.color_726F7B));
                    view.setBackgroundTintList(new ColorStateList(new int[][]{new int[0]},
                            new int[]{mContext.getResources().getColor(item.check ? R.color.color_3388ff : R.color.color_F6F5F9)}));
                }
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, CheckBean item) {
            // Unnamed rows are left blank and get no click listener, so they never receive taps.
            if (TextUtils.isEmpty(item.name)) {
                return;
            }
            TextView view = helper.getView(R.id.tv);
            view.setText(item.name);
            view.setTextColor(mContext.getResources().getColor(item.check ? R.color.white : R.color.color_726F7B));
            view.setBackgroundTintList(new ColorStateList(new int[][]{new int[0]},
                    new int[]{mContext.getResources().getColor(item.check ? R.color.color_3388ff : R.color.color_F6F5F9)}));
            // Routes taps on the text to the adapter's child-click listener, which is where
            // selection changes happen.
            helper.addOnClickListener(R.id.tv);
        }
    }
}
