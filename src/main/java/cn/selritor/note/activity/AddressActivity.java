/*
 * Edits the saved shipping address from four input fields. Save builds an AddressBean and, when it
 * is complete, stores it with UserManager, sets RESULT_OK and finishes.
 */
package cn.selritor.note.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.selritor.note.R;
import cn.selritor.note.bean.AddressBean;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.ActivityAddressBinding;
import cn.selritor.note.presenter.IBasePresenter;

/**
 * 收货地址: edits the saved shipping address; saving returns RESULT_OK to the caller's request 1.
 */
public class AddressActivity extends BaseActivity<IBasePresenter, ActivityAddressBinding> {

    public static void startActivity(Activity mContext) {
        // Takes an Activity because the screen is started for a result.
        mContext.startActivityForResult(new Intent(mContext, AddressActivity.class), 1);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.layoutTitle.setTitle(getString(R.string.address_title));
        mBinding.layoutTitle.setOnClickListener(this::finish);
        mBinding.save.setOnClickListener(view -> {
            AddressBean bean = new AddressBean(mBinding.receiver.getText(), mBinding.phone.getText(),
                    mBinding.district.getText(), mBinding.detail.getText());
            // The error always appears on the detail field, whichever field is incomplete.
            if (bean.isEmptyNull()) {
                mBinding.detail.showError(getString(R.string.address_incomplete));
                return;
            }
            UserManager.saveAddress(bean);
            // Leaving through the title bar sets no result, so the caller gets Android's default
            // RESULT_CANCELED.
            setResult(RESULT_OK);
            finish();
        });
    }
}
