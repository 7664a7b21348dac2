/*
 * Bottom menu for a book with download, archive, delete, share and cancel entries. Every tap goes
 * through one onClick, which forwards download, archive and delete to the ClickListener and then
 * closes the menu. The archive flag and type come in through the constructor and are read in
 * onCreate. A type of 5 hides download, archive and share, which leaves only delete and cancel.
 * setClickListener returns the popup for chaining.
 */
package cn.selritor.note.widget.pop;

import android.app.Activity;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.databinding.PopMenuBookBinding;

import com.lxj.xpopup.core.BottomPopupView;

public class BookMenuPop extends BottomPopupView implements View.OnClickListener {

    private PopMenuBookBinding mBinding;
    private int type;
    private String isArchive;
    private boolean archive;
    private ClickListener mListener;

    public BookMenuPop(Activity context, String isArchive, int type) {
        super(context);
        this.isArchive = isArchive;
        this.type = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = PopMenuBookBinding.bind(getPopupImplView());
        // Only the exact string "1" counts as archived, and any other value, such as "0", shows
        // the archive action. isArchive must not be null, because equals is called on it.
        archive = isArchive.equals("1");//是否已经归档
        mBinding.tvPopupRenameBookBack.setText(archive ? "已归档" : "归档");
        setListener();
    }

    private void setListener() {
        mBinding.tvPopupRenameBookDownload.setOnClickListener(this);
        mBinding.tvPopupRenameBookBack.setOnClickListener(this);
        mBinding.tvPopupRenameBookDelete.setOnClickListener(this);
        mBinding.tvPopupRenameBookCancel.setOnClickListener(this);
        mBinding.tvPopupRenameBookShare.setOnClickListener(this);
        if (type == 5) {
            mBinding.tvPopupRenameBookDownload.setVisibility(View.GONE);
            mBinding.tvPopupRenameBookBack.setVisibility(View.GONE);
            mBinding.tvPopupRenameBookShare.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) return;
        // Share and cancel match no case, so tapping them only dismisses the menu.
        switch (v.getId()) {
            case R.id.tv_popup_rename_book_download: //下载
                mListener.onClickDownload();
                break;
            case R.id.tv_popup_rename_book_back: //归档
                // Once the book is archived, the entry is just a label: tapping it skips
                // onClickBack but still closes the menu.
                if (!archive) mListener.onClickBack();
                break;
            case R.id.tv_popup_rename_book_delete: //删除
                mListener.onClickDelete();
                break;
        }
        dismiss();
    }

    public BookMenuPop setClickListener(ClickListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_menu_book;
    }


    public interface ClickListener {
        void onClickDownload();

        void onClickBack();

        void onClickDelete();
    }
}
