/*
 * Shows the names from TemporaryEntity's recent-contact map as a plain text list. The map is read
 * once in initData, so later changes to it show only when the screen is opened again.
 */
package cn.selritor.note.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.selritor.note.adapter.TextSimpleAdapter;
import cn.selritor.note.application.TemporaryEntity;
import cn.selritor.note.bean.MessageGroupInfoBean;
import cn.selritor.note.databinding.ActivityLastContactBinding;
import cn.selritor.note.presenter.IBasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近联系人：发送笔记页时列出最近会话的联系人和群（消息页存入 TemporaryEntity 的最近联系人）。
 */
public class LastContactActivity extends BaseActivity<IBasePresenter, ActivityLastContactBinding> {

    public static void startActivity(Activity mContext) {
        mContext.startActivity(new Intent(mContext, LastContactActivity.class));
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.layoutTitleLastContact.setTitle("最近联系人");
        List<String> names = new ArrayList<>();
        // The rows follow the map's own iteration order, and only names are kept, so a row carries
        // no id.
        for (MessageGroupInfoBean.DataBean contact : TemporaryEntity.getInstance().getMapRecentContact().values()) {
            names.add(contact.getName());
        }
        mBinding.rvLastContact.setAdapter(new TextSimpleAdapter<>(names));
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleLastContact.setOnClickListener(this::finish);
    }
}
