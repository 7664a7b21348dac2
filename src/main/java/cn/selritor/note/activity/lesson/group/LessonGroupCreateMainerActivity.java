/*
 * Lets the user fill in one LessonMainer entry per chosen teacher and returns the whole list
 * through setResult once every entry is complete. The entry marked checked drives the form:
 * resetView copies it into the views, and every picker and text edit writes back into that entry.
 * Pickers follow a fixed cascade of grade, subject, textbook version, textbook and section tree,
 * and changing a higher level clears everything below it. Grades, versions, textbooks and sections
 * come from GET requests whose success callbacks open the next popup or rebuild the expandable
 * section list. The avatar row shows either the first five entries or all of them.
 */
package cn.selritor.note.activity.lesson.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.bean.BaseIdNameBean;
import cn.selritor.note.bean.CheckBean;
import cn.selritor.note.bean.LevelItem;
import cn.selritor.note.bean.LevelNodeItem;
import cn.selritor.note.bean.TextBookSectionBean;
import cn.selritor.note.common.OnSimpleCallback;
import cn.selritor.note.common.OnSimpleTextWatchCallback;
import cn.selritor.note.databinding.ActivityLessonGroupCreateMainerBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.SoftInputUtil;
import cn.selritor.note.util.SpaceItemDecoration;
import cn.selritor.note.util.StringUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.pop.MenuItemListAttachPop;
import cn.selritor.note.widget.pop.MenuLessonGroupMainerPop;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lxj.xpopup.XPopup;

import java.util.Comparator;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * No presenter is used. The lists below are the shared state that the click handlers, popups and
 * network callbacks all read and change.
 */
public class LessonGroupCreateMainerActivity extends BaseActivity<IBasePresenter, ActivityLessonGroupCreateMainerBinding> {
    /**
     * Grade lists cached under the key schoolId + "/" + teacherId. getGrade fills it, and onClick
     * and showGrade read it.
     */
    private final HashMap<String, List<BaseIdNameBean.IdNameBean>> grades = new HashMap<>();
    /**
     * Copy of the teachers passed in under the "title" extra. onClick rewrites each teacher's
     * enabled and checked flags before opening the teacher picker. Lookups match an entry to its
     * teacher by both user id and school id.
     */
    private final ArrayList<TeacherInfo> teachers = new ArrayList<>();
    /**
     * Holds every entry being edited. The avatar adapter shows either a subList view of its first
     * five items or this list itself, so after data is cleared and refilled, the adapter must be
     * given a fresh subList.
     */
    private final ArrayList<LessonMainer> data = new ArrayList<>();
    /**
     * Flat expandable list of the checked entry's textbook sections. getTextbookSection rebuilds
     * it, and it is emptied whenever the textbook chain above it changes.
     */
    private ExpandableSectionAdapter section;
    private LessonGroupMainerAdapter adapter;

    /**
     * Starts this screen for a result with type as the request code, so the caller's
     * onActivityResult receives type. Both lists travel as Serializable extras, with the teachers
     * under the key "title".
     */
    public static void startActivity(Activity mContext, int type, ArrayList<TeacherInfo> teachers, ArrayList<LessonMainer> data) {
        mContext.startActivityForResult(new Intent(mContext, LessonGroupCreateMainerActivity.class)
                .putExtra("type", type)
                .putExtra("title", teachers)
                .putExtra("data", data), type);
    }

