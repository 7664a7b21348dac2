/*
 * Shows each practice question's title as web content in a MyWebView and registers the see button
 * as a child click target. The response to that button is left to the host's child-click listener.
 */
package cn.selritor.note.adapter;

import cn.selritor.note.R;
import cn.selritor.note.bean.AssistSearchResultBean;
import cn.selritor.note.widget.MyWebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PracticeAdapter extends BaseQuickAdapter<AssistSearchResultBean.PracticeBean, BaseViewHolder> {

    public PracticeAdapter(List<AssistSearchResultBean.PracticeBean> data) {
        super(R.layout.item_assist_search_practice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssistSearchResultBean.PracticeBean item) {
        MyWebView myWebView = helper.getView(R.id.content);
        // MyWebView's one-argument loadData receives the question title as it is.
        myWebView.loadData(item.getQuestTitle());
        helper.addOnClickListener(R.id.see);
    }
}
