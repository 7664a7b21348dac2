/*
 * Lists a paper's wrong topics, rendering each question stem in a MyWebView, exposing the see
 * button for child clicks, and labelling each row with a serial number.
 */
package cn.selritor.note.adapter;

import android.text.TextUtils;

import cn.selritor.note.R;
import cn.selritor.note.bean.WrongQuestionBean;
import cn.selritor.note.widget.MyWebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WrongTopicSerialNumAdapter extends BaseQuickAdapter<WrongQuestionBean.TopicBean, BaseViewHolder> {

    public WrongTopicSerialNumAdapter(List<WrongQuestionBean.TopicBean> data) {
        super(R.layout.item_assist_search_practice_paper, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WrongQuestionBean.TopicBean item) {
        MyWebView content = helper.getView(R.id.content);
        content.loadData(item.getDry());
        helper.addOnClickListener(R.id.see);
        // Uses the topic's own sort label when it has one; otherwise it falls back to the 1-based
        // layout position, so the third row shows "3".
        helper.setText(R.id.serialNum, !TextUtils.isEmpty(item.getTopicSort()) ?
                item.getTopicSort() : String.valueOf(helper.getLayoutPosition() + 1));
    }
}
