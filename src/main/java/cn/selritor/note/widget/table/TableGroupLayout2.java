/*
 * Builds a table with a horizontally scrolling header row above a RecyclerView of content rows,
 * inflated from a layout into this LinearLayout. setHeaderData fills the header scroll view with
 * one view per header entity and keeps the entities in headerList, whose indices match the header
 * child views; refreshHeader relies on that match to toggle sort state. Header taps reach the
 * OnTableClickListener through the scroll view's header click listener, and sorting goes out as
 * ascending or descending callbacks. Content rows go through BaseContentAdapter2, which must be
 * set with setContentAdapter before refreshContentData or getContentData do anything with data.
 */
package cn.selritor.note.widget.table;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.selritor.note.R;
import cn.selritor.note.bean.CheckBean;
import cn.selritor.note.databinding.TableHeaderItem2Binding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TableGroupLayout2 extends LinearLayout implements View.OnClickListener {

    private TableScrollView tableScrollView;
    private TableRecyclerView tableRecyclerView;

    /**
     * Header entities in the same order as the child views of tableScrollView; index 0 is the
     * pinned first column and is left out of sort toggling.
     */
    private final List<TableGroupHeaderEntity2> headerList = new ArrayList<>();
    private View inflate;
    private TextView tvHeaderTitle;
    /**
     * Overlay shown when column 0 is tapped in refreshHeader; tapping it hides it again and
     * reports onHeaderUnPinedClick.
     */
    private View headerPined;
    private TextView tvHeaderTitlePined;
    private RelativeLayout llHeaderRoot;
    private BaseContentAdapter2 contentAdapter;

    public interface OnTableClickListener {
        void onHeaderTitleClick();
        void onHeaderUnPinedClick();
        void onHeaderItemClick(int position);
        void onHeaderSortDsc(int position);
        void onHeaderSortAsc(int position);
    }

    private OnTableClickListener onTableClickListener;

    public void setOnTableClickListener(OnTableClickListener onTableClickListener) {
        this.onTableClickListener = onTableClickListener;
    }

    public TableGroupLayout2(Context context) {
        this(context, null);
    }

    public TableGroupLayout2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableGroupLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate = LayoutInflater.from(context).inflate(R.layout.table_group_layout2, this, true);
        initView(inflate);
    }

    private void initView(View rootview) {
        llHeaderRoot = rootview.findViewById(R.id.ll_header_root);

        tvHeaderTitle = rootview.findViewById(R.id.tv_header_title);
        headerPined = rootview.findViewById(R.id.tv_header_pined);
        tvHeaderTitlePined = rootview.findViewById(R.id.tv_header_pined_title);
        tableScrollView = rootview.findViewById(R.id.table_scroll_view);
        tableRecyclerView = rootview.findViewById(R.id.table_recycler_view);
        // The header scroll view is bound to the recycler view and the recycler view gets the
        // header as its linkage header, so each side holds a reference to the other.
        tableScrollView.bindRecyclerView(tableRecyclerView);

        tableRecyclerView.setLinkageHeader(tableScrollView);
        tvHeaderTitle.setOnClickListener(v -> {
            if (onTableClickListener != null) onTableClickListener.onHeaderTitleClick();
        });

        // Flags this scroll view as the header row; the listener below forwards its column taps by
        // index to onHeaderItemClick, while onItemClick is left empty.
        tableScrollView.setIsHeader(true);
        tableScrollView.setOnHaderItemClickListener(new TableScrollView.OnHaderItemClickListener() {
            @Override
            public void onHeaderClick(int position) {
                if (onTableClickListener != null)
                    onTableClickListener.onHeaderItemClick(position);

            }

            @Override
            public void onItemClick() {

            }

        });
    }

    public void setHeaderTitle(String title) {
        if (null != tvHeaderTitle) {
            tvHeaderTitle.setText(title);
        }
    }

    public void setHeaderTitleTextColor(int color) {
        if (null != tvHeaderTitle) {
            tvHeaderTitle.setTextColor(color);
        }
    }

    public void setHeaderTitleTextSize(int textSize) {
        if (null != tvHeaderTitle) {
            tvHeaderTitle.setTextSize(textSize);
        }
    }

    /**
     * Resets the header, the recorded offset recordX and every row scroll view returned by
     * getScrollViews to x 0; any exception is swallowed.
     */
    public void refreshUI() {
        try {
            tableScrollView.scrollTo(0, 0);
            tableRecyclerView.recordX = 0;
            tableRecyclerView.getScrollViews().stream().forEach(it -> it.scrollTo(0, 0));
        } catch (Exception ignored) {
        }
    }

    /**
     * Replaces headerList and rebuilds all header views, then copies the first entity's name into
     * the pinned overlay title. With an empty list get(0) throws and is swallowed, leaving the
     * header cleared and the pinned title unchanged.
     */
    public void setHeaderData(List<TableGroupHeaderEntity2> tableHeaderList, Context context) {
        try {
            headerList.clear();
            headerList.addAll(tableHeaderList);
            tableScrollView.removeAllViews();
            for (TableGroupHeaderEntity2 entity : tableHeaderList) {
                tableScrollView.addView(createHeaderView(context, entity.getHeader()));
            }

            tvHeaderTitlePined.setText(tableHeaderList.get(0).getHeader().name);
        } catch (Exception ignored) {
        }
    }

    /**
     * Relabels column 0 in both the pinned overlay and the first header view with one of two fixed
     * labels chosen by isGrade; headerList is not touched.
     */
    public void refreshFirstHeader(boolean isGrade) {
        try {
            tvHeaderTitlePined.setText(isGrade ? "年级组" : "教研组");

            TextView title = tableScrollView.getChildAt(0).findViewById(R.id.title);
            title.setText(isGrade ? "年级组" : "教研组");
        } catch (Exception ignored) {
        }
    }

    /**
     * Position 0 only shows the pinned overlay and wires its dismiss click; no sort state changes.
     * Any other position toggles that column's sort state and reports the new direction.
     */
    public void refreshHeader(int pos) {
        try {
            if (pos == 0) {
                headerPined.setVisibility(VISIBLE);
                headerPined.setOnClickListener(v -> {
                    headerPined.setVisibility(GONE);
                    if (onTableClickListener != null)
                        onTableClickListener.onHeaderUnPinedClick();
                });
                return;
            }

            var view = tableScrollView.getChildAt(pos);
            var binding = TableHeaderItem2Binding.bind(view);

            var checkBean = headerList.get(pos).getHeader();

            // Only one column keeps a sort state: every other column from index 1 loses its check
            // flag, and its view is unselected and unchecked.
            for (var i = 1; i < headerList.size(); i++) {
                if (i != pos) headerList.get(i).getHeader().check = false;
            }
            for (var i = 1; i < tableScrollView.getChildCount(); i++) {
                if (i != pos) {
                    var v = tableScrollView.getChildAt(i);
                    var b = TableHeaderItem2Binding.bind(v);

                    b.title.setSelected(false);
                    b.title.setChecked(false);
                }
            }

            // Example: tapping column 2 while its check is false sets it true and calls
            // onHeaderSortAsc(2); tapping again flips it to false and calls onHeaderSortDsc(2).
            binding.title.setSelected(true);
            binding.title.setChecked(!checkBean.check);
            checkBean.check = !checkBean.check;

            if (onTableClickListener != null) {
                if (checkBean.check) {
                    onTableClickListener.onHeaderSortAsc(pos);
                } else {
                    onTableClickListener.onHeaderSortDsc(pos);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The adapter is stored only when the recycler view was found, so refreshContentData and
     * getContentData do nothing with data until then.
     */
    public void setContentAdapter(BaseContentAdapter2 contentAdapter) {
        if (null != tableRecyclerView) {
            this.contentAdapter = contentAdapter;
            tableRecyclerView.setAdapter(contentAdapter);
        }
    }

    public void refreshContentData(List<TableGroupContentEntity2> tableContentList) {
        if (null != contentAdapter) {
            contentAdapter.refreshData(tableContentList);
        }
    }

    /**
     * Returns a new empty list when no adapter is set, otherwise whatever list the adapter's
     * getData returns.
     */
    public List<TableGroupContentEntity2> getContentData() {
        List<TableGroupContentEntity2> contentList = new ArrayList<>();
        if (null != contentAdapter) {
            contentList = contentAdapter.getData();
        }
        return contentList;
    }

    /**
     * 创建表格头部
     */
    public View createHeaderView(Context context, CheckBean data) {
        // Inflated without attaching, so setHeaderData adds it to tableScrollView itself.
        var binding = TableHeaderItem2Binding.inflate(LayoutInflater.from(context), this, false);

        // Names in this fixed list of five labels count as non-sortable: they get no sort icon on
        // the right and show the pin mark; every other name gets drawable_sort and a hidden pin
        // mark.
        var table_head = Arrays.asList("学校", "教研组", "年级组", "备课组", "教师");
        var check = table_head.contains(data.name);
        binding.title.setText(data.name);
        binding.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, check ? 0 : R.drawable.drawable_sort, 0);

        binding.pined.setVisibility(!check ? GONE : VISIBLE);

        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
    }
}
