/*
 * Renders each personal dynamic entry as one image, loaded from the entry's message icon through
 * ImageLoader. That image is registered as a child click target, so the host's child-click
 * listener learns which entry was tapped.
 */
package cn.selritor.note.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.selritor.note.R;
import cn.selritor.note.bean.PersonalDynamicBean;
import cn.selritor.note.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PersonalPageContentAdapter extends BaseQuickAdapter<PersonalDynamicBean.MsgListBean, BaseViewHolder> {

    /**
     * Context given to ImageLoader on every bind; it is set once in the constructor.
     */
    private final Context mContext;

    public PersonalPageContentAdapter(Context context, List<PersonalDynamicBean.MsgListBean> list) {
        super(R.layout.item_personal_page_content, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalDynamicBean.MsgListBean item) {
        ImageLoader.loadImage(mContext, item.getMsgIcon(), (ImageView) helper.getView(R.id.iv_item_personal_page_content));
        helper.addOnClickListener(R.id.iv_item_personal_page_content);
    }
}
