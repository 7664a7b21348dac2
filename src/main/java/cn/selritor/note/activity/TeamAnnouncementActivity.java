/*
 * Lists the announcements of the group whose id arrives in the intent. The list is fetched again
 * on every onResume, so changes made in the add/edit screen show on return. Item child views open
 * the editor, delete an entry or toggle its pinned state. Each successful change reloads the list
 * and posts EventBean(6), and failures with a message show it as a toast.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.selritor.note.R;
import cn.selritor.note.adapter.TeamAnnouncementAdapter;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.EventBean;
import cn.selritor.note.bean.TeamAnnouncementBean;
import cn.selritor.note.databinding.ActivityTeamAnnouncementBinding;
import cn.selritor.note.presenter.TeamAnnouncementPresenter;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.view.TeamAnnouncementView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 团队公告
 */
public class TeamAnnouncementActivity extends BaseActivity<TeamAnnouncementPresenter, ActivityTeamAnnouncementBinding> implements TeamAnnouncementView {

    /**
     * Click handlers read from mList, so it must stay the same list the adapter displays; it is
     * replaced whenever a load succeeds.
     */
    private List<TeamAnnouncementBean.DataBean> mList;
    private TeamAnnouncementAdapter mAdapter;
    private String groupId;

    public static void startActivity(Context mContext, String mGroupId) {
        Intent intent = new Intent(mContext, TeamAnnouncementActivity.class);
        intent.putExtra("groupId", mGroupId);
        mContext.startActivity(intent);
    }

    @Override
    protected TeamAnnouncementPresenter createPresenter() {
        return new TeamAnnouncementPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        groupId = getIntent().getStringExtra("groupId");
        mList = new ArrayList<>();
        // The adapter starts on the empty list and is filled by getTeamAnnouncementSuccess.
        mAdapter = new TeamAnnouncementAdapter(mActivity, mList);
        mBinding.rvTeamAnnouncement.setAdapter(mAdapter);
        mBinding.rvTeamAnnouncement.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first display after initData, which is how the list
        // is first loaded.
        mPresenter.getTeamAnnouncement(groupId);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.ivLayoutTitleBack.setOnClickListener(v -> finish());

        // Both add controls open the editor in add mode with an empty id and content.
        mBinding.tvAdd.setOnClickListener(v ->
                AddTeamAnnouncementActivity.startActivity(mActivity, groupId, "", "", AddTeamAnnouncementActivity.TYPE_ADD));
        mBinding.ivAdd.setOnClickListener(v ->
                AddTeamAnnouncementActivity.startActivity(mActivity, groupId, "", "", AddTeamAnnouncementActivity.TYPE_ADD));

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.cl_item_announcement_content:
                    TeamAnnouncementBean.DataBean bean = mList.get(position);
                    // Tapping the content opens the editor in edit mode with the announcement's id
                    // as a string and its current text.
                    AddTeamAnnouncementActivity.startActivity(mActivity, groupId, bean.getId() + "",
                            bean.getNoticeContent(), AddTeamAnnouncementActivity.TYPE_EDIT);
                    break;
                case R.id.tv_item_announcement_delete:
                    // The delete request is sent at once, with no confirmation step.
                    mPresenter.deleteTeamAnnouncement(mList.get(position).getId() + "");
                    break;
                case R.id.tv_item_announcement_top:
                    // Toggles pinning: an isTop of 1 sends 0, and any other value sends 1.
                    int isTop = mList.get(position).getIsTop();
                    mPresenter.topTeamAnnouncement(mList.get(position).getId() + "", isTop == 1 ? 0 : 1);
                    break;
            }
        });
    }

    @Override
    public void getTeamAnnouncementSuccess(TeamAnnouncementBean result) {
        if (result != null) {
            // The field is reassigned so mList and the adapter share the new list; a null result
            // leaves the old list shown.
            mList = result.getData();
            mAdapter.setNewData(mList);
        }
    }

    @Override
    public void getTeamAnnouncementFailure(String errorMsg) {
        // A null message produces no toast.
        if (errorMsg == null) return;
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void topTeamAnnouncementSuccess(BaseStringBean result) {
        mPresenter.getTeamAnnouncement(groupId);
        // Posts the same event as a delete so subscribers can refresh after the change.
        EventBus.getDefault().post(new EventBean(6));
    }

    @Override
    public void topTeamAnnouncementFailure(String errorMsg) {
        if (errorMsg == null) return;
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void deleteTeamAnnouncementSuccess(BaseStringBean result) {
        mPresenter.getTeamAnnouncement(groupId);
        EventBus.getDefault().post(new EventBean(6));
    }

    @Override
    public void deleteTeamAnnouncementFailure(String errorMsg) {
        if (errorMsg == null) return;
        ToastUtil.showToast(errorMsg);
    }

}
