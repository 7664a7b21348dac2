/*
 * An attached popup with a partial shadow that spans the screen width and lists CheckBean items.
 * The item whose code equals id is shown as checked. Clicking an item always closes the popup, and
 * the listener hears about it only when the clicked code differs from id.
 */
package cn.selritor.note.widget.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.bean.CheckBean;
import cn.selritor.note.common.OnResultCallBack;
import cn.selritor.note.databinding.MenuPopUpSchoolBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

public class MenuGroupAttachPop extends PartShadowPopupView {

    /**
     * Compared against each item's code, not its id.
     */
    private final String id;
    private final List<CheckBean> data;
    private OnResultCallBack listener;

    public MenuGroupAttachPop(@NonNull Context context, String id, List<CheckBean> data) {
        super(context);
        this.id = id;
        this.data = data;
    }

    /**
     * Returns this so it can be chained after the constructor inside asCustom.
     */
    public MenuGroupAttachPop setListener(OnResultCallBack listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getPopupWidth() {
        // Uses the full display width instead of the anchor view's width.
        return getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_video;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate() {
        super.onCreate();

        //默认选中值
        data.stream().forEach(bean -> {
            bean.check = false;
            if (TextUtils.equals(id, bean.code)) {
                bean.check = true;
            }
        });
        MenuPopUpSchoolBinding binding = MenuPopUpSchoolBinding.bind(getPopupImplView());
        Adapter adapter = new Adapter(data);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            if (listener != null) {
                //选中项有变化才回调
                if (!TextUtils.equals(adapter.getData().get(position).code, id)) {
                    listener.onSuccess(adapter.getData().get(position).code, adapter.getData().get(position).name);
                }
            }
            dismiss();
        });
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Shows each item's name, with the check state on the same text view.
     */
    public static class Adapter extends BaseQuickAdapter<CheckBean, BaseViewHolder> {

        public Adapter(List<CheckBean> data) {
            super(R.layout.item_text_3388ff_0f0828_padding_16, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CheckBean item) {
            helper.setText(R.id.tv_item_name, item.name)
                    .setChecked(R.id.tv_item_name, item.check);
        }
    }
}
