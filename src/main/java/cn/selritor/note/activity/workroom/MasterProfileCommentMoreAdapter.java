/*
 * Binds one reply row under a top-level comment: author, time, text, image strip and an optional
 * receiver. Reply and delete taps go to an OnReplyCallback. The owner sets that callback and a
 * fixed position through setOnReplyClickListener before rows are bound. Every row then reports
 * that same position, not its own index. Tapping an image opens the picture viewer on that image
 * alone.
 */
package cn.selritor.note.activity.workroom;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.selritor.note.R;
import cn.selritor.note.activity.LookPictureMessageActivity;
import cn.selritor.note.activity.lesson.prepare.LessonCommentItemBean;
import cn.selritor.note.activity.lesson.prepare.LessonCommentPicAdapter;
import cn.selritor.note.activity.lesson.prepare.OnReplyCallback;
import cn.selritor.note.bean.LookPictureBean;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.util.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Collections;
import java.util.List;

public class MasterProfileCommentMoreAdapter extends BaseQuickAdapter<LessonCommentItemBean, BaseViewHolder> {

    /**
     * Shared by every row. Until setOnReplyClickListener runs it is null, and reply and delete
     * taps are ignored.
     */
    private OnReplyCallback callback;
    /**
     * Handed back to the callback unchanged. MasterProfileDetailActivity.deleteMsg treats such a
     * position as the index of the top-level comment whose reply list holds the deleted id.
     */
    private int position;

    public MasterProfileCommentMoreAdapter setOnReplyClickListener(int position, OnReplyCallback listener) {
        this.position = position;
        callback = listener;
        return this;
    }

    public MasterProfileCommentMoreAdapter(List<LessonCommentItemBean> data) {
        super(R.layout.item_workroom_master_profile_comment_item_more, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, LessonCommentItemBean item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) return;
        for (Object payload : payloads) {
            int i = (int) payload;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonCommentItemBean item) {
        // setGone shows a view when its flag is true and removes it from layout when false, while
        // setVisible only makes it invisible. So empty text and empty image lists take no space,
        // but the receiver views keep theirs. The delete button appears only when the reply's user
        // id matches the current user.
        helper.setText(R.id.timestamp, item.getTimestamp())
                .setText(R.id.name, item.getUserName())
                .setVisible(R.id.delete, TextUtils.equals(UserManager.getUserId(), item.getUserId()))
                .setGone(R.id.content, !TextUtils.isEmpty(item.getContent()))
                .setGone(R.id.recyclerView, !item.getAnnexList().isEmpty())
                .setVisible(R.id.receiver, !TextUtils.isEmpty(item.getReceiveUserId()))
                .setText(R.id.receiverName, item.getReceiveUserName())
                .setVisible(R.id.receiverName, !TextUtils.isEmpty(item.getReceiveUserId()))
                .setVisible(R.id.receiverAvatar, !TextUtils.isEmpty(item.getReceiveUserId()))
        ;
        Utils.onMessage((TextView) helper.getView(R.id.content), item.getContent());
        ImageLoader.loadImage(mContext, item.getUserAvatar(), helper.getView(R.id.avatar));
        ImageLoader.loadImage(mContext, item.getReceiveUserAvatar(), helper.getView(R.id.receiverAvatar));
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A recycled row keeps its image adapter, so only the data is swapped. The click listener
        // is set again on every bind.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(new LessonCommentPicAdapter(item.getAnnexList()));
        } else {
            ((LessonCommentPicAdapter) recyclerView.getAdapter()).setNewData(item.getAnnexList());
        }
        ((LessonCommentPicAdapter) recyclerView.getAdapter()).setOnItemClickListener((adapter1, view, position) -> {
            // The viewer reads the static mList, so it gets only the tapped image, at index 0.
            LookPictureMessageActivity.mList = Collections.singletonList(new LookPictureBean().setPath(((LessonCommentPicAdapter) adapter1).getData().get(position).path));
            LookPictureMessageActivity.startActivity(mContext, 0);
        });
        helper.getView(R.id.reply).setOnClickListener(v -> {
            if (callback != null) {
                // Replying targets this reply's parent, with this reply's author as receiver.
                callback.reply(position, item.getParentId(), item.getUserId());
            }
        });
        helper.getView(R.id.delete).setOnClickListener(v -> {
            if (callback != null) {
                // false marks a single reply rather than a whole comment thread.
                callback.delete(position, item.getId(), false);
            }
        });
    }

}
