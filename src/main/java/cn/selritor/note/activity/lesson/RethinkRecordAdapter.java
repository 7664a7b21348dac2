/*
 * Binds each LessonRethinkBean.Bean to a row showing a timestamp, class name, text and a nested
 * picture grid. The delete and edit buttons show only when item.isMime() is true, and their clicks
 * go to the adapter's child-click listener. Tapping a picture puts only that picture's path into
 * LookPictureMessageActivity's static list and opens the viewer at index 0.
 */
package cn.selritor.note.activity.lesson;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import cn.selritor.note.R;
import cn.selritor.note.activity.LookPictureMessageActivity;
import cn.selritor.note.activity.lesson.prepare.LessonCommentPicAdapter;
import cn.selritor.note.bean.LookPictureBean;
import cn.selritor.note.util.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Collections;
import java.util.List;

public class RethinkRecordAdapter extends BaseQuickAdapter<LessonRethinkBean.Bean, BaseViewHolder> {

    public RethinkRecordAdapter(List<LessonRethinkBean.Bean> data) {
        super(R.layout.item_lesson_rethink_item, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, LessonRethinkBean.Bean item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);

        if (payloads.isEmpty()) {
            return;
        }

        for (int payload : (List<Integer>) (List) payloads) {
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, LessonRethinkBean.Bean item) {
        helper.addOnClickListener(R.id.deleteContent, R.id.editContent)
                .setText(R.id.timestamp, item.createTimeFormat + "  " + item.getClassName())
                .setVisible(R.id.deleteContent, item.isMime())
                .setVisible(R.id.editContent, item.isMime())
                .setVisible(R.id.line_top, helper.getLayoutPosition() != 0)
                .setGone(R.id.content, !TextUtils.isEmpty(item.content));

        Utils.onMessage(helper.getView(R.id.content), item.content);

        RecyclerView view = helper.getView(R.id.recyclerView);
        // Recycled rows keep their inner adapter, so only a fresh row creates one. A recycled row
        // swaps in this item's files with setNewData.
        if (view.getAdapter() == null) {
            view.setAdapter(new LessonCommentPicAdapter(item.getFileList()));

        } else {
            ((LessonCommentPicAdapter) view.getAdapter()).setNewData(item.getFileList());
        }

        ((LessonCommentPicAdapter) view.getAdapter()).setOnItemClickListener((adapter, view1, position) -> {
            // The viewer reads its pictures from a static field, so the field must be set before
            // startActivity. Only the tapped picture is passed, so it sits at index 0.
            LookPictureMessageActivity.mList = Collections
                    .singletonList(new LookPictureBean()
                            .setPath(((LessonCommentPicAdapter) adapter).getData().get(position).path));
            LookPictureMessageActivity.startActivity(mContext, 0);
        });
    }

}
