/*
 * Shows a drawer of note attachments, grouped first by the timestamp keys of the map and then by
 * the icon that Utils.getMimeTypeImgVideoFileByFileName returns for each URL. onCreate turns each
 * group into a NoteAttachmentMultiItem: type 1 for the image icon, 2 for the video icon and 3 for
 * anything else. Each item holds CheckBeans that carry the URL as code and the file name as name.
 * The outer Adapter binds each item to a row with a nested RecyclerView and fills it with
 * ImgAdapter, VideoAdapter or AttachmentAdapter. Clicks on those nested rows open the picture
 * viewer, the media player or a web document viewer.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import cn.selritor.note.R;
import cn.selritor.note.activity.FullWebActivity;
import cn.selritor.note.activity.LookPictureMessageActivity;
import cn.selritor.note.bean.CheckBean;
import cn.selritor.note.bean.LookPictureBean;
import cn.selritor.note.bean.NoteAttachmentMultiItem;
import cn.selritor.note.bean.StructuralMapperCommentResult;
import cn.selritor.note.databinding.MenuPopUpNoteAttachmentBinding;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.Utils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuNoteAttachmentPop extends DrawerPopupView {
    /**
     * Attachments keyed by the timestamp string shown as each row's heading. HashMap iteration
     * decides the order of the groups, so they are not sorted by timestamp.
     */
    private final HashMap<String, List<StructuralMapperCommentResult.PdfTableAttachment>> data;
    private MenuPopUpNoteAttachmentBinding mBinding;

    public MenuNoteAttachmentPop(Context context, HashMap<String, List<StructuralMapperCommentResult.PdfTableAttachment>> data) {
        super(context);
        this.data = data;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_note_attachment;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds the view that was inflated from getImplLayoutId, which is why it runs after
        // super.onCreate.
        mBinding = MenuPopUpNoteAttachmentBinding.bind(getPopupImplView());
        List<NoteAttachmentMultiItem> list = new ArrayList<>();

        // Item types: 1 = images, 2 = videos, 3 = other files
        for (String timestamp : data.keySet()) {

            List<StructuralMapperCommentResult.PdfTableAttachment> orDefault = data.get(timestamp);

            // groupingBy keys on the returned icon resource id. Example: if three attachments map
            // to image, image and some other icon, this timestamp yields a type 1 item with two
            // beans and a type 3 item with one. Each distinct non-image, non-video id gets its own
            // type 3 item, and the order of the groups follows the HashMap that groupingBy builds.
            Map<Integer, List<StructuralMapperCommentResult.PdfTableAttachment>> collect = orDefault.stream().collect(Collectors.groupingBy(pdfTableAttachment -> Utils.getMimeTypeImgVideoFileByFileName(pdfTableAttachment.getUrl())));
            collect.forEach((integer, integers) -> {
                switch (integer) {
                    case R.mipmap.mime_type_img:
                        // The CheckBean takes the URL first and the file name second; the click
                        // handlers read code as the URL and name as the label.
                        List<CheckBean> collect1 = integers.stream().map(pdfTableAttachment -> new CheckBean(pdfTableAttachment.getUrl(), pdfTableAttachment.getFileName())).collect(Collectors.toList());
                        list.add(new NoteAttachmentMultiItem(1, timestamp, collect1));
                        break;
                    case R.mipmap.mime_type_video:
                        List<CheckBean> collect2 = integers.stream().map(pdfTableAttachment -> new CheckBean(pdfTableAttachment.getUrl(), pdfTableAttachment.getFileName())).collect(Collectors.toList());
                        list.add(new NoteAttachmentMultiItem(2, timestamp, collect2));
                        break;
                    default:
                        List<CheckBean> collect3 = integers.stream().map(pdfTableAttachment -> new CheckBean(pdfTableAttachment.getUrl(), pdfTableAttachment.getFileName())).collect(Collectors.toList());
                        list.add(new NoteAttachmentMultiItem(3, timestamp, collect3));
                }
            });
        }
        mBinding.recyclerView.setAdapter(new Adapter(list));
    }

    /**
     * Type 1 uses the grid layout, while types 2 and 3 share the list layout. RecyclerView only
     * recycles a row within its own view type, so the casts to the nested adapter types below
     * always match.
     */
    private class Adapter extends BaseMultiItemQuickAdapter<NoteAttachmentMultiItem, BaseViewHolder> {

        public Adapter(List<NoteAttachmentMultiItem> data) {
            super(data);
            addItemType(1, R.layout.item_lesson_note_attachment_grid);
            addItemType(2, R.layout.item_lesson_note_attachment_list);
            addItemType(3, R.layout.item_lesson_note_attachment_list);

        }

        @Override
        protected void convert(BaseViewHolder helper, NoteAttachmentMultiItem item) {
            // line_top is hidden on the first data row, where the position minus the header count
            // is 0. line_bottom is hidden when the raw layout position is the last one that
            // getItemCount reports.
            helper.setText(R.id.timestamp, item.getTimestamp())
                    .setVisible(R.id.line_top, helper.getLayoutPosition() - getHeaderLayoutCount() != 0)
                    .setVisible(R.id.line_bottom, helper.getLayoutPosition() != getItemCount() - 1);
            RecyclerView view = helper.getView(R.id.recyclerView);
            switch (helper.getItemViewType()) {
                case 1:
                    // A recycled row keeps its nested adapter, so that adapter is refilled with
                    // setNewData instead of being recreated. The click listener is set again on
                    // every bind so that it captures the current item.
                    if (view.getAdapter() == null) {
                        view.setAdapter(new ImgAdapter(item.getData()));
                    } else {
                        ((ImgAdapter) view.getAdapter()).setNewData(item.getData());
                    }
                    ((ImgAdapter) view.getAdapter()).setOnItemClickListener((adapter, view1, position) -> {
                        // The picture activity reads its list from this static field, so the field
                        // must be filled before the activity starts. The viewer gets all of the
                        // group's images and opens at the clicked index.
                        LookPictureMessageActivity.mList = item.getData().stream().map(s -> new LookPictureBean().setPath(s.code)).collect(Collectors.toList());
                        LookPictureMessageActivity.startActivity(mContext, position);
                    });
                    break;
                case 2:
                    if (view.getAdapter() == null) {
                        view.setAdapter(new VideoAdapter(item.getData()));
                    } else {
                        ((VideoAdapter) view.getAdapter()).setNewData(item.getData());
                    }
                    ((VideoAdapter) view.getAdapter()).setOnItemClickListener((adapter, view1, position) -> {
                        // The video URL is stored in code, and the position indexes the same list
                        // that the nested adapter shows.
                        CheckBean checkBean = item.getData().get(position);
                        Utils.play(mContext, checkBean.code);
                    });
                    break;
                case 3:
                    if (view.getAdapter() == null) {
                        view.setAdapter(new AttachmentAdapter(item.getData()));
                    } else {
                        ((AttachmentAdapter) view.getAdapter()).setNewData(item.getData());
                    }
                    ((AttachmentAdapter) view.getAdapter()).setOnItemClickListener((adapter, view1, position) -> {
                        // The bean is read from the nested adapter's data, which setNewData or the
                        // constructor filled with item.getData().
                        CheckBean checkBean = ((AttachmentAdapter) view.getAdapter()).getData().get(position);

                        String url = checkBean.code;
                        // Here the icon comes from getMimeTypeByFileName, not the helper used for
                        // grouping. A type 3 row can therefore still be video or audio, and is
                        // played with the audio flag set when the icon is the audio one.
                        int mimeTypeByFileName = Utils.getMimeTypeByFileName(url);
                        if (mimeTypeByFileName == R.mipmap.mime_type_video || mimeTypeByFileName == R.mipmap.mime_type_audio) {
                            Utils.play(MenuNoteAttachmentPop.this.getContext(), url, mimeTypeByFileName == R.mipmap.mime_type_audio);
                        } else {
                            String src = null;
                            switch (mimeTypeByFileName) {
                                // Falls through on purpose: PDF sets its viewer prefix and shares
                                // the open call below. The null check keeps the Office viewer from
                                // replacing it. Example: url "a b.pdf" opens the PDF viewer
                                // prefix followed by "a%20b.pdf", encoded.
                                case R.mipmap.mime_type_pdf:
                                    src = "https://docs.example/pdf.html?src=";
                                case R.mipmap.mime_type_word:
                                case R.mipmap.mime_type_excel:
                                case R.mipmap.mime_type_ppt:
                                    if (src == null)
                                        src = "https://view.officeapps.live.com/op/view.aspx?src=";
                                    String finalSrc = src + Uri.encode(url);
                                    FullWebActivity.startActivity(MenuNoteAttachmentPop.this.getContext(), finalSrc);
                                    break;
                                default:
                                    // Any other icon only shows a toast and opens nothing.
                                    ToastUtil.showToast("暂不支持预览");
                                    break;
                            }
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Loads a thumbnail from the video URL, with place_holder_video as the placeholder.
     */
    public static class VideoAdapter extends BaseQuickAdapter<CheckBean, BaseViewHolder> {

        public VideoAdapter(List<CheckBean> data) {
            super(R.layout.item_lesson_note_attachment_video, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CheckBean item) {
            ImageLoader.loadImage(mContext, item.code, R.mipmap.place_holder_video, helper.getView(R.id.player));
        }
    }

    /**
     * Loads each image URL into the avatar view of a picture cell.
     */
    public static class ImgAdapter extends BaseQuickAdapter<CheckBean, BaseViewHolder> {

        public ImgAdapter(List<CheckBean> data) {
            super(R.layout.item_lesson_note_attachment_pic, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CheckBean item) {
            ImageLoader.loadImage(mContext, item.code, helper.getView(R.id.avatar));
        }
    }

    public static class AttachmentAdapter extends BaseQuickAdapter<CheckBean, BaseViewHolder> {

        public AttachmentAdapter(List<CheckBean> data) {
            super(R.layout.item_lesson_note_attachment, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CheckBean item) {
            // getMimeTypeByFileName returns a mipmap id, which is used directly as the row's icon
            // next to the file name.
            helper.setText(R.id.text, item.name).setImageResource(R.id.img, Utils.getMimeTypeByFileName(item.code));
        }
    }

}
