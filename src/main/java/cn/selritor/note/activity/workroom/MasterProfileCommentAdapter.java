/*
 * An adapter that binds first-level comments, each with avatar, text, image attachments and a
 * nested reply list shown through MasterProfileCommentMoreAdapter. A full bind leaves the replies
 * empty. The footer built by getFootView reveals them five at a time from item.getReplyComments()
 * and can collapse them again. It asks the callback for replies via more when none are loaded yet.
 * A notify with payload 0 makes convertPayloads show the first five replies and rebuild the
 * footer. Reply, delete and more actions all go through the OnReplyCallback set by
 * setOnReplyClickListener.
 */
package cn.selritor.note.activity.workroom;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.selritor.note.R;
import cn.selritor.note.activity.LookPictureMessageActivity;
import cn.selritor.note.activity.lesson.LessonFile;
import cn.selritor.note.activity.lesson.prepare.LessonCommentItemBean;
import cn.selritor.note.activity.lesson.prepare.LessonCommentPicAdapter;
import cn.selritor.note.activity.lesson.prepare.OnReplyCallback;
import cn.selritor.note.bean.LookPictureBean;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.util.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MasterProfileCommentAdapter extends BaseQuickAdapter<LessonCommentItemBean, BaseViewHolder> {

    public MasterProfileCommentAdapter(List<LessonCommentItemBean> data) {
        super(R.layout.item_workroom_master_profile_comment_item, data);
    }

    /**
     * Every payload entry is cast to Integer, and only the value 0 is handled.
     */
    @Override
    protected void convertPayloads(BaseViewHolder helper, LessonCommentItemBean item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        for (Integer p : (List<Integer>) (List) payloads) {
            switch (p) {
                case 0:
                    RecyclerView recyclerView = helper.getView(R.id.comment);
                    // Takes at most the first five replies from a copy of the list. With 12
                    // replies and secondLevelCount 12, five are shown and the footer reads
                    // "展开7条回复".
                    List<LessonCommentItemBean> moreComments = new ArrayList<>(item.getReplyComments())
                            .subList(0, Math.min(5, item.getReplyComments().size()));

                    // A reused row keeps its nested adapter, which gets new data instead of being
                    // replaced.
                    if (recyclerView.getAdapter() == null) {
                        recyclerView.setAdapter(new MasterProfileCommentMoreAdapter(moreComments));
                    } else {
                        ((MasterProfileCommentMoreAdapter) recyclerView.getAdapter()).setNewData(moreComments);
                    }

                    MasterProfileCommentMoreAdapter adapter = (MasterProfileCommentMoreAdapter) recyclerView.getAdapter();
                    // The parent row's current position and the callback are handed to the nested
                    // adapter, so reply clicks report which comment they belong to.
                    adapter.setOnReplyClickListener(helper.getLayoutPosition(), callback);
                    // getFootView removes any existing footer before its result is added, so each
                    // row carries a single footer.
                    adapter.addFooterView(getFootView(helper.getLayoutPosition(), adapter, item.getSecondLevelCount(), item));
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonCommentItemBean item) {
        // In this BaseViewHolder, setGone and setVisible take true to show the view. The delete
        // button is shown only when the comment's author is the logged-in user.
        helper.setText(R.id.timestamp, item.getTimestamp())
                .setText(R.id.name, item.getUserName())
                .setGone(R.id.content, !TextUtils.isEmpty(item.getContent()))
                .setGone(R.id.recyclerView, !item.getAnnexList().isEmpty())
                .setVisible(R.id.delete, TextUtils.equals(UserManager.getUserId(),
                        item.getUserId()));
        Utils.onMessage((TextView) helper.getView(R.id.content), item.getContent());
        ImageLoader.loadImage(mContext, item.getUserAvatar(), (ImageView) helper.getView(R.id.avatar));

        //图片
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(new LessonCommentPicAdapter(item.getAnnexList()));
        } else {
            ((LessonCommentPicAdapter) recyclerView.getAdapter()).setNewData(item.getAnnexList());
        }
        ((LessonCommentPicAdapter) recyclerView.getAdapter()).setOnItemClickListener((adapter, view, position) -> {
            List<LessonFile> data = ((LessonCommentPicAdapter) adapter).getData();
            List<LookPictureBean> pictureData = Collections.singletonList(new LookPictureBean().setPath(data.get(position).path));
            LookPictureMessageActivity.mList = pictureData;
            LookPictureMessageActivity.startActivity(mContext, 0);
        });

        // The layout position is read at click time, so it stays correct after rows move.
        helper.getView(R.id.reply).setOnClickListener((View view) -> {
            if (callback != null) {
                callback.reply(helper.getLayoutPosition(), item.getId(), item.getUserId());
            }
        });

        helper.getView(R.id.delete).setOnClickListener((View view) -> {
            if (callback != null) {
                callback.delete(helper.getLayoutPosition(), item.getId(), true);
            }
        });
        // A full bind always empties the replies, which collapses any expansion; replies reappear
        // only through the footer or a payload-0 update.
        RecyclerView recyclerView2 = helper.getView(R.id.comment);

        if (recyclerView2.getAdapter() == null) {
            recyclerView2.setAdapter(new MasterProfileCommentMoreAdapter(new ArrayList<>()));
        } else {
            ((MasterProfileCommentMoreAdapter) recyclerView2.getAdapter()).setNewData(new ArrayList<>());
        }

        MasterProfileCommentMoreAdapter adapter = (MasterProfileCommentMoreAdapter) recyclerView2.getAdapter();
        adapter.setOnReplyClickListener(helper.getLayoutPosition(), callback);
        adapter.addFooterView(getFootView(helper.getLayoutPosition(), adapter, item.getSecondLevelCount(), item));
    }

    /**
     * Returns an empty View when secondLevelCount is 0, so no expand or collapse controls appear.
     */
    private View getFootView(int adapterPosition, MasterProfileCommentMoreAdapter adapter, int secondLevelCount, LessonCommentItemBean item) {
        adapter.removeAllFooterView();
        if (secondLevelCount == 0) {
            return new View(mContext);
        }

        // This is a snapshot of the replies taken when the footer is built. Expand pages through
        // this copy, so replies fetched later are seen only after the footer is rebuilt.
        List<LessonCommentItemBean> data = new ArrayList<>(item.getReplyComments());

        View view = View.inflate(mContext, R.layout.view_expand_more, null);
        View collapse = view.findViewById(R.id.collapse);
        View expand = view.findViewById(R.id.expand);
        View place = view.findViewById(R.id.place);
        TextView text = view.findViewById(R.id.text);

        // Collapsing clears the nested list, restores the full count in the label, and scrolls the
        // parent list back to this comment.
        collapse.setOnClickListener(v -> {
            place.setVisibility(View.GONE);

            collapse.setVisibility(View.GONE);
            expand.setVisibility(View.VISIBLE);
            adapter.setNewData(null);
            text.setText("展开" + (secondLevelCount) + "条回复");
            getRecyclerView().scrollToPosition(adapterPosition);
        });
        expand.setOnClickListener(v -> {
            // more is requested only when replies exist on the server but none are in the
            // snapshot.
            if (callback != null && secondLevelCount > 0 && data.size() == 0) {
                callback.more(adapterPosition, item.getId());
            }
            place.setVisibility(View.VISIBLE);

            List<LessonCommentItemBean> dataList = adapter.getData();

            // Appends up to five more replies from the snapshot, continuing after those already
            // shown. For a snapshot of 12: the first click adds indices 5–9, and the next click
            // adds 10–11. An empty snapshot adds nothing.
            dataList.addAll(data.subList(dataList.size(), dataList.size() + Math.min(5, data.size() - dataList.size())));
            adapter.setNewData(dataList);
            // The footer is excluded so that only shown replies are counted.
            int size = adapter.getItemCount() - adapter.getFooterLayoutCount();

            text.setText("展开" + (secondLevelCount - size) + "条回复");

            // Expand is hidden once every reply is shown.
            expand.setVisibility(secondLevelCount == size ? View.GONE : View.VISIBLE);
            collapse.setVisibility(View.VISIBLE);
        });

        // The initial state comes from what the nested adapter already holds: 0 after convert, and
        // up to 5 after a payload-0 update.
        int size = adapter.getItemCount() - adapter.getFooterLayoutCount();

        text.setText("展开" + (secondLevelCount - size) + "条回复");

        place.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        expand.setVisibility(item.getSecondLevelCount() == size ? View.GONE : View.VISIBLE);
        // Collapse is hidden when nothing is shown, or when the shown count is not a multiple of
        // five yet not everything is shown. For example, 5 of 12 shows it, and 0 hides it.
        collapse.setVisibility((size == 0 || (size % 5 != 0 && item.getSecondLevelCount() != size)) ? View.GONE : View.VISIBLE);
        return view;
    }

    /**
     * The callback may be null; the click handlers check for that before calling it.
     */
    private OnReplyCallback callback;

    public MasterProfileCommentAdapter setOnReplyClickListener(OnReplyCallback callback) {
        this.callback = callback;
        return this;
    }
}
