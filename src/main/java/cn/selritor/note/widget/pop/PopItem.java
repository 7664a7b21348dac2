/*
 * Bottom popup with one wheel listing the names of IdNameBean options. It opens at the option
 * whose name matches the given item and, on confirm, passes the selected option to ClickListener.
 * The wheel listener keeps selectedIndex in step with the wheel, and confirm acts only on a valid
 * index.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.text.TextUtils;

import cn.selritor.note.R;
import cn.selritor.note.bean.BaseIdNameBean;
import cn.selritor.note.databinding.PopItemBinding;
import cn.selritor.note.widget.WheelView;

import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 列表单一选择弹窗，需要选择id和name{@link #data}
 */
public class PopItem extends BottomPopupView {
    private BaseIdNameBean.IdNameBean item;
    private final List<BaseIdNameBean.IdNameBean> data;
    private ClickListener mListener;
    /**
     * -1 means nothing has been selected yet, and confirm ignores taps until the wheel reports an
     * index.
     */
    private int selectedIndex = -1;

    public PopItem(Context context, BaseIdNameBean.IdNameBean item, List<BaseIdNameBean.IdNameBean> data) {
        super(context);
        // Null arguments become an empty bean and an empty list, so onCreate can stream and
        // compare without null checks.
        if (item == null) {
            item = new BaseIdNameBean.IdNameBean();
        }
        if (data == null) {
            data = new ArrayList<>();
        }

        this.item = item;
        this.data = data;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_item;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        PopItemBinding binding = PopItemBinding.bind(getPopupImplView());

        // Options are matched by name alone, using TextUtils.equals, which also treats two null
        // names as equal. The first match wins.
        BaseIdNameBean.IdNameBean bean = data.stream().filter(option -> TextUtils.equals(item.getName(), option.getName()))
                .findFirst()
                .orElse(new BaseIdNameBean.IdNameBean());

        binding.picker.setOffset(2);
        binding.picker.setItems(data.stream()
                .map(BaseIdNameBean.IdNameBean::getName)
                .collect(Collectors.toList())
        );
        binding.picker.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int index) {
                selectedIndex = index;
            }
        });
        // Opens the wheel at the position of the matched option in data.
        binding.picker.setSelection(data.indexOf(bean));

        binding.tvPopupCancel.setOnClickListener(view -> dismiss());

        binding.tvPopupSure.setOnClickListener(view -> {
            // All three conditions must hold, or the tap is ignored and the popup stays open. For
            // example, with 4 options, index 4 fails the size check.
            if (selectedIndex != -1 && mListener != null && selectedIndex < data.size()) {
                dismiss();
                mListener.onClickFinish(data.get(selectedIndex));
            }
        });
    }

    public interface ClickListener {
        void onClickFinish(BaseIdNameBean.IdNameBean item);
    }

    public PopItem setClickListener(ClickListener listener) {
        this.mListener = listener;
        return this;
    }
}
