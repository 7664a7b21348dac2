/*
 * Binds lesson file attachments into item_study_attachment rows, each showing the title, an icon
 * chosen from the file name, a background drawable and an optional delete button. A full bind goes
 * through convert and fills every view. A partial refresh sent with payload 0 goes through
 * convertPayloads and only toggles the two conversion-state views, so the rest of the row is left
 * as it was.
 */
package cn.selritor.note.activity.study.adapter;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.LessonFile;
import cn.selritor.note.util.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StudyAttachmentAdapter extends BaseQuickAdapter<LessonFile, BaseViewHolder> {
    /**
     * Background drawable resource applied to every row's root view; the constructors without a bg
     * argument use the transparent rounded shape.
     */
    private int bg;
    /**
     * Whether rows show the delete button; it is fixed at construction and is false unless the
     * boolean constructor sets it.
     */
    private boolean deletable;

    public StudyAttachmentAdapter(List<LessonFile> data) {
        super(R.layout.item_study_attachment, data);
        this.bg = R.drawable.shape_solid_transparent_corner_5;
        this.deletable = false;
    }

    public StudyAttachmentAdapter(List<LessonFile> data, int bg) {
        super(R.layout.item_study_attachment, data);
        this.bg = bg;
        this.deletable = false;
    }

    public StudyAttachmentAdapter(List<LessonFile> data, boolean deletable) {
        super(R.layout.item_study_attachment, data);
        this.bg = R.drawable.shape_solid_transparent_corner_5;
        this.deletable = deletable;
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, LessonFile item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        // Payloads are assumed to be Integer codes; any other payload type fails here with a
        // ClassCastException.
        for (Integer payload : (List<Integer>) (List) payloads) {
            switch (payload) {
                case 0:
                    // refresh the conversion state
                    helper.setGone(R.id.convert, item.showConvert()).
                            setGone(R.id.convertError, item.showConvertError());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonFile item) {
        // Taps on the delete view are sent to the adapter's child-click listener, which tells the
        // host which row was tapped.
        helper.addOnClickListener(R.id.delete);
        // The icon resource is derived from item.title, so the title also serves as the file name
        // for choosing the icon.
        helper.setBackgroundRes(R.id.root, bg)
                .setText(R.id.text, item.title)
                .setGone(R.id.delete, deletable)
                .setImageResource(R.id.img, Utils.getMimeTypeByFileName(item.title));
    }
}
