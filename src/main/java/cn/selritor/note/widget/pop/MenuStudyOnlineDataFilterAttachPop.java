/*
 * A full-width drop-down filter panel where the user picks one category, one segment and one
 * subject, each from a list fetched from the app API on the first tap and then kept in the list
 * fields. Tapping a filter button loads that list if it is empty, and then opens a PopItem picker
 * over the panel. Choosing an item stores it in the matching *Item field and shows its name on the
 * button. Reset and Done both dismiss the panel first and then report to the OnFilterCallback set
 * through setListener: Reset sends three nulls, and Done sends the code of each chosen item or
 * null for any not chosen.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.text.TextUtils;

import cn.selritor.note.R;
import cn.selritor.note.activity.inspection.RegionListBean;
import cn.selritor.note.activity.lesson.dashboard.GradeSubjectBean;
import cn.selritor.note.bean.BaseIdNameBean;
import cn.selritor.note.common.OnSimpleCallback;
import cn.selritor.note.databinding.MenuPopUpStudyOnlineDataFilterBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.util.ToastUtil;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class MenuStudyOnlineDataFilterAttachPop extends PartShadowPopupView {

    /**
     * Option lists that the matching get* request fills and later taps reuse. An empty list means
     * it has not loaded yet, or the server returned nothing, so the next tap requests it again.
     */
    private final List<BaseIdNameBean.IdNameBean> categoryList = new ArrayList<>();
    private final List<BaseIdNameBean.IdNameBean> segmentList = new ArrayList<>();
    private final List<BaseIdNameBean.IdNameBean> subjectList = new ArrayList<>();
    /**
     * The current selections, null until the user picks from the matching picker; Done reads their
     * codes.
     */
    private BaseIdNameBean.IdNameBean categoryItem;
    private BaseIdNameBean.IdNameBean segmentItem;
    private BaseIdNameBean.IdNameBean subjectItem;
    private MenuPopUpStudyOnlineDataFilterBinding mBinding;
    private OnFilterCallback listener;

    public MenuStudyOnlineDataFilterAttachPop(Context context) {
        super(context);
    }

    /**
     * Returns this so the call can be chained at construction; with a null listener, Reset and
     * Done just close the panel.
     */
    public MenuStudyOnlineDataFilterAttachPop setListener(OnFilterCallback callback) {
        this.listener = callback;
        return this;
    }

    @Override
    protected int getPopupWidth() {
        // Uses the full screen width so the panel spans the screen below its anchor.
        return getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Binds to the view inflated from getImplLayoutId; this must run after super.onCreate so
        // the impl view exists before the listeners are attached.
        mBinding = MenuPopUpStudyOnlineDataFilterBinding.bind(getPopupImplView());
        mBinding.category.setOnClickListener(v -> {
            // On the first tap the list is fetched and the picker opens from the callback. If the
            // request fails or returns no data, the callback never runs and no picker appears.
            if (categoryList.isEmpty()) {
                getCategory(this::showCategory);
            } else {
                showCategory();
            }
        });
        mBinding.segment.setOnClickListener(v -> {
            if (segmentList.isEmpty()) {
                getSegment(this::showSegment);
            } else {
                showSegment();
            }
        });
        mBinding.subject.setOnClickListener(v -> {
            if (subjectList.isEmpty()) {
                getSubject(this::showSubject);
            } else {
                showSubject();
            }
        });

        // dismissWith runs the lambda after the panel has closed, so the listener sees the result
        // only once the panel is gone.
        mBinding.reset.setOnClickListener(v -> dismissWith(() -> {
            if (listener == null) return;
            listener.onResult(null, null, null);
        }));
        mBinding.done.setOnClickListener(v -> dismissWith(() -> {
            if (listener == null) return;
            // Each code falls back to null independently; for example, with only a subject chosen
            // the call is onResult(null, null, subjectCode).
            String categoryCode = categoryItem != null ? categoryItem.getCode() : null;
            String segmentCode = segmentItem != null ? segmentItem.getCode() : null;
            String subjectCode = subjectItem != null ? subjectItem.getCode() : null;

            listener.onResult(categoryCode, segmentCode, subjectCode);
        }));
    }

    /**
     * Opens a nested picker that marks categoryItem as the current choice; dragging is turned off
     * for the picker.
     */
    private void showCategory() {
        new XPopup.Builder(getContext()).enableDrag(false).isThreeDrag(false).isViewMode(true).asCustom(
                new PopItem(getContext(), categoryItem, categoryList).setClickListener(item -> {
                    // Re-picking the current code is ignored, so neither the field nor the button
                    // text changes. TextUtils.equals also treats two null codes as equal.
                    if (null != categoryItem && TextUtils.equals(categoryItem.getCode(), item.getCode())) {
                        return;
                    }

                    categoryItem = item;
                    mBinding.category.setText(item.getName());
                })
        ).show();
    }

    private void showSegment() {
        new XPopup.Builder(getContext()).enableDrag(false).isThreeDrag(false).isViewMode(true).asCustom(
                new PopItem(getContext(), segmentItem, segmentList).setClickListener(item -> {
                    if (null != segmentItem && TextUtils.equals(segmentItem.getCode(), item.getCode())) {
                        return;
                    }

                    segmentItem = item;
                    mBinding.segment.setText(item.getName());
                })
        ).show();
    }

    private void showSubject() {
        new XPopup.Builder(getContext()).enableDrag(false).isThreeDrag(false).isViewMode(true).asCustom(
                new PopItem(getContext(), subjectItem, subjectList).setClickListener(item -> {
                    if (null != subjectItem && TextUtils.equals(subjectItem.getCode(), item.getCode())) {
                        return;
                    }
                    subjectItem = item;
                    mBinding.subject.setText(item.getName());
                })
        ).show();
    }

    /**
     * Fetches categories as a RegionListBean and turns each entry's id and name into an
     * IdNameBean. The callback runs only after a success that returned data.
     */
    private void getCategory(OnSimpleCallback callback) {
        new RequestParams().setUrl(GlobalUrl.API_MODULE_ONLINE_COURSE_CATEGORY).setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(RegionListBean.class)
                .setOnResponse(new IResponseView<RegionListBean>() {
                    @Override
                    public void onSuccess(RegionListBean result) {
                        super.onSuccess(result);
                        // An empty response shows a toast and keeps the previously cached list,
                        // and the callback is skipped.
                        if (result.getData().isEmpty()) {
                            ToastUtil.showToast("暂无分类信息");
                            return;
                        }

                        // The list is cleared before adding, so a repeated request replaces the
                        // options instead of appending duplicates.
                        categoryList.clear();
                        categoryList.addAll(result.getData().stream().map(r -> new BaseIdNameBean.IdNameBean(r.getId(), r.getName())).collect(Collectors.toList()));

                        if (null == callback) return;
                        callback.onResult();
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    /**
     * Fetches the segment tree; only the first top-level entry's children become options.
     */
    private void getSegment(OnSimpleCallback callback) {
        new RequestParams().setUrl(GlobalUrl.API_UTIL_STAGE).setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(GradeSubjectBean.class)
                .setOnResponse(new IResponseView<GradeSubjectBean>() {
                    @Override
                    public void onSuccess(GradeSubjectBean result) {
                        super.onSuccess(result);
                        if (result.getData().isEmpty()) {
                            ToastUtil.showToast("暂无学段信息");
                            return;
                        }

                        segmentList.clear();
                        // For example, data [A{children x, y}, B{children z}] yields the options x
                        // and y, and B is not used.
                        segmentList.addAll(
                                result.getData().get(0).getChildren().stream().map(r -> new BaseIdNameBean.IdNameBean(r.getId(), r.getName())).collect(Collectors.toList())
                        );
                        if (null == callback) return;
                        callback.onResult();
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }


    /**
     * Works like getSegment, but against the subject endpoint, and fills subjectList.
     */
    private void getSubject(OnSimpleCallback callback) {
        new RequestParams().setUrl(GlobalUrl.API_UTIL_SUBJECT).setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(GradeSubjectBean.class)
                .setOnResponse(new IResponseView<GradeSubjectBean>() {
                    @Override
                    public void onSuccess(GradeSubjectBean result) {
                        super.onSuccess(result);
                        if (result.getData().isEmpty()) {
                            ToastUtil.showToast("暂无学科信息");
                            return;
                        }

                        subjectList.clear();
                        subjectList.addAll(
                                result.getData().get(0).getChildren().stream().map(r -> new BaseIdNameBean.IdNameBean(r.getId(), r.getName())).collect(Collectors.toList())
                        );
                        if (null == callback) return;
                        callback.onResult();
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    /**
     * Layout that XPopup inflates; onCreate binds its views.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_study_online_data_filter;
    }

    /**
     * Receives the three selected codes; each is null when unset, and all three are null on Reset.
     */
    public interface OnFilterCallback {
        void onResult(String category, String segment, String subject);
    }
}
