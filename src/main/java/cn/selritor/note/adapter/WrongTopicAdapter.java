/*
 * Shows wrong-topic questions, loading each question's title markup into a MyWebView per row and
 * exposing the see button as a child-click target.
 */
package cn.selritor.note.adapter;

import cn.selritor.note.R;
import cn.selritor.note.bean.AssistWrongTopicBean;
import cn.selritor.note.widget.MyWebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WrongTopicAdapter extends BaseQuickAdapter<AssistWrongTopicBean.DataBean, BaseViewHolder> {

    public WrongTopicAdapter(List<AssistWrongTopicBean.DataBean> data) {
        super(R.layout.item_assist_search_practice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssistWrongTopicBean.DataBean item) {
        MyWebView content = helper.getView(R.id.content);
        content.loadData(item.getQuestTitle());
        // Registering the see id lets an outer listener, such as the one WrongTopicListAdapter
        // installs, receive its taps with the row position.
        helper.addOnClickListener(R.id.see);
    }
}
