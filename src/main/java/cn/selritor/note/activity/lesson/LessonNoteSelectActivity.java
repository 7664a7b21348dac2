/*
 * Lets the user pick pages of cloud notes for the book whose id arrives in the intent, and returns
 * the selected pages' names to the calling activity as its result. The "boolean" extra chooses the
 * mode. In multi-select mode, whole groups are ticked until at most 10 pages are selected in
 * total. In single-select mode, ticking one group clears every other group. Each list row is one
 * group, a list of NoteBean pages, and selection is stored on each page. Data is loaded only by
 * onRefresh, which runs once on start through autoRefresh. Taps are answered by calling
 * notifyItemRangeChanged with payload 0, which the adapter uses to redraw only the indicator.
 */
package cn.selritor.note.activity.lesson;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.databinding.ActivityLessonNoteSelectBinding;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.NumberUtil;
import cn.selritor.note.util.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class LessonNoteSelectActivity extends BaseActivity<IBasePresenter, ActivityLessonNoteSelectBinding> implements OnRefreshListener {
    private LessonNoteCheckAdapter multiAdapter;
    private LessonNoteSelectAdapter singleAdapter;
    public String id;
    private boolean prepare;

    /**
     * Opens the picker for a result under REQUEST_SELECT_NOTE; passing true for prepare gives
     * multi-select mode and false gives single-select, and the same id is sent back with the
     * result.
     */
    public static void startActivity(Activity activity, String id, boolean prepare) {
        activity.startActivityForResult(new Intent(activity, LessonNoteSelectActivity.class)
                .putExtra("id", id).putExtra("boolean", prepare), BaseConstant.REQUEST_SELECT_NOTE);
    }

    @Override
    protected void initData(Bundle state) {
        id = getIntent().getStringExtra("id");
        prepare = getIntent().getBooleanExtra("boolean", false);
        mBinding.refreshLayout.setEnableLoadMore(false);
        mBinding.refreshLayout.setOnRefreshListener(this);
        // Only one adapter is ever created, so exactly one of multiAdapter and singleAdapter is
        // set; the later code must branch on prepare to know which one is usable.
        mBinding.recyclerView.setAdapter(prepare ? new LessonNoteCheckAdapter(new ArrayList<>()) : new LessonNoteSelectAdapter(new ArrayList<>()));
        BaseQuickAdapter adapter = (BaseQuickAdapter) mBinding.recyclerView.getAdapter();
        if (adapter instanceof LessonNoteCheckAdapter) {
            (multiAdapter = (LessonNoteCheckAdapter) adapter).setOnItemChildClickListener((adapter1, view, position) -> {
                switch (view.getId()) {
                    case R.id.indicator:
                        // If every page in the tapped group is already selected, the tap clears
                        // the whole group.
                        if (multiAdapter.getData().get(position).stream().filter(LessonNote.NoteBean::isSelected).count() == multiAdapter.getData().get(position).size()) {
                            multiAdapter.getData().get(position).stream().forEach(bean -> bean.setSelected(false));
                            // Every row is refreshed with payload 0, so each indicator is
                            // recomputed without rebinding the nested page lists.
                            multiAdapter.notifyItemRangeChanged(0, multiAdapter.getItemCount(), 0);
                        } else {
                            // Adds the pages already selected in all groups to the size of the
                            // tapped group; for example, 7 selected plus a 4-page group gives 11,
                            // which is over 10, so a toast is shown and nothing changes.
                            if (multiAdapter.getData().stream().flatMap(List::stream).filter(LessonNote.NoteBean::isSelected).count() + multiAdapter.getData().get(position).size() > 10) {
                                ToastUtil.showToast("最多选择10页云记");
                            } else {
                                multiAdapter.getData().get(position).stream().forEach(bean -> bean.setSelected(true));
                                multiAdapter.notifyItemRangeChanged(0, multiAdapter.getItemCount(), 0);
                            }
                        }
                        break;
                }
            });
        } else if (adapter instanceof LessonNoteSelectAdapter) {
            (singleAdapter = (LessonNoteSelectAdapter) adapter).setOnItemChildClickListener((adapter1, view, position) -> {
                switch (view.getId()) {
                    case R.id.indicator:
                        //设置未选
                        singleAdapter.getData().stream().flatMap(List::stream).forEach(bean -> bean.setSelected(false));
                        //设置已选
                        singleAdapter.getData().get(position).stream().forEach(bean -> bean.setSelected(true));
                        // Any row may have just lost its selection, so the whole range is
                        // refreshed, not only the tapped position.
                        singleAdapter.notifyItemRangeChanged(0, singleAdapter.getItemCount(), 0);
                        break;
                }
            });
        }
        // Starts the refresh animation after 200 ms, which calls onRefresh and loads the first
        // data.
        mBinding.refreshLayout.autoRefresh(200);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(v -> finish());
        mBinding.done.setOnClickListener(v -> {
            // Multi-select mode returns an ArrayList of names under "data", while single-select
            // mode returns one comma-joined String under the same key, so the caller must read the
            // type that matches the mode.
            if (prepare) {
                if (multiAdapter.getData().stream().flatMap(List::stream).filter(LessonNote.NoteBean::isSelected).count() <= 0) {
                    ToastUtil.showToast("请选择云记");
                } else {
                    // Names follow the adapter order: group by group, then page by page within
                    // each group.
                    ArrayList<String> names = multiAdapter.getData().stream().flatMap(List::stream).filter(LessonNote.NoteBean::isSelected).map(LessonNote.NoteBean::getName).collect(ArrayList::new, ArrayList::add, ArrayList::addAll);
                    setResult(Activity.RESULT_OK, new Intent().putExtra("id", id).putExtra("data", names));
                    finish();
                }
            } else {
                if (singleAdapter.getData().stream().flatMap(List::stream).filter(LessonNote.NoteBean::isSelected).count() <= 0) {
                    ToastUtil.showToast("请选择云记");
                } else {
                    // Only the one selected group can have ticked pages, so this joins that
                    // group's page names, for example "a,b".
                    String name = singleAdapter.getData().stream().flatMap(List::stream).filter(LessonNote.NoteBean::isSelected).map(LessonNote.NoteBean::getName).collect(Collectors.joining(","));
                    setResult(Activity.RESULT_OK, new Intent().putExtra("id", id).putExtra("data", name));
                    finish();
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Fetches the note groups for the book with a GET using bookId = id; both callbacks stop
        // the refresh animation.
        new RequestParams()
                .setUrl(GlobalUrl.API_CLOUD_NOTE_ATTR)
                .setMethod(RequestMethod.GET)
                .addParams("bookId", id)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonNote.class)
                .setOnResponse(new IResponseView<LessonNote>() {
                    @Override
                    public void onSuccess(LessonNote result) {
                        super.onSuccess(result);
                        mBinding.refreshLayout.finishRefresh();
                        if (prepare) {
                            // Multi-select mode joins grouped and ungrouped lists and drops empty
                            // groups. Dropping them first keeps o.get(0) valid. The groups are
                            // then sorted by the first page's name read as a number, so groups led
                            // by "3" and "1" come out as "1" then "3".
                            multiAdapter.setNewData(Stream.concat(result.getData().getGroup().stream(), result.getData().getNoGroup().stream()).filter(integerData -> integerData.size() > 0).sorted(Comparator.comparingInt(o -> NumberUtil.parseInt(o.get(0).getName()))).collect(Collectors.toList()));
                        } else {
                            // Single-select mode shows only the grouped list, with empty groups
                            // removed and the server's order kept.
                            singleAdapter.setNewData(result.getData().getGroup().stream().filter(integerData -> integerData.size() > 0).collect(Collectors.toList()));
                        }
                    }

                    @Override
                    public void onFailure(String code, String error) {
                        super.onFailure(code, error);
                        mBinding.refreshLayout.finishRefresh();
                        // Shows the error text from the response as a toast.
                        ToastUtil.showToast(error);
                    }
                })
                .request();
    }


    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
