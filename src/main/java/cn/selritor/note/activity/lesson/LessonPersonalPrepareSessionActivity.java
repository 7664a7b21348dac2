/*
 * Shows the details of one lesson session passed in as a SessionDetailBean, and uses an empty bean
 * when none is given. The title icon opens a delete menu whose callback runs removeData.
 * removeData sends the section id to the delete endpoint and, on success, posts update events and
 * closes the screen. The done button opens the preparation screen for sessions entered from the
 * timetable, then posts sticky section events and closes.
 */
package cn.selritor.note.activity.lesson;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.lesson.offline.SessionDetailBean;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.databinding.ActivityLessonPersonalPrepareSessionBinding;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.StatusBarUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.LayoutTitleWithIconText;
import cn.selritor.note.widget.pop.MenuLessonSessionClazzDeletePop;

import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 节次信息
 */
public class LessonPersonalPrepareSessionActivity extends BaseActivity<IBasePresenter, ActivityLessonPersonalPrepareSessionBinding> {

    /**
     * Never null after initData, which replaces a missing extra with an empty bean.
     */
    private SessionDetailBean data;

    public static void startActivity(Context mContext, SessionDetailBean detailBean) {
        mContext.startActivity(new Intent(mContext, LessonPersonalPrepareSessionActivity.class)
                .putExtra("data", detailBean));
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(new LayoutTitleWithIconText.OnClickListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickIcon() {
                new XPopup.Builder(LessonPersonalPrepareSessionActivity.this)
                        .isViewMode(true)
                        .asCustom(new MenuLessonSessionClazzDeletePop(LessonPersonalPrepareSessionActivity.this)
                                .setCallback(() -> removeData()))
                        .show();
            }
        });
        mBinding.done.setOnClickListener(view -> {
            if (data == null) {
                return;
            }
            // Only timetable-entry sessions open the preparation screen; both paths past the null
            // check still post the section events and finish.
            if (data.getEntry() == BaseConstant.ENTRY_TABLE) {
                // With a group preparation id, the group id is passed as the preparation and the
                // session id follows it; without one, the session id is passed in both places. A
                // preparation status of 1 sets the last flag.
                final boolean hasGroup = !TextUtils.isEmpty(data.getGroupPreparationId());
                LessonPersonalPrepareActivity.startActivity(LessonPersonalPrepareSessionActivity.this, null, 0, hasGroup, hasGroup ? data.getGroupPreparationId() : data.getId(), data.getId(), data.isMine(), data.getPreparationStatus() == 1);
            }
            // Posted sticky, so subscribers that register after this screen closes still receive
            // these events.
            EventBus.getDefault().postSticky(new Events.SectionConditionTabEvent());
            EventBus.getDefault().postSticky(new Events.SectionConditionEvent(data.getSectionId()));
            finish();
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, mBinding.layoutTitle);
        data = (SessionDetailBean) getIntent().getSerializableExtra("data");
        if (data == null){
            data = new SessionDetailBean();
        }
        // Sessions that are not the user's, or that have status 3, lose the save title and get a
        // relabelled done button.
        if (!data.isMine() || data.getStatus() == 3) {
            mBinding.layoutTitle.setSaveTitle(null);
            mBinding.done.setText("课节要件");
        }
        mBinding.date.setText(data.getDateFormat());
        mBinding.day.setText(data.getDay());
        mBinding.week.setText(data.getWeek());
        // Status 3 picks the done icon, 2 picks the in-progress icon and any other value picks the
        // waiting icon.
        mBinding.status.setImageResource(data.getStatus() == 3 ? R.mipmap.icon_session_done2 : data.getStatus() == 2 ? R.mipmap.icon_session_ing2 : R.mipmap.icon_session_wait2);
        mBinding.title.setText(data.getTitle());
        mBinding.subject.setText(data.getSubject());
        mBinding.clazz.setText(data.getClassName());
        mBinding.session.setText("第" + data.getSection() + "节");
    }

    /**
     * The endpoint body is a list of id maps; here the list holds one entry with the section id.
     */
    private void removeData() {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("id", data.getSectionId());
        List<Map<String, Object>> params = new ArrayList<>();
        params.add(map);
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_DATE_DELETE).setMethod(RequestMethod.POST_JSON).addParamsClass(params)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponse<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        hideLoading();
                        // The callback parameter named data shadows the field, so the field is
                        // qualified here; the today event is posted only for sessions marked as
                        // today.
                        if (LessonPersonalPrepareSessionActivity.this.data.isToday()) {
                            EventBus.getDefault().post(new Events.LessonTodayEvent());
                        }
                        EventBus.getDefault().post(new Events.SectionDeleteEvent(LessonPersonalPrepareSessionActivity.this.data.getSectionId()));
                        finish();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
