/*
 * Shows one lesson-preparation group: it loads the group detail by id and works out whether the
 * signed-in user is a member. It lists the preparers as avatars, collapsed to five with an expand
 * footer. Selecting a preparer fills the header fields and the process-node list through
 * resetView. Tapping a node's name checks the node's state, type and owner, then opens the
 * matching detail activity; for an owner's type 3 node it may first ask the server about the
 * node's source. The fields data, currentMainer and isMember are written by initView and read by
 * the click handlers, and a RESULT_OK from a started activity reloads everything.
 */
package cn.selritor.note.activity.lesson.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.selritor.note.R;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.FragmentLessonGroupDetailTaskBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.SpaceItemDecoration;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.pop.MenuLessonGroupTogetherOperatePop;

import com.lxj.xpopup.XPopup;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LessonGroupDetailTaskFragment extends BaseFragment<IBasePresenter, FragmentLessonGroupDetailTaskBinding> {
    /**
     * Parallel arrays: index i pairs label tabs[i] with type tabsType[i], so the order of types is
     * not ascending; for example index 3 pairs the fourth label with type 6.
     */
    public static final String[] tabs = new String[]{"教案", "学案", "课件", "说课", "试题", "素材", "作业"};
    public static final int[] tabsType = new int[]{1, 2, 3, 6, 4, 5, 7};
    /**
     * Full preparer list from the last load; the avatar adapter shows either a copy of its first
     * five entries or this list itself, depending on the footer's state.
     */
    private final ArrayList<LessonMainer> data = new ArrayList<>();
    private String id;
    /**
     * Preparer whose nodes are shown; initView keeps it across reloads by matching user id.
     */
    private LessonMainer currentMainer;
    /**
     * True when the user id and school id both match an entry in the group's local or outer
     * members; non-members open every node read-only.
     */
    private boolean isMember;
    private LessonGroupMainerAdapter adapter;
    private LessonGroupIndicatorAdapter process;

    public static LessonGroupDetailTaskFragment getInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        LessonGroupDetailTaskFragment fragment = new LessonGroupDetailTaskFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle argument = getArguments();
        if (null == argument) {
            return;
        }
        id = argument.getString("id");
        // Posted 200 ms later, so the rest of this method runs first and adapter and process exist
        // before initView uses them in the response.
        new Handler().postDelayed(this::getData, 200);
        //当前备课人
        int avatarSize = (getResources().getDisplayMetrics().widthPixels
                - (int) (getResources().getDimension(R.dimen.sw_12dp) * 2)
                - (int) (getResources().getDimension(R.dimen.sw_6dp) * 2)
                - (int) (getResources().getDimension(R.dimen.sw_64dp) * 5)) / 20;
        // data is still empty here, so the list starts empty; the subList copy keeps the adapter's
        // list separate from data while sharing the same preparer objects.
        adapter = new LessonGroupMainerAdapter(true, new ArrayList<>(data.subList(0, Math.min(data.size(), 5))));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            LessonMainer mainer = this.adapter.getData().get(position);
            // Both lists are cleared because the adapter may hold a copy rather than data itself.
            data.stream().forEach(item -> item.setChecked(false));
            data.get(data.indexOf(mainer)).setChecked(true);
            this.adapter.getData().stream().forEach(item -> item.setChecked(false));
            currentMainer = mainer;
            mainer.setChecked(true);
            // Rebinds every row with payload 0 instead of a full reload.
            this.adapter.notifyItemRangeChanged(0, this.adapter.getItemCount(), 0);
            resetView(mainer);
        });
        // At this point data is empty, so getFootView returns a blank view; initView replaces it
        // after loading.
        adapter.addFooterView(getFootView());
        mBinding.users.setAdapter(adapter);
        // avatarSize is the screen width minus two 12dp and two 6dp margins and five 64dp avatars,
        // divided by 20. For example, with 1080 px width and 24, 12 and 128 px dimens: (1080 - 48
        // - 24 - 640) / 20 = 18.
        mBinding.users.addItemDecoration(new SpaceItemDecoration(avatarSize, 5));

        //流程节点列表
        process = new LessonGroupIndicatorAdapter(new ArrayList<>());
        process.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.name) {
                LessonProcess lessonProcess = this.process.getData().get(position);
                // State 0 nodes cannot be opened by anyone.
                if (lessonProcess.getState() == 0) {
                    ToastUtil.showToast("环节未开始");
                    return;
                }
                boolean isOwner = TextUtils.equals(lessonProcess.getUserId(), UserManager.getUserId())
                        && TextUtils.equals(lessonProcess.getSchoolId(), UserManager.getSchoolId());
                // An owner cannot reopen a type 1 or 3 node once it reaches state 3.
                if (isOwner && lessonProcess.getState() == 3 && Arrays.asList(1, 3).contains(lessonProcess.getType())) {
                    ToastUtil.showToast("活动已结束");
                    return;
                }
                // Non-owners are blocked from type 1 or 3 nodes while they are in state 1 or 3,
                // with a toast saying the main preparer has not uploaded.
                if (!isOwner
                        && Arrays.asList(1, 3).contains(lessonProcess.getState())
                        && Arrays.asList(1, 3).contains(lessonProcess.getType())) {
                    ToastUtil.showToast("主备未上传");
                    return;
                }
                // The preparer's status is the group status copied in initView; status 2 or not
                // being a member makes the node read-only. Type 5 recomputes this below.
                boolean readOnly = ((null != currentMainer) && (currentMainer.getStatus() == 2)) || !isMember;
                // initView stamps each node with its preparer's id, so taskId is the preparer id,
                // not a node id.
                String taskId = lessonProcess.getId();
                // Dispatch by type: 1 init case, 2 and 4 feedback/discussion (last flag true only
                // for 2), 3 together, 5 single. Any other type does nothing.
                if (lessonProcess.getType() == 1) {
                    LessonGroupProcessDetailInitCaseActivity.startActivity(requireActivity(), readOnly, isOwner, taskId, lessonProcess.getState());
                } else if (lessonProcess.getType() == 2 || lessonProcess.getType() == 4) {
                    LessonGroupProcessDetailFeedbackDiscussionActivity.startActivity(requireActivity(), readOnly, isOwner, taskId, lessonProcess.getState(), lessonProcess.getType() == 2);
                } else if (lessonProcess.getType() == 3) {
                    // Only an owner with write access on a node not in state 2 goes through the
                    // source check; everyone else opens the together screen directly with their
                    // own flags.
                    if (isOwner && !readOnly && lessonProcess.getState() != 2) {
                        //检查字段
                        new RequestParams().setUrl(GlobalUrl.API_MODULE_GROUP_PROCESS_NODE)
                                .setMethod(RequestMethod.GET)
                                .addParams("preparationId", taskId)
                                .addParams("flowType", 3)
                                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                                .setOnResponseClass(LessonNodeDetailBean.class)
                                .setOnResponse(new IResponse<LessonNodeDetailBean>() {
                                    @Override
                                    public void onSuccess(LessonNodeDetailBean result) {
                                        // Source 0 makes the owner pick one of two copy requests
                                        // in a popup before opening; any other source opens
                                        // straight away.
                                        boolean isSourceTogether = result.getData().getSource() == 0;
                                        if (isSourceTogether) {
                                            new XPopup.Builder(requireContext()).isViewMode(true).asCustom(new MenuLessonGroupTogetherOperatePop(LessonGroupDetailTaskFragment.this.requireContext(), new MenuLessonGroupTogetherOperatePop.OnOperateListener() {
                                                @Override
                                                public void original() {
                                                    // Copies into flow 3 with source 1 only; initCase
                                                    // below also sends copyFlowType 1 and source 2.
                                                    new RequestParams().setUrl(GlobalUrl.API_MODULE_GROUP_PROCESS_COPY).setMethod(RequestMethod.POST_JSON)
                                                            .addParams("preparationId", taskId)
                                                            .addParams("newFlowType", 3)
                                                            .addParams("source", 1)
                                                            .setBaseUrlType(RequestBaseUrl.BASE_APP_API).setOnResponseClass(BaseStringBean.class)
                                                            .setOnResponse(new IResponse<BaseStringBean>() {
                                                                @Override
                                                                public void onSuccess(BaseStringBean result) {
                                                                    // Editable and owner are hard-coded, which matches
                                                                    // the only path here: an owner who is not read-only.
                                                                    LessonGroupProcessDetailTogetherActivity.startActivity(requireActivity(), false, true, taskId, lessonProcess.getState());
                                                                }

                                                                @Override
                                                                public void onFailure(String error, String msg) {
                                                                    ToastUtil.showToast(msg);
                                                                }
                                                            }).request();
                                                }

                                                @Override
                                                public void initCase() {
                                                    new RequestParams().setUrl(GlobalUrl.API_MODULE_GROUP_PROCESS_COPY).setMethod(RequestMethod.POST_JSON)
                                                            .addParams("preparationId", taskId)
                                                            .addParams("copyFlowType", 1)
                                                            .addParams("newFlowType", 3)
                                                            .addParams("source", 2)
                                                            .setBaseUrlType(RequestBaseUrl.BASE_APP_API).setOnResponseClass(BaseStringBean.class)
                                                            .setOnResponse(new IResponse<BaseStringBean>() {
                                                                @Override
                                                                public void onSuccess(BaseStringBean result) {
                                                                    LessonGroupProcessDetailTogetherActivity.startActivity(requireActivity(), false, true, taskId, lessonProcess.getState());
                                                                }

                                                                @Override
                                                                public void onFailure(String error, String msg) {
                                                                    ToastUtil.showToast(msg);
                                                                }
                                                            }).request();
                                                }
                                            })).show();
                                        } else {
                                            LessonGroupProcessDetailTogetherActivity.startActivity(requireActivity(), false, true, taskId, lessonProcess.getState());
                                        }
                                    }

                                    @Override
                                    public void onFailure(String error, String msg) {
                                        ToastUtil.showToast(msg);
                                    }
                                }).request();
                    } else {
                        LessonGroupProcessDetailTogetherActivity.startActivity(requireActivity(), readOnly, isOwner, taskId, lessonProcess.getState());
                    }
                } else if (lessonProcess.getType() == 5) {
                    // Type 5 ignores the preparer's status: read-only only for non-members or a
                    // node in state 3.
                    readOnly = !isMember || (lessonProcess.getState() == 3);
                    // The fourth argument is whether any node in the current list has type 3, and
                    // the selected preparer is passed along.
                    LessonGroupProcessDetailSingleActivity.startActivity(requireActivity(), readOnly,
                            isOwner, taskId,
                            process.getData().stream()
                                    .map(LessonProcess::getType)
                                    .collect(Collectors.toList())
                                    .contains(3), currentMainer);
                }
            }
        });
        mBinding.recyclerView.setAdapter(process);
    }

    /**
     * Called with each loaded detail. It rebuilds membership and the preparer list, keeps or picks
     * a selection, then refreshes the avatars and footer.
     */
    private void initView(LessonGroupDetailBean.DataBean bean) {
        isMember = Stream.concat(bean.getLocal().stream(), bean.getOuter().stream())
                .anyMatch(item -> TextUtils.equals(item.getId(), UserManager.getUserId())
                    && TextUtils.equals(item.getSchoolId(), UserManager.getSchoolId()));
        List<LessonMainer> arrays = bean.getPreparationList();
        // Copies group status and title onto every preparer. It also stamps each process with the
        // preparer's id, user id and school id, which the click handler uses for ownership and as
        // taskId.
        arrays.stream().forEach(item -> {
            item.setStatus(bean.getStatus());
            item.setPreparationTitle(bean.getTitle());
            item.getProcessList().stream().forEach(i -> {
                i.setId(item.getId()).setUserId(item.getUserId()).setSchoolId(item.getSchoolId());
            });
        });
        // Keeps the previously selected preparer by user id. On the first load currentMainer is
        // null, so it compares against an empty string.
        LessonMainer current = arrays.stream().filter(item -> TextUtils.equals(item.getUserId(),
                (currentMainer != null ? currentMainer.getUserId() : ""))).findFirst().orElse(null);
        if (null != current) {
            currentMainer = current;
            current.setChecked(true);
            resetView(current);
        } else {
            // Falls back to the first preparer. An empty list leaves currentMainer and the header
            // unchanged.
            arrays.stream().findFirst().ifPresent(item -> {
                currentMainer = item;
                item.setChecked(true);
                resetView(item);
            });
        }
        // data must be filled before getFootView runs, since the footer depends on data.size().
        data.clear();
        data.addAll(arrays);
        // Starts collapsed: with 8 preparers, 5 show and the footer offers the rest.
        adapter.setNewData(new ArrayList<>(data.subList(0, Math.min(data.size(), 5))));
        // Rebuilt on every load because the count may have crossed five either way.
        adapter.addFooterView(getFootView());
    }

    private void resetView(LessonMainer data) {
        mBinding.title.setText(data.getTitle());
        mBinding.grade.setText(data.getGrade());
        mBinding.subject.setText(data.getSubject());
        mBinding.version.setText(data.getVersion());
        mBinding.textbook.setText(data.getTextbook());
        // Uses the first section's name, or the name of a new empty Section when the list is
        // empty.
        mBinding.section.setText(data.getSectionMenu().stream().findFirst().orElse(new LessonMainer.Section()).getName());
        // The expand toggle only appears when there is more than one section.
        mBinding.operate.setVisibility(data.getSectionMenu().size() > 1 ? View.VISIBLE : View.GONE);
        // Each preparer switch starts with sections collapsed.
        mBinding.text.setChecked(false);
        mBinding.img.setRotation(0);
        // The listener captures this preparer and toggles between its first section and all
        // section names joined by newlines.
        mBinding.operate.setOnClickListener(v -> {
            if (mBinding.text.isChecked()) {
                mBinding.img.setRotation(0);
                mBinding.text.setChecked(false);
                mBinding.section.setText(data.getSectionMenu().stream().findFirst().orElse(new LessonMainer.Section()).getName());
            } else {
                mBinding.img.setRotation(180);
                mBinding.text.setChecked(true);
                mBinding.section.setText(data.getSectionMenu().stream().map(LessonMainer.Section::getName).collect(Collectors.joining("\n")));
            }
        });
        process.setNewData(data.getProcessList());
    }

    private View getFootView() {
        // Clears old footers first, so repeated calls never stack them. The returned view is added
        // by the caller, a blank view when there are five or fewer preparers.
        adapter.removeAllFooterView();
        if (data.size() <= 5) {
            return new View(requireContext());
        }
        View expandView = View.inflate(requireContext(), R.layout.view_expand2, null);
        CheckableTextView text = expandView.findViewById(R.id.text);
        ImageView img = expandView.findViewById(R.id.img);
        expandView.setOnClickListener(v -> {
            if (text.isChecked()) {
                img.setRotation(0);
                // Collapsing passes a subList view of data, not the copy initView makes.
                adapter.setNewData(data.subList(0, 5));
                text.setChecked(false);
            } else {
                img.setRotation(180);
                // When expanded, the adapter holds data itself.
                adapter.setNewData(data);
                text.setChecked(true);
            }
        });
        return expandView;
    }

    private void getData() {
        // Both callbacks hide the loading view. Success feeds bean.getData() to initView, and
        // failure only shows the message.
        showLoading();
        new RequestParams().setUrl(GlobalUrl.API_MODULE_GROUP_DETAIL)
                .setMethod(RequestMethod.GET)
                .addParams("id", id)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonGroupDetailBean.class)
                .setOnResponse(new IResponseView<LessonGroupDetailBean>() {
                    @Override
                    public void onSuccess(LessonGroupDetailBean bean) {
                        super.onSuccess(bean);
                        LessonGroupDetailTaskFragment.this.hideLoading();
                        initView(bean.getData());
                    }

                    @Override
                    public void onFailure(String error, String msg) {
                        super.onFailure(error, msg);
                        LessonGroupDetailTaskFragment.this.hideLoading();
                        ToastUtil.showToast(msg);
                    }
                })
                .request();
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from a child screen triggers a reload.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        getData();
    }
}
