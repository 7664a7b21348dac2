/*
 * Shows a drawer of a note's attachments through the shared AttachmentAdapter, where each
 * attachment can be previewed or deleted. A row tap logs an event and picks a viewer from the icon
 * that getMimeTypeByFileName gives for the file name: picture viewer, player, PDF viewer, Office
 * viewer, or a toast. A tap on the delete child asks for confirmation, reports the attachment to
 * OnFileDeleteCallBack and removes the row. The drawer closes when no rows are left.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.net.Uri;

import cn.selritor.note.R;
import cn.selritor.note.activity.FullWebActivity;
import cn.selritor.note.activity.LookPictureMessageActivity;
import cn.selritor.note.adapter.AttachmentAdapter;
import cn.selritor.note.bean.LookPictureBean;
import cn.selritor.note.bean.StructuralMapperCommentResult;
import cn.selritor.note.databinding.MenuPopUpNoteFileBinding;
import cn.selritor.note.util.EventTrack;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.Utils;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.Collections;
import java.util.List;

public class MenuNoteFilePop extends DrawerPopupView {
    private final List<StructuralMapperCommentResult.PdfTableAttachment> data;
    private final OnFileDeleteCallBack callBack;
    /**
     * Kept as a field because the child-click lambda's parameter is also named adapter. The
     * confirm action reaches this instance through this.adapter.
     */
    private AttachmentAdapter adapter;


    public MenuNoteFilePop(Context context, List<StructuralMapperCommentResult.PdfTableAttachment> data,
                           OnFileDeleteCallBack callBack) {
        super(context);
        this.data = data;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        MenuPopUpNoteFileBinding mBinding = MenuPopUpNoteFileBinding.bind(getPopupImplView());
        adapter = new AttachmentAdapter(data);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            EventTrack.event("note_structural_evnet", "key_name", "查看附件");
            String url = adapter.getData().get(position).getUrl();
            // The kind is judged from the file name, while the URL is what gets opened.
            int mimeTypeByFileName = Utils.getMimeTypeByFileName(adapter.getData().get(position).getFileName());
            if (mimeTypeByFileName == R.mipmap.mime_type_img) {
                // A single-item list lets the viewer open at index 0.
                LookPictureMessageActivity.mList = Collections.singletonList(new LookPictureBean().setPath(url));
                LookPictureMessageActivity.startActivity(getContext(), 0);
            } else if (mimeTypeByFileName == R.mipmap.mime_type_video || mimeTypeByFileName == R.mipmap.mime_type_audio) {
                Utils.play(getContext(), url, mimeTypeByFileName == R.mipmap.mime_type_audio);
            } else if (mimeTypeByFileName == R.mipmap.mime_type_pdf) {
                FullWebActivity.startActivity(getContext(), "https://docs.example/pdf.html?src=" + Uri.encode(url));
            } else if (mimeTypeByFileName == R.mipmap.mime_type_word || mimeTypeByFileName == R.mipmap.mime_type_excel
                    || mimeTypeByFileName == R.mipmap.mime_type_ppt) {
                // The URL is appended encoded to the online Office viewer.
                FullWebActivity.startActivity(getContext(), "https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(url));
            } else {
                ToastUtil.showToast(R.string.file_cannot_preview);
            }
        });
        // Child clicks other than the delete view are ignored.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.delete) {
                EventTrack.event("note_structural_evnet", "key_name", "删除附件");
                new XPopup.Builder(getContext()).hasNavigationBar(false).isViewMode(true)
                        .asConfirm(getContext().getString(R.string.delete),
                                getContext().getString(R.string.delete_ask), () -> {
                                    // The callback runs before the removal so that position still
                                    // points at the confirmed attachment. The position is the one
                                    // captured when the dialog was opened.
                                    callBack.onDelete(this.adapter.getData().get(position));
                                    this.adapter.remove(position);
                                    // Removing the last attachment closes the drawer, because
                                    // nothing is left to show.
                                    if (this.adapter.getItemCount() == 0) {
                                        dismiss();
                                    }
                                }).show();
            }
        });
        mBinding.recyclerView.setAdapter(adapter);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_note_file;
    }

    /**
     * Called once for each confirmed deletion, with the attachment still taken from the adapter's
     * list.
     */
    public interface OnFileDeleteCallBack {
        void onDelete(StructuralMapperCommentResult.PdfTableAttachment bean);
    }
}
