/*
 * Row view for one video entry: setData shows its name and a recently-viewed label followed by the
 * browse time, and stores the video address that a tap on the row later passes to
 * VideoPlayActivity.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.selritor.note.R;
import cn.selritor.note.activity.VideoPlayActivity;
import cn.selritor.note.bean.NoteTeaMaterialBean;
import cn.selritor.note.databinding.ItemNoteMaterialFileBinding;

public class ItemNoteMaterialFile extends ConstraintLayout {

    private final Context mContext;
    private final ItemNoteMaterialFileBinding mBinding;
    private String videoUrl;

    public ItemNoteMaterialFile(Context context) {
        super(context);
        this.mContext = context;
        mBinding = ItemNoteMaterialFileBinding.inflate(LayoutInflater.from(context), this, true);

        // videoUrl is read at click time, so a tap before setData passes null and a later setData
        // changes what opens.
        setOnClickListener(v -> VideoPlayActivity.startActivity(context, videoUrl));
    }

    public void setData(NoteTeaMaterialBean.DataBean data) {
        mBinding.tvItemNoteMaterialFileName.setText(data.getVideoName());
        String timeText = mContext.getString(R.string.recently_viewed_at) + data.getBrowseTime();
        mBinding.tvItemNoteMaterialFileTime.setText(timeText);
        videoUrl = data.getBookVideo();
    }
}
