/*
 * Lists wrong-question papers, filling each row with the volume name plus the grade, subject and
 * creation date, each placed into its own string-resource template.
 */
package cn.selritor.note.adapter;

import cn.selritor.note.R;
import cn.selritor.note.bean.WrongQuestionBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;

public class WrongQuestionAdapter extends BaseQuickAdapter<WrongQuestionBean.DataBean, BaseViewHolder> {

    public WrongQuestionAdapter(List<WrongQuestionBean.DataBean> data) {
        super(R.layout.item_wrong_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WrongQuestionBean.DataBean item) {
        // Each template is filled with String.format under Locale.CHINA, so locale-sensitive
        // formatting does not follow the device locale. A template that expects more than the one
        // argument supplied would throw at bind time.
        helper.setText(R.id.name, item.getVolumeName())
                .setText(R.id.grade, String.format(Locale.CHINA, mContext.getString(R.string.wrong_question_paper_grade), item.getGradeName()))
                .setText(R.id.subject, String.format(Locale.CHINA, mContext.getString(R.string.subject_format), item.getSubjectName()))
                .setText(R.id.time, String.format(Locale.CHINA, mContext.getString(R.string.wrong_question_paper_date), item.getCreateDate()));
    }
}
