/*
 * Side drawer that filters lessons by three settings, publish state, category and type, each shown
 * as a list of selectable labels and returned as integer codes. The constructor takes the current
 * codes, and onCreate builds one Adapter per group with the matching entry checked. A tap makes
 * that entry the only checked one in its group. Reset rechecks the first entry of each group. Sure
 * closes the drawer and then passes the first checked code of each group to Callback, using -1
 * when none is checked. A code of -1 checks the first entry together with the unnamed placeholder.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.bean.CheckBean;
import cn.selritor.note.databinding.MenuPopUpListenedFilterBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.Arrays;
import java.util.List;

public class MenuLessonListenedFilterPop extends DrawerPopupView {

    private MenuPopUpListenedFilterBinding mBinding;
    /**
     * Starting codes for the three groups; -1 selects the first entry, and a code with no matching
     * entry leaves that group with nothing checked.
     */
    private int mPublish, mCategory, mType;
    private Callback callback;

    public MenuLessonListenedFilterPop(@NonNull Context context, int publish, int category, int type) {
        super(context);
        mPublish = publish;
        mCategory = category;
        mType = type;
    }

    public MenuLessonListenedFilterPop setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_listened_filter;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = MenuPopUpListenedFilterBinding.bind(getPopupImplView());
        // the second item of each group has no name and stays hidden as a placeholder
        Adapter publishAdapter = new Adapter(Arrays.asList(
                new CheckBean(mPublish == -1, -1, "全部"),
                new CheckBean(mPublish == -1, -1, null),
                new CheckBean(mPublish == 1, 1, "已发布"),
                new CheckBean(mPublish == 0, 0, "未发布")));
        // Single choice within the group: clear every flag, set the tapped one, then refresh all
        // rows with payload 0 so only colours are restyled. E.g. opened with publish -1, items 0
        // and 1 start checked; tapping item 3 leaves only item 3 checked, so sure reports 0.
        publishAdapter.setOnItemChildClickListener((ada, v, position) -> {
            if (v.getId() == R.id.tv) {
                publishAdapter.getData().stream().forEach(bean -> bean.check = false);
                publishAdapter.getData().get(position).check = true;
                publishAdapter.notifyItemRangeChanged(0, publishAdapter.getItemCount(), 0);
            }
        });
        mBinding.status.setAdapter(publishAdapter);

        Adapter categoryAdapter = new Adapter(Arrays.asList(
                new CheckBean(mCategory == -1, -1, "全部"),
                new CheckBean(mCategory == -1, -1, null),
                new CheckBean(mCategory == 1, 1, "常规课"),
                new CheckBean(mCategory == 2, 2, "公开课")));
        categoryAdapter.setOnItemChildClickListener((ada, v, position) -> {
            if (v.getId() == R.id.tv) {
                categoryAdapter.getData().stream().forEach(bean -> bean.check = false);
                categoryAdapter.getData().get(position).check = true;
                categoryAdapter.notifyItemRangeChanged(0, categoryAdapter.getItemCount(), 0);
            }
        });
        mBinding.type.setAdapter(categoryAdapter);

        Adapter typeAdapter = new Adapter(Arrays.asList(
                new CheckBean(mType == -1, -1, "全部"),
                new CheckBean(mType == -1, -1, null),
                new CheckBean(mType == 1, 1, "现场"),
                new CheckBean(mType == 2, 2, "在线")));
        typeAdapter.setOnItemChildClickListener((ada, v, position) -> {
            if (v.getId() == R.id.tv) {
                typeAdapter.getData().stream().forEach(bean -> bean.check = false);
                typeAdapter.getData().get(position).check = true;
                typeAdapter.notifyItemRangeChanged(0, typeAdapter.getItemCount(), 0);
            }
        });
        mBinding.method.setAdapter(typeAdapter);

        // The total label starts blank and is blanked again on reset.
        mBinding.total.setText(null);

        // Reset checks index 0 in each group but not the placeholder; the flags are changed on the
        // adapters' own items, so sure reads the new state.
        mBinding.reset.setOnClickListener(v -> {
            publishAdapter.getData().stream().forEach(bean -> bean.check = false);
            publishAdapter.getData().get(0).check = true;
            publishAdapter.notifyItemRangeChanged(0, publishAdapter.getItemCount(), 0);

            categoryAdapter.getData().stream().forEach(bean -> bean.check = false);
            categoryAdapter.getData().get(0).check = true;
            categoryAdapter.notifyItemRangeChanged(0, categoryAdapter.getItemCount(), 0);

            typeAdapter.getData().stream().forEach(bean -> bean.check = false);
            typeAdapter.getData().get(0).check = true;
            typeAdapter.notifyItemRangeChanged(0, typeAdapter.getItemCount(), 0);

            mBinding.total.setText(null);
        });

        // findFirst returns the earliest checked item, so when item 0 and the placeholder are both
        // checked the labelled entry wins; the orElse bean supplies -1 when a group has nothing
        // checked, e.g. after opening with category 7.
        mBinding.sure.setOnClickListener(v -> dismissWith(() -> {
            if (callback != null)
                callback.onSure(publishAdapter.getData().stream().filter(CheckBean::isCheck).findFirst().orElse(new CheckBean(true, -1, "")).codeInt,
                        categoryAdapter.getData().stream().filter(CheckBean::isCheck).findFirst().orElse(new CheckBean(true, -1, "")).codeInt,
                        typeAdapter.getData().stream().filter(CheckBean::isCheck).findFirst().orElse(new CheckBean(true, -1, "")).codeInt);
        }));
    }

    public interface Callback {
        /**
         * Codes arrive in publish, category, type order.
         */
        void onSure(int state, int category, int type);
    }

    public static class Adapter extends BaseQuickAdapter<CheckBean, BaseViewHolder> {

        public Adapter(List<CheckBean> data) {
            super(R.layout.item_text_filter, data);
        }

        @Override
        protected void convertPayloads(@NonNull BaseViewHolder helper, CheckBean item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            // Payload 0 is the only one posted here and only restyles colours, leaving the text
            // and click wiring from convert as they are.
            if (payloads.isEmpty()) return;
            for (int i : (List<Integer>) (List) payloads) {
                if (i == 0) {
                    // Placeholder rows have no name and are never styled; this return leaves the
                    // whole method, not just the loop.
                    if (TextUtils.isEmpty(item.name)) return;
                    TextView textView = helper.getView(R.id.tv);
                    textView.setTextColor(mContext.getResources().getColor(item.check ? R.color.white : R.color.color_726F7B));
                    // A ColorStateList with a single empty state set matches every state, so the
                    // tint is one flat colour: the checked colour or the unchecked one.
                    textView.setBackgroundTintList(new ColorStateList(new int[][]{new int[]{}}, new int[]{mContext.getResources().getColor(item.check ? R.color.color_3388ff : R.color.color_F6F5F9)}));
                }
            }
        }

        @Override
        protected void convert(BaseViewHolder holder, CheckBean item) {
            // A row with an empty name gets no text, colours or click listener, so the placeholder
            // cannot be selected by a tap.
            if (TextUtils.isEmpty(item.name)) return;
            TextView textView = holder.getView(R.id.tv);
            textView.setText(item.name);
            textView.setTextColor(mContext.getResources().getColor(item.check ? R.color.white : R.color.color_726F7B));
            textView.setBackgroundTintList(new ColorStateList(new int[][]{new int[]{}}, new int[]{mContext.getResources().getColor(item.check ? R.color.color_3388ff : R.color.color_F6F5F9)}));
            // Registering the child click on tv is what routes taps to each group's
            // setOnItemChildClickListener, which checks for this id.
            holder.addOnClickListener(R.id.tv);
        }
    }
}
