/*
 * Binds each attachment of a comment result to a list row: the file name is shown as text, and an
 * icon is chosen from that name by Utils.getMimeTypeByFileName. A delete button is shown or
 * collapsed per item, and its clicks go to the adapter's child-click listener.
 */
package cn.selritor.note.adapter;

import cn.selritor.note.R;
import cn.selritor.note.bean.StructuralMapperCommentResult;
import cn.selritor.note.util.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AttachmentAdapter extends BaseQuickAdapter<StructuralMapperCommentResult.PdfTableAttachment, BaseViewHolder> {

    public AttachmentAdapter(List<StructuralMapperCommentResult.PdfTableAttachment> data) {
        super(R.layout.item_attachment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StructuralMapperCommentResult.PdfTableAttachment item) {
        int imageId = Utils.getMimeTypeByFileName(item.getFileName());
        // The delete button's visibility follows the item's hide flag. setGone collapses the view
        // instead of leaving blank space.
        helper.setText(R.id.text, item.getFileName()).setImageResource(R.id.img, imageId).setGone(R.id.delete, !item.isHide());

        helper.addOnClickListener(R.id.delete);
    }
}
