/*
 * Edits the member step of a lesson preparation group: which group is chosen, its own-school and
 * outside-school members, and the main preparers who carry lesson details. State lives in the
 * groupId and schoolId fields and three lists, and each list drives a LessonGroupMemberAdapter
 * that shows at most six entries plus an expand footer. initData seeds this state from the hosting
 * LessonGroupCreateActivity when it has data, fetches the group list and wires the buttons.
 * Chooser activities report back through onActivityResult with request code 0 for local members, 1
 * for outer members and any other code for main preparers. The next button calls addMember, which
 * in the simple host first creates the group, then posts all lists in one JSON body and tells the
 * host to move to its next page.
 */
package cn.selritor.note.activity.lesson.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.CheckBean;
import cn.selritor.note.common.OnManageCallback;
import cn.selritor.note.common.OnSimpleCallback;
import cn.selritor.note.databinding.FragmentLessonGroupCreateMemberBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.SpaceItemDecoration;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.pop.MenuGroupAttachPop;
import cn.selritor.note.widget.pop.MenuLessonManagePop;

import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class LessonGroupCreateMemberFragment extends BaseFragment<IBasePresenter, FragmentLessonGroupCreateMemberBinding> {
    /**
     * Set from the loaded data's isCanEdit flag; when false, showGroupPop refuses to open the
     * group menu.
     */
    private boolean editable = true;

    /**
     * Id of the chosen preparation group. While it is empty the next button refuses to continue,
     * and getPrepareGroup fills it with the first fetched group.
     */
    private String groupId;
    private String schoolId;
    /**
     * Id returned by the create request in the simple host, kept so a repeated tap on next adds
     * members to that same id instead of creating another group.
     */
    private String createdId;

    /**
     * Groups from the last successful fetch, each carrying its own local and outer members, which
     * are used when the user switches group.
     */
    private final List<LessonGroupGroup.DataBean> groupData = new ArrayList<>();
    private final ArrayList<TeacherInfo> localUsers = new ArrayList<>();
    private final ArrayList<TeacherInfo> outerUsers = new ArrayList<>();
    /**
     * Main preparers. Each is tied to a member by userId plus schoolId, and the member lists above
     * are checked against it before a delete and after a chooser returns.
     */
    private final ArrayList<LessonMainer> mainUsers = new ArrayList<>();

    /**
     * The adapters show copies of at most the first six entries of their lists. The lists stay the
     * source of truth and are pushed back through initTeacherList after every change.
     */
    private LessonGroupMemberAdapter localMember, outerMember, mainer;

    /**
     * Creates the fragment with an empty argument bundle; all state comes from the host activity
     * and the network instead.
     */
    public static LessonGroupCreateMemberFragment getInstance() {
        Bundle bundle = new Bundle();
        LessonGroupCreateMemberFragment fragment = new LessonGroupCreateMemberFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only the full create host can supply existing data; any other host starts empty and
        // relies on the group fetch.
        if (getActivity() instanceof LessonGroupCreateActivity) {
            LessonGroupDetailBean.DataBean data = ((LessonGroupCreateActivity) getActivity()).getData();
            ((LessonGroupCreateActivity) getActivity()).setIsUpdate(data != null);
            if (data != null) {
                editable = data.isCanEdit();
                groupId = data.getGroupId();
                mBinding.group.setText(data.getGroup());
                schoolId = data.getSchoolId();
                localUsers.clear();
                localUsers.addAll(data.getLocal());
                outerUsers.clear();
                outerUsers.addAll(data.getOuter());
                mainUsers.clear();
                // Each preparer's sectionIds are rebuilt from the ids of its section menu, because
                // addMember sends sectionIds as the textbook menu list.
                data.getPreparationList().stream().forEach(f -> {
                    f.setSectionIds(f.getSectionMenu()
                            .stream()
                            .map(LessonMainer.Section::getId)
                            .collect(Collectors.toList()));
                    mainUsers.add(f);
                });
            }
        }

        // Fetches without a callback. It picks a default group only when groupId is still empty,
        // so data loaded above keeps its group.
        getPrepareGroup(null);

        mBinding.group.setOnClickListener(v -> {
            // With no groups cached yet, the menu opens only after a fetch succeeds. A failed or
            // empty fetch never runs the callback, so nothing opens.
            if (groupData.isEmpty()) {
                getPrepareGroup(this::showGroupPop);
            } else {
                showGroupPop();
            }
        });

        // Spacing for the avatar rows: screen width minus two side margins and six avatar widths,
        // divided by 30. With a width of 1080px, sw_16dp at 48px and sw_42dp at 126px, this is
        // (1080 - 96 - 756) / 30 = 7 after integer division.
        int offset = (getResources().getDisplayMetrics().widthPixels -
                (int) (getResources().getDimension(R.dimen.sw_16dp) * 2) -
                (int) (getResources().getDimension(R.dimen.sw_42dp) * 6)) / 30;
        // The adapter gets a new list holding up to six members, so changing localUsers alone does
        // not change what is shown.
        localMember = new LessonGroupMemberAdapter(new ArrayList<>(localUsers.subList(0, Math.min(localUsers.size(), 6))));
        localMember.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // Finds the main preparer, if any, whose userId matches the tapped member's id. A
            // preparer marked not deletable blocks the menu entirely.
            LessonMainer lessonMainer = mainUsers.stream()
                    .filter(f -> TextUtils.equals(f.getUserId(), localMember.getData().get(i).getId()))
                    .findFirst().orElse(null);
            if (lessonMainer != null && !lessonMainer.isDeletable()) {
                return;
            }
            new XPopup.Builder(requireContext())
                    .isViewMode(true)
                    .asCustom(new MenuLessonManagePop(requireContext(), i, false, true).setListener(new OnManageCallback() {
                        @Override
                        public void delete(int position) {
                            // Scans the full list for an entry whose id matches the row at
                            // position. The break below stops after the first match, so only that
                            // entry is handled.
                            for (Iterator<TeacherInfo> iterator = localUsers.iterator(); iterator.hasNext(); ) {
                                TeacherInfo info = iterator.next();
                                if (!TextUtils.equals(info.getId(), localMember.getData().get(position).getId())) {
                                    continue;
                                }
                                // A member who is also a main preparer is removed only after a
                                // confirm dialog. The preparer is then removed as well, and both
                                // rows are redrawn.
                                if (lessonMainer != null) {
                                    if (!lessonMainer.isDeletable()) {
                                        return;
                                    }
                                    new XPopup.Builder(requireContext()).isViewMode(true).asConfirm("提示", "该成员已经添加备课信息，是否删除?", () -> {
                                        iterator.remove();
                                        initTeacherList(localMember, localUsers);

                                        mainUsers.remove(lessonMainer);
                                        initTeacherList(mainer, mainUsers.stream().map(f -> new TeacherInfo(f.getAvatar(), f.getName())).collect(Collectors.toList()));
                                    }).show();
                                } else {
                                    iterator.remove();
                                    initTeacherList(localMember, localUsers);
                                }
                                break;
                            }
                        }
                    }))
                    .show();
        });
        // getFootView first clears any footer, so the adapter never holds more than one.
        localMember.addFooterView(getFootView(localMember, localUsers));
        mBinding.local.setAdapter(localMember);
        mBinding.local.addItemDecoration(new SpaceItemDecoration(offset, 6));
        mBinding.edit.setOnClickListener(v -> {
            // The chooser gets two lists. The first holds the undeletable main preparers plus
            // every outer member, and the second holds every main preparer. Request code 0 marks
            // the result as local members.
            ArrayList<LessonTeacherEntity> en = Stream.concat(mainUsers.stream()
                                    .filter(f -> !f.isDeletable())
                                    .map(f -> new LessonTeacherEntity(f.getUserId(), f.getSchoolId())),
                            outerUsers.stream()
                                    .map(m -> new LessonTeacherEntity(m.getId(), m.getSchoolId())))
                    .collect(Collectors.toCollection(ArrayList::new));
            ArrayList<LessonTeacherEntity> filter = mainUsers.stream().map(f -> new LessonTeacherEntity(f.getUserId(), f.getSchoolId())).collect(Collectors.toCollection(ArrayList::new));
            LessonGroupCreateMemberActivity.startActivity(requireActivity(), 0, localUsers, en, filter);
        });

        outerMember = new LessonGroupMemberAdapter(new ArrayList<>(outerUsers.subList(0, Math.min(outerUsers.size(), 6))));
        // Same flow as the local row, but over outerUsers and outerMember.
        outerMember.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            LessonMainer lessonMainer = mainUsers.stream()
                    .filter(f -> TextUtils.equals(f.getUserId(), outerMember.getData().get(i).getId()))
                    .findFirst().orElse(null);
            if (lessonMainer != null && !lessonMainer.isDeletable()) {
                return;
            }
            new XPopup.Builder(requireContext())
                    .isViewMode(true)
                    .asCustom(new MenuLessonManagePop(requireContext(), i, false, true).setListener(new OnManageCallback() {
                        @Override
                        public void delete(int position) {
                            for (Iterator<TeacherInfo> iterator = outerUsers.iterator(); iterator.hasNext(); ) {
                                TeacherInfo info = iterator.next();
                                if (!TextUtils.equals(info.getId(), outerMember.getData().get(position).getId())) {
                                    continue;
                                }
                                if (lessonMainer != null) {
                                    new XPopup.Builder(requireContext()).isViewMode(true).asConfirm("提示", "该成员已经添加备课信息，是否删除?", () -> {
                                        iterator.remove();
                                        initTeacherList(outerMember, outerUsers);

                                        mainUsers.remove(lessonMainer);
                                        initTeacherList(mainer, mainUsers.stream().map(f -> new TeacherInfo(f.getAvatar(), f.getName())).collect(Collectors.toList()));
                                    }).show();
                                } else {
                                    iterator.remove();
                                    initTeacherList(outerMember, outerUsers);
                                }
                                break;
                            }
                        }
                    }))
                    .show();
        });
        outerMember.addFooterView(getFootView(outerMember, outerUsers));
        mBinding.outer.setAdapter(outerMember);
        mBinding.outer.addItemDecoration(new SpaceItemDecoration(offset, 6));
        // Mirror of the local edit button: the combined list uses localUsers, and request code 1
        // marks the result as outer members.
        mBinding.editOuter.setOnClickListener(v -> {
            ArrayList<LessonTeacherEntity> en = Stream.concat(mainUsers.stream()
                                    .filter(f -> !f.isDeletable())
                                    .map(f -> new LessonTeacherEntity(f.getUserId(), f.getSchoolId())),
                            localUsers.stream()
                                    .map(m -> new LessonTeacherEntity(m.getId(), m.getSchoolId())))
                    .collect(Collectors.toCollection(ArrayList::new));
            ArrayList<LessonTeacherEntity> filter = mainUsers.stream().map(f -> new LessonTeacherEntity(f.getUserId(), f.getSchoolId())).collect(Collectors.toCollection(ArrayList::new));
            LessonGroupCreateMemberActivity.startActivity(requireActivity(), 1, outerUsers, en, filter);
        });

        // Main preparers are shown by avatar and name only, through new TeacherInfo copies built
        // from each LessonMainer.
        List<TeacherInfo> mains = mainUsers.stream().map(f -> new TeacherInfo(f.getAvatar(), f.getName())).collect(Collectors.toList());
        mainer = new LessonGroupMemberAdapter(new ArrayList<>(mains.subList(0, Math.min(mainUsers.size(), 6))));
        // The footer here is bound to this mapped snapshot; later changes rebuild it through
        // initTeacherList with a fresh mapping.
        mainer.addFooterView(getFootView(mainer, mains));
        mBinding.mainer.setAdapter(mainer);
        mBinding.mainer.addItemDecoration(new SpaceItemDecoration(offset, 6));
        mBinding.editMainer.setOnClickListener(v -> {
            // Candidates for main preparer are all local members followed by all outer members.
            // Request code 2 routes the result into the default branch of onActivityResult.
            ArrayList<TeacherInfo> teacherInfos = Stream
                    .concat(localUsers.stream(), outerUsers.stream())
                    .collect(Collectors.toCollection(ArrayList::new));
            LessonGroupCreateMainerActivity.startActivity(requireActivity(), 2, teacherInfos, mainUsers);
        });

        // Preview is offered only in the full create host, which is also the only host the click
        // handler casts to.
        mBinding.preview.setVisibility(getActivity() instanceof LessonGroupCreateActivity ? View.VISIBLE : View.GONE);
        mBinding.preview.setOnClickListener(v -> {
            ((LessonGroupCreateActivity) requireActivity()).setPreviewItem(0);
        });

        mBinding.next.setSelected(true);
        mBinding.next.setOnClickListener(v -> {
            // A missing group clears the field text before the toast asks the user to pick one.
            if (TextUtils.isEmpty(groupId)) {
                mBinding.group.setText(null);
                ToastUtil.showToast("请选择备课组");
                return;
            }
            // At least one main preparer is required before anything is sent.
            if (mainUsers.isEmpty()) {
                ToastUtil.showToast("请至少添加一名主备信息");
                return;
            }
            addMember();
        });
    }

    /**
     * Shows a copy of the first six entries and rebuilds the footer so the expand toggle matches
     * the new size. With seven or more entries the footer is the toggle; otherwise it is a blank
     * view.
     */
    private void initTeacherList(LessonGroupMemberAdapter mAdapter, List<TeacherInfo> origin) {
        mAdapter.setNewData(new ArrayList<>(origin.subList(0, Math.min(origin.size(), 6))));
        mAdapter.addFooterView(getFootView(mAdapter, origin));
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    /**
     * Opens the group menu anchored to the group field, with the current groupId marked and one
     * CheckBean per cached group.
     */
    private void showGroupPop() {
        if (!editable) {
            ToastUtil.showToast("备课组无法编辑");
            return;
        }
        new XPopup.Builder(requireContext()).atView(mBinding.group)
                .isViewMode(true).asCustom(new MenuGroupAttachPop(requireContext(),
                        groupId, groupData.stream().map(f -> new CheckBean(f.getId(), f.getName()))
                        .collect(Collectors.toList()))
                        .setListener((id, name) -> groupData
                                .stream().filter(f -> TextUtils.equals(f.getId(), id))
                                .findFirst().ifPresent(item -> {
                                    // Picking the group that is already chosen changes nothing.
                                    if (TextUtils.equals(groupId, item.getId())) {
                                        return;
                                    }
                                    // Switching happens only after confirm. It replaces both
                                    // member lists with the new group's members and drops every
                                    // main preparer.
                                    new XPopup.Builder(requireContext()).isViewMode(true).asConfirm("提示", "确认后将重置数据，确认切换吗?", () -> {
                                        groupId = item.getId();
                                        schoolId = item.getSchoolId();
                                        mBinding.group.setText(name);
                                        localUsers.clear();
                                        localUsers.addAll(item.getLocal());
                                        initTeacherList(localMember, localUsers);
                                        outerUsers.clear();
                                        outerUsers.addAll(item.getOuter());
                                        initTeacherList(outerMember, outerUsers);
                                        mainUsers.clear();
                                        initTeacherList(mainer, new ArrayList<>());
                                    }).show();
                                }))).show();
    }

    /**
     * Returns the footer for an adapter after removing its current ones. With six or fewer entries
     * the footer is an empty View with nothing to toggle; with more, it is a toggle whose checked
     * state tracks whether the list is expanded.
     */
    private View getFootView(LessonGroupMemberAdapter myAdapter, List<TeacherInfo> data) {
        myAdapter.removeAllFooterView();
        if (data.size() <= 6) {
            return new View(requireContext());
        }
        View view = View.inflate(requireContext(), R.layout.view_expand2, null);
        CheckableTextView expand = view.findViewById(R.id.text);
        ImageView img = view.findViewById(R.id.img);
        view.setOnClickListener(v -> {
            if (expand.isChecked()) {
                img.setRotation(0f);
                // Collapsing shows the first six entries, and expanding hands the adapter the
                // whole list passed in. The arrow image is turned 180 degrees while expanded.
                myAdapter.setNewData(data.subList(0, 6));
                expand.setChecked(false);
            } else {
                img.setRotation(180f);
                myAdapter.setNewData(data);
                expand.setChecked(true);
            }
        });
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results and results without an intent are ignored, and every list stays as it
        // was.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 0:
                case 1:
                    ArrayList<TeacherInfo> arrayList = (ArrayList<TeacherInfo>) data.getSerializableExtra("data");
                    // An empty or missing member list leaves both member lists and the main
                    // preparers unchanged.
                    if (arrayList != null && !arrayList.isEmpty()) {
                        ArrayList<TeacherInfo> update;
                        // update is the list that was not edited, so a main preparer survives if
                        // it appears either in the new list or on the other side.
                        if (requestCode == 0) {
                            update = outerUsers;
                            localUsers.clear();
                            localUsers.addAll(arrayList);
                            initTeacherList(localMember, localUsers);
                        } else {
                            update = localUsers;
                            outerUsers.clear();
                            outerUsers.addAll(arrayList);
                            initTeacherList(outerMember, outerUsers);
                        }
                        // Drops every main preparer whose userId and schoolId match no member in
                        // the new list or the other list. For example, take a preparer with user
                        // u1 of school s1 who was a local member. If the new local list lacks u1
                        // and outerUsers has no u1 with s1, that preparer is removed and the main
                        // row is redrawn.
                        for (Iterator<LessonMainer> iterator = mainUsers.iterator(); iterator.hasNext(); ) {
                            LessonMainer next = iterator.next();
                            boolean isExist = Stream.concat(arrayList.stream(), update.stream())
                                    .anyMatch(f -> TextUtils.equals(f.getId(), next.getUserId())
                                            && TextUtils.equals(f.getSchoolId(), next.getSchoolId()));
                            if (isExist) {
                                continue;
                            }
                            iterator.remove();
                            initTeacherList(mainer, mainUsers.stream().map(f -> new TeacherInfo(f.getAvatar(), f.getName())).collect(Collectors.toList()));
                        }
                    }
                    break;
                // Any other request code, including 2 from the main preparer button, is read as
                // the new main preparer list. A missing or empty list clears all main preparers.
                default:
                    ArrayList<LessonMainer> mainers = (ArrayList<LessonMainer>) data.getSerializableExtra("data");
                    if (mainers == null || mainers.isEmpty()) {
                        mainers = new ArrayList<>();
                    }
                    mainUsers.clear();
                    mainUsers.addAll(mainers);
                    initTeacherList(mainer, mainUsers.stream().map(f -> new TeacherInfo(f.getAvatar(), f.getName())).collect(Collectors.toList()));
                    break;
            }
        }
    }

    /**
     * Fetches the available preparation groups while a loading indicator is shown. On a non-empty
     * reply it caches them, and if no group is chosen yet it selects the first one, loads its
     * members and clears the main preparers before running the callback. An empty reply or a
     * failure skips the callback.
     */
    private void getPrepareGroup(OnSimpleCallback callback) {
        showLoading();
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_GROUP_GROUP)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonGroupGroup.class)
                .setOnResponse(new IResponseView<LessonGroupGroup>() {
                    @Override
                    public void onSuccess(LessonGroupGroup data) {
                        super.onSuccess(data);
                        hideLoading();
                        // An empty reply keeps the previous cache and leaves groupId as it was.
                        if (data.getData().isEmpty()) return;
                        groupData.clear();
                        groupData.addAll(data.getData());
                        if (TextUtils.isEmpty(groupId)) {
                            groupId = groupData.get(0).getId();
                            schoolId = groupData.get(0).getSchoolId();
                            mBinding.group.setText(groupData.get(0).getName());
                            localUsers.clear();
                            localUsers.addAll(data.getData().get(0).getLocal());
                            initTeacherList(localMember, localUsers);
                            outerUsers.clear();
                            outerUsers.addAll(data.getData().get(0).getOuter());
                            initTeacherList(outerMember, outerUsers);
                            mainUsers.clear();
                            initTeacherList(mainer, new ArrayList<>());
                        }
                        if (callback != null) {
                            callback.onResult();
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    private void addMember() {
        // The full create screen already has an id and an update flag. The simple screen must
        // first create the group from its title once and then add members to the id the server returns.
        if (getActivity() instanceof LessonGroupCreateActivity) {
            addMember(((LessonGroupCreateActivity) requireActivity()).isUpdate(), ((LessonGroupCreateActivity) requireActivity()).getId());
        } else if (getActivity() instanceof LessonGroupCreateSimpleActivity) {
            // A second tap after a successful create reuses createdId and sends only the member
            // request.
            if (!TextUtils.isEmpty(createdId)) {
                addMember(false, createdId);
                return;
            }
            String title = ((LessonGroupCreateSimpleActivity) requireActivity()).getMTitle();
            showLoading();
            // The loading indicator stays up through the create reply and is hidden by the member
            // request that follows it.
            new RequestParams()
                    .setUrl(GlobalUrl.API_MODULE_GROUP_CREATE)
                    .setMethod(RequestMethod.POST_JSON)
                    .addParamsClass(new LessonGroupCreateContentFragment.RequestBody(title))
                    .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                    .setOnResponseClass(BaseStringBean.class)
                    .setOnResponse(new IResponseView<BaseStringBean>() {
                        @Override
                        public void onSuccess(BaseStringBean data) {
                            super.onSuccess(data);
                            // The host is checked again because the reply arrives later. If it is
                            // no longer the simple host, only the loading indicator is hidden.
                            if (getActivity() instanceof LessonGroupCreateSimpleActivity) {
                                ((LessonGroupCreateSimpleActivity) getActivity()).setId(data.getData());
                                // The returned id is stored both on the host and here before the
                                // member request uses it.
                                createdId = data.getData();
                                addMember(false, data.getData());
                            } else {
                                hideLoading();
                            }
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

    /**
     * Sends the whole member step in one request. id is the preparation group being filled and is
     * repeated in each preparer entry, while groupId and schoolId describe the chosen group.
     * isUpdate selects the edit endpoint instead of the add endpoint.
     */
    private void addMember(boolean isUpdate, String id) {
        showLoading();
        List<RequestBody.Data> d = mainUsers.stream()
                .map(f -> new RequestBody.Data(f.getId(),
                        id,
                        f.getUserId(), f.getSchoolId(),
                        f.getTitle(), f.getHour(),
                        f.getGradeId(), f.getGradeCode(),
                        f.getSubjectId(), f.getSubjectCode(),
                        f.getVersionId(), f.getVersionCode(),
                        f.getTextbookId(), f.getTextbookCode(),
                        f.getSectionIds()))
                .collect(Collectors.toList());

        // Members are sent as id and school id pairs only.
        List<LessonTeacherEntity> local = localUsers.stream().map(f -> new LessonTeacherEntity(f.getId(), f.getSchoolId())).collect(Collectors.toList());
        List<LessonTeacherEntity> outer = outerUsers.stream().map(f -> new LessonTeacherEntity(f.getId(), f.getSchoolId())).collect(Collectors.toList());
        new RequestParams()
                .setUrl(isUpdate ? GlobalUrl.API_MODULE_GROUP_ADD_MEMBER_EDIT : GlobalUrl.API_MODULE_GROUP_ADD_MEMBER)
                .setMethod(RequestMethod.POST_JSON)
                .addParamsClass(new RequestBody(id, groupId, schoolId, local, outer, d))
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponseView<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        super.onSuccess(data);
                        hideLoading();
                        // After saving, the full host switches into update mode so a later save
                        // uses the edit endpoint, then moves to its page at index 2. The simple
                        // host moves to index 1.
                        if (getActivity() instanceof LessonGroupCreateActivity) {
                            ((LessonGroupCreateActivity) requireActivity()).setIsUpdate(true);
                            ((LessonGroupCreateActivity) requireActivity()).setNextItem(2);
                        }
                        if (getActivity() instanceof LessonGroupCreateSimpleActivity) {
                            ((LessonGroupCreateSimpleActivity) requireActivity()).setNextItem(1);
                        }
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

    @Override
    public void onClick(View v) {
    }

    /**
     * Body of the add-member request. The id passed to addMember fills preparationGroupId, and
     * ourSchoolList and foreignSchoolList hold the local and outer members.
     */
    private static class RequestBody {
        private String preparationGroupId;
        private String groupId;
        private String schoolId;
        private List<LessonTeacherEntity> ourSchoolList;
        private List<LessonTeacherEntity> foreignSchoolList;
        private List<Data> preparationList;

        public RequestBody(String preparationGroupId, String groupId, String schoolId,
                           List<LessonTeacherEntity> ourSchoolList,
                           List<LessonTeacherEntity> foreignSchoolList,
                           List<Data> preparationList) {
            this.preparationGroupId = preparationGroupId;
            this.groupId = groupId;
            this.schoolId = schoolId;
            this.ourSchoolList = ourSchoolList;
            this.foreignSchoolList = foreignSchoolList;
            this.preparationList = preparationList;
        }

        /**
         * One main preparer in the request, built field by field from a LessonMainer. hour is sent
         * as classHour, the version fields as textbookVersionId and textbookVersionCode, and
         * sectionIds as textbookMenuIdList.
         */
        private static class Data {
            private String id;
            private String groupPreparationId;
            private String userId;
            private String schoolId;
            private String title;
            private String classHour;
            private String gradeId;
            private String gradeCode;
            private String subjectId;
            private String subjectCode;
            private String textbookVersionId;
            private String textbookVersionCode;
            private String textbookId;
            private String textbookCode;
            private List<String> textbookMenuIdList;

            public Data(String id, String groupPreparationId, String userId, String schoolId,
                        String title, String classHour,
                        String gradeId, String gradeCode,
                        String subjectId, String subjectCode,
                        String textbookVersionId, String textbookVersionCode,
                        String textbookId, String textbookCode,
                        List<String> textbookMenuIdList) {
                this.id = id;
                this.groupPreparationId = groupPreparationId;
                this.userId = userId;
                this.schoolId = schoolId;
                this.title = title;
                this.classHour = classHour;
                this.gradeId = gradeId;
                this.gradeCode = gradeCode;
                this.subjectId = subjectId;
                this.subjectCode = subjectCode;
                this.textbookVersionId = textbookVersionId;
                this.textbookVersionCode = textbookVersionCode;
                this.textbookId = textbookId;
                this.textbookCode = textbookCode;
                this.textbookMenuIdList = textbookMenuIdList;
            }
        }
    }
}
