/*
 * Shows a swipeable list of pictures opened at a chosen index. The picture list is passed through
 * the static mList and not through the intent; only the start index travels, as the position
 * extra.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.selritor.note.adapter.LookPictureAdapter;
import cn.selritor.note.bean.LookPictureBean;
import cn.selritor.note.databinding.ActivityLookPictureMessageBinding;
import cn.selritor.note.presenter.IBasePresenter;

import java.util.List;

public class LookPictureMessageActivity extends BaseActivity<IBasePresenter, ActivityLookPictureMessageBinding> {

    /**
     * Static input shared with callers, who must assign it before startActivity, because initData
     * hands it straight to the adapter.
     */
    public static List<LookPictureBean> mList;

    public static void startActivity(Context mContext, int position) {
        Intent intent = new Intent(mContext, LookPictureMessageActivity.class);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }


    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // If the extra is missing, the pager opens at the first picture, index 0.
        int position = getIntent().getIntExtra("position", 0);

        LookPictureAdapter lookPictureAdapter = new LookPictureAdapter(this, mList);

        mBinding.vp.setAdapter(lookPictureAdapter);
        //显示指定位置的图片
        mBinding.vp.setCurrentItem(position);
        lookPictureAdapter.notifyDataSetChanged();

    }

    public void clickFinish(){
        finish();
    }


}
