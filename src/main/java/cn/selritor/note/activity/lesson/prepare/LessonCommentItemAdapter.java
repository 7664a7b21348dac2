/*
 * Binds top-level lesson comments. Each row shows the author, text, like and accept controls, a
 * voice clip, an image grid, a file and video attachment list, and a nested
 * LessonCommentItemMoreAdapter of second-level replies with an expand/collapse footer. User
 * actions are not handled here; they are forwarded to the OnReplyCallback with the row's layout
 * position and the comment id. Partial refreshes use integer payloads: 0 refills the replies, 1
 * the top divider, 2 likes, 3 accept state, and 4 resets audio labels and animations. Starting a
 * clip first releases the shared CCVoicePlayerManager and sends payload 4 to every row, so any
 * other playing clip's animation is stopped.
 */
package cn.selritor.note.activity.lesson.prepare;

import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.selritor.note.R;
import cn.selritor.note.activity.FullWebActivity;
import cn.selritor.note.activity.LookPictureMessageActivity;
import cn.selritor.note.activity.lesson.LessonFile;
import cn.selritor.note.activity.lesson.LessonRecordAttachmentAdapter;
import cn.selritor.note.bean.LookPictureBean;
import cn.selritor.note.cc.CCVoicePlayerManager;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.Utils;
import cn.selritor.note.util.VoicePlayerManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class LessonCommentItemAdapter extends BaseQuickAdapter<LessonCommentItemBean, BaseViewHolder> {

    /**
     * When true, shows the operate bar, the delete button on the current user's own comments, and
     * the reply controls in the nested adapter. When false, adopted comments show the accepted
     * badge instead.
     */
    final private boolean canOperate;
    /**
     * Only has an effect together with canOperate; both must be true for the accept controls to
     * appear.
     */
    final private boolean showAccept;
    /**
     * May be null. Every click handler checks it before forwarding, so clicks before it is set are
     * ignored.
     */
    private OnReplyCallback callback;

    public LessonCommentItemAdapter(List<LessonCommentItemBean> data, boolean canOperate, boolean showAccept) {
        super(R.layout.item_lesson_comment_item, data);
        this.canOperate = canOperate;
        this.showAccept = showAccept;
    }

    /**
     * Returns this so it can be chained onto the constructor.
     */
    public LessonCommentItemAdapter setOnReplyClickListener(OnReplyCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, LessonCommentItemBean item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        for (int action : (List<Integer>) (List) payloads) {
            switch (action) {
                case 0: {
                    RecyclerView view = helper.getView(R.id.comment);
                    // Copies the replies and keeps at most the first five. For example, 12 replies
                    // give the first 5 and 3 replies give all 3.
                    List<LessonCommentItemBean> list = new ArrayList<>(item.getReplyComments()).subList(0, Math.min(5, item.getReplyComments().size()));
                    if (view.getAdapter() == null) {
                        view.setAdapter(new LessonCommentItemMoreAdapter(list));
                    } else {
                        ((LessonCommentItemMoreAdapter) view.getAdapter()).setNewData(list);
                    }
                    LessonCommentItemMoreAdapter adapter = (LessonCommentItemMoreAdapter) view.getAdapter();
                    // A voice click inside a nested reply refreshes every top-level row with
                    // payload 4, so clips in other rows are reset.
                    adapter.setOnReplyClickListener(canOperate, helper.getLayoutPosition(), callback)
                            .setAudioClickListener(() -> notifyItemRangeChanged(0, getItemCount(), 4));
                    // getFootView clears existing footers before building a new one, so repeated
                    // refreshes do not stack footers.
                    adapter.addFooterView(getFootView(helper.getLayoutPosition(), adapter, item.getSecondLevelCount(), item));
                    break;
                }
                case 1:
                    // The divider is hidden only above the first row.
                    helper.setVisible(R.id.line_top, helper.getLayoutPosition() != 0);
                    break;
                case 2:
                    helper.setChecked(R.id.likeContent, item.isLike()).setText(R.id.likeContent, "(" + item.getLikeCount() + ")");
                    break;
                case 3:
                    helper.setChecked(R.id.acceptYes, item.isAdopt()).setChecked(R.id.acceptNot, !item.isAdopt());
                    break;
                case 4:
                    helper.setText(R.id.duration, item.getAudio().getDuration());
                    // The animation is stopped and rewound to its first frame on the main looper,
                    // so the icon returns to its idle look.
                    AnimationDrawable background = (AnimationDrawable) helper.getView(R.id.anim).getBackground();
                    if (background != null) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            background.stop();
                            background.selectDrawable(0);
                        });
                    }
                    //更新评论语音时长
                    RecyclerView view = helper.getView(R.id.comment);
                    if (view.getAdapter() != null) {
                        LessonCommentItemMoreAdapter adapter = (LessonCommentItemMoreAdapter) view.getAdapter();
                        // Passes payload 4 down so nested reply clips are reset as well.
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 4);
                    }
                    break;

                default:

            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonCommentItemBean item) {
        // In this adapter library, setVisible switches between VISIBLE and INVISIBLE (space is
        // kept), while setGone switches between VISIBLE and GONE.
        helper.setText(R.id.timestamp, item.getTimestamp())
                .setText(R.id.name, item.getUserName())
                .setVisible(R.id.line_top, helper.getLayoutPosition() != 0)
                .setVisible(R.id.operate, canOperate)
                .setVisible(R.id.deleteContent, canOperate &&
                        TextUtils.equals(UserManager.getUserId(), item.getUserId()))
                .setGone(R.id.accept, canOperate && showAccept)
                .setGone(R.id.isAccept, !canOperate && item.isAdopt())
                .setGone(R.id.content, !TextUtils.isEmpty(item.getContent()))
                .setGone(R.id.audio, item.existAudio())
                .setChecked(R.id.acceptYes, item.isAdopt())
                .setChecked(R.id.acceptNot, !item.isAdopt())
                .setChecked(R.id.likeContent, item.isLike())
                .setText(R.id.likeContent, "(" + item.getLikeCount() + ")");
        Utils.onMessage((TextView) helper.getView(R.id.content), item.getContent());
        ImageLoader.loadImage(mContext, item.getUserAvatar(), helper.getView(R.id.avatar));

        // getAudio returns an empty LessonFile when there is no audio, so this call is made even
        // for rows whose audio view is hidden.
        helper.setText(R.id.duration, item.getAudio().getDuration());
        helper.getView(R.id.audio).setOnClickListener(v -> {
            // Releasing the player and refreshing all rows with payload 4 stops any other clip and
            // restores its duration label before this one plays.
            CCVoicePlayerManager.getInstance().release();
            notifyItemRangeChanged(0, getItemCount(), 4);
            AnimationDrawable drawable = (AnimationDrawable) helper.getView(R.id.anim).getBackground();
            // A seconds counter shown while playing, starting at 0s. It advances by one on each
            // progress callback.
            AtomicInteger time = new AtomicInteger(0);
            // The position is captured at click time. Later callbacks write to the label only
            // while the holder still shows that position, because a recycled holder may now
            // display another comment.
            final int boundPosition = helper.getAdapterPosition();
            CCVoicePlayerManager.getInstance().setStatusCallBack(new VoicePlayerManager.OnStatusCallback() {
                @Override
                public void progress() {
                    //不断刷新播放时长
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (helper.getAdapterPosition() == boundPosition) {
                            helper.setText(R.id.duration, String.format(Locale.CHINA, "%ds", time.getAndIncrement()));
                        }
                    });
                }

                @Override
                public void start(long duration) {
                    if (drawable != null) {
                        new Handler(Looper.getMainLooper()).post(drawable::start);
                    }
                    // A non-positive duration keeps the stored value.
                    if (duration <= 0) {
                        return;
                    }
                    String currentDuration = item.getAudio().getDuration();
                    // The player's length is stored in whole seconds when it differs from the
                    // label. For example, 12500 ms becomes 12 and is compared with "12s". end()
                    // later writes this value back into the label.
                    if (TextUtils.isEmpty(currentDuration) || !TextUtils.equals(currentDuration,
                            String.format(Locale.CHINA, "%ds", duration / 1000))) {
                        item.getAudio().setDuration(duration / 1000);
                    }
                }

                @Override
                public void end() {
                    if (drawable != null) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            drawable.stop();
                            drawable.selectDrawable(0);
                            if (helper.getAdapterPosition() == boundPosition) {
                                helper.setText(R.id.duration, item.getAudio().getDuration());
                            }
                        });
                    }
                }

                @Override
                public void error(String error) {
                    // An empty error message falls back to a fixed toast text.
                    ToastUtil.showToast(TextUtils.isEmpty(error) ? "音频转码中" : error);
                }
            }).play(item.getAudio().path);
        });

        RecyclerView pictureView = helper.getView(R.id.recyclerView);
        if (pictureView.getAdapter() == null) {
            // The image adapter is created once per holder; later binds only swap its data.
            pictureView.setAdapter(new LessonCommentPicAdapter(item.getAnnex().getImageArray()));
        } else {
            ((LessonCommentPicAdapter) pictureView.getAdapter()).setNewData(item.getAnnex().getImageArray());
        }
        ((LessonCommentPicAdapter) pictureView.getAdapter()).setOnItemClickListener((adapter2, view, position) -> {
            // The picture viewer receives a one-element list holding only the tapped image, opened
            // at index 0.
            LookPictureMessageActivity.mList = Collections.singletonList(new LookPictureBean().setPath(((LessonCommentPicAdapter) adapter2).getData().get(position).path));
            LookPictureMessageActivity.startActivity(mContext, 0);
        });

        // Files come first, then videos, in one list.
        List<LessonFile> allList = Stream.concat(item.getAnnex().getFileArray().stream(), item.getAnnex().getVideoArray().stream()).collect(Collectors.toList());
        RecyclerView attachmentView = helper.getView(R.id.attachments);

        if (attachmentView.getAdapter() == null) {
            attachmentView.setAdapter(new LessonRecordAttachmentAdapter(allList));
        } else {
            ((LessonRecordAttachmentAdapter) attachmentView.getAdapter()).setNewData(allList);
        }

        LessonRecordAttachmentAdapter adapter = (LessonRecordAttachmentAdapter) attachmentView.getAdapter();
        adapter.setPublished(true);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            String path = adapter.getData().get(position).path;
            // The returned mime icon resource id doubles as the file-type code in the checks
            // below.
            int type = Utils.getMimeTypeByFileName(path);
            if (type == R.mipmap.mime_type_video || type == R.mipmap.mime_type_audio) {
                //播放音频、视频
                Utils.play(mContext, path, type == R.mipmap.mime_type_audio);
            } else if (type == R.mipmap.mime_type_pdf || type == R.mipmap.mime_type_word
                    || type == R.mipmap.mime_type_excel || type == R.mipmap.mime_type_ppt) {
                //其他文件预览
                String accessUrl = "https://view.officeapps.live.com/op/view.aspx?src=";
                String pdf = "https://edu.example/pdf.html?src=";
                // PDFs and Office documents open in different web viewers, with the file path
                // encoded into the src parameter.
                String src = type == R.mipmap.mime_type_pdf ? pdf : accessUrl;
                String url = src + Uri.encode(path);
                FullWebActivity.startActivity(mContext, url);
            } else {
                // Any other file type shows a toast instead of opening.
                ToastUtil.showToast("暂不支持预览");
            }
        });

        helper.getView(R.id.acceptYes).setOnClickListener(v -> {
            if (callback != null) {
                // The layout position is read when the click happens, not at bind time, so it
                // follows the row if it has moved since binding.
                callback.accept(helper.getLayoutPosition(), item.getId(), true);
            }
        });
        helper.getView(R.id.acceptNot).setOnClickListener(v -> {
            if (callback != null) {
                callback.accept(helper.getLayoutPosition(), item.getId(), false);
            }
        });
        helper.getView(R.id.likeContent).setOnClickListener(v -> {
            if (callback != null) {
                callback.like(helper.getLayoutPosition(), item.getId(), item.getUserId());
            }
        });
        helper.getView(R.id.commentContent).setOnClickListener(v -> {
            if (callback != null) {
                callback.reply(helper.getLayoutPosition(), item.getId(), item.getUserId());
            }
        });

        helper.getView(R.id.deleteContent).setOnClickListener(v -> {
            if (callback != null) {
                callback.delete(helper.getLayoutPosition(), item.getId(), true);
            }
        });

        RecyclerView view = helper.getView(R.id.comment);

        // The nested reply list is emptied on every full bind. Replies appear again only through
        // the footer's expand button or a payload 0 refresh.
        if (view.getAdapter() == null) {
            view.setAdapter(new LessonCommentItemMoreAdapter(new ArrayList<>()));
        } else {
            ((LessonCommentItemMoreAdapter) view.getAdapter()).setNewData(new ArrayList<>());
        }

        LessonCommentItemMoreAdapter adapter1 = (LessonCommentItemMoreAdapter) view.getAdapter();
        // The layout position captured here is fixed in the nested adapter and in the footer's
        // click handlers until the next bind.
        adapter1.setOnReplyClickListener(canOperate, helper.getLayoutPosition(), callback)
                .setAudioClickListener(() -> notifyItemRangeChanged(0, getItemCount(), 4));
        adapter1.addFooterView(getFootView(helper.getLayoutPosition(), adapter1, item.getSecondLevelCount(), item));
    }

    /**
     * Builds the footer under the nested replies. It returns a blank view when there are no
     * second-level replies. Otherwise it wires expand to page through a snapshot of the item's
     * replies five at a time and collapse to clear them.
     */
    private View getFootView(int layoutPosition, LessonCommentItemMoreAdapter adapter,
                             int secondLevelCount, LessonCommentItemBean item) {
        adapter.removeAllFooterView();
        if (secondLevelCount == 0) {
            return new View(mContext);
        }
        // A snapshot taken at build time. Replies loaded later reach the footer only when it is
        // rebuilt by a full bind or payload 0.
        List<LessonCommentItemBean> buffered = new ArrayList<>(item.getReplyComments());
        View root = View.inflate(mContext, R.layout.view_expand_more, null);
        View collapse = root.findViewById(R.id.collapse);
        View expand = root.findViewById(R.id.expand);
        View place = root.findViewById(R.id.place);
        TextView text = root.findViewById(R.id.text);

        collapse.setOnClickListener(v -> {
            place.setVisibility(View.GONE);
            collapse.setVisibility(View.GONE);
            expand.setVisibility(View.VISIBLE);
            // Collapsing empties the nested list, then scrolls the outer list back to this comment
            // so the view does not stay far below it.
            adapter.setNewData(null);
            text.setText("展开" + secondLevelCount + "条回复");
            getRecyclerView().scrollToPosition(layoutPosition);
        });

        expand.setOnClickListener(v -> {
            //触发请求更多
            if (callback != null && secondLevelCount > 0 && buffered.size() == 0) {
                callback.more(layoutPosition, item.getId());
            }
            place.setVisibility(View.VISIBLE);
            List<LessonCommentItemBean> data = adapter.getData();
            //展开追加
            data.addAll(buffered.subList(data.size(), data.size() + Math.min(5, buffered.size() - data.size())));
            adapter.setNewData(data);
            // getItemCount includes the footer, so the footer count is subtracted to get the
            // number of replies actually shown.
            int existCount = adapter.getItemCount() - adapter.getFooterLayoutCount();
            text.setText("展开" + (secondLevelCount - existCount) + "条回复");
            expand.setVisibility(secondLevelCount == existCount ? View.GONE : View.VISIBLE);
            collapse.setVisibility(View.VISIBLE);
        });

        int existCount = adapter.getItemCount() - adapter.getFooterLayoutCount();
        text.setText("展开" + (secondLevelCount - existCount) + "条回复");
        place.setVisibility(existCount > 0 ? View.VISIBLE : View.GONE);
        expand.setVisibility(item.getSecondLevelCount() == existCount ? View.GONE : View.VISIBLE);
        // Collapse is shown when some replies are shown and either the count is a multiple of five
        // or all replies are shown. For example, 5 of 12 shows it, 3 of 12 hides it, and 3 of 3
        // shows it.
        collapse.setVisibility(existCount == 0 || (existCount % 5 != 0 && item.getSecondLevelCount() != existCount) ? View.GONE : View.VISIBLE);

        return root;
    }

}
