/*
 * Shows conversations in a plain RecyclerView. Each row displays the name found in the
 * recent-contact cache or, if there is none, the conversation's target id. The fragment never
 * fills the list itself: onLoad hands its backing list to the registered onUpdateListener. Any
 * change the listener makes to that list appears once onRefresh redraws the rows from the same
 * list.
 */
package cn.selritor.note.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.selritor.note.R;
import cn.selritor.note.application.TemporaryEntity;
import cn.selritor.note.bean.MessageGroupInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.rong.imkit.conversationlist.model.BaseUiConversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表。会话来自融云客户端；每次拉取后把会话交给 onUpdateListener，由消息页补齐名称和头像，
 * 再 onRefresh 重绘。
 */
public class MyConversationListFragment extends Fragment {

    public interface onUpdateListener {
        void onUpdate(List<BaseUiConversation> data);
    }

    /**
     * Must be set before the view is created to receive the first onLoad, which onViewCreated
     * makes. With no listener, onLoad does nothing.
     */
    private onUpdateListener listener;
    /**
     * Shared by reference between the adapter and the listener. It is changed in place and never
     * replaced, so both always see the same data.
     */
    private final List<BaseUiConversation> mList = new ArrayList<>();
    private BaseQuickAdapter<BaseUiConversation, BaseViewHolder> mAdapter;

    public void setOnClickListener(onUpdateListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        mAdapter = new BaseQuickAdapter<BaseUiConversation, BaseViewHolder>(R.layout.item_team_simple, mList) {
            @Override
            protected void convert(BaseViewHolder helper, BaseUiConversation item) {
                // The cache is consulted on every bind, so names added to it later show up after
                // the next redraw. When there is no cached entry, the raw target id is shown
                // instead.
                String targetId = item.mCore.getTargetId();
                MessageGroupInfoBean.DataBean info = TemporaryEntity.getInstance().getMapRecentContact(targetId);
                helper.setText(R.id.tv_item_team_simple, info != null ? info.getName() : targetId);
            }
        };
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onLoad();
    }

    /**
     * 重新拉取会话。The chat client here holds no conversations while it is not connected.
     */
    public void onLoad() {
        if (listener != null) {
            // Passes the live list, not a copy, so the listener's additions and removals go
            // straight into the adapter's data.
            listener.onUpdate(mList);
        }
    }

    /**
     * 重新绘制（名称、头像已更新）
     */
    public void onRefresh() {
        // mAdapter is null until onCreateView has run, so an earlier call is ignored.
        // notifyDataSetChanged rebinds every row, which re-reads each name from the cache.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
