/*
 * Expandable folder row: setData shows the book name and last-browse time and adds one
 * ItemNoteMaterialFile per entry into a container. Tapping the row switches that container between
 * visible and gone and marks both icons selected while it is open.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.selritor.note.R;
import cn.selritor.note.bean.CloudBookBean;
import cn.selritor.note.bean.NoteTeaMaterialBean;
import cn.selritor.note.databinding.ItemNoteMaterialFolderBinding;

public class ItemNoteMaterialFolder extends ConstraintLayout {

    private final Context mContext;
    private final ItemNoteMaterialFolderBinding mBinding;
    /**
     * Starts false, so the first tap makes the container visible whatever the layout set.
     */
    private boolean showFile;

    public ItemNoteMaterialFolder(Context context) {
        super(context);
        this.mContext = context;
        mBinding = ItemNoteMaterialFolderBinding.inflate(LayoutInflater.from(context), this, true);

        setListener();
    }

    private void setListener() {
        setOnClickListener(v -> {
            // 点击显示隐藏文件
            if (showFile) {
                mBinding.llItemNoteMaterialFolder.setVisibility(GONE);
            } else {
                mBinding.llItemNoteMaterialFolder.setVisibility(VISIBLE);
            }

            // Flipped after the visibility change, so the icon states below match what the
            // container now shows.
            showFile = !showFile;
            mBinding.ivItemNoteMaterialFolderSwitch.setSelected(showFile);
            mBinding.ivItemNoteMaterialFolder.setSelected(showFile);
        });
    }

    public void setData(CloudBookBean.TextbookCollectionBean data) {
        mBinding.tvItemNoteMaterialFolderName.setText(data.getBookName());
        String timeText = mContext.getString(R.string.recently_viewed_at) + data.getBrowseTime();
        mBinding.tvItemNoteMaterialFolderTime.setText(timeText);

        // Rows are appended without clearing earlier ones, so each setData call adds its entries
        // again; the list from getData must not be null.
        for (NoteTeaMaterialBean.DataBean item : data.getData()) {
            ItemNoteMaterialFile file = new ItemNoteMaterialFile(mContext);
            file.setData(item);
            mBinding.llItemNoteMaterialFolder.addView(file);
        }
    }
}
