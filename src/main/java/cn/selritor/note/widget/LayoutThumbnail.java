/*
 * Shows one dated section of a thumbnail grid. setData sets the time and lays the section's pages
 * out in four columns, or six when WindowUtil.boxMode() is true. In select mode a tap toggles that
 * page's selected flag in place, so getData returns the same list with the user's choices.
 * Otherwise a tap passes the page id to the hosting activity.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.selritor.note.activity.ThumbnailAndMarkActivity;
import cn.selritor.note.adapter.ThumbnailAdapter;
import cn.selritor.note.bean.BookThumbnailBean;
import cn.selritor.note.databinding.LayoutThumbnailBinding;
import cn.selritor.note.util.WindowUtil;

import java.util.List;

public class LayoutThumbnail extends ConstraintLayout{
    private final LayoutThumbnailBinding mBinding;
    private final Context mContext;
    private ThumbnailAdapter mAdapter;
    private final ThumbnailAndMarkActivity mActivity;
    private List<BookThumbnailBean.BookMarkBean> mList;
    private boolean setSelect;

    public LayoutThumbnail(Context context) {
        super(context);
        mContext = context;
        // The context must be a ThumbnailAndMarkActivity, or this cast throws ClassCastException.
        // Item taps outside select mode are sent to that activity.
        mActivity = (ThumbnailAndMarkActivity)context;
        mBinding = LayoutThumbnailBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public List<BookThumbnailBean.BookMarkBean> getData() {
        return mList;
    }
    /**
     * 设置日期和缩略图数据
     */
    public void setData(BookThumbnailBean.DataBean dataBean, boolean setSelect) {
        mBinding.tvThumbnailTime.setText(dataBean.getTime());
        mList = dataBean.getBookMarks();
        this.setSelect = setSelect;
        // Each setData call builds a new adapter, layout manager and listener, replacing the
        // previous grid.
        mAdapter = new ThumbnailAdapter(mContext, mList, setSelect);
        mBinding.rvLayoutThumbnail.setLayoutManager(new GridLayoutManager(mContext, WindowUtil.boxMode() ? 6 : 4));
        mBinding.rvLayoutThumbnail.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        setListener();
    }

    /**
     * 设置监听
     */
    private void setListener() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (setSelect) {
                // Flips the flag on the list object that getData returns, then redraws only that
                // cell.
                mList.get(position).setSelected(!mList.get(position).isSelected());
                mAdapter.notifyItemChanged(position);
            } else {
                mActivity.clickSelectThumbnail(mList.get(position).getPageId());
            }
        });
    }

}
