/*
 * Binds each reply row inside a comment thread. A row shows the author, timestamp, text, an
 * optional voice clip, images, file and video attachments, and reply and delete buttons. The
 * caller configures the adapter fluently: setOnReplyClickListener fixes whether actions are shown
 * and the position forwarded to callbacks, and setAudioClickListener registers a hook run before
 * each playback. convert wires the views and click handlers on each bind. Tapping the voice clip
 * drives the shared CCVoicePlayerManager, whose status callbacks animate the speaker icon and
 * count seconds; convertPayloads with payload 4 only resets that audio display.
 */
package cn.selritor.note.activity.lesson.prepare;

import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.selritor.note.R;
import cn.selritor.note.activity.FullWebActivity;
import cn.selritor.note.activity.LookPictureMessageActivity;
import cn.selritor.note.activity.lesson.LessonFile;
import cn.selritor.note.activity.lesson.LessonRecordAttachmentAdapter;
import cn.selritor.note.bean.LookPictureBean;
import cn.selritor.note.cc.CCVoicePlayerManager;
import cn.selritor.note.common.OnSimpleCallback;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.Utils;
import cn.selritor.note.util.VoicePlayerManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class LessonCommentItemMoreAdapter extends BaseQuickAdapter<LessonCommentItemBean, BaseViewHolder> {

    /**
     * When false, the reply and delete controls are invisible; when true, reply shows on every row
     * and delete only on rows whose author id matches the signed-in user.
     */
    private boolean canOperate;
    /**
     * Index supplied by the caller and passed unchanged to every reply and delete callback, so all
     * rows in this adapter report the same value rather than their own row index.
     */
    private int position;
    private OnReplyCallback callback;

    /**
     * Returns this so it can be chained after the constructor; it must be called before rows bind,
     * because convert reads canOperate when setting visibility.
     */
    public LessonCommentItemMoreAdapter setOnReplyClickListener(boolean canOperate, int position, OnReplyCallback callback) {
        this.canOperate = canOperate;
        this.position = position;
        this.callback = callback;
        return this;
    }

    private OnSimpleCallback listener;

    /**
     * This callback runs at the start of every voice-clip tap, before the player is released and
     * restarted.
     */
    public LessonCommentItemMoreAdapter setAudioClickListener(OnSimpleCallback callback) {
        this.listener = callback;
        return this;
    }

    public LessonCommentItemMoreAdapter(List<LessonCommentItemBean> data) {
        super(R.layout.item_lesson_comment_item_more, data);
    }

    /**
     * Handles partial rebinds: only payload value 4 acts, restoring the stored duration text and
     * stopping the speaker animation on frame 0; other values and an empty payload list change
     * nothing here.
     */
    @Override
    protected void convertPayloads(BaseViewHolder helper, LessonCommentItemBean item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        for (Integer type : (List<Integer>) (List) payloads) {
            if (type != 4) {
                continue;
            }
            helper.setText(R.id.duration, item.getAudio().getDuration());
            AnimationDrawable drawable = (AnimationDrawable) helper.getView(R.id.anim).getBackground();
            if (drawable != null) {
                // The stop is posted to the main looper so the drawable is touched on the UI
                // thread.
                new Handler(Looper.getMainLooper()).post(() -> {
                    drawable.stop();
                    drawable.selectDrawable(0);
                });
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonCommentItemBean item) {
        // setGone shows a view only when its condition is true and removes it from layout
        // otherwise, while setVisible keeps the space when hidden; the three receiver views all
        // depend on a non-empty receiver id.
        helper
                .setText(R.id.timestamp, item.getTimestamp())
                .setText(R.id.name, item.getUserName())
                .setGone(R.id.content, !TextUtils.isEmpty(item.getContent()))
                .setGone(R.id.audio, item.existAudio())
                .setVisible(R.id.commentContent, canOperate)
                .setVisible(R.id.deleteContent, canOperate && TextUtils.equals(UserManager.getUserId(), item.getUserId()))
                .setVisible(R.id.receiver, !TextUtils.isEmpty(item.getReceiveUserId()))
                .setText(R.id.receiverName, item.getReceiveUserName())
                .setVisible(R.id.receiverName, !TextUtils.isEmpty(item.getReceiveUserId()))
                .setVisible(R.id.receiverAvatar, !TextUtils.isEmpty(item.getReceiveUserId()))
        ;
        Utils.onMessage((TextView) helper.getView(R.id.content), item.getContent());
        helper.setText(R.id.duration, item.getAudio().getDuration());

        helper.getView(R.id.audio).setOnClickListener(v -> {
            if (listener != null) {
                listener.onResult();
            }
            // A clip already playing on the shared player is released first, so the previous clip
            // stops before this one starts.
            CCVoicePlayerManager.getInstance().release();
            AnimationDrawable drawable = (AnimationDrawable) helper.getView(R.id.anim).getBackground();
            // Counter of elapsed seconds shown while playing; each progress call displays the
            // current value and then increments it, giving 0s, 1s, 2s and so on.
            AtomicInteger time = new AtomicInteger(0);
            // Position at tap time; the UI updates below compare against it so that a holder
            // recycled to another row during playback does not show this clip's timer.
            final int boundPosition = helper.getAdapterPosition();
            CCVoicePlayerManager.getInstance().setStatusCallBack(new VoicePlayerManager.OnStatusCallback() {
                @Override
                public void progress() {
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
                    // A non-positive duration saves nothing; for example 65000 ms becomes 65, and
                    // the write is skipped when the stored text already equals "65s".
                    if (duration <= 0) {
                        return;
                    }
                    String content = item.getAudio().getDuration();
                    if (!TextUtils.isEmpty(content) && TextUtils.equals(content, String.format(Locale.CHINA, "%ds", duration / 1000))) {
                        return;
                    }
                    item.getAudio().setDuration(duration / 1000);
                }

                @Override
                public void end() {
                    // Stops and rewinds the animation, then puts the stored duration text back in
                    // place of the elapsed counter.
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
                public void error(String msg) {
                    // Shows the player's message, or a fixed fallback text when the message is
                    // empty.
                    ToastUtil.showToast(TextUtils.isEmpty(msg) ? "音频转码中" : msg);
                }
            }).play(item.getAudio().path);
        });

        ImageLoader.loadImage(mContext, item.getUserAvatar(), (ImageView) helper.getView(R.id.avatar));
        ImageLoader.loadImage(mContext, item.getReceiveUserAvatar(), (ImageView) helper.getView(R.id.receiverAvatar));

        RecyclerView picList = helper.getView(R.id.recyclerView);
        // Nested lists keep their adapter across rebinds; only the data is swapped when the holder
        // is reused.
        if (picList.getAdapter() == null) {
            picList.setAdapter(new LessonCommentPicAdapter(item.getAnnex().getImageArray()));
        } else {
            ((LessonCommentPicAdapter) picList.getAdapter()).setNewData(item.getAnnex().getImageArray());
        }

        ((LessonCommentPicAdapter) picList.getAdapter()).setOnItemClickListener((a, v, i) -> {
            // The image viewer receives a one-element list through a static field, so it opens at
            // index 0 showing only the tapped image.
            LookPictureMessageActivity.mList = Collections.singletonList(new LookPictureBean().setPath(((LessonCommentPicAdapter) a).getData().get(i).path));
            LookPictureMessageActivity.startActivity(mContext, 0);
        });

        // Files come first, then videos, in one list for the attachment strip.
        List<LessonFile> attachments = Stream.concat(item.getAnnex().getFileArray().stream(), item.getAnnex().getVideoArray().stream()).collect(Collectors.toList());

        RecyclerView attachmentView = helper.getView(R.id.attachments);
        if (attachmentView.getAdapter() == null) {
            attachmentView.setAdapter(new LessonRecordAttachmentAdapter(attachments));
        } else {
            ((LessonRecordAttachmentAdapter) attachmentView.getAdapter()).setNewData(attachments);
        }
        LessonRecordAttachmentAdapter attachmentAdapter = (LessonRecordAttachmentAdapter) attachmentView.getAdapter();
        attachmentAdapter.setPublished(true);
        // Video and audio play in place, PDF and Office files open in a web viewer with the path
        // encoded, and any other type only shows a toast.
        attachmentAdapter.setOnItemClickListener((a, v, i) -> {
            String path = attachmentAdapter.getData().get(i).path;
            int type = Utils.getMimeTypeByFileName(path);
            if (type == R.mipmap.mime_type_video || type == R.mipmap.mime_type_audio) {
                Utils.play(mContext, path, type == R.mipmap.mime_type_audio);
                return;
            } else if (type == R.mipmap.mime_type_pdf || type == R.mipmap.mime_type_word || type == R.mipmap.mime_type_excel || type == R.mipmap.mime_type_ppt) {
                String url = (type == R.mipmap.mime_type_pdf ? "https://pdf-viewer.example/pdf.html?src=" : "https://view.officeapps.live.com/op/view.aspx?src=") + Uri.encode(path);
                FullWebActivity.startActivity(mContext, url);
                return;
            }
            ToastUtil.showToast("暂不支持预览");
        });
        // Both buttons pass the caller-supplied position rather than this row's index; reply sends
        // the item's parent id and author id, and delete sends this item's id.
        helper.getView(R.id.commentContent).setOnClickListener(v -> {
            if (callback != null) {
                callback.reply(position, item.getParentId(), item.getUserId());
            }
        });
        helper.getView(R.id.deleteContent).setOnClickListener(v -> {
            if (callback != null) {
                callback.delete(position, item.getId(), false);
            }
        });

    }
}
