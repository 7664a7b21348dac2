/*
 * Filters names as the user types, against two in-memory maps in TemporaryEntity: saved contacts
 * and recent conversations. Each text change calls search, which rebuilds the whole list from both
 * maps. Of the SearchView callbacks, only the failure one does anything, showing its message as a
 * toast.
 */
package cn.selritor.note.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.selritor.note.R;
import cn.selritor.note.application.TemporaryEntity;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.ContactBean;
import cn.selritor.note.bean.MessageGroupInfoBean;
import cn.selritor.note.databinding.ActivityTeamSimpleBinding;
import cn.selritor.note.presenter.SearchPresenter;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.view.SearchView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索联系人和群：在已保存的联系人、最近会话中按名称查找
 */
public class SearchActivity extends BaseActivity<SearchPresenter, ActivityTeamSimpleBinding> implements SearchView {
    /**
     * Holds plain names, so a row carries no id of its contact or group.
     */
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;

    public static void startActivity(Activity mContext) {
        mContext.startActivity(new Intent(mContext, SearchActivity.class));
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.layoutTitleTeamSimple.setTitle("搜索");
        mBinding.etTeamSimple.setHint("搜索联系人或群组");
        // The confirm button is hidden because results follow typing, with no submit step.
        mBinding.tvTeamSimpleSure.setVisibility(View.GONE);
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_team_simple, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_item_team_simple, item);
            }
        };
        mBinding.rvTeamSimple.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvTeamSimple.setAdapter(mAdapter);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleTeamSimple.setOnClickListener(this::finish);
        mBinding.etTeamSimple.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, deletions included, so clearing the field also clears the
                // list.
                search(s.toString());
            }
        });
    }

    private void search(String keyword) {
        List<String> names = new ArrayList<>();
        // An empty keyword skips both loops and sets an empty list rather than listing everything.
        if (!TextUtils.isEmpty(keyword)) {
            for (ContactBean.DataBean contact : TemporaryEntity.getInstance().getMapContact().values()) {
                // The match is a case-sensitive substring test, and entries with a null name are
                // skipped: "ab" matches "cab" but not "AB".
                if (contact.getName() != null && contact.getName().contains(keyword)) names.add(contact.getName());
            }
            for (MessageGroupInfoBean.DataBean group : TemporaryEntity.getInstance().getMapRecentContact().values()) {
                // Group matches are added after all contact matches, and a name found in both maps
                // is listed twice.
                if (group.getName() != null && group.getName().contains(keyword)) names.add(group.getName());
            }
        }
        // Replaces the data on each call, so the list shows only the results for the latest
        // keyword.
        mAdapter.setNewData(names);
    }

    @Override
    public void getSearchDataSuccess(BaseBean bean) {
    }

    @Override
    public void getSearchDataFailure(String msg) {
        ToastUtil.showToast(msg);
    }
}
