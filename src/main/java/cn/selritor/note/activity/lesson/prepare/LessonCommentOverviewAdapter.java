/*
 * Binds one lesson comment per row: timestamp, name, avatar, rich text, a voice clip, a nested
 * image grid and a nested attachment list. Tapping the voice clip releases the shared
 * CCVoicePlayerManager player, installs a status callback tied to this row, and then plays the
 * clip. While the clip plays, the callback counts seconds upward, and at the end it restores the
 * stored duration. Recycled holders keep their nested adapters and feed them new data. Click
 * listeners are set again on every bind so they see the current item. Image taps open a
 * one-picture viewer, and attachment taps choose a player, a web preview or a toast.
 */
package cn.selritor.note.activity.lesson.prepare;

import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.selritor.note.R;
import cn.selritor.note.activity.FullWebActivity;
import cn.selritor.note.activity.LookPictureMessageActivity;
import cn.selritor.note.activity.lesson.LessonFile;
import cn.selritor.note.activity.lesson.LessonRecordAttachmentAdapter;
import cn.selritor.note.bean.LookPictureBean;
import cn.selritor.note.cc.CCVoicePlayerManager;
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

public class LessonCommentOverviewAdapter extends BaseQuickAdapter<LessonCommentItemBean, BaseViewHolder> {

    public LessonCommentOverviewAdapter(List<LessonCommentItemBean> data) {
        super(R.layout.item_lesson_comment_overview_item, data);
    }

