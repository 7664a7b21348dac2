/*
 * Searches the messages of one RongIM conversation for the typed keyword and lists the matches.
 * Each text change starts a new search. A response is kept only if the keyword has not changed
 * since that search started. Tapping a match returns the conversation id, display name, icon and
 * the message's sent time to the caller, then finishes.
 */
package cn.selritor.note.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.selritor.note.adapter.FindMessageUserAdapter;
import cn.selritor.note.application.TemporaryEntity;
import cn.selritor.note.bean.ContactBean;
import cn.selritor.note.bean.MessageGroupInfoBean;
import cn.selritor.note.databinding.ActivityFindMessageBinding;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.GsonUtil;
import cn.selritor.note.util.HLog;
import cn.selritor.note.widget.LayoutTitleActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 查找聊天记录
 */
public class FindMessageActivity extends BaseActivity<IBasePresenter, ActivityFindMessageBinding> {

    /**
     * Request code used when starting this screen for a result.
     */
    public static final int FIND_MSG = 0x01;

    private FindMessageUserAdapter mAdapter;
    /**
     * Holds the current matches in the same order as the adapter rows. It stays null until the
     * first search result or clear.
     */
    private List<Message> mList;

    private String type;
    private String id;
    private String source;
    /**
     * Derived from type in initData; it selects whether the search runs in a private or group
     * conversation.
     */
    private Conversation.ConversationType conversationType;

    /**
     * The latest text in the search box; callbacks compare it to drop stale results.
     */
    private String keyword;

    /**
     * Needs an Activity rather than a Context because the result is delivered back through
     * startActivityForResult.
     */
    public static void startActivity(Activity mContext, String type, String id, String source) {
        Intent intent = new Intent(mContext, FindMessageActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("source", source);
        mContext.startActivityForResult(intent, FIND_MSG);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        source = getIntent().getStringExtra("source");

        // Any type other than TYPE_PRIVATE, including null, searches a group conversation.
        if (BaseConstant.TYPE_PRIVATE.equals(type)) {
            conversationType = Conversation.ConversationType.PRIVATE;
        } else {
            conversationType = Conversation.ConversationType.GROUP;
        }

        mAdapter = new FindMessageUserAdapter(new ArrayList<>(), source);
        mBinding.rvFindMessage.setAdapter(mAdapter);
        mBinding.rvFindMessage.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.etActivityFindMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs a search on every edit, with no delay between keystrokes.
                keyword = s.toString();
                findMessage();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The same index works for mList because mList and the adapter data are replaced
                // together.
                Message message = mList.get(position);
                String ids = message.getTargetId();
                if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
                    // For private chats, a target id containing "_" is cut to the part before the
                    // first underscore, e.g. "12_34" becomes "12".
                    if (!TextUtils.isEmpty(ids) && ids.contains("_")) {
                        ids = ids.split("_")[0];
                    }
                }
                ContactBean.DataBean mapContact = TemporaryEntity.getInstance().getMapContact(ids);
                MessageGroupInfoBean.DataBean mapRecentContact = TemporaryEntity.getInstance().getMapRecentContact(ids);
                String name = "";
                Bundle bundle = new Bundle();

                // The name and icon come from the contact map for private chats and from the
                // recent-contact map otherwise. If no entry is found, name stays "" and no icon is
                // put.
                if (Conversation.ConversationType.PRIVATE == message.getConversationType()) {
                    if (mapContact != null) {
                        name = mapContact.getName();
                        bundle.putString("name", name);
                        bundle.putString("icon", mapContact.getFriendIcon());
                    }
                } else {
                    if (mapRecentContact != null) {
                        name = mapRecentContact.getName();
                        bundle.putString("name", name);
                        bundle.putString("icon", mapRecentContact.getUserIcon());
                    }
                }

                bundle.putString("id", ids);
                bundle.putBoolean("search", true);//查找聊天记录过来的
                bundle.putString("title", name);//聊天界面标题
                // Sent time of the matched message, so the caller can scroll to it.
                bundle.putLong("indexTime", message.getSentTime());//滚动到相应位置
                setResult(RESULT_OK, new Intent().putExtras(bundle));
                finish();
            }
        });


        mBinding.layoutTitleFindMessage.setOnClickListener(new LayoutTitleActivity.OnClickListener() {
            @Override
            public void onClickBack() {
                finish();
            }
        });
    }

    private void findMessage() {
        Log.e("TAG", "findMessage: " + keyword + "===  id : " + id);
        if (!TextUtils.isEmpty(keyword)) {
            // Captured so each callback can tell whether the search box has changed since this
            // search. E.g. if a result for "a" arrives after the user typed "ab", it is dropped.
            final String searchKeyword = keyword;
            // 按关键字搜索当前会话中的消息，最多100条
            RongIMClient.getInstance().searchMessages(conversationType, id, searchKeyword, 100,
                    0L,
                    new RongIMClient.ResultCallback<List<Message>>() {
                        @Override
                        public void onSuccess(List<Message> messages) {
                            if (!TextUtils.equals(searchKeyword, keyword)) {
                                return;
                            }
                            for (Message message : messages) {
                                HLog.e("查找到记录：" + GsonUtil.toJson(message));
                            }
                            // The list returned by the SDK becomes the backing list for later row
                            // clicks.
                            mList = messages;
                            mAdapter.setNewData(mList);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            HLog.e("查找记录失败：" + errorCode);
                            if (!TextUtils.equals(searchKeyword, keyword)) {
                                return;
                            }
                            // A failed search for the current keyword shows an empty list.
                            mList = new ArrayList<>();
                            mAdapter.setNewData(mList);
                        }
                    });
        } else {
            // An empty keyword clears the results. The list is created first when no search has
            // run yet, so clear has an object to work on.
            if (mList == null) {
                mList = new ArrayList<>();
            }
            mList.clear();
            mAdapter.setNewData(mList);
        }
    }


}
