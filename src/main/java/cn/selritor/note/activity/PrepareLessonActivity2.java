/*
 * Drives a lesson-preparation form. The user picks a grade and subject, a textbook version, a
 * textbook and one section from a tree, or turns the textbook switch on to skip all but the grade.
 * Each pick asks the presenter for the next level's options. Those options return through version,
 * textbook and section and fill the lists the pickers read. Changing a higher level clears the
 * lower picks and the section tree. After submit, each result callback starts the next presenter
 * call: success(id) sends the attributes, apply(id) binds the course, and web(id) posts a bind
 * event, opens the preparation page and closes.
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
import cn.selritor.note.bean.StructuralAttrImg;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.ActivityPrepareLessonBinding;
import cn.selritor.note.presenter.PrepareLessonPresenter;
import cn.selritor.note.util.NumberUtil;
import cn.selritor.note.util.EventTrack;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.GsonUtil;
import cn.selritor.note.util.StringUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.view.PrepareLessonView;
import cn.selritor.note.widget.pop.PrepareLessonApplySuccessPop;
import cn.selritor.note.widget.pop.PrepareLessonPop;
import cn.selritor.note.widget.pop.SimpleXPopupCallback;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PrepareLessonActivity2 extends BaseActivity<PrepareLessonPresenter, ActivityPrepareLessonBinding> implements PrepareLessonView {

    /**
     * 备课网地址
     */
    public static final String web = "http://www.prep-portal.example/#/lessonpreparation?id=";

    /**
     * @param attr 细粒度属性
     */
    public static void startActivity(Context mContext, ArrayList<StructuralAttrImg.AttrValue> attr, String id, String type) {
        // The attribute list stored under "data" is turned into JSON in success(String). The "id"
        // and "type" extras are read back in apply and web.
        Intent intent = new Intent(mContext, PrepareLessonActivity2.class);
        intent.putExtra("data", attr);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    /**
     * Option lists for the three pickers: grade is filled once in initData, while version and
     * textbook are replaced whenever the presenter delivers new options.
     */
    private ArrayList<CheckBean> grade = new ArrayList<>();
    private ArrayList<CheckBean> version = new ArrayList<>();
    private ArrayList<CheckBean> textbook = new ArrayList<>();
    /**
     * Top-level section nodes given to the adapter; section() rebuilds this list and resetAdapter
     * empties it.
     */
    private ArrayList<MultiItemEntity> res = new ArrayList<>();
    /**
     * The current picks. A fresh CheckBean stands for "nothing picked", and its name is what the
     * text views show after a reset.
     */
    private CheckBean itemGrade = new CheckBean();
    private CheckBean itemVersion = new CheckBean();
    private CheckBean itemTextbook = new CheckBean();

    @Override
    public void onFailure(String e) {
        hideLoading();
        ToastUtil.showToast(e);
    }

    @Override
    protected PrepareLessonPresenter createPresenter() {
        return new PrepareLessonPresenter(this);
    }

    private ExpandableItemAdapter adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        GoodTeacherUser.DataBean dataBean = UserManager.getGoodTeacherIdentity();
        // Without an identity or any grade/subject entry there is nothing to choose from, so the
        // screen closes with a message.
        if (dataBean == null || dataBean.getGradeSubjectInfoList().isEmpty()) {
            finish();
            ToastUtil.showToast(R.string.prepare_lesson_invalid);
            return;
        }
        for (GoodTeacherUser.GradeSubjectInfo info : dataBean.getGradeSubjectInfoList()) {
            // Each entry keeps the grade code in code and the subject code in code2; both are sent
            // with every later request.
            grade.add(new CheckBean(false, info.getGradeCode(), info.getGradeName(), info.getSubjectCode()));
        }
        // The first grade/subject is preselected, and its versions are requested at once so the
        // version picker is usable.
        itemGrade = grade.get(0);
        mBinding.grade.setText(itemGrade.name);
        mPresenter.textbookVersion(itemGrade.code, itemGrade.code2);

        mBinding.recyclerView.setAdapter(adapter = new ExpandableItemAdapter(new ArrayList<>())
                .setOnCheckedCallback(position -> {
                    // position indexes the flat adapter list, and the clicked row is treated as a
                    // LevelItem.
                    LevelItem clickItem = (LevelItem) adapter.getData().get(position);
                    //点击前选中状态
                    boolean before = clickItem.check;
                    //先清空所有选中状态
                    for (MultiItemEntity tmp : adapter.getData()) {
                        if (tmp instanceof LevelNodeItem) {
                            LevelNodeItem item = (LevelNodeItem) tmp;
                            item.check = false;
                            // A collapsed node holds its children only in its sub items, not in
                            // the flat list, so they are cleared here. Children of an expanded
                            // node sit in the flat list and are cleared by the LevelItem branch
                            // below. Any exception raised while walking them is swallowed.
                            if (!item.isExpanded()) {
                                try {
                                    for (LevelItem subItem : ((LevelNodeItem) tmp).getSubItems()) {
                                        subItem.check = false;
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        }
                        //LevelItem
                        if (tmp instanceof LevelItem)
                            ((LevelItem) tmp).check = false;
                    }
                    //按照点击前状态置反
                    clickItem.check = !before;

                    //找到当前LevelNodeItem 更新选中状态
                    int parentPosition = adapter.getParentPositionInAll(position);
                    ((LevelNodeItem) adapter.getData().get(parentPosition)).check = clickItem.check;
                    //更新数据
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0); //用Object可以做局部变化 这里由于要更新子集 所以此处直接更新全部
                }));
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
        mBinding.switchTextbook.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With the switch on, the textbook block is hidden; apply then skips the version,
                // book and section checks and sends type "2".
                mBinding.textbook.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            }
        });
        mBinding.grade.setOnClickListener(view -> {
            // The pickers do nothing until their option list has been filled.
            if (grade.isEmpty()) return;
            new XPopup.Builder(this)
                    .isViewMode(true)
                    .asCustom(new PrepareLessonPop(this, itemGrade, grade)
                            .setOnResultCallback(bean -> {
                                // Picking the current grade and subject again does nothing, so
                                // later choices are kept.
                                if (TextUtils.equals(bean.code, itemGrade.code) && TextUtils.equals(bean.code2, itemGrade.code2)) return;
                                // A new grade or subject invalidates the version, the textbook and
                                // the section tree, so those are cleared and versions are reloaded
                                // for the new pair.
                                mBinding.grade.setText((itemGrade = bean).name);
                                mBinding.version.setText((itemVersion = new CheckBean()).name);
                                mBinding.book.setText((itemTextbook = new CheckBean()).name);
                                mPresenter.textbookVersion(itemGrade.code, itemGrade.code2);
                                resetAdapter();
                            }))
                    .show();
        });
        mBinding.version.setOnClickListener(view -> {
            if (version.isEmpty()) return;
            new XPopup.Builder(this)
                    .isViewMode(true)
                    .asCustom(new PrepareLessonPop(this, itemVersion, version)
                            .setOnResultCallback(bean -> {
                                // Only the version code is compared, since every option in this
                                // list belongs to the current grade and subject.
                                if (TextUtils.equals(bean.code, itemVersion.code)) return;
                                mBinding.version.setText((itemVersion = bean).name);
                                mBinding.book.setText((itemTextbook = new CheckBean()).name);
                                // A new version clears the textbook pick and the tree, then loads
                                // the textbooks for the current grade, subject and version.
                                mPresenter.textbook(itemGrade.code, itemGrade.code2, itemVersion.code);
                                resetAdapter();
                            }))
                    .show();
        });
        mBinding.book.setOnClickListener(view -> {
                    if (textbook.isEmpty()) return;
                    new XPopup.Builder(this)
                            .isViewMode(true)
                            .asCustom(new PrepareLessonPop(this, itemTextbook, textbook)
                                    .setOnResultCallback(bean -> {
                                        if (TextUtils.equals(bean.code, itemTextbook.code)) return;
                                        mBinding.book.setText((itemTextbook = bean).name);
                                        resetAdapter();
                                        // The loading indicator stays up until section() or
                                        // onFailure hides it.
                                        showLoading();
                                        mPresenter.section(itemTextbook.code);
                                    }))
                            .show();
                }
        );
        mBinding.apply.setOnClickListener(view -> {
            // The checks read the shown texts, in order: name, grade, then version and book only
            // while the switch is off.
            if (TextUtils.isEmpty(mBinding.name.getText().toString())) {
                ToastUtil.showToast(R.string.prepare_lesson_clazz_name_hint);
                return;
            }
            if (TextUtils.isEmpty(mBinding.grade.getText().toString())) {
                ToastUtil.showToast(R.string.apply_need_clazz_grade);
                return;
            }
            if (!mBinding.switchTextbook.isChecked() && TextUtils.isEmpty(mBinding.version.getText().toString())) {
                ToastUtil.showToast(R.string.apply_need_textbook_version);
                return;
            }
            if (!mBinding.switchTextbook.isChecked() && TextUtils.isEmpty(mBinding.book.getText().toString())) {
                ToastUtil.showToast(R.string.apply_need_textbook);
                return;
            }
            // -1 and null mean that no checked section was found.
            int sectionId = -1;
            String sectionName = null;
            outer:
            for (MultiItemEntity tmp : adapter.getData()) {
                // The checked item is searched for in the same two places the check callback
                // clears: sub items of collapsed nodes, and LevelItems in the flat list.
                if (tmp instanceof LevelNodeItem && !((LevelNodeItem) tmp).isExpanded()) {
                    try {
                        for (LevelItem level : ((LevelNodeItem) tmp).getSubItems()) {
                            if (level.check) {
                                sectionId = NumberUtil.parseInt(level.id);
                                sectionName = StringUtil.replaceBlank(level.title);
                                break outer;
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
                if (!(tmp instanceof LevelItem)) continue;
                if (((LevelItem) tmp).check) {
                    sectionId = NumberUtil.parseInt(((LevelItem) tmp).id);
                    sectionName = ((LevelItem) tmp).title;
                    break;
                }
            }

            // With the switch on, the request may go out with -1 and a null section.
            if (!mBinding.switchTextbook.isChecked() && (sectionId == -1 || TextUtils.isEmpty(sectionName))) {
                ToastUtil.showToast(R.string.apply_need_section);
                return;
            }

            mPresenter.prepareLessons(mBinding.name.getText().toString(),
                    itemGrade.code, itemGrade.code2,
                    String.valueOf(mBinding.switchTextbook.isChecked() ? 2 : 1),
                    itemVersion.code, itemTextbook.code,
                    sectionId, sectionName);
        });
    }

    @Override
    public void version(ArrayList<GoodTeacherTextBookVersion.DataBean> data) {
        // Earlier options are dropped; each name is passed through replaceBlank before being
        // shown.
        version.clear();
        for (GoodTeacherTextBookVersion.DataBean dataBean : data) {
            version.add(new CheckBean(false, dataBean.getCode(), StringUtil.replaceBlank(dataBean.getName())));
        }
    }

    @Override
    public void textbook(ArrayList<GoodTeacherTextBook.DataBean> data) {
        textbook.clear();
        for (GoodTeacherTextBook.DataBean dataBean : data) {
            textbook.add(new CheckBean(false, dataBean.getCode(), StringUtil.replaceBlank(dataBean.getName())));
        }
    }

    private void resetAdapter() {
        // Empties both the backing list and the adapter, so a stale tree cannot be picked from
        // while new data loads.
        res.clear();
        adapter.setNewData(null);
    }

    /**
     * Flattens a section subtree so that every descendant becomes a direct sub item of item, with
     * n recorded as its depth. Example: a child B with a child C gives B at depth 0, not marked as
     * a leaf, followed by C at depth 1, marked as a leaf.
     */
    private void deep(LevelNodeItem item, ArrayList<GoodTeacherTextBookSection.DataBean> children, int n) {
        for (GoodTeacherTextBookSection.DataBean dataBean : children) {
            // Holds the same value as n; each child at this level gets it as its depth.
            int deep = new Integer(n);
            LevelItem levelItem;
            item.addSubItem(levelItem = new LevelItem(deep, (dataBean.getChildren() == null || dataBean.getChildren().isEmpty()), dataBean.getId(),
                    StringUtil.replaceBlank(dataBean.getLabel()), false));
            // Children are added right after their parent, so the sub item list keeps the tree's
            // pre-order.
            if (dataBean.getChildren() != null && !dataBean.getChildren().isEmpty()) deep(item, dataBean.getChildren(), deep + 1);
        }
    }

    @Override
    public void section(ArrayList<GoodTeacherTextBookSection.DataBean> data) {
        hideLoading();
        res.clear();
        adapter.setNewData(null);
        // Each top-level entry becomes a node; an entry whose children list is null yields a node
        // with no sub items.
        for (GoodTeacherTextBookSection.DataBean dataBean : data) {
            LevelNodeItem levelItem = new LevelNodeItem(StringUtil.replaceBlank(dataBean.getLabel()));
            if (dataBean.getChildren() != null) deep(levelItem, dataBean.getChildren(), 0);
            res.add(levelItem);
        }
        adapter.setNewData(res);
    }

    @Override
    public void success(String id) {
        // id is the result of the preparation request; the attributes from the launching intent
        // are sent with it as JSON.
        mPresenter.apply(id, GsonUtil.toJson(getIntent().getSerializableExtra("data")));
    }

    @Override
    public void apply(String id) {
        // Binds the launching screen's id and type to the id just returned.
        mPresenter.bindCourse(getIntent().getStringExtra("id"), id, getIntent().getStringExtra("type"));
    }

    @Override
    public void web(String id) {
        EventTrack.event("note_structural_evnet", "key_name", "绑定个人备课");
        // The event carries the launching id, the new id and false, and the page is opened with
        // status=1 before this screen closes.
        EventBus.getDefault().post(new Events.CustomBookBindCourse(getIntent().getStringExtra("id"), id, false));
        WebActivity.startActivity(this, "http://www.prep-portal.example/#/lessonpreparation?id=" + id + "&status=1", null);
        finish();
    }

    @Override
    public void success() {
        // Closing the success popup also closes the screen.
        new XPopup.Builder(this)
                .isViewMode(true)
                .setPopupCallback(new SimpleXPopupCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        finish();
                    }
                })
                .asCustom(new PrepareLessonApplySuccessPop(this))
                .show();
    }

}
