/*
 * Runs the message tab: shows the IM conversation list in a child fragment and looks up display
 * info for conversations whose targets are not yet in the shared recent-contact map. On each
 * resume it logs in to RongCloud; after a login success or failure it builds the child list. Each
 * list update goes through getUserInfo into a 200 ms debounced TimeHandler message, and that
 * message calls the presenter's getGroupInfo. getGroupInfoSuccess merges the results into
 * TemporaryEntity's map, saves the whole map as JSON through FileManager, and refreshes the list.
 * EventBus events can force a rebuild or a reload. The title-bar menu opens scan, the error book
 * (depending on module activation), group creation and add-contact.
 */
package cn.selritor.note.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import cn.selritor.note.R;
import cn.selritor.note.activity.AddContactActivity;
import cn.selritor.note.activity.AddFriendByPhoneActivity;
import cn.selritor.note.activity.AssistDocSkewActivity;
import cn.selritor.note.activity.MainActivity;
import cn.selritor.note.activity.ScanActivity;
import cn.selritor.note.activity.SearchActivity;
import cn.selritor.note.activity.SelectContactActivity;
import cn.selritor.note.application.TemporaryEntity;
import cn.selritor.note.bean.EventBean;
import cn.selritor.note.bean.EventPenBean;
import cn.selritor.note.bean.MessageGroupIdBean;
import cn.selritor.note.bean.MessageGroupInfoBean;
import cn.selritor.note.bean.MessageTeamBean;
import cn.selritor.note.data.FileManager;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.FragmentMessageBinding;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.presenter.MessagePresenter;
import cn.selritor.note.util.EventTrack;
import cn.selritor.note.util.GsonUtil;
import cn.selritor.note.util.RongCloudLoginUtil;
import cn.selritor.note.util.Utils;
import cn.selritor.note.util.WindowUtil;
import cn.selritor.note.view.MessageView;
import cn.selritor.note.widget.LayoutMenuMessage;
import cn.selritor.note.widget.pop.ActivationCodePop;
import cn.selritor.note.widget.pop.ActivationCodeRePop;

import com.lxj.xpopup.XPopup;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imlib.model.Conversation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息列表
 *
 * @Package cn.selritor.note.fragment
 */
public class MessageFragment extends BaseFragment<MessagePresenter, FragmentMessageBinding> implements MessageView
{
    private final String TAG = "MessageFragment";
    /**
     * A null value means the child list must be built. Event code 0 sets it back to null to force
     * a rebuild.
     */
    private MyConversationListFragment myConversationListFragment;
    private MainActivity mainActivity;
    /**
     * Created lazily when the first batch of targets needs looking up; shared by every later
     * batch.
     */
    private TimeHandler timeHandler;
    private boolean firstCome = true;

    @Override
    protected MessagePresenter createPresenter()
    {
        return new MessagePresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {
        EventBus.getDefault().register(this);
        // The host activity is assumed to be MainActivity; it is used for unread counts and as the
        // handler's weak reference.
        mainActivity = (MainActivity) getActivity();
        mBinding.layoutTitleMessage.setMainActivity(mainActivity);
        mBinding.layoutTitleMessage.setIcon(R.drawable.icon_add_calendar);
        //读取保存好友信息
        String messageList = FileManager.getMessageList();
        if (messageList != null && messageList.length() > 0)
        {
            MessageTeamBean messageTeamBean = GsonUtil.fromJson(messageList, MessageTeamBean.class);
            if (messageTeamBean != null)
            {
                TemporaryEntity.getInstance().setMapRecentContact(messageTeamBean.getMapBean());
            }
        }
    }

    /**
     * First cancels any pending lookup message. The child fragment is then created only when none
     * exists, so repeated resumes do not rebuild it. commitAllowingStateLoss lets the replace go
     * through even after instance state has been saved.
     */
    private void loadConversationList()
    {
        if (timeHandler != null)
        {
            timeHandler.removeMessages(1);
        }
        if (myConversationListFragment == null)
        {
            Log.e(TAG, "LoadList: 重新构建会话列表");
            myConversationListFragment = new MyConversationListFragment();
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.container, myConversationListFragment);
            transaction.commitAllowingStateLoss();
            // Every data update from the child list starts a new lookup for any targets still
            // unknown.
            myConversationListFragment.setOnClickListener(new MyConversationListFragment.onUpdateListener()
            {
                @Override
                public void onUpdate(List<BaseUiConversation> data)
                {
                    Log.e(TAG, "onUpdate: " + data.size());
                    getUserInfo(data);
                }
            });
            mainActivity.unReadMessage();
        }
    }

    /**
     * Asks the existing child list to reload its data and refreshes the unread count; with no
     * child, only the count is refreshed.
     */
    private void LoadList()
    {
        Log.e(TAG, "LoadList: 重新拉取");
        if (myConversationListFragment != null)
        {
            myConversationListFragment.onLoad();
        }
        mainActivity.unReadMessage();
    }