    /**
     * Handles rebinds that carry payloads, such as the one the audio click sends to every row. An
     * empty payload list returns at once.
     */
    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, LessonCommentItemBean item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        for (Object payload : payloads) {
            int payloadType = (int) payload;
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LessonCommentItemBean item) {

        // Row 0 by layout position hides the top divider, so only the first row lacks it. The
        // content and audio views have their visibility set from whether text exists and from
        // existAudio().
        helper.setText(R.id.timestamp, item.getTimestamp())
                .setText(R.id.name, item.getUserName())
                .setVisible(R.id.line_top, helper.getLayoutPosition() != 0)
                .setGone(R.id.content, !TextUtils.isEmpty(item.getContent()))
                .setGone(R.id.audio, item.existAudio());

        TextView textView = helper.getView(R.id.content);
        // Content text goes through Utils.onMessage rather than a plain setText.
        Utils.onMessage(textView, item.getContent());

        ImageLoader.loadImage(mContext, item.getUserAvatar(), (ImageView) helper.getView(R.id.avatar));

        // 语音
        helper.setText(R.id.duration, item.getAudio().getDuration());
        // The listener is replaced on each bind, so it captures this row's item and holder rather
        // than a recycled row's.
        helper.getView(R.id.audio).setOnClickListener(v -> {
            // Only one clip plays at a time. Whatever the shared player holds is released before
            // the new callback and clip are installed.
            CCVoicePlayerManager.getInstance().release();

            // Rebinds every row with payload 4, which reaches convertPayloads instead of a full
            // convert.
            notifyItemRangeChanged(0, getItemCount(), 4);

            // The anim view's background is cast to AnimationDrawable. The start() and end()
            // callbacks drive it.
            AnimationDrawable animationDrawable = (AnimationDrawable) helper.getView(R.id.anim).getBackground();

            // Counts progress ticks from 0 on each click. The first tick shows "0s" and the third
            // shows "2s".
            final AtomicInteger atomicInteger = new AtomicInteger(0);
            // Captured at click time. The callbacks compare against it, so a holder that scrolls
            // away and is reused for another row is not overwritten with this clip's text.
            final int boundPosition = helper.getAdapterPosition();

            CCVoicePlayerManager.getInstance()
                    .setStatusCallBack(new VoicePlayerManager.OnStatusCallback() {
                        @Override
                        public void progress() {

                            // Each view update is posted to the main looper, so it runs on the UI
                            // thread no matter which thread the player calls from.
                            new Handler(Looper.getMainLooper()).post(() -> {
                                if (helper.getAdapterPosition() == boundPosition) {
                                    helper.setText(R.id.duration, String.format(Locale.CHINA, "%ds", atomicInteger.getAndIncrement()));
                                }
                            });

                        }

                        @Override
                        public void start(long duration) {

                            if (animationDrawable != null) {
                                new Handler(Looper.getMainLooper()).post(animationDrawable::start);
                            }

                            // A zero or negative duration leaves the stored value unchanged.
                            if (duration <= 0) {
                                return;
                            }

                            String d = item.getAudio().getDuration();
                            // The duration arrives in milliseconds, so 65000 becomes 65 and is
                            // compared with "65s". The item is updated only when its stored text
                            // is empty or different.
                            if (TextUtils.isEmpty(d) || !TextUtils.equals(d, String.format(Locale.CHINA, "%ds", (duration / 1000)))) {
                                item.getAudio().setDuration(duration / 1000);
                            }
                        }

                        @Override
                        public void end() {

                            // Stopping, resetting to frame 0 and restoring the duration text all
                            // happen only inside this non-null branch.
                            if (animationDrawable != null) {
                                new Handler(Looper.getMainLooper()).post(() -> {
                                    animationDrawable.stop();
                                    animationDrawable.selectDrawable(0);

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
                    })
                    .play(item.getAudio().path);
        });

        // 图片
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A recycled holder keeps its nested adapter, so the adapter is created once and
        // afterwards only receives the new image list.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(new LessonCommentPicAdapter(item.getAnnex().getImageArray()));
        } else {
            ((LessonCommentPicAdapter) recyclerView.getAdapter()).setNewData(item.getAnnex().getImageArray());
        }

        LessonCommentPicAdapter picAdapter_ = (LessonCommentPicAdapter) recyclerView.getAdapter();
        // Set again on every bind, replacing the listener from the holder's previous item.
        picAdapter_.setOnItemClickListener((adapter, view, position) -> {

            LessonCommentPicAdapter adapter1 = (LessonCommentPicAdapter) adapter;

            // The viewer gets only the tapped image through its static mList, so it opens at index
            // 0.
            LookPictureMessageActivity.mList = Collections.singletonList(new LookPictureBean().setPath(adapter1.getData().get(position).path));
            LookPictureMessageActivity.startActivity(mContext, 0);
        });

        // 附件
        List<LessonFile> attachments = Stream.concat(item.getAnnex().getFileArray().stream(), item.getAnnex().getVideoArray().stream()).collect(Collectors.toList());
        // Files come before videos in the concatenated list, so tap positions index into that
        // order.
        RecyclerView recyclerView1 = helper.getView(R.id.attachments);
        if (recyclerView1.getAdapter() == null) {
            recyclerView1.setAdapter(new LessonRecordAttachmentAdapter(attachments));
        } else {
            ((LessonRecordAttachmentAdapter) recyclerView1.getAdapter()).setNewData(attachments);
        }

        LessonRecordAttachmentAdapter adapter = (LessonRecordAttachmentAdapter) recyclerView1.getAdapter();
        // Applied on every bind, whether the adapter was just created or reused.
        adapter.setPublished(true);
        adapter.setOnItemClickListener((adapter1, view, position) -> {

            // Reads from the adapter's current data, which setNewData replaced with this row's
            // attachments.
            LessonFile file = adapter.getData().get(position);

            String path = file.path;
            // The preview is chosen by the icon resource Utils maps from the file name. Audio and
            // video play in the app, PDF and Office files open in a web viewer with the path
            // appended encoded, and anything else shows a "not supported" toast.
            int res = Utils.getMimeTypeByFileName(path);
            if (res == R.mipmap.mime_type_video || res == R.mipmap.mime_type_audio) {
                // 播放音视频
                Utils.play(mContext, path, res == R.mipmap.mime_type_audio);

            } else if (res == R.mipmap.mime_type_pdf) {
                // 预览pdf
                FullWebActivity.startActivity(mContext, "https://viewer.example/pdf.html?src=" + Uri.encode(path));

            } else if (res == R.mipmap.mime_type_word
                    || res == R.mipmap.mime_type_excel
                    || res == R.mipmap.mime_type_ppt) {
                // 预览office
                FullWebActivity.startActivity(mContext, "https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(path));

            } else {
                ToastUtil.showToast("暂不支持预览");
            }
        });
    }
}