    @Override
    protected IBasePresenter createPresenter() {
        // Returning null leaves the screen without a presenter; every request is built directly
        // with RequestParams.
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing or empty extra leaves teachers empty, so later teacher lookups fall back to a
        // new TeacherInfo.
        final ArrayList<TeacherInfo> coInitiators = (ArrayList<TeacherInfo>) getIntent().getSerializableExtra("title");
        teachers.clear();
        if (coInitiators != null && !coInitiators.isEmpty()) {
            teachers.addAll(coInitiators);
        }
        // Read here but copied into data only after the section adapter exists, because resetView
        // loads the section tree through that adapter.
        final ArrayList<LessonMainer> lesson = (ArrayList<LessonMainer>) getIntent().getSerializableExtra("data");

        // Must be created before resetView runs below, since resetView calls getTextbookSection,
        // which calls section.setNewData.
        section = new ExpandableSectionAdapter(new ArrayList<>(), true);
        // Tapping a section row adds its id to the checked entry's sectionIds or removes it. With
        // no checked entry, the tap changes nothing, not even the row's own check.
        section.setOnCheckedCallback(position -> {
            final LessonMainer collect = data.stream()
                    .filter(LessonMainer::isChecked)
                    .findFirst()
                    .orElse(null);
            if (collect == null) {
                return;
            }
            final LevelItem level = (LevelItem) section.getData().get(position);
            level.check = !level.check;
            final List<String> sectionIds = collect.getSectionIds();
            if (level.check) {
                sectionIds.add(level.id);
            } else {
                // Removes every copy of the id, so a duplicate left in the list cannot keep the
                // section selected.
                final Iterator<String> iterator = sectionIds.iterator();
                while (iterator.hasNext()) {
                    if (TextUtils.equals(iterator.next(), level.id)) {
                        iterator.remove();
                    }
                }
            }
            collect.setSectionIds(sectionIds);

            // A result of -1 means the row is a top-level leaf with no parent node. Otherwise the
            // parent node's check is set to match the row just toggled, so it reflects the last
            // change rather than the state of all its children.
            final int root = section.getParentPositionInAll(position);
            if (root != -1) {
                ((LevelNodeItem) section.getData().get(root)).check = level.check;
            }
            // Refreshes every row in both lists because a node and its rows change together.
            // Payload 1 on the avatars is the same payload every other field edit sends.
            section.notifyItemRangeChanged(0, section.getItemCount(), 0);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 1);
        });
        mBinding.recyclerView.setAdapter(section);

        data.clear();
        if (lesson != null) {
            data.addAll(lesson);
        }
        if (!data.isEmpty()) {
            // Clears any checked flags that came in with the extras, so only the first entry ends
            // up checked and shown in the form.
            data.stream().forEach(teacher -> teacher.setChecked(false));
            final LessonMainer checked = data.get(0);
            checked.setChecked(true);
            resetView(checked);
        }

