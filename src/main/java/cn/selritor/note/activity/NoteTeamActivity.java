/*
 * Shows a searchable list of team members grouped by team and opens a note screen for a tapped
 * entry. onRefresh requests the team data, rebuilds mList as one group node per team with a single
 * child holding that team's users, and hands it to the adapter. Typing in the search box gathers
 * matching user names into a popup attached below the field. Picking a name builds a separate
 * filtered tree and shows it expanded. The clear button puts the full mList back, so mList must
 * stay untouched by filtering.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.adapter.TeamNoteAdapter;
import cn.selritor.note.bean.CheckBean;
import cn.selritor.note.bean.ResearchUserBean;
import cn.selritor.note.bean.TeamNoteItem;
import cn.selritor.note.bean.TeamNoteNodeItem;
import cn.selritor.note.common.OnSimpleTextWatchCallback;
import cn.selritor.note.databinding.ActivityNoteTeamBinding;
import cn.selritor.note.databinding.LayoutDataEmpty3Binding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.pop.MenuItemListAttachPop;
import cn.selritor.note.widget.pop.SimpleXPopupCallback;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;

public class NoteTeamActivity extends BaseActivity<IBasePresenter, ActivityNoteTeamBinding> implements OnRefreshListener {
    /**
     * Full unfiltered tree from the last successful load, rebuilt in place by onRefresh; search
     * and name selection only read it.
     */
    private final List<MultiItemEntity> mList = new ArrayList<>();
    private TeamNoteAdapter adapter;
    /**
     * Non-null only while the suggestion popup is showing; onDismiss sets it back to null so the
     * next keystroke builds a fresh popup.
     */
    private MenuItemListAttachPop pop;

    /**
     * NEW_TASK lets a non-activity context start it, and CLEAR_TOP reuses an existing instance in
     * the task by finishing the activities above it.
     */
    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, NoteTeamActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    protected void initData(Bundle savedState) {
        adapter = new TeamNoteAdapter(mList);
        // The adapter reports the tapped item and a type, and both go straight to NoteActivity.
        adapter.setOnCallback((item1, type) -> {
            NoteActivity.startActivity(this, item1, type);
        });
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.refreshLayout.setOnRefreshListener(this);
        // Starts the refresh after a 100 ms delay, which calls onRefresh and performs the first
        // load.
        mBinding.refreshLayout.autoRefresh(100);
    }


    @Override
    public void setListener() {
        super.setListener();

        mBinding.layoutTitle.setOnClickListener(this::finish);

        // Index 0 of the relative drawables is the start drawable; it is resized to a sw_14dp
        // square and set back, because the size only applies once the bounded drawable is
        // reassigned.
        Drawable drawable = mBinding.search.getCompoundDrawablesRelative()[0];
        drawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.sw_14dp), getResources().getDimensionPixelOffset(R.dimen.sw_14dp));
        mBinding.search.setCompoundDrawablesRelative(drawable, null, null, null);

        mBinding.search.addTextChangedListener(new OnSimpleTextWatchCallback() {
            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field leaves the popup and the shown list as they are.
                if (TextUtils.isEmpty(s)) return;
                // Walks every group's children and their users and keeps distinct names containing
                // the typed text; for example, typing "an" with users Ann, Dan and Ann in two
                // teams yields two entries, Ann and Dan.
                List<CheckBean> names = mList.stream()
                        .filter(item -> item.getItemType() == TeamNoteAdapter.TYPE_LEVEL_0)
                        .map(item -> (TeamNoteNodeItem) item)
                        .flatMap(item -> item.getSubItems().stream())
                        .flatMap(item -> item.getUsers().stream())
                        .filter(item -> !TextUtils.isEmpty(item.getName()) && item.getName().contains(s))
                        .map(TeacherInfo::getName)
                        .distinct()
                        .map(it -> new CheckBean("test", it))
                        .collect(Collectors.toList());

                // An open popup only gets its entries replaced.
                if (pop != null) {
                    pop.refresh(names);
                } else {
                    // View mode without a shadow, anchored to the search field at its width, and
                    // without taking focus, so typing continues while suggestions show.
                    new XPopup.Builder(NoteTeamActivity.this)
                            .isViewMode(true)
                            .hasShadowBg(false)
                            .atView(mBinding.search)
                            .popupWidth(mBinding.search.getWidth())
                            .isRequestFocus(false)
                            .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                            .setPopupCallback(new SimpleXPopupCallback() {
                                @Override
                                public void onDismiss(BasePopupView popupView) {
                                    pop = null;
                                }
                            })
                            .asCustom(pop = new MenuItemListAttachPop(NoteTeamActivity.this, null, names, true)
                                    .setListener((name, item) -> {
                                        // The watcher is detached around setText so writing the
                                        // chosen name does not rerun the search and reopen the
                                        // popup.
                                        mBinding.search.removeTextChangedListener(this);
                                        mBinding.search.setText(item);
                                        mBinding.search.addTextChangedListener(this);
                                        mBinding.clear.setVisibility(View.VISIBLE);
                                        // For each child of each group whose users include a name
                                        // containing the chosen one, this list gets a new node
                                        // with the group's title and only those users. Matching is
                                        // by containment, so choosing "Ann" also keeps "Anna".
                                        List<MultiItemEntity> list = new ArrayList<>();
                                        mList.stream()
                                                .filter(entity -> entity.getItemType() == TeamNoteAdapter.TYPE_LEVEL_0)
                                                .forEach(item1 -> ((TeamNoteNodeItem) item1).getSubItems().stream()
                                                        .forEach(item2 -> {
                                                            if (item2.getUsers().stream().anyMatch(item3 -> item3.getName() != null && item3.getName().contains(item))) {
                                                                TeamNoteNodeItem nodeItem = new TeamNoteNodeItem(((TeamNoteNodeItem) item1).title);
                                                                nodeItem.addSubItem(new TeamNoteItem(item2.getUsers().stream()
                                                                        .filter(item4 -> item4.getName() != null && item4.getName().contains(item))
                                                                        .collect(Collectors.toList())));
                                                                list.add(nodeItem);
                                                            }
                                                        }));
                                        // Only the adapter's data changes; mList keeps the full
                                        // tree for the clear button.
                                        adapter.setNewData(list);
                                        // 展开所有分组
                                        adapter.expandAll();
                                    })).show();
                }
            }
        });

        // Empties the field, hides the button and shows the full tree again.
        mBinding.clear.setOnClickListener(v -> {
            mBinding.search.setText(null);
            mBinding.clear.setVisibility(View.GONE);
            adapter.setNewData(mList);
        });

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // GET to the team endpoint on the app API base URL, parsed into ResearchUserBean.
        new RequestParams().setUrl(GlobalUrl.API_BOOK_TEAM)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(ResearchUserBean.class)
                .setOnResponse(new IResponseView<ResearchUserBean>() {
                    @Override
                    public void onSuccess(ResearchUserBean result) {
                        super.onSuccess(result);
                        // The refresh indicator is stopped on both success and failure.
                        mBinding.refreshLayout.finishRefresh();
                        // Old groups are dropped before rebuilding, so repeated refreshes do not
                        // pile up duplicates.
                        mList.clear();
                        // No teams clears the adapter and shows the empty-data layout instead.
                        if (result.getData().isEmpty()) {
                            adapter.setNewData(null);
                            adapter.setEmptyView(LayoutDataEmpty3Binding.inflate(getLayoutInflater()).getRoot());
                        } else {
                            result.getData().stream()
                                    .forEach(item -> {
                                        // Each team becomes one group node with exactly one child
                                        // that carries all of its users; the search code depends
                                        // on this shape.
                                        TeamNoteNodeItem nodeItem = new TeamNoteNodeItem(item.getName());
                                        nodeItem.addSubItem(new TeamNoteItem(item.getUsers()));
                                        mList.add(nodeItem);
                                    });
                            adapter.setNewData(mList);
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // On failure mList is left as it was and the server message is shown as a
                        // toast.
                        ToastUtil.showToast(errorMsg);
                        mBinding.refreshLayout.finishRefresh();
                    }
                }).request();
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; requests are made directly through RequestParams.
        return null;
    }
}
