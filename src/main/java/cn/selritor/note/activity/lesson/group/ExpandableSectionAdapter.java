/*
 * Binds a two-level lesson tree to a RecyclerView: level-0 LevelNodeItem rows are collapsible
 * section headers, and level-1 LevelItem rows carry an indented checkbox. Header taps expand or
 * collapse through the base adapter, and can keep only one section open. Taps on rows with a
 * visible checkbox go to the OnCheckedCallback with their adapter position. A partial refresh with
 * payload 0 redraws only the check state and background.
 */
package cn.selritor.note.activity.lesson.group;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import cn.selritor.note.R;
import cn.selritor.note.bean.LevelItem;
import cn.selritor.note.bean.LevelNodeItem;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ExpandableSectionAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    private OnCheckedCallback callback;

    public ExpandableSectionAdapter setOnCheckedCallback(OnCheckedCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface OnCheckedCallback {

        /**
         * 选择回调
         *
         * @param position 当前点击位置
         */
        void onPosition(int position);

    }

    public boolean isOnlyExpandOne() {
        return isOnlyExpandOne;
    }

    public void setOnlyExpandOne(boolean onlyExpandOne) {
        isOnlyExpandOne = onlyExpandOne;
    }

    /**
     * When true, opening a header first collapses every other expanded header; the default of
     * false lets several sections stay open.
     */
    private boolean isOnlyExpandOne = false;

    /**
     * Only sets whether the checkbox widget is enabled; row taps still reach the callback when
     * this is false.
     */
    private boolean checkEnable;

    public ExpandableSectionAdapter(List<MultiItemEntity> data, boolean checkEnable) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_lesson_expandable_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_lesson_expandable_lv1);

        this.checkEnable = checkEnable;
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, MultiItemEntity item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }

        for (Object payload : payloads) {
            // payload 0 refreshes the check state
            if ((int) payload == 0) {
                // Level-0 rows only get their background reset, while level-1 rows also re-read
                // lv1.check. A caller can flip check on the item and notify with payload 0 to
                // redraw the row without rebinding its listeners.
                switch (helper.getItemViewType()) {
                    case TYPE_LEVEL_0:
                        helper.setBackgroundColor(R.id.rootView, 0);
                        break;
                    case TYPE_LEVEL_1:
                        LevelItem lv1 = (LevelItem) item;
                        helper.setChecked(R.id.checkbox, lv1.check);
                        helper.setBackgroundColor(R.id.rootView, 0);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    protected void convert(final BaseViewHolder holder, final MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final LevelNodeItem lv0 = (LevelNodeItem) item;

                holder.setText(R.id.name, lv0.title).setBackgroundColor(R.id.rootView, 0);
                holder.setImageResource(R.id.flag, lv0.isExpanded() ? R.mipmap.icon_lesson_triangle_down : R.mipmap.icon_lesson_triangle_right);

                // The position is read at click time, not captured while binding, because
                // expanding or collapsing an earlier section shifts adapter positions after this
                // row was bound.
                holder.itemView.setOnClickListener(v -> {
                    int position = holder.getAdapterPosition();
                    if (lv0.isExpanded()) {
                        collapse(position);
                    } else {
                        if (isOnlyExpandOne) {
                            // The tapped header is kept as an object because collapsing other
                            // sections removes their children from the data list. For example, a
                            // header at index 4 moves to index 1 once section 0 with three open
                            // children collapses, and indexOf finds it there. The header count is
                            // added back because expand and collapse take adapter positions.
                            IExpandable clickItem = (IExpandable) getData().get(position - getHeaderLayoutCount());
                            for (int i = 0; i < getData().size(); i++) {
                                IExpandable expand = (IExpandable) getData().get(i);
                                if (expand.isExpanded()) {
                                    collapse(i + getHeaderLayoutCount());
                                }
                            }
                            expand(getData().indexOf(clickItem) + getHeaderLayoutCount());
                        } else {
                            expand(position);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final LevelItem lv1 = (LevelItem) item;
                // setGone shows the checkbox only when leaf is true, so rows that are not leaves
                // have no checkbox and their taps are ignored below.
                holder.setText(R.id.name, lv1.title)
                        .setGone(R.id.checkbox, lv1.leaf)
                        .setChecked(R.id.checkbox, lv1.check)
                        .setEnabled(R.id.checkbox, checkEnable)
                        .setBackgroundColor(R.id.rootView, 0);

                CheckBox box = (CheckBox) holder.getView(R.id.checkbox);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) box.getLayoutParams();
                // Indents by nesting depth: deep 0 gives no margin, and deep 3 gives three times
                // the sw_10dp dimension.
                params.leftMargin = lv1.deep * mContext.getResources().getDimensionPixelSize(R.dimen.sw_10dp);
                box.setLayoutParams(params);

                holder.itemView.setOnClickListener(v -> {
                    int position = holder.getAdapterPosition();
                    // A row whose checkbox is gone is not selectable, so the callback fires only
                    // for leaf rows.
                    if (box.getVisibility() != View.VISIBLE) {
                        return;
                    }
                    if (callback != null) {
                        callback.onPosition(position);
                    }
                });
                break;
            default:
                break;
        }
    }
}
