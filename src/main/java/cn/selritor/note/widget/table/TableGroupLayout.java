package cn.selritor.note.widget.table;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.selritor.note.databinding.TableGroupLayoutBinding;
import cn.selritor.note.databinding.TableHeaderItem3Binding;

import java.util.List;

/**
 * Table with a title cell, a horizontally scrolling header row of plain name cells and the rows
 * of a content adapter; the header and the rows scroll together. TableGroupLayout2 and 3 are its
 * variants with pinning and sorting.
 */
public class TableGroupLayout extends LinearLayout {
    private final TableGroupLayoutBinding mBinding;
    private BaseContentAdapter2<?> contentAdapter;

    public TableGroupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = TableGroupLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.tableScrollView.bindRecyclerView(mBinding.tableRecyclerView);
        mBinding.tableRecyclerView.setLinkageHeader(mBinding.tableScrollView);
    }

    public void setContentAdapter(BaseContentAdapter2<?> contentAdapter) {
        this.contentAdapter = contentAdapter;
        mBinding.tableRecyclerView.setAdapter(contentAdapter);
    }

    /**
     * Rebuilds the header row, one cell per entry, in list order.
     */
    public void setHeaderData(List<? extends TableGroupHeaderEntity2> tableHeaderList, Context context) {
        mBinding.tableScrollView.removeAllViews();
        for (TableGroupHeaderEntity2 entity : tableHeaderList) {
            TableHeaderItem3Binding binding = TableHeaderItem3Binding.inflate(LayoutInflater.from(context), mBinding.tableScrollView, false);
            binding.title.setText(entity.getHeader().name);
            mBinding.tableScrollView.addView(binding.getRoot());
        }
    }

    public void refreshContentData(List<? extends TableGroupContentEntity2> tableContentList) {
        if (contentAdapter != null) {
            contentAdapter.refreshData(tableContentList);
        }
    }
}
