/*
 * Lists the user's schools from UserManager.getSchool, one row per school showing its grades and
 * subjects. Each LoginUserBean.Bean is mapped to a TeachInfo whose grade and subject texts are the
 * item names joined by single spaces. The nested Adapter binds those three strings into
 * item_teach_info. An empty school list shows the empty view instead of rows.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.selritor.note.R;
import cn.selritor.note.bean.LoginUserBean;
import cn.selritor.note.bean.TeachInfo;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.ActivityListBinding;
import cn.selritor.note.presenter.IBasePresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class TeachInfoActivity extends BaseActivity<IBasePresenter, ActivityListBinding> {

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, TeachInfoActivity.class));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.layoutTitle.setOnClickListener(this::finish);
        mBinding.layoutTitle.setTitle(getString(R.string.mine_teach_info));

        adapter = new Adapter(new ArrayList<>());
        mBinding.recyclerView.setAdapter(adapter);
        List<LoginUserBean.Bean> list = UserManager.getSchool();
        // With no schools, the adapter data is cleared and the empty view from getEmptyView(null)
        // is shown.
        if (list.isEmpty()) {
            adapter.setNewData(null);
            adapter.setEmptyView(getEmptyView(null));
        } else {
            // For example, a school with grades named A and B and one subject C gives grade "A B"
            // and subject "C".
            List<TeachInfo> infoList = list.stream().map(item -> new TeachInfo(item.getSchoolName(),
                    item.getGradeList().stream().map(LoginUserBean.GradeBean::getName).collect(Collectors.joining(" ")),
                    item.getSubjectList().stream().map(LoginUserBean.SubjectBean::getName).collect(Collectors.joining(" "))
            )).collect(Collectors.toList());
            adapter.setNewData(infoList);
        }
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    private Adapter adapter;

    /**
     * Binds each TeachInfo's school, grade and subject to the title, grade and subject views of
     * item_teach_info.
     */
    private static class Adapter extends BaseQuickAdapter<TeachInfo, BaseViewHolder> {

        public Adapter(List<TeachInfo> data) {
            super(R.layout.item_teach_info, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TeachInfo item) {
            helper.setText(R.id.title, item.getSchool())
                    .setText(R.id.grade, item.getGrade())
                    .setText(R.id.subject, item.getSubject());
        }
    }
}