    /**
     * Same as LoadList but calls onRefresh. It is used after new group info has been saved, so the
     * updated names can show.
     */
    private void RefreshList()
    {
        Log.e(TAG, "RefreshList: 重新刷新");
        if (myConversationListFragment != null)
        {
            myConversationListFragment.onRefresh();
        }
        mainActivity.unReadMessage();
    }

    /**
     * Builds the ids to look up. Empty target ids are skipped, and so are targets that already
     * have a non-null cached entry; a key present with a null value is still looked up. Ids with
     * an underscore get type "3" with the full id, unless the part before the first underscore is
     * a robot, which gives type "1" with that part. For example, "abc_42" gives id "abc_42" and
     * type "3" for a non-robot, or id "abc" and type "1" for a robot. Ids without an underscore
     * get "1" for private chats and "2" for other chats.
     */
    private void getUserInfo(List<BaseUiConversation> data)
    {
        List<MessageGroupIdBean.DataBean> list = new ArrayList<>();
        for (BaseUiConversation item : data)
        {
            boolean isTeam = false;
            String targetId = item.mCore.getTargetId();
            Conversation.ConversationType conversationType = item.mCore.getConversationType();
            if (TextUtils.isEmpty(targetId)) continue;
            if (TemporaryEntity.getInstance().getMapRecentContact().containsKey(targetId))
            {
                if (TemporaryEntity.getInstance().getMapRecentContact(targetId) != null)
                {
                    isTeam = true;
                }
            }
            if (!isTeam)
            {
                MessageGroupIdBean.DataBean dataBean = new MessageGroupIdBean.DataBean();
                dataBean.setId(targetId);
                if (targetId.contains("_"))
                {
                    String[] split = targetId.split("_");
                    targetId = split[0];
                    dataBean.setType("3");
                    if (Utils.isRobot(targetId))
                    {
                        dataBean.setId(targetId);
                        dataBean.setType("1");
                    }
                }
                else
                {
                    dataBean.setType(Conversation.ConversationType.PRIVATE == conversationType ? "1" : "2");
                }
                list.add(dataBean);
            }
        }
        // Debounce: each new batch removes any pending message and posts a new one 200 ms later.
        // Several updates in quick succession therefore send one request, carrying the latest
        // list.
        if (list.size() > 0)
        {
            //判断当前时间间隔
            if (timeHandler == null)
            {
                timeHandler = new TimeHandler(mainActivity);
            }
            if (timeHandler != null)
            {
                timeHandler.removeMessages(1);
                Message message = new Message();
                message.what = 1;
                message.obj = list;
                timeHandler.sendMessageDelayed(message, 200);
            }
        }
    }

    @Override
    public void onResume()
    {
        // Each resume re-checks the pen connection and the unread count, then logs in again. The
        // list is loaded on login success or failure but not on onError.
        super.onResume();
        mBinding.layoutTitleMessage.checkPanConnect();
        mainActivity.unReadMessage();
        firstCome = false;
        //这里加入一步判断融云是否连接，如果没有连接，需要重新登录
        RongCloudLoginUtil.loginRongCloud(UserManager.getRongToken(), new RongCloudLoginUtil.RongCloudLoginListener()
        {
            @Override
            public void onLoginSuccess()
            {
                loadConversationList();
            }

            @Override
            public void onLoginFailure()
            {
                loadConversationList();
            }

            @Override
            public void onError()
            {
            }
        });
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Pairs with the register call in initData so events stop reaching a destroyed view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v)
    {

    }

