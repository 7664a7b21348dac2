/*
 * Shows a project's guide header with its rule categories and loads each category's rules on
 * demand. getData fetches the guide for projectId and studioId, fills the header, replaces the
 * category rows and loads the rules of the first category. getRules fetches one category's rules,
 * and initView2 attaches them under that category's node and expands it. Taps on unloaded nodes
 * come back through OnCheckedCallback into getRules, while task actions open the profile screen or
 * a relation pop-up; a closed pop-up and a WorkroomProfileEvent both reload everything through
 * getData.
 */
package cn.selritor.note.activity.workroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.databinding.ActivityWorkroomMasterTutorialBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.pop.MenuWorkroomMasterRelatePop;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 大师攻略
 */
public class MasterTutorialActivity extends BaseActivity<IBasePresenter, ActivityWorkroomMasterTutorialBinding> {

    private MasterRulesExpandableAdapter adapter;
    private String projectId;
    private String studioId;

    /**
     * The project id travels under the extra "parent_id" and the studio id under "id"; initData
     * reads them back with the same keys.
     */
    public static void startActivity(Context mContext, String projectId, String studioId) {
        mContext.startActivity(new Intent(mContext, MasterTutorialActivity.class)
                .putExtra("parent_id", projectId)
                .putExtra("id", studioId));
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; requests are built directly with RequestParams.
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This registration pairs with the unregister call in onDestroy, and refresh then runs on
        // the main thread for each WorkroomProfileEvent.
        EventBus.getDefault().register(this);
        projectId = getIntent().getStringExtra("parent_id");
        studioId = getIntent().getStringExtra("id");
        // The method reference passes each tapped node's position and id straight to getRules.
        mBinding.rules.setAdapter(adapter = new MasterRulesExpandableAdapter(new ArrayList<>())
                .setOnCheckedCallback(this::getRules)
                .setOnTaskCallback(new MasterRulesExpandableAdapter.OnTaskCallback() {
                    @Override
                    public void profile(String id, String title) {
                        // MasterProfile carries the project, the studio and the column id chosen
                        // in the item adapter; title is the column name picked alongside it.
                        MasterProfileOperateActivity.startActivity(mContext, title, new MasterProfile(projectId, studioId, id));
                    }

                    @Override
                    public void relate(String id, String uuid, int type) {
                        new XPopup.Builder(MasterTutorialActivity.this)
                                .isViewMode(true)
                                .enableDrag(false)
                                .asCustom(new MenuWorkroomMasterRelatePop(MasterTutorialActivity.this, projectId, studioId, id, uuid, type)
                                        .setCallback(() -> {
                                            // 刷新
                                            getData();
                                        }))
                                .show();
                    }
                }));
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(Events.WorkroomProfileEvent event) {
        // 刷新
        getData();
    }

    /**
     * Fills the header views from the project, studio and assessment parts of the guide response.
     */
    private void initView(MasterTutorialBean.DataBean entity) {
        mBinding.name.setText(entity.getProject().getName());
        mBinding.introKey.setText(entity.getProject().getIntroduceKey());
        mBinding.intro.setText(entity.getProject().getIntroduceVal());
        mBinding.dateKey.setText(entity.getProject().getDateKey());
        mBinding.date.setText(entity.getProject().getDateVal());
        mBinding.scoreKey.setText(entity.getStudio().getScoreKey());
        mBinding.score.setDataScore(entity.getStudio().getLevelList(), entity.getStudio().getScore(), entity.getStudio().getTotalScore());
        ImageLoader.loadImage(this, entity.getStudio().getIcon(), 0, mBinding.scoreIcon);
        mBinding.rulesKey.setText(entity.getAssessment().getDetailKey());
    }

    /**
     * pos comes from indexOf in getRules and is -1 when the node has left the list; get then
     * throws, and the catch discards the response, as it also does for a row that is not a
     * category node. An empty list is attached as one placeholder row, so the node then counts as
     * having sub-items and later taps expand or collapse it without another request.
     */
    private void initView2(int pos, List<MasterRulesItem> list) {
        try {
            MultiItemEntity tmp = adapter.getData().get(pos);
            if (tmp.getItemType() != MasterRulesExpandableAdapter.TYPE_LEVEL_0) return;
            if (list.isEmpty()) {
                ((MasterRulesNodeItem) tmp).setSubItems(Collections.singletonList(new MasterRulesItemEmpty()));
            } else {
                ((MasterRulesNodeItem) tmp).setSubItems(list);
            }
            adapter.expand(pos);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    private void getData() {
        // When categories exist, the loader stays visible across the chained getRules call; only
        // the empty branch hides it here.
        showLoading();
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_WORKROOM_WORK_GUIDE)
                .setMethod(RequestMethod.GET)
                .addParams("projectId", projectId)
                .addParams("studioId", studioId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(MasterTutorialBean.class)
                .setOnResponse(new IResponseView<MasterTutorialBean>() {
                    @Override
                    public void onSuccess(MasterTutorialBean result) {
                        super.onSuccess(result);
                        initView(result.getData());
                        if (result.getData().getAssessment().getRuleCategoryList().isEmpty()) {
                            hideLoadingDelay(500);
                            adapter.setNewData(null);
                            adapter.setEmptyView(getEmptyView(null));
                        } else {
                            // The rows are copied into a new ArrayList, because expanding and
                            // collapsing later insert rows into the adapter's list and remove them
                            // from it.
                            adapter.setNewData(new ArrayList<>(result.getData().getAssessment().getRuleCategoryList()));
                            // 自动加载第一个
                            getRules(0, result.getData().getAssessment().getRuleCategoryList().get(0).id);
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // On failure the loader is hidden at once and the server message is shown;
                        // the list keeps the rows it already had.
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }

    /**
     * The category node at pos is located again when the response arrives, since rows may have
     * moved in the meantime. initView2 still checks the item type at that position before filling it.
     */
    private void getRules(int pos, String id) {
        final Object node = adapter.getData().get(pos);
        showLoading();
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_WORKROOM_WORK_GUIDE_DETAIL)
                .setMethod(RequestMethod.GET)
                .addParams("projectId", projectId)
                .addParams("studioId", studioId)
                .addParams("ruleCategoryId", id)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(MasterRulesBean.class)
                .setOnResponse(new IResponseView<MasterRulesBean>() {
                    @Override
                    public void onSuccess(MasterRulesBean result) {
                        super.onSuccess(result);
                        hideLoadingDelay(500);
                        initView2(adapter.getData().indexOf(node), result.getData().getList());
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }
}
