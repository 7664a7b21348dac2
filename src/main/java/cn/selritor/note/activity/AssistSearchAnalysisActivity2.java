/*
 * Shows the HTML title of one wrong-answer question, chosen by position from a list passed in the
 * intent.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;

import cn.selritor.note.R;
import cn.selritor.note.bean.AssistWrongTopicBean;
import cn.selritor.note.databinding.ActivityTeamSimpleBinding;
import cn.selritor.note.presenter.IBasePresenter;

import java.util.ArrayList;

/**
 * 错题解析：错题本中一个学科的错题，从 position 这道开始
 */
public class AssistSearchAnalysisActivity2 extends BaseActivity<IBasePresenter, ActivityTeamSimpleBinding> {

    /**
     * The list travels as a Serializable extra, so its DataBean elements must be serializable for
     * the screen to read it back.
     */
    public static void startActivity(Context mContext, int position, ArrayList<AssistWrongTopicBean.DataBean> list) {
        Intent intent = new Intent(mContext, AssistSearchAnalysisActivity2.class);
        intent.putExtra("position", position);
        intent.putExtra("list", list);
        mContext.startActivity(intent);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.layoutTitleTeamSimple.setTitle(getString(R.string.assist_error_book));
        // An unchecked cast of the extra; the screen assumes startActivity put it there.
        ArrayList<AssistWrongTopicBean.DataBean> list = (ArrayList<AssistWrongTopicBean.DataBean>) getIntent().getSerializableExtra("list");
        // position defaults to 0 when missing and must lie inside the list.
        int position = getIntent().getIntExtra("position", 0);
        // The question text is parsed as HTML, so tags in it are rendered rather than shown.
        mBinding.tvTeamSimple.setText(Html.fromHtml(list.get(position).getQuestTitle()));
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleTeamSimple.setOnClickListener(this::finish);
    }
}
