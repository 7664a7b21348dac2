/*
 * Screen for writing or editing a reflection on a lesson preparation, made of text with a live
 * count against 500, up to five attachments and a chosen class. A bean passed in at launch fills
 * in the text, attachments, record id and class. A missing id makes the done button create a new
 * record; otherwise it edits that record. Picked notes arrive as an EventBus event, while camera
 * and gallery photos go through UploadManager, which adds items to the adapter and updates them. A
 * successful save posts a refresh event and closes the screen, so the EventBus registration in
 * initData is paired with the unregister in onDestroy.
 */
package cn.selritor.note.activity.lesson;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.NoteActivity;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.LoginUserBean;
import cn.selritor.note.common.OnSimpleTabSelectedListener;
import cn.selritor.note.common.OnSimpleTextWatchCallback;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.ActivityLessonPersonalPrepareRethinkBinding;
import cn.selritor.note.global.GlobalNoteBook;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.GlideEngine;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.UploadManager;
import cn.selritor.note.widget.pop.DocumentSelectSimplePop;

import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 备课反思记录
 */
public class LessonPersonalPrepareRethinkRecordActivity extends BaseActivity<IBasePresenter, ActivityLessonPersonalPrepareRethinkBinding> {

    /**
     * Parent preparation id read from the "parent_id" extra; it is sent with both the create
     * request and the edit request.
     */
    private String preparationId;
    private LessonRecordPicAdapter adapter;
    /**
     * Existing reflection passed in as a Serializable extra; it is null when a new reflection is
     * being created.
     */
    private LessonRethinkBean.Bean data;
    /**
     * Server id of the reflection being edited; it stays null for a new record, and that is what
     * sends the done button to addRethink.
     */
    private String id;
    /**
     * Class id sent as classId; "0" matches the leading tab, and the tab listener overwrites this
     * value on every selection.
     */
    private String clazzId = "0";

