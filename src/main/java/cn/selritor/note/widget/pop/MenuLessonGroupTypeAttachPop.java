/*
 * Attach popup that lists plain strings and reports the tapped one. Each string becomes a
 * CheckBean whose code and name are both that string, checked when it equals current, so the row
 * matching the current value shows as checked. Tapping any row sends its string through
 * OnResultCallBack and closes the popup. The callback is attached through the chainable
 * setListener, which has to happen before a row is tapped for the choice to be reported.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.bean.CheckBean;
import cn.selritor.note.common.OnResultCallBack;
import cn.selritor.note.databinding.MenuPopUpListBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.AttachPopupView;

import java.util.stream.Collectors;

import java.util.List;

public class MenuLessonGroupTypeAttachPop extends AttachPopupView {

    private MenuPopUpListBinding mBinding;
    private final List<String> data;
    private final String current;
    private OnResultCallBack listener;

    public MenuLessonGroupTypeAttachPop(@NonNull Context context, String current, List<String> data) {
        super(context);
        this.current = current;
        this.data = data;
    }

    public MenuLessonGroupTypeAttachPop setListener(OnResultCallBack listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_list;
    }

    @Override
    protected int getMaxWidth() {
        // Caps the popup's width at the sw_120dp dimension.
        return getResources().getDimensionPixelSize(R.dimen.sw_120dp);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = MenuPopUpListBinding.bind(getPopupImplView());

        // TextUtils.equals treats two nulls as equal, so a null current marks null entries, and
        // every duplicate of current is marked.
        TextAdapter adapter = new TextAdapter(data.stream().map(s -> new CheckBean(TextUtils.equals(s, current), s, s)).collect(Collectors.toList()));
        mBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(((ada, v, position) -> {
            // The string goes out as both code and name; tapping the row that is already checked
            // still reports it.
            if (listener != null)
                listener.onSuccess(adapter.getData().get(position).code, adapter.getData().get(position).name);
            dismiss();
        }));
    }

    public static class TextAdapter extends BaseQuickAdapter<CheckBean, BaseViewHolder> {

        public TextAdapter(List<CheckBean> data) {
            super(R.layout.item_text_3388ff_0f0828_padding_10, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, CheckBean item) {
            // The check flag is fixed when the popup is built; taps do not change it because the
            // popup closes right away.
            holder.setText(R.id.tv, item.name)
                    .setChecked(R.id.tv, item.check);
        }
    }
}