    @Override
    public void setListener()
    {
        super.setListener();
        // Tapping the title shows the menu and a full-screen overlay; tapping the overlay hides
        // both again.
        mBinding.layoutTitleMessage.setClickListener(() ->
        {
            mBinding.viewMessageClick.setVisibility(View.VISIBLE);
            mBinding.layoutMenuMessage.setVisibility(View.VISIBLE);
        });
        mBinding.viewMessageClick.setOnClickListener(view ->
        {
            mBinding.viewMessageClick.setVisibility(View.GONE);
            mBinding.layoutMenuMessage.setVisibility(View.GONE);
        });
        mBinding.ivIconSearch.setOnClickListener(view ->
        {
            //搜索
            EventTrack.event("search_module", "key_referrer", getString(R.string.message));
            SearchActivity.startActivity(requireActivity());
        });
        mBinding.layoutMenuMessage.setClickListener(new LayoutMenuMessage.ClickListener()
        {
            @Override
            public void onClickScan()
            {
                mBinding.layoutMenuMessage.setVisibility(View.GONE);
                EventTrack.event("scan_module", "key_referrer", getString(R.string.message));
                ScanActivity.startActivity(getActivity(), BaseConstant.REQUEST_QR);
            }

            @Override
            public void onClickSelfHelpErrorBook()
            {
                EventTrack.event("msg_module", "key_name", getString(R.string.assist_error_book));
                mBinding.layoutMenuMessage.setVisibility(View.GONE);
                // Activation status of module "CT": 0 shows the trial popup, 1 shows the expired
                // popup, and any other value stores search source 1 and opens the error-book
                // screen.
                int photoActiveCode = UserManager.getModuleActivationStatus("CT");
                switch (photoActiveCode)
                {
                    case 0:
                    {
                        // 试用
                        new XPopup.Builder(requireActivity())
                                .asCustom(new ActivationCodePop(requireActivity(), "CT")).show();
                        break;
                    }
                    case 1:
                    {
                        // 使用码过期
                        new XPopup.Builder(requireActivity())
                                .asCustom(new ActivationCodeRePop(requireActivity(), "CT")).show();
                        break;
                    }
                    default:
                    {
                        // 已开通
                        UserManager.savePhotoSearchSource(1);
                        AssistDocSkewActivity.startActivity(requireActivity());
                    }
                }
            }

            @Override
            public void onClickCreateTeam()
            {
                EventTrack.event("msg_module", "key_name", getString(R.string.create_group));
                mBinding.layoutMenuMessage.setVisibility(View.GONE);
                SelectContactActivity.startActivity(getActivity(), 11, "", "");
            }

            @Override
            public void onClickAddContact()
            {
                //添加联系人
                EventTrack.event("msg_module", "key_name", getString(R.string.add_contact));
                mBinding.layoutMenuMessage.setVisibility(View.GONE);

                // In box mode, adding a contact uses the add-by-phone screen; otherwise the
                // general add-contact screen opens.
                if (WindowUtil.boxMode())
                {
                    AddFriendByPhoneActivity.startActivity(mContext);
                }
                else
                {
                    AddContactActivity.startActivity(mContext);
                }
            }
        });
    }

    /**
     * Any non-null pen event only triggers a re-check of the pen connection in the title bar; its
     * fields are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivePenType(EventPenBean events)
    {
        if (events == null)
        {
            return;
        }
        mBinding.layoutTitleMessage.checkPanConnect();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoadFriend(EventBean events)
    {
        if (events == null)
        {
            return;
        }
        // Code 0 drops the child list so loadConversationList builds a new one; code 1 reloads the
        // existing list; other codes are ignored.
        int code = events.getCode();
        switch (code)
        {
            case 0:
            {
                //注册并进入此页面，重新构建会话列表数据
                myConversationListFragment = null;
                loadConversationList();
                break;
            }
            case 1:
            {
                //重新拉取
                LoadList();
                break;
            }
        }
    }

    @Override
    public void getGroupInfoSuccess(MessageGroupInfoBean data)
    {
        // An empty result map returns early, with nothing saved or refreshed. Otherwise each entry
        // is added to the shared map, and the whole map is saved in the same JSON form that
        // initData reads back. The list is then refreshed so new names appear.
        if (data != null)
        {
            Map<String, MessageGroupInfoBean.DataBean> map = data.getData();
            if (map.size() < 1) return;
            for (Map.Entry<String, MessageGroupInfoBean.DataBean> item : map.entrySet())
            {
                if (item == null) continue;
                String key = item.getKey();
                MessageGroupInfoBean.DataBean value = item.getValue();
                TemporaryEntity.getInstance().addMapRecentContact(key, value);
            }
            MessageTeamBean messageTeamBean = new MessageTeamBean();
            messageTeamBean.setMapBean(TemporaryEntity.getInstance().getMapRecentContact());
            String json = GsonUtil.toJson(messageTeamBean);
            FileManager.saveMessageList(json);
            RefreshList();

        }
    }

    /**
     * Failures are ignored. Targets stay uncached, so the next list update looks them up again.
     */
    @Override
    public void getGroupInfoFailure(String errMsg)
    {
    }

    /**
     * A non-static inner class, so it can reach the presenter, the context and mainActivity; only
     * the activity is held through a weak reference.
     */
    private class TimeHandler extends Handler
    {
        WeakReference<Activity> mWeakReference;

        /**
         * 初始化一个弱连接的Activity，防止内存泄露
         *
         * @param activity 需要传过来的值
         */
        public TimeHandler(Activity activity)
        {
            this.mWeakReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg)
        {
            // If the activity has been collected, the message is dropped without a request.
            Activity activity = mWeakReference.get();
            if (activity != null)
            {
                if (msg.what == 1)
                {
                    // The object is always the list posted by getUserInfo, so this cast holds.
                    List<MessageGroupIdBean.DataBean> list = (List<MessageGroupIdBean.DataBean>) msg.obj;
                    if (list.size() > 0)
                    {
                        MessageGroupIdBean messageGroupIdBean = new MessageGroupIdBean();
                        messageGroupIdBean.setUserIds(list);
                        mPresenter.getGroupInfo(messageGroupIdBean, mContext);
                    }
                    mainActivity.unReadMessage();
                }
            }
            // Clears every queued message and callback after handling, so a stale lookup is not
            // run again.
            removeCallbacksAndMessages(null);
        }
    }
}
