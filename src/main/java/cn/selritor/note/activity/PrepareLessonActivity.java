/*
 * Runs a form for applying to prepare a lesson. The user picks a grade and subject, then a
 * textbook version, then a textbook, then one section from an expandable tree, or switches to
 * no-textbook mode and skips those three. Each pick asks the presenter for the next level's
 * options, which arrive in `version`, `textbook` and `section`. Changing a higher level resets the
 * lower choices and clears the tree. The apply button checks the fields, shows a confirm popup and
 * submits. `success(String)` passes the returned id, with the `data` extra from the launch intent,
 * to `prepareLessonResource`, and `success()` shows a popup that closes the screen when it is
 * dismissed.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import cn.selritor.note.R;
import cn.selritor.note.adapter.ExpandableItemAdapter;
import cn.selritor.note.bean.CheckBean;
import cn.selritor.note.bean.GoodTeacherTextBook;
import cn.selritor.note.bean.GoodTeacherTextBookSection;
import cn.selritor.note.bean.GoodTeacherTextBookVersion;
import cn.selritor.note.bean.GoodTeacherUser;
import cn.selritor.note.bean.LevelItem;
import cn.selritor.note.bean.LevelNodeItem;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.ActivityPrepareLessonBinding;
import cn.selritor.note.presenter.PrepareLessonPresenter;
import cn.selritor.note.util.NumberUtil;
import cn.selritor.note.util.StringUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.view.PrepareLessonView;
import cn.selritor.note.widget.pop.PrepareLessonApplyPop;
import cn.selritor.note.widget.pop.PrepareLessonApplySuccessPop;
import cn.selritor.note.widget.pop.PrepareLessonPop;
import cn.selritor.note.widget.pop.SimpleXPopupCallback;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

public class PrepareLessonActivity extends BaseActivity
    <PrepareLessonPresenter, ActivityPrepareLessonBinding> implements PrepareLessonView {

    /**
     * `result` is stored as the `data` extra and read back in `success(String)`.
     */
    public static void startActivity(Context mContext,String result ) {
        Intent intent = new Intent(mContext, PrepareLessonActivity.class);
        intent.putExtra("data",result);
        mContext.startActivity(intent);
    }

    /**
     * Options for the grade picker, built once in `initData`; `version` and `textbook` below are
     * refilled by the presenter callbacks.
     */
    private ArrayList<CheckBean> grade = new ArrayList<>();
    private ArrayList<CheckBean> version = new ArrayList<>();
    private ArrayList<CheckBean> textbook = new ArrayList<>();
    private ExpandableItemAdapter adapter ;
    /**
     * Backing list for the section tree, rebuilt in `section` and cleared by `resetAdapter`.
     */
    private ArrayList<MultiItemEntity> res = new ArrayList<>();

    /**
     * Current choices; a fresh `CheckBean` stands for "nothing chosen", and its `name` is written
     * into the field when a higher level changes.
     */
    private CheckBean itemGrade = new CheckBean();
    private CheckBean itemVersion = new CheckBean();
    private CheckBean itemTextbook = new CheckBean();

    @Override
    public void onFailure(String error) {
        // Also hides the loading shown before a section request.
        hideLoading();
        ToastUtil.showToast(error);
    }

    @Override
    protected PrepareLessonPresenter createPresenter() {
        return new PrepareLessonPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        GoodTeacherUser.DataBean user = UserManager.getGoodTeacherIdentity();
        // Without a teacher identity or any grade/subject pair there is nothing to choose, so the
        // screen closes before any field is set up.
        if (user == null || user.getGradeSubjectInfoList().isEmpty()) {
            finish();
            ToastUtil.showToast(R.string.prepare_lesson_invalid);
            return;
        }
        for (GoodTeacherUser.GradeSubjectInfo info : user.getGradeSubjectInfoList()) {
            // Each grade/subject pair becomes one option, with the grade code as `code` and the
            // subject code as `code2`.
            grade.add(new CheckBean(false, info.getGradeCode(), info.getGradeName(),info.getSubjectCode()));
        }
        // The first pair is preselected, and its textbook versions are requested straight away.
        itemGrade = grade.get(0);
        mBinding.grade.setText(itemGrade.name);
        mPresenter.textbookVersion(itemGrade.code,itemGrade.code2);
        // The tree starts empty; the check callback keeps at most one section selected across the
        // whole tree.
        mBinding.recyclerView.setAdapter(adapter = new ExpandableItemAdapter(new ArrayList<>())
                .setOnCheckedCallback(pos -> {
                    // `pos` is the tapped leaf's position in the adapter data.
                    final LevelItem item0 = (LevelItem) adapter.getData().get(pos);
                    boolean check = item0.check;
                    // Clears every flag: all node flags, the sub-items of collapsed nodes (which
                    // sit outside the adapter data), and every visible leaf.
                    for (MultiItemEntity entity : adapter.getData()) {
                        if (entity instanceof LevelNodeItem) {
                            LevelNodeItem item = (LevelNodeItem) entity;
                            item.check = false;
                            if (!item.isExpanded()) {
                                try {
                                    final List<LevelItem> subItems = ((LevelNodeItem) entity).getSubItems();
                                    for (LevelItem subItem : subItems) {
                                        subItem.check = false;
                                    }
                                } catch (Exception ignore) {
                                }
                            }
                        }
                        if (entity instanceof LevelItem) {
                            LevelItem item = (LevelItem) entity;
                            item.check = false;
                        }
                    }
                    // `check` was read before clearing, so tapping a selected leaf unselects it;
                    // for example, `check` is true, everything is cleared, then the leaf is set to
                    // false.
                    item0.check = !check;
                    int parentPositionInAll = adapter.getParentPositionInAll(pos);
                    // The parent node copies the leaf's state, so a node shows as selected when
                    // its chosen section is hidden.
                    LevelNodeItem parentData = (LevelNodeItem) adapter.getData().get(parentPositionInAll);
                    parentData.check = item0.check;
                    // Redraws every row with payload 0, because flags anywhere in the list may
                    // have changed.
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount(),0);
                }));
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
        mBinding.switchTextbook.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on hides the textbook fields and moves to no-textbook mode,
                // which the validation below also follows.
                mBinding.textbook.setVisibility(isChecked?View.GONE:View.VISIBLE);
            }
        });
        mBinding.grade.setOnClickListener(v->{
            // The option list stays empty until its response arrives, so a tap before then does
            // nothing.
            if (grade.isEmpty())return;
            new XPopup.Builder(this).isViewMode(true).asCustom(new PrepareLessonPop(this, itemGrade,grade).setOnResultCallback(result->{
                // Picking the same grade and subject again does nothing, so the later choices are
                // not reset needlessly.
                if (TextUtils.equals(result.code,itemGrade.code) && TextUtils.equals(result.code2,itemGrade.code2))return;
                mBinding.grade.setText((itemGrade = result).name);
                // A new grade clears the version, the textbook and the tree, then fetches versions
                // for the new grade and subject.
                mBinding.version.setText((itemVersion = new CheckBean()).name);
                mBinding.book.setText((itemTextbook = new CheckBean()).name);
                mPresenter.textbookVersion(itemGrade.code,itemGrade.code2);
                resetAdapter();
            })).show();
        });
        mBinding.version.setOnClickListener(v->{
            if (version.isEmpty())return;
            new XPopup.Builder(this).isViewMode(true).asCustom(new PrepareLessonPop(this,itemVersion,version).setOnResultCallback(result->{
                // Choosing the same version does nothing; a different one clears the textbook and
                // fetches textbooks for grade, subject and version.
                if (TextUtils.equals(result.code,itemVersion.code))return;
                mBinding.version.setText((itemVersion = result).name);
                mBinding.book.setText((itemTextbook = new CheckBean()).name);
                mPresenter.textbook(itemGrade.code, itemGrade.code2, itemVersion.code);
                resetAdapter();
            })).show();
        });
        mBinding.book.setOnClickListener(v->{
            if (textbook.isEmpty())return;
            new XPopup.Builder(this).isViewMode(true).asCustom(new PrepareLessonPop(this,itemTextbook,textbook).setOnResultCallback(result->{
                if (TextUtils.equals(result.code,itemTextbook.code))return;
                // A new textbook clears the old tree and shows loading until `section` or
                // `onFailure` hides it.
                mBinding.book.setText((itemTextbook = result).name);
                resetAdapter();
                showLoading();
                mPresenter.section(itemTextbook.code);
            })).show();
        });
        mBinding.apply.setOnClickListener(v -> {
            // Checks run in order: class name, grade, then version and textbook only in textbook
            // mode. The first failure shows a toast and stops.
            if (TextUtils.isEmpty(mBinding.name.getText().toString())) {
                ToastUtil.showToast(R.string.prepare_lesson_clazz_name_hint);
                return;
            }
            if (TextUtils.isEmpty(mBinding.grade.getText().toString())) {
                ToastUtil.showToast(R.string.apply_need_clazz_grade);
                return;
            }
            if (!mBinding.switchTextbook.isChecked()&&TextUtils.isEmpty(mBinding.version.getText().toString())) {
                ToastUtil.showToast(R.string.apply_need_textbook_version);
                return;
            }
            if (!mBinding.switchTextbook.isChecked()&&TextUtils.isEmpty(mBinding.book.getText().toString())) {
                ToastUtil.showToast(R.string.apply_need_textbook);
                return;
            }

            // The chosen section is searched in two places: the sub-items of collapsed nodes and
            // the leaves that are visible in the adapter data.
            String sectionId = null;
            int sectionId_ = -1;
            // The label lets a match inside a collapsed node's sub-items leave both loops at once.
            sout:
            for (MultiItemEntity entity : adapter.getData()) {
                if (entity instanceof LevelNodeItem && !((LevelNodeItem)entity).isExpanded()) {
                    try {
                        final List<LevelItem> subItems = ((LevelNodeItem) entity).getSubItems();
                        for (LevelItem subItem : subItems) {
                            if (subItem.check) {
                                sectionId_ = NumberUtil.parseInt(subItem.id);
                                sectionId = StringUtil.replaceBlank(subItem.title);
                                break sout;
                            }
                        }
                        // A collapsed node with no checked sub-item goes straight to the next
                        // entity.
                        continue;
                    } catch (Exception ignore) {
                    }
                }
                if (entity instanceof LevelItem) {
                    LevelItem item = (LevelItem) entity;
                    if (item.check) {
                        sectionId_ = NumberUtil.parseInt(item.id);
                        sectionId = item.title;
                        break;
                    }
                }
            }
            // A section is only required in textbook mode; -1 or an empty title means no checked
            // leaf was found.
            if (!mBinding.switchTextbook.isChecked()&&(sectionId_==-1 || TextUtils.isEmpty(sectionId))) {
                ToastUtil.showToast(R.string.apply_need_section);
                return;
            }

            // The section values are copied into effectively final locals so the submit lambda can
            // capture them.
            int finalSectionId = sectionId_;
            String finalSectionId1 = sectionId;
            // The confirm text uses name and grade in no-textbook mode, otherwise also version,
            // textbook and section title. On confirm the mode is sent as "2" for no textbook and
            // "1" for textbook.
            new XPopup.Builder(this).isViewMode(true).
                    asCustom(new PrepareLessonApplyPop(this,mBinding.switchTextbook.isChecked()?String.format(getString(R.string.prepare_lesson_apply_content2),mBinding.name.getText(),mBinding.grade.getText()):String.format(getString(R.string.prepare_lesson_apply_content),mBinding.name.getText(),mBinding.grade.getText(),mBinding.version.getText(),mBinding.book.getText(),sectionId))
                            .setOnResultCallback(() -> {
                                // submit
                                mPresenter.prepareLessons(mBinding.name.getText().toString(),
                                        itemGrade.code,
                                        itemGrade.code2,
                                        mBinding.switchTextbook.isChecked()?"2":"1",
                                        itemVersion.code,
                                        itemTextbook.code,
                                        finalSectionId, finalSectionId1);
                            })).show();
        });
    }

    @Override
    public void version(ArrayList<GoodTeacherTextBookVersion.DataBean> data) {
        // Each response replaces the whole version list; names go through `replaceBlank` before
        // display.
        version.clear();
        for (GoodTeacherTextBookVersion.DataBean datum : data) {
            version.add(new CheckBean(false,datum.getCode(),StringUtil.replaceBlank(datum.getName())));
        }
    }

    @Override
    public void textbook(ArrayList<GoodTeacherTextBook.DataBean> data) {
        // Replaces the textbook options in the same way as `version`.
        textbook.clear();
        for (GoodTeacherTextBook.DataBean datum : data) {
            textbook.add(new CheckBean(false,datum.getCode(), StringUtil.replaceBlank(datum.getName())));
        }
    }

    /**
     * Empties both the backing list and the adapter, so no section from the old textbook can stay
     * selected.
     */
    private void resetAdapter(){
        res.clear();
        adapter.setNewData(null);
    }

    /**
     * Flattens every descendant, at any depth, into direct sub-items of `node`, with the depth as
     * the level and a leaf flag when there are no children. For example, unit a1 with lesson x
     * becomes a1 at level 0, not a leaf, then x at level 1, a leaf.
     */
    private void deep(LevelNodeItem node, ArrayList<GoodTeacherTextBookSection.DataBean>data, int deep){
        for (GoodTeacherTextBookSection.DataBean datum : data) {
            Integer i = new Integer(deep);
            LevelItem item1 = new LevelItem(i,datum.getChildren()==null || datum.getChildren().isEmpty(),datum.getId(),StringUtil.replaceBlank(datum.getLabel()),false);
            node.addSubItem(item1);
            if (datum.getChildren()==null || datum.getChildren().isEmpty()){

            }else {
                // Recursion adds to the same node, not to a nested one, so the tree shown is only
                // two levels deep.
                deep(node,datum.getChildren(),i+1);
            }
        }
    }

    @Override
    public void section(ArrayList<GoodTeacherTextBookSection.DataBean> data) {
        hideLoading();
        // The old tree is dropped first. Each top-level entry then becomes one collapsible node
        // holding its flattened descendants.
        res.clear();
        adapter.setNewData(null);
        for (GoodTeacherTextBookSection.DataBean datum : data) {
            LevelNodeItem item = new LevelNodeItem(StringUtil.replaceBlank(datum.getLabel()));
            if (datum.getChildren() != null) {
                deep(item,datum.getChildren(),0);
            }
            res.add(item);
        }
        adapter.setNewData(res);
    }

    @Override
    public void success(String id) {
        // Links the created record's id to the content passed in when the screen was started.
        mPresenter.prepareLessonResource(id,getIntent().getStringExtra("data"));
    }

    @Override
    public void success() {
        // Closing the success popup also closes this screen.
        new XPopup.Builder(this).isViewMode(true).setPopupCallback(new SimpleXPopupCallback(){
            @Override
            public void onDismiss(BasePopupView popupView) {
                super.onDismiss(popupView);
                PrepareLessonActivity.this.finish();
            }
        }).asCustom(new PrepareLessonApplySuccessPop(this)).show();
    }
}
