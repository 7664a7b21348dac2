/*
 * Shows a two-level tree in a RecyclerView. Level-0 rows are expandable group headers and level-1
 * rows are nested entries with a checkbox. Clicking a header expands or collapses it through the
 * base adapter, and can collapse every other open group first. Clicking a checkable level-1 row
 * only reports its adapter position to the registered OnCheckedCallback. A check change can then
 * be redrawn by notifying with payload 0, which repaints only the highlight and checkbox.
 */
package cn.selritor.note.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.bean.LevelItem;
import cn.selritor.note.bean.LevelNodeItem;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Stays null until set, and in that case leaf clicks are dropped.
     */
    private OnCheckedCallback callback;

    /**
     * Returns this so the setter can be chained after construction.
     */
    public ExpandableItemAdapter setOnCheckedCallback(OnCheckedCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * When true, expanding a header first collapses every expanded group, so at most one group is
     * open after the click.
     */
    private boolean isOnlyExpandOne = false;

    public boolean isOnlyExpandOne() {
        return isOnlyExpandOne;
    }

    public void setOnlyExpandOne(boolean onlyExpandOne) {
        isOnlyExpandOne = onlyExpandOne;
    }

    /**
     * These are the values the items return from getItemType; the constructor maps each one to its
     * own row layout.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public ExpandableItemAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_expandable_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_expandable_lv1);
    }

    @Override
    protected void convertPayloads(@NonNull BaseViewHolder holder, MultiItemEntity item, @NonNull List<Object> payloads) {
        super.convertPayloads(holder, item, payloads);
        // Returns early on an empty list; only a non-empty list carries partial-update markers.
        if (payloads.isEmpty()) {
            return;
        }
        for (Object obj : payloads) {
            // Each payload must be an Integer for this cast. Payload 0 marks a check-state change,
            // so only the highlight and checkbox are refreshed. Click listeners and the margin set
            // in convert are left untouched.
            if ((int) obj == 0) {
                switch (holder.getItemViewType()) {
                    case TYPE_LEVEL_0:
                        LevelNodeItem lv0 = (LevelNodeItem) item;
                        // Color 0 is fully transparent, so an unchecked row shows no highlight.
                        holder.setBackgroundColor(R.id.rootView, lv0.check ? mContext.getResources().getColor(R.color.color_688cff_26) : 0);
                        break;
                    case TYPE_LEVEL_1:
                        LevelItem lv1 = (LevelItem) item;
                        holder.setChecked(R.id.checkbox, lv1.check);
                        holder.setBackgroundColor(R.id.rootView, lv1.check ? mContext.getResources().getColor(R.color.color_688cff_26) : 0);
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
                LevelNodeItem lv0 = (LevelNodeItem) item;
                holder.setText(R.id.name, lv0.title)
                        .setBackgroundColor(R.id.rootView, lv0.check ? mContext.getResources().getColor(R.color.color_688cff_26) : 0);
                holder.setImageResource(R.id.flag, lv0.isExpanded() ? R.mipmap.sub : R.mipmap.add);
                holder.itemView.setOnClickListener(v -> {
                    // The position is read at click time, not captured at bind time, because
                    // expanding or collapsing shifts later rows. It includes header rows.
                    int pos = holder.getAdapterPosition();
                    if (lv0.isExpanded()) {
                        collapse(pos);
                    } else {
                        if (isOnlyExpandOne) {
                            int headerCount = getHeaderLayoutCount();
                            // Keeps the clicked group object so its new index can be found after
                            // other groups collapse. Indexes into getData exclude headers, hence
                            // the subtraction.
                            IExpandable cancelItem = (IExpandable) getData().get(pos - headerCount);
                            //收起其他展开项
                            // getData().size() is read on each pass because every collapse removes
                            // child rows.
                            for (int i = 0; i < getData().size(); i++) {
                                if (((IExpandable) getData().get(i)).isExpanded()) {
                                    // collapse takes an adapter position, so the header count is
                                    // added back to the data index.
                                    collapse(i + headerCount);
                                }
                            }
                            // Example with no headers: group A at 0 has two open children and
                            // group B sits at 3. Clicking B collapses A, which removes rows 1 and
                            // 2. B's index is now 1, so expand(1) opens B instead of the stale
                            // position 3.
                            pos = getData().indexOf(cancelItem) + headerCount;
                            expand(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                LevelItem lv1 = (LevelItem) item;
                // The checkbox is visible only on leaf entries. The click handler below uses that
                // visibility to decide whether a row is selectable.
                holder.setText(R.id.name, lv1.title)
                        .setVisible(R.id.checkbox, lv1.leaf)
                        .setChecked(R.id.checkbox, lv1.check)
                        .setBackgroundColor(R.id.rootView, lv1.check ? mContext.getResources().getColor(R.color.color_688cff_26) : 0);
                CheckBox checkbox = holder.getView(R.id.checkbox);
                TextView name = holder.getView(R.id.name);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) name.getLayoutParams();
                // Indents the name by depth: if sw_10dp resolves to 30 px, deep 3 gives a 90 px
                // left margin. The margin is set on every bind because a recycled view keeps the
                // previous row's margin.
                layoutParams.leftMargin = lv1.deep * mContext.getResources().getDimensionPixelSize(R.dimen.sw_10dp);
                name.setLayoutParams(layoutParams);
                holder.itemView.setOnClickListener(v -> {
                    int pos = holder.getAdapterPosition();
                    // Rows whose checkbox is not visible, meaning non-leaf rows, ignore taps, so
                    // only leaves reach the callback.
                    if (checkbox.getVisibility() != View.VISIBLE) {
                        return;
                    }
                    if (callback != null) {
                        // The value passed on is the adapter position, header rows included, not
                        // the index into getData.
                        callback.onPosition(pos);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Implemented by the host to react to a tap on a checkable leaf row.
     */
    public interface OnCheckedCallback {
        void onPosition(int position);
    }
}
