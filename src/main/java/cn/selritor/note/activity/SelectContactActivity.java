/*
 * Lets the user tick contacts taken from TemporaryEntity's contact map, with the adapter keeping
 * the ticked state that this class reads on confirm. With type 13 the ticked ids go back to the
 * caller as private conversations under the "select" extra. With any other type they go to the
 * presenter to create a group, and success posts an EventBean and closes.
 */
package cn.selritor.note.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.selritor.note.R;
import cn.selritor.note.adapter.SelectContactAdapter;
import cn.selritor.note.application.TemporaryEntity;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.ContactBean;
import cn.selritor.note.bean.CreateGroupCatBean;
import cn.selritor.note.bean.EventBean;
import cn.selritor.note.databinding.ActivityTeamSimpleBinding;
import cn.selritor.note.presenter.SelectContactPresenter;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.view.SelectContactView;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择联系人：type 11 创建群，type 13 选人加入群（结果 "select" 交回调用方）
 */
public class SelectContactActivity extends BaseActivity<SelectContactPresenter, ActivityTeamSimpleBinding> implements SelectContactView {
    /**
     * Also used as the request code of startActivityForResult, so the caller sees 11 or 13 as the
     * requestCode.
     */
    private int type;
    private SelectContactAdapter mAdapter;
    /**
     * A copy of the map's values taken once; the item listener indexes it by adapter position.
     */
    private List<ContactBean.DataBean> mList;

    /**
     * friendIds: ids already in the group, joined by ",", shown selected and fixed.
     */
    public static void startActivity(Activity mContext, int type, String groupId, String friendIds) {
        Intent intent = new Intent(mContext, SelectContactActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("groupId", groupId);
        intent.putExtra("friendIds", friendIds);
        // Needs an Activity because the result of a type 13 pick is delivered back to it.
        mContext.startActivityForResult(intent, type);
    }

    @Override
    protected SelectContactPresenter createPresenter() {
        return new SelectContactPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing type falls back to 11, which takes the create-group path on confirm.
        type = getIntent().getIntExtra("type", 11);
        mBinding.layoutTitleTeamSimple.setTitle("选择联系人");
        mBinding.etTeamSimple.setVisibility(View.GONE);
        mList = new ArrayList<>(TemporaryEntity.getInstance().getMapContact().values());
        mAdapter = new SelectContactAdapter(mList);
        String friendIds = getIntent().getStringExtra("friendIds");
        if (!TextUtils.isEmpty(friendIds)) {
            // The split does no trimming, so ids must be joined without spaces: "a,b" gives "a"
            // and "b", while "a, b" gives "a" and " b".
            mAdapter.setSelectedFriendsIds(Arrays.asList(friendIds.split(",")));
        }
        mBinding.rvTeamSimple.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvTeamSimple.setAdapter(mAdapter);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleTeamSimple.setOnClickListener(this::finish);
        // The tapped row's friend id, not its position, is what the adapter receives.
        mAdapter.setOnItemClickListener((adapter, view, position) -> mAdapter.onClick(mList.get(position).getFriendId()));
        mBinding.tvTeamSimpleSure.setOnClickListener(v -> {
            List<String> ids = new ArrayList<>();
            for (Map.Entry<String, Boolean> entry : mAdapter.getMapSelect().entrySet()) {
                // Only entries whose value is true are kept, in the map's own iteration order.
                if (entry.getValue()) {
                    ids.add(entry.getKey());
                }
            }
            // With nothing ticked, a toast is shown and the screen neither returns a result nor
            // calls the server.
            if (ids.isEmpty()) {
                ToastUtil.showToast(R.string.team_select_empty);
                return;
            }
            if (type == 13) {
                ArrayList<Conversation> select = new ArrayList<>();
                for (String id : ids) {
                    select.add(new Conversation(Conversation.ConversationType.PRIVATE, id));
                }
                // For type 13 the result goes back without any server call made here.
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("select", select));
                finish();
            } else {
                showLoading();
                // Loading is hidden in both create callbacks, whichever way the request ends.
                mPresenter.createGroupCat(ids);
            }
        });
    }

    @Override
    public void addGroupMemberSuccess(BaseStringBean bean) {
        // Closes without setting a result.
        hideLoading();
        finish();
    }

    @Override
    public void addGroupMemberFailure(String msg) {
        hideLoading();
        ToastUtil.showToast(msg);
    }

    @Override
    public void createGroupCatSuccess(CreateGroupCatBean bean) {
        hideLoading();
        // Event 0 rebuilds the conversation list with the new group.
        EventBus.getDefault().post(new EventBean(0));
        finish();
    }

    @Override
    public void createGroupCatFailure(String msg) {
        hideLoading();
        ToastUtil.showToast(msg);
    }
}