    /**
     * Pass a null bean to create a reflection; a bean that has an id opens the editor on that
     * record.
     */
    public static void startActivity(Context mContext, String preparationId, LessonRethinkBean.Bean bean) {
        mContext.startActivity(new Intent(mContext, LessonPersonalPrepareRethinkRecordActivity.class).putExtra("parent_id", preparationId).putExtra("data", bean));
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
        mBinding.edit.addTextChangedListener(new OnSimpleTextWatchCallback() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The counter shows only while text exists, so typing 12 characters shows "12/500"
                // and clearing the field hides it.
                mBinding.hint.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                mBinding.hint.setText(s.length() + "/500");
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registered first so that a NoteSelectEvent from the note picker reaches onEvent; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        preparationId = getIntent().getStringExtra("parent_id");
        data = (LessonRethinkBean.Bean) getIntent().getSerializableExtra("data");
        adapter = new LessonRecordPicAdapter(new ArrayList<>());
        adapter.setOnItemClickListener((adapter, view, position) -> {
        });
        // Any child-view click removes that attachment, which also frees a slot under the
        // five-file limit checked in showPop.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            this.adapter.remove(position);
        });
        mBinding.recyclerView.setAdapter(adapter);
        // The listener is attached before the tabs are added, so the tab preselected in the loop
        // below fires onTabSelected and gets its selected styling.
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
        if (data != null) {
            mBinding.edit.setText(data.content);
            adapter.setNewData(data.getFileList());
            id = data.id;
            // An empty class id on the record falls back to "0", so the leading tab is
            // preselected.
            clazzId = TextUtils.isEmpty(data.classId) ? "0" : data.classId;
        }
        mBinding.upload.setOnClickListener(view -> showPop());
        mBinding.done.setOnClickListener(view -> {
            // Saving needs at least one attachment or some text; with an empty field and no files
            // it only shows a toast.
            if (adapter.getItemCount() > 0 || !TextUtils.isEmpty(mBinding.edit.getText().toString())) {
                if (TextUtils.isEmpty(id)) addRethink();
                else editRethink();
            } else {
                ToastUtil.showToast("请输入反思或上传附件");
            }
        });
        // This local list shadows the data field and holds the tab entries: an id "0" entry first,
        // then the school's classes.
        List<LoginUserBean.ClazzBean> data = new ArrayList<>();
        data.add(new LoginUserBean.ClazzBean("0", "全部"));
        data.addAll(UserManager.getSchoolInfo().getClassList());
        for (int i = 0; i < data.size(); i++) {
            LoginUserBean.ClazzBean bean = data.get(i);
            TabLayout.Tab tab = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_3388ff_f6f5f9_circle);
            tab.setTag(bean.getId());
            View view = tab.getCustomView();
            if (view != null) {
                TextView textView = view.findViewById(R.id.tab);
                textView.setText(bean.getName());
            }
            // Only the tab whose id equals clazzId is selected as it is added; if none matches, no
            // tab is selected and clazzId keeps its value.
            mBinding.tabLayout.addTab(tab, TextUtils.equals(clazzId, bean.getId()));
        }
    }

    TabLayout.OnTabSelectedListener mOnTabChange = new OnSimpleTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Clears the selected flag on every custom tab view, sets it on the chosen one and
            // stores that tab's tag as clazzId; any exception, such as a missing custom view, is
            // only printed.
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab).setSelected(false);
                }
                mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab).setSelected(true);
                LessonPersonalPrepareRethinkRecordActivity.this.clazzId = mBinding.tabLayout.getTabAt(tab.getPosition()).getTag().toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The source menu opens only while fewer than five files are attached, and each source gets
     * the remaining room: with 3 attached, the note picker limit and the gallery maximum are both
     * 2.
     */
    private void showPop() {
        if (adapter.getItemCount() >= 5) {
            ToastUtil.showToast("最多上传5个文件");
            return;
        }
        new XPopup.Builder(this)
                .isViewMode(true)
                .asCustom(new DocumentSelectSimplePop(this).setOnSelectListener(new DocumentSelectSimplePop.OnSelectCallback() {
                    @Override
                    public void note() {
                        // The note picker takes its limit from this global, so it is set before
                        // NoteActivity starts.
                        GlobalNoteBook.NOTE_SELECT_LIMIT = 5 - adapter.getItemCount();
                        NoteActivity.startActivity(LessonPersonalPrepareRethinkRecordActivity.this, UserManager.getUserId(), true);
                    }

                    @Override
                    public void camera() {
                        PictureSelector.create(LessonPersonalPrepareRethinkRecordActivity.this)
                                .openCamera(SelectMimeType.ofImage())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // Camera results are mapped to real file paths and passed
                                        // to doFileUpload; a null or empty result does nothing.
                                        if (result != null && !result.isEmpty()) {
                                            doFileUpload(result.stream().map(LocalMedia::getRealPath).collect(Collectors.toList()));
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }

                    @Override
                    public void gallery() {
                        PictureSelector.create(LessonPersonalPrepareRethinkRecordActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setQueryOnlyMimeType("image/png", "image/jpeg")// 查询指定后缀格式资源
                                .setFilterMinFileSize(1)
                                .setFilterMaxFileSize(2097152)
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .isWithSelectVideoImage(true)
                                .setMaxSelectNum(Math.min(5 - adapter.getItemCount(), 5))
                                .isDisplayCamera(false)
                                .isFastSlidingSelect(true) // 开启快速滑动选择
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if (result != null && !result.isEmpty()) {
                                            doFileUpload(result.stream().map(LocalMedia::getRealPath).collect(Collectors.toList()));
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }
                }))
                .show();
    }

    /**
     * Delivered on the main thread, so picked notes are added to the adapter directly; an event
     * with no files is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.NoteSelectEvent event) {
        if (event != null && !event.getFiles().isEmpty()) {
            adapter.addData(event.getFiles());
        }
    }

    /**
     * UploadManager is a shared instance set up on each call: it gets the current adapter list
     * plus the new paths, reports progress through refresh and finished files through onSuccess,
     * and any exception thrown here is caught and dropped.
     */
    private void doFileUpload(List<String> list) {
        try {
            UploadManager.getInstance()
                    .setParams(this, new UploadManager.OnUploadListener() {
                        @Override
                        public void onSuccess(LessonFile file) {
                            //上传成功后回调
                            adapter.addData(file);
                        }

                        @Override
                        public void refresh(String id, String state) {
                            //上传时刷新回调
                            adapter.getData().stream()
                                    .filter(lessonFile -> TextUtils.equals(id, lessonFile.getId()))
                                    .findFirst()
                                    .ifPresent(result -> {
                                        result.state = state;
                                        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
                                    });
                        }
                    })
                    .doFileUpload(adapter.getData(), list);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the shared UploadManager's work for this screen as the activity is destroyed.
        UploadManager.getInstance().onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 创建反思
     */
    private void addRethink() {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("preparationId", preparationId);
        params.put("content", mBinding.edit.getText().toString());
        params.put("classId", clazzId);
        // Each attachment becomes a map holding its id, plus its page only when dataType is 2; for
        // example, two files where only the second has dataType 2 give [{id}, {id, page}].
        params.put("fileIdList", adapter.getData().stream().map(lessonFile -> {
            Map<String, Object> temp = new HashMap<>();
            temp.put("id", lessonFile.getId());
            if (lessonFile.dataType == 2) {
                temp.put("page", lessonFile.page);
            }
            return temp;
        }).collect(Collectors.toList()));
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_RETHINK_ADD).setMethod(RequestMethod.POST_JSON).addParamsClass(params)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 编辑反思
     */
    private void editRethink() {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("preparationId", preparationId);
        // Same body as addRethink, with the record id added.
        params.put("id", id);
        params.put("content", mBinding.edit.getText().toString());
        params.put("classId", clazzId);
        params.put("fileIdList", adapter.getData().stream().map(lessonFile -> {
            Map<String, Object> temp = new HashMap<>();
            temp.put("id", lessonFile.getId());
            if (lessonFile.dataType == 2) {
                temp.put("page", lessonFile.page);
            }
            return temp;
        }).collect(Collectors.toList()));
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_RETHINK_EDIT).setMethod(RequestMethod.POST_JSON).addParamsClass(params)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * Shared by create and edit: success hides the loading view, posts RethinkRefreshEvent and
     * closes the screen, while failure keeps the screen open and shows the returned message.
     */
    IResponse<BaseBean> iResponse = new IResponse<BaseBean>() {
        @Override
        public void onSuccess(BaseBean data) {
            hideLoading();
            EventBus.getDefault().post(new Events.RethinkRefreshEvent());
            finish();
        }

        @Override
        public void onFailure(String code, String errorMsg) {
            hideLoading();
            ToastUtil.showToast(errorMsg);
        }
    };

    /**
     * No presenter is used; requests are built directly with RequestParams.
     */
    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
