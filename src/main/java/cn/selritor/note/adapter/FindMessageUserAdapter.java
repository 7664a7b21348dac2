/*
 * Turns each found Message into a row naming its conversation: the target id is looked up in the
 * contact map that TemporaryEntity shares, and the raw id is shown when no contact matches.
 */
package cn.selritor.note.adapter;

import android.text.TextUtils;

import cn.selritor.note.R;
import cn.selritor.note.application.TemporaryEntity;
import cn.selritor.note.bean.ContactBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.rong.imlib.model.Message;

import java.util.List;

/**
 * 查找聊天记录的结果：每条消息所在的会话
 */
public class FindMessageUserAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {
    /**
     * Where the search was opened from: "1" a private chat, "2" a group.
     */
    private final String source;

    public FindMessageUserAdapter(List<Message> data, String source) {
        super(R.layout.item_team_simple, data);
        this.source = source;
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        String targetId = item.getTargetId();
        // TextUtils.isEmpty is also true for null, so a message without a target id skips the
        // lookup.
        ContactBean.DataBean contact = TextUtils.isEmpty(targetId) ? null : TemporaryEntity.getInstance().getMapContact(targetId);
        // When the contact is missing or not loaded yet, the raw target id is shown instead of a
        // name.
        helper.setText(R.id.tv_item_team_simple, contact != null ? contact.getName() : targetId);
        // Taps on the whole row arrive through the adapter's child-click listener.
        helper.addOnClickListener(R.id.cl_item_team_simple);
    }
}