        // spacing between the five avatars shown in one row
        final int padding = (int) (getResources().getDimension(R.dimen.sw_15dp) * 2);
        // For example, with a screen 1080 px wide, sw_15dp at 45 px and sw_64dp at 192 px, this
        // gives (1080 - 90 - 960) / 20 = 1. Integer division drops any remainder.
        final int size = (getResources().getDisplayMetrics().widthPixels - padding - (int) (getResources().getDimension(R.dimen.sw_64dp) * 5)) / 20;
        // The avatar row starts collapsed to at most five entries. Because data.subList is a view,
        // the adapter holds the same LessonMainer objects as data.
        adapter = new LessonGroupMainerAdapter(false, data.subList(0, Math.min(data.size(), 5)));
        // Selecting an avatar moves the checked flag in data and in the adapter's list, which are
        // the same objects while collapsed. It then reloads the form for that entry, including a
        // fresh section request.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            data.stream().forEach(teacher -> teacher.setChecked(false));
            // indexOf maps the tapped adapter item back to its position in data.
            data.get(data.indexOf(adapter.getData().get(position))).setChecked(true);
            adapter.getData().stream().forEach(teacher -> teacher.setChecked(false));
            adapter.getData().get(position).setChecked(true);
            // Payload 0 is sent only for this change of selection; edits to an entry's fields send
            // payload 1.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
            resetView(adapter.getData().get(position));
        });
        // Has to come after the adapter is created, because getFootView starts by calling
        // adapter.removeAllFooterView.
        adapter.addFooterView(getFootView());

        mBinding.users.setAdapter(adapter);
        mBinding.users.addItemDecoration(new SpaceItemDecoration(size, 5));

        // Registers these views with the base class's click handling, which ends up in onClick
        // below.
        getOnClicksViewList(mBinding.done, mBinding.operate, mBinding.title, mBinding.grade, mBinding.subject, mBinding.version, mBinding.textbook, mBinding.hours);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);

        // Typing in the title writes straight into the checked entry. Any setText on this field
        // while the watcher is attached, such as the one in resetView, also runs this and stores
        // the text into whichever entry is checked at that moment.
        mBinding.title.addTextChangedListener(new OnSimpleTextWatchCallback() {
            @Override
            public void afterTextChanged(Editable s) {
                final LessonMainer checked = data.stream()
                        .filter(LessonMainer::isChecked)
                        .findFirst()
                        .orElse(null);
                if (checked == null) {
                    return;
                }
                checked.setTitle(s.toString());
                adapter.notifyItemRangeChanged(0, data.size(), 1);
            }
        });

        final SoftInputUtil keyboard = new SoftInputUtil();
        // Hides the done button while the soft keyboard is open and shows it again when the
        // keyboard closes.
        keyboard.attachSoftInput(mBinding.rootView, (showKeyboard, keyboardHeight, keyboardHeightDiff) -> mBinding.done.setVisibility(showKeyboard ? View.GONE : View.VISIBLE));
    }

    /**
     * Shows the form for one entry and copies its fields into the views. A missing grade is first
     * filled from the owning teacher's first grade.
     */
    private void resetView(LessonMainer checked) {
        mBinding.rootView.setVisibility(View.VISIBLE);
        mBinding.title.setText(checked.getTitle());
        if (TextUtils.isEmpty(checked.getGradeId())) {
            // Finds the teacher with the entry's user id and school id. If no teacher matches, or
            // the teacher has no grades, the chain falls back to a new TeacherInfo or IdNameBean,
            // and that object's id, name and code are copied instead.
            final BaseIdNameBean.IdNameBean lesson = teachers.stream().filter(teacher -> TextUtils.equals(teacher.getId(), checked.getUserId()) && TextUtils.equals(teacher.getSchoolId(), checked.getSchoolId())).findFirst().orElse(new TeacherInfo()).getGradeObj().stream().findFirst().orElse(new BaseIdNameBean.IdNameBean());
            checked.setGradeId(lesson.getId());
            checked.setGrade(lesson.getName());
            checked.setGradeCode(lesson.getCode());
        }
        mBinding.grade.setText(checked.getGrade());
        mBinding.subject.setText(checked.getSubject());
        mBinding.version.setText(checked.getVersion());
        mBinding.textbook.setText(checked.getTextbook());
        // An empty hour clears the field. Otherwise the stored number is shown with the same "课时"
        // suffix the hour picker uses, so "3" shows as "3课时".
        mBinding.hours.setText(TextUtils.isEmpty(checked.getHour()) ? null : checked.getHour() + "课时");

        // Always reloads the section tree. getTextbookSection empties the tree first and stops
        // there when the entry has no textbook code.
        getTextbookSection(checked.getTextbookCode(), checked);
    }

    /**
     * Builds the footer for the avatar row: an empty View when data has five entries or fewer,
     * otherwise a toggle between the first five and all entries. Callers add the returned view
     * themselves.
     */
    private View getFootView() {
        // Drops any earlier footer, so the caller's addFooterView never leaves two.
        adapter.removeAllFooterView();
        if (data.size() <= 5) {
            return new View(this);
        }
        final View expand = View.inflate(this, R.layout.view_expand2, null);
        final CheckableTextView text = expand.findViewById(R.id.text);
        final ImageView img = expand.findViewById(R.id.img);
        // The text's checked state records whether the row is expanded; the arrow image turns 180
        // degrees while expanded.
        expand.setOnClickListener(v -> {
            if (text.isChecked()) {
                img.setRotation(0);
                // subList(0, 5) needs at least five entries, which holds when this footer is built
                // because it exists only when data.size() is above five.
                adapter.setNewData(data.subList(0, 5));
                text.setChecked(false);
            } else {
                img.setRotation(180);
                // Expanding hands the adapter data itself, so later changes to data appear there
                // without another setNewData.
                adapter.setNewData(data);
                text.setChecked(true);
            }
        });
        return expand;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.operate) {
            // A new blank LessonMainer is used when nothing is checked, so the id comparisons in
            // the picker callback still have an object to call.
            final LessonMainer collect = data.stream()
                    .filter(LessonMainer::isChecked)
                    .findFirst()
                    .orElse(new LessonMainer());
            // Before the teacher picker opens, each teacher is marked checked when an entry
            // already belongs to them. A teacher is marked not enabled when one of their entries
            // is not deletable.
            teachers.stream().forEach(teacher -> {
                teacher.setEnabled(data.stream().noneMatch(lesson -> !lesson.isDeletable() && TextUtils.equals(lesson.getUserId(), teacher.getId()) && TextUtils.equals(lesson.getSchoolId(), teacher.getSchoolId())));
                teacher.setChecked(data.stream().anyMatch(lesson -> TextUtils.equals(lesson.getUserId(), teacher.getId()) && TextUtils.equals(lesson.getSchoolId(), teacher.getSchoolId())));
            });
            // The picker returns the new selection. data is rebuilt in selection order, reusing
            // existing entries so their filled fields survive and creating blank entries for newly
            // added teachers. Entries of teachers no longer selected are dropped.
            new XPopup.Builder(this).isViewMode(true).asCustom(new MenuLessonGroupMainerPop(this, teachers, selected -> {
                // An empty selection hides the form, since no entry is left to edit.
                mBinding.rootView.setVisibility(selected.isEmpty() ? View.GONE : View.VISIBLE);

                final ArrayList<LessonMainer> temp = new ArrayList<>();
                // contain ends up true when the previously checked entry's teacher is still
                // selected. The AtomicBoolean serves only as a mutable holder that the lambda can
                // write to.
                final AtomicBoolean contain = new AtomicBoolean(false);
                selected.stream().forEach(person -> {
                    contain.set(contain.get() | (TextUtils.equals(person.getId(), collect.getUserId()) && TextUtils.equals(person.getSchoolId(), collect.getSchoolId())));
                    final LessonMainer lesson = data.stream().filter(teacher -> TextUtils.equals(teacher.getUserId(), person.getId()) && TextUtils.equals(teacher.getSchoolId(), person.getSchoolId())).findFirst().orElse(null);
                    if (lesson != null) {
                        temp.add(lesson);
                    } else {
                        temp.add(new LessonMainer(person.getId(), person.getSchoolId(), person.getAvatar(), person.getName()));
                    }
                });
                data.clear();
                data.addAll(temp);
                // When the checked entry was dropped, the first remaining entry becomes checked
                // and fills the form. When it was kept, the form stays as it is.
                if (!contain.get() && data.size() > 0) {
                    final LessonMainer v = data.get(0);
                    v.setChecked(true);
                    resetView(v);
                }
                // Earlier subList views of data cannot be used after the clear and refill, so the
                // adapter gets a fresh view collapsed to five entries. The footer is rebuilt
                // because the count may have crossed five.
                adapter.setNewData(data.subList(0, Math.min(data.size(), 5)));
                adapter.addFooterView(getFootView());
            })).show();
        } else if (view.getId() == R.id.done) {
            // anyMatch stops at the first incomplete entry and shows one toast naming that entry
            // and its first missing field. Fields are checked in the order title, grade, subject,
            // version, textbook, sections, hours. Only when every entry passes is data returned.
            if (data.stream().anyMatch(item -> {
                final String name = item.getName();
                if (TextUtils.isEmpty(item.getTitle())) {
                    ToastUtil.showToast(name + "未填写备课任务名称");
                } else if (TextUtils.isEmpty(item.getGradeId())) {
                    ToastUtil.showToast(name + "未选择授课年级");
                } else if (TextUtils.isEmpty(item.getSubjectId())) {
                    ToastUtil.showToast(name + "未选择授课学科");
                } else if (TextUtils.isEmpty(item.getVersionId())) {
                    ToastUtil.showToast(name + "未选择教材版本");
                } else if (TextUtils.isEmpty(item.getTextbookId())) {
                    ToastUtil.showToast(name + "未选择教材");
                } else if (item.getSectionIds().isEmpty()) {
                    ToastUtil.showToast(name + "未选择目录");
                } else if (TextUtils.isEmpty(item.getHour())) {
                    ToastUtil.showToast(name + "未选择课时");
                } else {
                    return false;
                }
                return true;
            })) {
                return;
            }
            // The caller receives the whole list under the "data" extra, including entries that
            // were never checked on this screen.
            setResult(RESULT_OK, new Intent().putExtra("data", data));
            finish();
        } else {
            // Every remaining clickable view edits the checked entry. Without one, these clicks
            // show a toast and stop.
            final LessonMainer collect = data.stream()
                    .filter(LessonMainer::isChecked)
                    .findFirst()
                    .orElse(null);
            if (collect == null) {
                ToastUtil.showToast("请先添加主备");
                return;
            }
            // The hour picker offers fixed ids "1" to "10". The id is stored on the entry, and the
            // label is shown in the field.
            if (view.getId() == R.id.hours) {
                new XPopup.Builder(this)
                        .isViewMode(true)
                        .hasShadowBg(false)
                        .atView(view)
                        .popupWidth(view.getWidth())
                        .asCustom(new MenuItemListAttachPop(this, collect.getHour(), Arrays.asList(new CheckBean("1", "1课时"), new CheckBean("2", "2课时"), new CheckBean("3", "3课时"), new CheckBean("4", "4课时"), new CheckBean("5", "5课时"), new CheckBean("6", "6课时"), new CheckBean("7", "7课时"), new CheckBean("8", "8课时"), new CheckBean("9", "9课时"), new CheckBean("10", "10课时")))
                                .setListener((id, name) -> {
                                    collect.setHour(id);
                                    mBinding.hours.setText(name);
                                    adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 1);
                                }))
                        .show();
            } else if (view.getId() == R.id.grade) {
                // Finds the checked entry's teacher by user id and school id, falling back to a
                // new TeacherInfo when none matches.
                final TeacherInfo teacher = teachers.stream().filter(teach -> TextUtils.equals(teach.getId(), collect.getUserId()) && TextUtils.equals(teach.getSchoolId(), collect.getSchoolId())).findFirst().orElse(new TeacherInfo());
                // Grades are cached per school id and user id and fetched only the first time, or
                // when the cached list is empty. The popup opens only after a successful fetch.
                final List<BaseIdNameBean.IdNameBean> list = grades.get(collect.getSchoolId() + "/" + collect.getUserId());
                if (list == null || list.isEmpty()) {
                    getGrade(teacher.getSchoolId(), teacher.getId(), () -> showGrade(collect, view));
                } else {
                    showGrade(collect, view);
                }
            } else if (view.getId() == R.id.subject) {
                // Subjects come from the teacher's own subjectObj list rather than from a request.
                // The picker stays closed until a grade is set.
                if (TextUtils.isEmpty(collect.getGrade())) {
                    return;
                }
                final TeacherInfo teacher = teachers.stream().filter(teach -> TextUtils.equals(teach.getId(), collect.getUserId()) && TextUtils.equals(teach.getSchoolId(), collect.getSchoolId())).findFirst().orElse(new TeacherInfo());
                final List<BaseIdNameBean.IdNameBean> list = teacher.getSubjectObj();
                if (list.isEmpty()) {
                    ToastUtil.showToast("当前主备老师暂无学科信息");
                    return;
                }
                new XPopup.Builder(this)
                        .isViewMode(true)
                        .hasShadowBg(false)
                        .atView(view)
                        .popupWidth(view.getWidth())
                        .asCustom(new MenuItemListAttachPop(this, collect.getSubjectId(), list.stream().map(value -> new CheckBean(value.getId(), value.getName())).collect(Collectors.toList()))
                                .setListener((id, name) -> {
                                    // Picking the current subject again returns early, so the
                                    // levels below it are kept.
                                    if (TextUtils.equals(id, collect.getSubjectId())) {
                                        return;
                                    }
                                    // The picked item's code is what the version and textbook
                                    // requests later send; the id and name only identify and label
                                    // the choice.
                                    list.stream().filter(subject -> TextUtils.equals(subject.getId(), id)).findFirst().ifPresent(subject -> collect.setSubjectCode(subject.getCode()));
                                    collect.setSubjectId(id);
                                    collect.setSubject(name);
                                    mBinding.subject.setText(name);

                                    // A new subject clears everything below it: version, textbook,
                                    // chosen sections and the shown section tree.
                                    collect.setVersionId(null);
                                    collect.setVersionCode(null);
                                    collect.setVersion(null);
                                    mBinding.version.setText(null);

                                    collect.setTextbookId(null);
                                    collect.setTextbookCode(null);
                                    collect.setTextbook(null);
                                    mBinding.textbook.setText(null);

                                    collect.setSectionIds(null);
                                    section.setNewData(null);
                                    adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 1);
                                }))
                        .show();
            } else if (view.getId() == R.id.version) {
                if (TextUtils.isEmpty(collect.getGrade()) || TextUtils.isEmpty(collect.getSubject())) {
                    return;
                }
                // Versions are fetched again on every tap using the grade and subject codes rather
                // than their ids. The popup opens only after a successful response.
                getTextbookVersion(collect.getGradeCode(), collect.getSubjectCode(), list -> {
                    if (list.isEmpty()) {
                        ToastUtil.showToast("当前年级学科暂无教材版本");
                        return;
                    }
                    new XPopup.Builder(this)
                            .isViewMode(true)
                            .hasShadowBg(false)
                            .atView(view)
                            .popupWidth(view.getWidth())
                            .asCustom(new MenuItemListAttachPop(this, collect.getVersionId(), list.stream().map(value -> new CheckBean(value.getId(), value.getName())).collect(Collectors.toList()))
                                    .setListener((id, name) -> {
                                        if (TextUtils.equals(id, collect.getVersionId())) {
                                            return;
                                        }
                                        list.stream().filter(bean -> TextUtils.equals(bean.getId(), id)).findFirst().ifPresent(bean -> collect.setVersionCode(bean.getCode()));
                                        collect.setVersionId(id);
                                        collect.setVersion(name);
                                        mBinding.version.setText(name);

                                        // A new version clears the textbook and the sections;
                                        // grade and subject stay.
                                        collect.setTextbookId(null);
                                        collect.setTextbookCode(null);
                                        collect.setTextbook(null);
                                        mBinding.textbook.setText(null);

                                        collect.setSectionIds(null);
                                        section.setNewData(null);
                                        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 1);
                                    }))
                            .show();
                });
            } else if (view.getId() == R.id.textbook) {
                // The textbook picker needs a version name. The request then sends the grade,
                // subject and version codes.
                if (TextUtils.isEmpty(collect.getVersion())) {
                    return;
                }
                getTextbook(collect.getGradeCode(), collect.getSubjectCode(), collect.getVersionCode(), list -> {
                    if (list.isEmpty()) {
                        ToastUtil.showToast("当前教材版本暂无教材");
                        return;
                    }
                    new XPopup.Builder(this)
                            .isViewMode(true)
                            .hasShadowBg(false)
                            .atView(view)
                            .popupWidth(view.getWidth())
                            .asCustom(new MenuItemListAttachPop(this, collect.getTextbookId(), list.stream().map(value -> new CheckBean(value.getId(), value.getName())).collect(Collectors.toList()))
                                    .setListener((id, name) -> {
                                        if (TextUtils.equals(id, collect.getTextbookId())) {
                                            return;
                                        }
                                        collect.setTextbookId(id);
                                        collect.setTextbook(name);
                                        mBinding.textbook.setText(name);

                                        // Sections chosen under the old textbook are cleared
                                        // before the new tree loads.
                                        collect.setSectionIds(null);
                                        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 1);

                                        // The textbook code is stored, and the section tree
                                        // requested, only when the picked id is found in the
                                        // fetched list. The tree's checks then come from collect's
                                        // sectionIds.
                                        list.stream().filter(bean -> TextUtils.equals(bean.getId(), id)).findFirst().ifPresent(bean -> {
                                            collect.setTextbookCode(bean.getCode());
                                            getTextbookSection(bean.getCode(), collect);
                                        });
                                    }))
                            .show();
                });
            }
        }
    }

    /**
     * Flattens a subtree into one node: every descendant is added directly to parent in pre-order,
     * with its depth as the level. For example, a child B holding C, followed by D, gives rows B
     * at 0, C at 1 and D at 0.
     */
    private void deep(LevelNodeItem parent, ArrayList<TextBookSection.DataBean> list, final Integer deep, List<String> sectionIds) {
        for (TextBookSection.DataBean child : list) {
            final Integer deepClone = deep;
            // A row counts as a leaf when it has no children. Its check starts from whether its id
            // is already in sectionIds.
            final LevelItem bean = new LevelItem(deepClone, child.getChildren() == null || child.getChildren().isEmpty(), child.getId(), StringUtil.replaceBlank(child.getLabel()), sectionIds.contains(child.getId()));
            parent.addSubItem(bean);
            if (child.getChildren() != null && !child.getChildren().isEmpty()) {
                // Recursion passes the same parent, so nesting survives only as the depth value,
                // not as nested nodes.
                deep(parent, child.getChildren(), deepClone + 1, sectionIds);
            }
        }
    }

    /**
     * Rebuilds the section tree for a textbook code against the given entry's sectionIds. The tree
     * is emptied first, and an empty code stops there, leaving it empty.
     */
    private void getTextbookSection(String bookCode, LessonMainer person) {
        section.setNewData(null);
        if (TextUtils.isEmpty(bookCode)) {
            return;
        }
        // Calls the request overload of the same name, which is chosen here because the lambda
        // matches OnSectionListCallback.
        getTextbookSection(bookCode, list -> {
            final ArrayList<MultiItemEntity> entities = new ArrayList<>();
            for (TextBookSection.DataBean datum : list) {
                // A top-level item without children becomes a depth-0 row carrying its label as
                // received. An item with children becomes a node that holds all its descendants
                // through deep.
                if (datum.getChildren() == null || datum.getChildren().isEmpty()) {
                    final LevelItem bean = new LevelItem(0, true, datum.getId(), datum.getLabel(), person.getSectionIds().contains(datum.getId()));
                    entities.add(bean);
                } else {
                    final LevelNodeItem item = new LevelNodeItem(StringUtil.replaceBlank(datum.getLabel()));
                    deep(item, datum.getChildren(), 0, person.getSectionIds());
                    entities.add(item);
                }
            }
            section.setNewData(entities);

            // Expands every collapsed node that holds a checked row, so saved selections are
            // visible. expand inserts the node's rows into getData(), so the size is read again on
            // each pass, and the instanceof test skips the inserted LevelItem rows.
            for (int i = 0; i < section.getData().size(); i++) {
                final MultiItemEntity node = section.getData().get(i);
                if (node instanceof LevelNodeItem) {
                    final LevelNodeItem parent = (LevelNodeItem) node;
                    if (parent.getSubItems() != null && parent.getSubItems().stream().anyMatch(item -> item.check) && !parent.isExpanded()) {
                        section.expand(i);
                    }
                }
            }
        });
    }

    /**
     * Shows the cached grades for the entry's school id and user id. With nothing cached, the
     * popup opens with an empty list.
     */
    private void showGrade(LessonMainer mainer, View view) {
        final List<BaseIdNameBean.IdNameBean> list = new ArrayList<>();
        final List<BaseIdNameBean.IdNameBean> input = grades.get(mainer.getSchoolId() + "/" + mainer.getUserId());
        if (input != null) {
            list.addAll(input);
        }
        new XPopup.Builder(LessonGroupCreateMainerActivity.this)
                .isViewMode(true)
                .hasShadowBg(false)
                .atView(view)
                .popupWidth(view.getWidth())
                .asCustom(new MenuItemListAttachPop(LessonGroupCreateMainerActivity.this, mainer.getGradeId(), list.stream().map(value -> new CheckBean(value.getId(), value.getName())).collect(Collectors.toList()))
                        .setListener((id, name) -> {
                            // Picking the current grade again returns early, so subject, version,
                            // textbook and sections are kept.
                            if (TextUtils.equals(id, mainer.getGradeId())) {
                                return;
                            }
                            // Stores the picked grade's code, which the version and textbook
                            // requests send.
                            list.stream().filter(bean -> TextUtils.equals(bean.getId(), id)).findFirst().ifPresent(bean -> mainer.setGradeCode(bean.getCode()));
                            mainer.setGradeId(id);
                            mainer.setGrade(name);
                            mBinding.grade.setText(name);

                            // A new grade clears subject, version, textbook, sections and the
                            // section tree, since each of them depends on the grade.
                            mainer.setSubjectId(null);
                            mainer.setSubjectCode(null);
                            mainer.setSubject(null);
                            mBinding.subject.setText(null);

                            mainer.setVersionId(null);
                            mainer.setVersionCode(null);
                            mainer.setVersion(null);
                            mBinding.version.setText(null);

                            mainer.setTextbookId(null);
                            mainer.setTextbookCode(null);
                            mainer.setTextbook(null);
                            mBinding.textbook.setText(null);

                            mainer.setSectionIds(null);
                            section.setNewData(null);
                            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 1);
                        }))
                .show();
    }

    /**
     * Stores the result under the school id and teacher id. The callback runs only on success, and loading is
     * hidden on both paths.
     */
    private void getGrade(String schoolId, String teacherId, OnSimpleCallback callBack) {
        // Loading is shown before the request and hidden in both the success and the failure
        // callback.
        showLoading();
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_GRADE)
                .setMethod(RequestMethod.GET)
                .addParams("schoolId", schoolId)
                .addParams("teacherId", teacherId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseIdNameBean.class)
                .setOnResponse(new IResponseView<BaseIdNameBean>() {
                    @Override
                    public void onSuccess(BaseIdNameBean bean) {
                        super.onSuccess(bean);
                        LessonGroupCreateMainerActivity.this.hideLoading();
                        // A successful reply replaces any cached list for this key, even with an
                        // empty one, which onClick treats as not cached and fetches again.
                        grades.put(schoolId + "/" + teacherId, bean.getData());
                        if (callBack != null) {
                            callBack.onResult();
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        super.onFailure(code, msg);
                        LessonGroupCreateMainerActivity.this.hideLoading();
                        ToastUtil.showToast(msg);
                    }
                })
                .request();
    }

    /**
     * Fetches textbook versions for a grade code and subject code and hands them to the callback
     * sorted by code in ascending order. On failure, it only shows the message.
     */
    private void getTextbookVersion(String gradeCode, String subjectCode, OnIdCodeNameListCallback callback) {
        showLoading();
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_TEXTBOOK_VERSION)
                .setMethod(RequestMethod.GET)
                .addParams("gradeCode", gradeCode)
                .addParams("subjectCode", subjectCode)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseIdNameBean.class)
                .setOnResponse(new IResponseView<BaseIdNameBean>() {
                    @Override
                    public void onSuccess(BaseIdNameBean bean) {
                        super.onSuccess(bean);
                        LessonGroupCreateMainerActivity.this.hideLoading();
                        if (callback != null) {
                            callback.onResult(bean.getData().stream().sorted(Comparator.comparing(BaseIdNameBean.IdNameBean::getCode)).collect(Collectors.toList()));
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        super.onFailure(code, msg);
                        LessonGroupCreateMainerActivity.this.hideLoading();
                        ToastUtil.showToast(msg);
                    }
                })
                .request();
    }

    /**
     * Fetches textbooks for the grade, subject and version codes. The list is passed on in the
     * order received, and a failure only shows the message.
     */
    private void getTextbook(String gradeCode, String subjectCode, String versionCode, OnIdCodeNameListCallback callback) {
        showLoading();
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_TEXTBOOK)
                .setMethod(RequestMethod.GET)
                .addParams("gradeCode", gradeCode)
                .addParams("subjectCode", subjectCode)
                .addParams("bookVersionCode", versionCode)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseIdNameBean.class)
                .setOnResponse(new IResponseView<BaseIdNameBean>() {
                    @Override
                    public void onSuccess(BaseIdNameBean bean) {
                        super.onSuccess(bean);
                        LessonGroupCreateMainerActivity.this.hideLoading();
                        if (callback != null) {
                            callback.onResult(bean.getData());
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        super.onFailure(code, msg);
                        LessonGroupCreateMainerActivity.this.hideLoading();
                        ToastUtil.showToast(msg);
                    }
                })
                .request();
    }

    /**
     * Fetches the section tree of one textbook by its code and passes the response's data to the
     * callback without changes.
     */
    private void getTextbookSection(String bookCode, OnSectionListCallback callback) {
        showLoading();
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_TEXTBOOK_SECTION)
                .setMethod(RequestMethod.GET)
                .addParams("bookCode", bookCode)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(TextBookSectionBean.class)
                .setOnResponse(new IResponseView<TextBookSectionBean>() {
                    @Override
                    public void onSuccess(TextBookSectionBean bean) {
                        super.onSuccess(bean);
                        LessonGroupCreateMainerActivity.this.hideLoading();
                        if (callback != null) {
                            callback.onResult(bean.getData());
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        super.onFailure(code, msg);
                        LessonGroupCreateMainerActivity.this.hideLoading();
                        ToastUtil.showToast(msg);
                    }
                })
                .request();
    }

    /**
     * Lets the fetch methods pass id/code/name lists back to the lambda that opens the matching
     * picker.
     */
    private interface OnIdCodeNameListCallback {
        void onResult(List<BaseIdNameBean.IdNameBean> list);
    }

    /**
     * Carries a textbook's top-level sections, each with its own children, back to the tree
     * builder in getTextbookSection.
     */
    private interface OnSectionListCallback {
        void onResult(List<TextBookSection.DataBean> list);
    }
}
