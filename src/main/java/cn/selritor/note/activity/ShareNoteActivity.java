/*
 * Offers three actions on one note book and one group: share with mode 1, share with mode 2, or
 * stop sharing. Both ids come from the intent in initData, and each action goes to the presenter.
 * The presenter's callbacks close the screen on either success or toast the message on failure.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.selritor.note.databinding.ActivityShareNoteBinding;
import cn.selritor.note.presenter.ShareNotePresenter;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.view.ShareNoteView;

/**
 * Shares the note book (bookId) with the group (groupId), or stops sharing it.
 */
public class ShareNoteActivity extends BaseActivity<ShareNotePresenter, ActivityShareNoteBinding> implements ShareNoteView {

    private String groupId;
    private String bookId;

    public static void startShareActivity(Context context, String groupId, String bookId) {
        context.startActivity(new Intent(context, ShareNoteActivity.class).putExtra("groupId", groupId).putExtra("bookId", bookId));
    }

    @Override
    protected ShareNotePresenter createPresenter() {
        return new ShareNotePresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        groupId = getIntent().getStringExtra("groupId");
        bookId = getIntent().getStringExtra("bookId");
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleShareNote.setOnClickListener(this::finish);
        // These three views are the only ones onClick compares against.
        getOnClicksViewList(mBinding.llShareNoteShareGroup, mBinding.llShareNoteSharePartner, mBinding.tvShareNoteClose);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity with the binding's fields; a click from any other view
        // matches no branch and does nothing.
        if (v == mBinding.llShareNoteShareGroup) {
            // The group row and the partner row call the same method and differ only in the last
            // argument, 1 or 2.
            mPresenter.shareNoteBook2Group(bookId, groupId, 1);
        } else if (v == mBinding.llShareNoteSharePartner) {
            mPresenter.shareNoteBook2Group(bookId, groupId, 2);
        } else if (v == mBinding.tvShareNoteClose) {
            mPresenter.closeShareNoteBook2Group(bookId, groupId);
        }
    }

    @Override
    public void onCloseShareGroupSuceess() {
        finish();
    }

    @Override
    public void onShareAllGroupSuceess() {
        finish();
    }

    @Override
    public void onShareAllGroupFail(String msg) {
        ToastUtil.showToast(msg);
    }
}
