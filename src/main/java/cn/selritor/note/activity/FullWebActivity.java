/*
 * Hosts a full-screen WebFragment and loads the URL passed in the "data" extra if Utils.isWebUrl
 * accepts it. The back key is handed to the fragment's goBack, and only the close button finishes
 * the activity. Activity results are forwarded to every attached fragment.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.List;

import cn.selritor.note.R;
import cn.selritor.note.databinding.ActivityFullWebBinding;
import cn.selritor.note.fragment.WebFragment;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.HLog;
import cn.selritor.note.util.Utils;

public class FullWebActivity extends BaseActivity<IBasePresenter, ActivityFullWebBinding> {
    public String url;

    /**
     * The URL travels in the "data" extra, which initData reads back.
     */
    public static void startActivity(Context mContext, String url) {
        Intent intent = new Intent(mContext, FullWebActivity.class);
        intent.putExtra("data", url);
        mContext.startActivity(intent);
    }

    private WebFragment fragment;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        String data = intent.getStringExtra("data");
        // The fragment is declared in the layout under the id fragment, so it is looked up here
        // rather than created.
        fragment = (WebFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        // A value that is not a web URL is not loaded, and the page stays blank.
        if (Utils.isWebUrl(data)) {
            fragment.loadUrl(data);
        }
        HLog.e(data);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key only steps back in the web history
        // and does not close this screen.
        if (fragment != null) {
            fragment.goBack();
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.close.setOnClickListener(view -> finish());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to each attached fragment, including the web fragment, so a launch
        // started from inside the page receives its result.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
