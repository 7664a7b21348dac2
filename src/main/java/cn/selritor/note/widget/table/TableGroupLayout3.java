/*
 * Builds a table with a horizontally scrolling header row over a RecyclerView of rows, inflated
 * from a layout into this LinearLayout. setHeaderData rebuilds the header scroll view with one
 * title-only view per entity and keeps the entities in headerList; header taps are forwarded by
 * index to onHeaderItemClick. Rows come from a BaseContentAdapter2 set through setContentAdapter,
 * which refreshContentData and getContentData then use. Of the listener's five callbacks, only
 * onHeaderItemClick is invoked here.
 */
package cn.selritor.note.widget.table;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.selritor.note.R;
import cn.selritor.note.bean.CheckBean;
import cn.selritor.note.databinding.TableHeaderItem3Binding;

import java.util.ArrayList;
import java.util.List;

public class TableGroupLayout3 extends LinearLayout implements View.OnClickListener {

    private TableScrollView tableScrollView;
    private TableRecyclerView tableRecyclerView;
    /**
     * Header entities in the same order as the header child views; filled by setHeaderData.
     */
    private final List<TableGroupHeaderEntity2> headerList = new ArrayList<>();
    private View inflate;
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

    public TableGroupLayout3(Context context) {
        this(context, null);
    }

    public TableGroupLayout3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableGroupLayout3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate = LayoutInflater.from(context).inflate(R.layout.table_group_layout3, this, true);
        initView(inflate);
    }

    private void initView(View rootview) {
        tableScrollView = rootview.findViewById(R.id.table_scroll_view);
        tableRecyclerView = rootview.findViewById(R.id.table_recycler_view);
        // The header scroll view is bound to the recycler view and the recycler view gets the
        // header as its linkage header, so each holds a reference to the other.
        tableScrollView.bindRecyclerView(tableRecyclerView);

        tableRecyclerView.setLinkageHeader(tableScrollView);

        // Flags this scroll view as the header row; its column taps go by index to
        // onHeaderItemClick and onItemClick is left empty.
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


    /**
     * Resets the header, recordX and every row scroll view from getScrollViews to x 0; any
     * exception is swallowed.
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
     * The adapter is kept only when the recycler view was found; until then the content methods
     * below do nothing with data.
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
     * Returns a new empty list when no adapter is set, otherwise the adapter's own getData result.
     */
    public List<TableGroupContentEntity2> getContentData() {
        List<TableGroupContentEntity2> contentList = new ArrayList<>();
        if (null != contentAdapter) {
            contentList = contentAdapter.getData();
        }
        return contentList;
    }

    /**
     * Replaces headerList and rebuilds the header views in list order; an exception part-way
     * leaves only the views added so far.
     */
    public void setHeaderData(List<TableGroupHeaderEntity2> tableHeaderList, Context context) {
        try {
            headerList.clear();
            headerList.addAll(tableHeaderList);
            tableScrollView.removeAllViews();
            for (TableGroupHeaderEntity2 entity : tableHeaderList) {
                tableScrollView.addView(createHeaderView(context, entity.getHeader()));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 创建表格头部
     */
    public View createHeaderView(Context context, CheckBean data) {
        // Inflated without attaching so setHeaderData can add it to tableScrollView; only the
        // title text is set, with no sort icon or pin mark.
        var binding = TableHeaderItem3Binding.inflate(LayoutInflater.from(context), this, false);

        binding.title.setText(data.name);

        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
    }
}
