/*
 * Binds each lesson-record item to a row showing its name, date and text, plus a nested picture
 * grid and a nested attachment list. Documents and videos are merged into that one attachment
 * list. Clicks are turned into calls on an OnRecordCallback. Each call carries the outer position
 * given at setup, the row's layout position and the item id; edit calls also carry a file id and
 * an OPERATE_* code. The published flag hides delete and edit controls here and in both nested
 * adapters. Set it and the callback before the rows are bound.
 */
package cn.selritor.note.activity.lesson;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.selritor.note.R;
import cn.selritor.note.activity.FullWebActivity;
import cn.selritor.note.activity.LookPictureMessageActivity;
import cn.selritor.note.bean.LookPictureBean;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.List;

public class LessonRecordItemMoreAdapter extends BaseQuickAdapter<LessonRecordBean.LessonRecordItem,
        BaseViewHolder> {

    /**
     * While true, the delete and edit buttons of rows, pictures and attachments are hidden.
     */
    private boolean isPublished;
    /**
     * Position of this list within its parent. It is passed unchanged as the first argument of
     * every callback call.
     */
    private int position;
    private OnRecordCallback callback;

    /**
     * Returns this adapter so the setup calls can be chained.
     */
    public LessonRecordItemMoreAdapter setOnRecordCallback(int position, OnRecordCallback callback) {
        this.position = position;
        this.callback = callback;
        return this;
    }

    public LessonRecordItemMoreAdapter setPublished(boolean published) {
        isPublished = published;
        return this;
    }

    public LessonRecordItemMoreAdapter(@Nullable List<LessonRecordBean.LessonRecordItem> data) {
        super(R.layout.item_lesson_record_item_more, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, LessonRecordBean.LessonRecordItem item,
                                   List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        for (Object o : payloads) {

        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonRecordBean.LessonRecordItem item) {

        // The text view is shown only when the content is non-empty. The delete and edit buttons
        // are hidden once the record is published.
        helper.setText(R.id.type, item.getTypeName())
                .setText(R.id.timestamp, item.getTimestamp())
                .setGone(R.id.content, !TextUtils.isEmpty(item.getContent()))
                .setVisible(R.id.delete, !isPublished)
                .setVisible(R.id.edit, !isPublished);

        TextView content = helper.getView(R.id.content);
        Utils.onMessage(content, item.getContent());

        // 图片列表
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Recycled rows reuse their existing picture adapter and only swap its data, instead of
        // creating a new adapter on each bind.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(new LessonRecordPicAdapter(item.getImageList()));
        } else {
            ((LessonRecordPicAdapter) recyclerView.getAdapter()).setNewData(item.getImageList());
        }
        ((LessonRecordPicAdapter) recyclerView.getAdapter()).setPublished(isPublished);
        LessonRecordPicAdapter picAdapter = (LessonRecordPicAdapter) recyclerView.getAdapter();
        // Listeners are reassigned on every bind so that they capture the item and holder
        // currently bound to this row.
        picAdapter.setOnItemChildClickListener((adapter, view, position1) -> {
            if (view.getId() == R.id.delete) {
                if (callback != null) {
                    // Image deletion goes through edit, passing the picture's id and OPERATE_IMG.
                    // The record id and the file id together identify what to remove.
                    callback.edit(position, helper.getLayoutPosition(), item.getId(),
                            picAdapter.getData().get(position1).id, OPERATE_IMG);
                }
            }
        });
        picAdapter.setOnItemClickListener((adapter, view, position1) -> {
            // The viewer reads its images from a static list, so this list must be filled before
            // the activity is started. Its index lines up with the clicked position.
            LookPictureMessageActivity.mList = item.getImageList().stream()
                    .map(c -> new LookPictureBean().setPath(c.path))
                    .collect(Collectors.toList());
            LookPictureMessageActivity.startActivity(mContext, position1);
        });

        // 附件列表
        List<LessonFile> files = Stream.concat(item.getDocumentList().stream(),
                item.getVideoList().stream())
                .collect(Collectors.toList());
        // Documents come before videos in the merged list, so an attachment click index counts the
        // documents first.
        RecyclerView attachments = helper.getView(R.id.attachments);
        if (attachments.getAdapter() == null) {
            attachments.setAdapter(new LessonRecordAttachmentAdapter(files));
        } else {
            ((LessonRecordAttachmentAdapter) attachments.getAdapter()).setNewData(files);
        }
        LessonRecordAttachmentAdapter attachmentAdapter = (LessonRecordAttachmentAdapter) attachments.getAdapter();
        attachmentAdapter.setPublished(isPublished);
        // Attachment deletion also goes through edit, passing the attachment's id and
        // OPERATE_FILE.
        attachmentAdapter.setOnItemChildClickListener((adapter, view, position1) -> {
            if (view.getId() == R.id.delete) {
                if (callback != null) {
                    callback.edit(position, helper.getLayoutPosition(), item.getId(),
                            attachmentAdapter.getData().get(position1).id, OPERATE_FILE);
                }
            }
        });
        attachmentAdapter.setOnItemClickListener((adapter, view, position2) -> {
            String path = attachmentAdapter.getData().get(position2).path;
            // The file type is chosen from the icon resource id returned for the file name, and
            // that id drives the branches below.
            int res = Utils.getMimeTypeByFileName(path);
            if (res == R.mipmap.mime_type_video || res == R.mipmap.mime_type_audio) {
                // The second argument is true only for audio, so video and audio share one player
                // call.
                Utils.play(mContext, path, res == R.mipmap.mime_type_audio);
            } else if (res == R.mipmap.mime_type_pdf || res == R.mipmap.mime_type_word || res == R.mipmap.mime_type_excel || res == R.mipmap.mime_type_ppt) {
                // PDF and Office files open in a web viewer, with the path encoded into the
                // src query parameter.
                String uri = res == R.mipmap.mime_type_pdf ? "https://docs.example/pdf.html?src="
                        : "https://view.officeapps.live.com/op/view.aspx?src=";
                FullWebActivity.startActivity(mContext, uri + Uri.encode(path));
            } else {
                // Files of any other type only show a toast saying that preview is not yet
                // supported.
                ToastUtil.showToast("暂不支持预览");
            }
        });
        helper.getView(R.id.delete).setOnClickListener(v -> {
            if (callback != null) {
                // Removes the whole record item, unlike the edit calls, which name a single file
                // or the text.
                callback.delete(position, helper.getLayoutPosition(), item.getId());
            }
        });
        helper.getView(R.id.edit).setOnClickListener(v -> {
            if (callback != null) {
                // Text editing passes a null file id together with OPERATE_TEXT.
                callback.edit(position, helper.getLayoutPosition(), item.getId(), null, OPERATE_TEXT);
            }
        });
    }

    /**
     * Operation codes sent as the last argument of OnRecordCallback.edit: 0 for text, 1 for an
     * image, 2 for an attachment.
     */
    public static final int OPERATE_TEXT = 0;
    public static final int OPERATE_IMG = 1;
    public static final int OPERATE_FILE = 2;
}
