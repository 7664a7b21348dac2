/*
 * Shows workspace entries as a sectioned grid. Header rows show a section title with a mipmap icon
 * looked up by name. Body rows show each wrapped entry's name with its icon drawn above the text.
 */
package cn.selritor.note.adapter;

import cn.selritor.note.R;
import cn.selritor.note.bean.SectionWorkspace;
import cn.selritor.note.bean.WorkspaceBean;
import cn.selritor.note.widget.CheckableTextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WorkspaceGridAdapter extends BaseSectionQuickAdapter<SectionWorkspace, BaseViewHolder> {

    public WorkspaceGridAdapter(List<SectionWorkspace> data) {
        super(R.layout.item_workspace_body, R.layout.item_workspace_head, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionWorkspace item) {
        // Both the title and the icon name come from the section item; getIdentifier returns 0
        // when no mipmap matches item.type.
        helper.setText(R.id.title, item.header)
                .setImageResource(R.id.type, mContext.getResources().getIdentifier(item.type, "mipmap", mContext.getPackageName()));
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionWorkspace item) {
        WorkspaceBean workspaceBean = item.t;
        CheckableTextView btnText = helper.getView(R.id.text);
        btnText.setText(workspaceBean.name);
        // The resolved id goes in the top slot so the icon sits above the label, and 0 in the
        // other three slots leaves them without drawables.
        btnText.setCompoundDrawablesWithIntrinsicBounds(0, mContext.getResources().getIdentifier(workspaceBean.resource, "mipmap", mContext.getPackageName()), 0, 0);
    }

}
