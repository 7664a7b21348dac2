/*
 * Shows a group's members, without those whose post is 1 or 2, and lets the user pick some for
 * removal. The presenter loads the list into mList, which the adapter shows and the search box
 * filters by name substring. Save collects the selected friend IDs and sends them as JSON in one
 * remove request. After a removal the list is reloaded, the group's cached contacts are dropped,
 * and an EventBean with code 1 is posted.
 */
package cn.selritor.note.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.selritor.note.adapter.MemberListAdapter;
import cn.selritor.note.application.TemporaryEntity;
import cn.selritor.note.bean.AddGroupPeopleBean;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.EventBean;
import cn.selritor.note.bean.MemberListBean;
import cn.selritor.note.databinding.ActivityMemberListBinding;
import cn.selritor.note.presenter.MemberListPresenter;
import cn.selritor.note.util.GsonUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.view.MemberListView;
import cn.selritor.note.widget.LayoutTitleActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MemberListActivity extends BaseActivity<MemberListPresenter, ActivityMemberListBinding> implements MemberListView {

    private String groupId;
    private MemberListAdapter mAdapter;
    /**
     * Full list after filtering by post; the search reads from it, so it must not hold the
     * filtered results.
     */
    private List<MemberListBean.DataBean> mList;
    private boolean isChange;

    public static void startActivity(Activity mContext, String groupId) {
        Intent intent = new Intent(mContext, MemberListActivity.class);
        intent.putExtra("groupId", groupId);
        // Started for a result with request code 0, so the calling Activity receives it in
        // onActivityResult.
        mContext.startActivityForResult(intent, 0);
    }

    @Override
    protected MemberListPresenter createPresenter() {
        return new MemberListPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        groupId = getIntent().getStringExtra("groupId");
        mPresenter.getData(groupId);
        mList = new ArrayList<>();
        mAdapter = new MemberListAdapter(mList);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleMemberList.setOnClickListener(this::finish);

        mBinding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty query shows the whole list again. Any other query keeps names
                // containing it, matched case-sensitively: "Li" matches "Li Ming" but not "lin".
                if (TextUtils.isEmpty(s.toString())) {
                    mAdapter.setNewData(mList);
                } else {
                    List<MemberListBean.DataBean> list = new ArrayList<>();
                    for (MemberListBean.DataBean bean : mList) {
                        if (bean.getName().contains(s.toString())) {
                            list.add(bean);
                        }
                    }
                    mAdapter.setNewData(list);
                }
            }
        });
        mBinding.layoutTitleMemberList.setOnClickSaveListener(new LayoutTitleActivity.OnClickSaveListener() {
            @Override
            public void onClickScan() {

            }

            @Override
            public void onClickSave() {
                clickSure();
            }
        });
        // Position refers to the data on screen, which may be filtered, so the member is read from
        // getData() and not from mList.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> mAdapter.onClick(mAdapter.getData().get(position).getFriendId()));
    }

    private void clickSure() {
        Map<String, Boolean> mapSelect = mAdapter.getMapSelect();
        ArrayList<String> list = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : mapSelect.entrySet()) {
            // Only entries whose value is true are sent, so unselected friend IDs are left out.
            if (entry != null && entry.getValue()) {
                list.add(entry.getKey());
            }
        }
        // With nothing selected, no request is sent and no loading is shown.
        if (list.size() > 0) {
            AddGroupPeopleBean bean = new AddGroupPeopleBean();
            bean.setGroupId(groupId);
            bean.setIds(list);
            showLoading();
            mPresenter.removeGroupMember(GsonUtil.toJson(bean));
        }
    }

    @Override
    public void getDataSuccess(MemberListBean data) {
        mList.clear();
        // 排除 post 为 1、2 的成员
        for (MemberListBean.DataBean datum : data.getData()) {
            if (datum.getPost() != 1 && datum.getPost() != 2) {
                mList.add(datum);
            }
        }
        // Adapter and layout manager are set here on each successful load, not in initData.
        mBinding.rvMemberList.setAdapter(mAdapter);
        mBinding.rvMemberList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setNewData(mList);
        hideLoading();
    }

    @Override
    public void getDataFailure(String errorMsg) {
        hideLoading();
    }

    @Override
    public void removeGroupMemberSuccess(BaseStringBean data) {
        hideLoading();
        isChange = true;
        // Reloads so removed members disappear; the new result replaces mList.
        mPresenter.getData(groupId);
        // Drops the cached contacts for this group so they are fetched again on next use.
        TemporaryEntity.getInstance().getMapContact().remove(groupId);
        EventBus.getDefault().post(new EventBean(1));
    }

    @Override
    public void removeGroupMemberFailure(String errorMsg) {
        hideLoading();
        if (errorMsg == null)
            return;
        ToastUtil.showToast(errorMsg);
    }
}
