/*
 * Bottom popup for writing a text comment on a lesson record, optionally starting from
 * server-supplied templates. Each tab is a note type: selecting a tab marks it and shows that
 * type's templates, three per page in a ViewPager2 with a row of dots; templates are cached per
 * type once a fetch returns a non-empty list. Tapping a template's use button replaces the typed
 * text with it. The done button sends either an add or an edit request, depending on the
 * constructor's isEdit flag; on success the loading view and then the popup are dismissed before
 * the callback runs.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import cn.selritor.note.R;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.BaseStringListBean;
import cn.selritor.note.common.IResultCallBack;
import cn.selritor.note.databinding.MenuPopUpLessonRateBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.util.SoftInputUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.CheckableTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class MenuLessonRatePop extends BottomPopupView {

    /**
     * Optional; it is called only after a successful add or edit, once the popup has finished
     * dismissing. Set it through setCallback before the user can press done.
     */
    private IResultCallBack listener;
    private MenuPopUpLessonRateBinding mBinding;

    private final String activityId;
    private final String preparationId;
    private final String sectionId;
    private final String recordId;
    private final boolean isCustomLesson;
    private final int type, noteType;
    private final boolean isEdit;
    private final String id;
    private final String content;
    private final LoadingPopupView loading;
    /**
     * Template pages keyed by 1-based note type (tab position + 1). Only non-empty successful
     * fetches are stored, so an empty or failed type is fetched again each time its tab is
     * selected.
     */
    private final HashMap<Integer, List<List<String>>> templates = new HashMap<>();

    public MenuLessonRatePop setCallback(IResultCallBack listener) {
        this.listener = listener;
        return this;
    }

    public MenuLessonRatePop(@NonNull Context context, String activityId,
                             String preparationId, String sectionId, String recordId,
                             int type, int noteType, boolean isCustomLesson, boolean isEdit, String id, String content) {
        super(context);
        this.activityId = activityId;
        this.preparationId = preparationId;
        this.sectionId = sectionId;
        this.recordId = recordId;
        this.type = type;
        this.noteType = noteType;
        this.isCustomLesson = isCustomLesson;
        this.isEdit = isEdit;
        this.id = id;
        this.content = content;

        // View-mode loading indicator shared by the template fetch and both submit requests.
        loading = new XPopup.Builder(context).isViewMode(true).asLoading();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_lesson_rate;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = MenuPopUpLessonRateBinding.bind(getPopupImplView());
        new SoftInputUtil().attachSoftInput(mBinding.textView, (keyboardShown, keyboardHeight, orientation) -> {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.attachments.getLayoutParams();
            // With the keyboard up, the attachment bar grows to 60dp plus the keyboard height so
            // its content stays above the keyboard; otherwise it wraps its content.
            layoutParams.height = keyboardShown ? getResources().getDimensionPixelSize(R.dimen.sw_60dp) + keyboardHeight : ConstraintLayout.LayoutParams.WRAP_CONTENT;
            mBinding.attachments.setLayoutParams(layoutParams);
            // 占位
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) mBinding.space.getLayoutParams();
            // The spacer takes the reported keyboard height so the content above it is pushed up
            // by the same amount.
            layoutParams2.height = keyboardHeight;
            mBinding.space.setLayoutParams(layoutParams2);
        });

        mBinding.vp.registerOnPageChangeCallback(callback);
        // ViewPager2 does not size itself to its pages, so after each transform the page is
        // re-measured at its own width with unbounded height. The pager then takes that height,
        // letting it fit the three rows of the current page.
        mBinding.vp.setPageTransformer((page, position) -> {
            page.post(() -> {
                page.measure(View.MeasureSpec.makeMeasureSpec(page.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.vp.getLayoutParams();
                layoutParams.height = page.getMeasuredHeight();
                mBinding.vp.setLayoutParams(layoutParams);
                mBinding.vp.invalidate();
            });
        });

        // The listener is registered before the tabs exist, so every selection made from here on,
        // including selectTab below, marks the tab and loads its templates.
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
        String[] tabs = MenuLessonRecordPop.tabs;
        for (String tab : tabs) {
            TabLayout.Tab tab1 = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_30dba5_666666_dot);
            View cv = tab1.getCustomView();
            if (cv != null) {
                // Each tab is at least one sixth of the screen width.
                cv.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / 6);
                CheckableTextView t = cv.findViewById(R.id.tab);
                t.setText(tab);
            }
            mBinding.tabLayout.addTab(tab1);
        }
        // noteType is 1-based, while tab positions start at 0.
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(noteType - 1));

        mBinding.close.setOnClickListener(v -> dismiss());

        // The watcher is attached before the text is set so the character counter also reflects
        // the prefilled content.
        mBinding.edit.addTextChangedListener(watcher);
        mBinding.edit.setText(content);
        // Puts the cursor after any prefilled text, or at 0 when there is none.
        mBinding.edit.setSelection(!TextUtils.isEmpty(content) ? content.length() : 0);

        mBinding.done.setOnClickListener(v -> {
            // Blank input is rejected with a toast and nothing is sent.
            if (TextUtils.isEmpty(mBinding.edit.getText())) {
                ToastUtil.showToast("请输入评语内容");
                return;
            }
            if (isEdit) {
                edit();
            } else {
                add();
            }
        });
    }

    /**
     * One dot per template page; it is null when the current type has no pages, and onPageSelected
     * reads it.
     */
    private ImageView[] dots;

    /**
     * Rebuilds the page indicator for size pages: removes old dots, hides the indicator and its
     * hint when size is 0, otherwise adds one 7dp dot per page with 7dp side margins. The first
     * dot starts selected, matching the pager's first page.
     */
    private void initIndicator(int size) {
        dots = null;
        mBinding.indicator.removeAllViews();

        if (size == 0) {
            mBinding.hint2.setVisibility(View.GONE);
            mBinding.indicator.setVisibility(View.GONE);
            return;
        }

        mBinding.hint2.setVisibility(View.VISIBLE);
        mBinding.indicator.setVisibility(View.VISIBLE);

        dots = new ImageView[size];
        for (int i = 0; i < size; i++) {
            ImageView iv = new ImageView(getContext());
            iv.setImageResource(R.drawable.selector_3388ff_ded9ed_circle);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.height = layoutParams.width = getResources().getDimensionPixelOffset(R.dimen.sw_7dp);
            layoutParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.sw_7dp),
                    0,
                    getResources().getDimensionPixelOffset(R.dimen.sw_7dp),
                    0);
            iv.setLayoutParams(layoutParams);
            mBinding.indicator.addView(iv);
            dots[i] = iv;
        }
        dots[0].setSelected(true);
    }

    /**
     * Fetches templates for the 1-based note type and shows them as pages of up to three, caching
     * non-empty results in templates.
     */
    private void getTemplate(int type) {
        loading.show();

        new RequestParams().setUrl(GlobalUrl.API_MODULE_LISTEN_DETAIL_RECORD_COMMENT_TEMPLATE)
                .setMethod(RequestMethod.GET)
                .addParams("type", type)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseStringListBean.class)
                .setOnResponse(new IResponse<BaseStringListBean>() {
                    @Override
                    public void onSuccess(BaseStringListBean bean) {
                        loading.delayDismiss(500);

                        // split the templates into pages of three
                        int length = bean.getData().size() + 3 - 1;
                        int n = length / 3;
                        List<List<String>> collect = Stream.iterate(0, i -> i + 1)
                                .limit(n).parallel()
                                .map(i -> bean.getData().stream().skip((long) i * 3).limit(3).parallel().collect(Collectors.toList()))
                                .collect(Collectors.toList());
                        // The response is ignored if the user has since switched to another tab,
                        // so a slow reply cannot overwrite the templates of the tab now shown.
                        if (mBinding.tabLayout.getSelectedTabPosition() + 1 != type) {
                            return;
                        }
                        if (collect.isEmpty()) {
                            mBinding.template.setVisibility(View.GONE);
                            return;
                        } else {
                            mBinding.template.setVisibility(View.VISIBLE);
                        }

                        // The dots are built before the adapter is set, so onPageSelected finds
                        // one dot per page.
                        initIndicator(collect.size());
                        templates.put(type, collect);
                        // Using a template replaces the whole edit text with it rather than
                        // appending.
                        mBinding.vp.setAdapter(new Adapter(collect).setOnResultCallback(result -> mBinding.edit.setText(result)));
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        loading.delayDismiss(500);
                        // On failure the template area is hidden; nothing is cached, so the next
                        // selection of this tab retries.
                        mBinding.template.setVisibility(View.GONE);
                    }
                }).request();
    }

    /**
     * Creates a new comment for the record. Course type 1 targets the section and any other type
     * targets the preparation. Category is 2 only for type 1 with a custom lesson, otherwise 1.
     */
    private void add() {
        loading.show();

        new RequestParams().setUrl(GlobalUrl.API_MODULE_LISTEN_DETAIL_RECORD_COMMENT_ADD)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("activityId", activityId)
                .addParams("targetId", type == 1 ? sectionId : preparationId)
                .addParams("recordId", recordId)
                .addParams("uploadType", 2)
                .addParams("courseType", type)
                .addParams("noteType", mBinding.tabLayout.getSelectedTabPosition() + 1)
                .addParams("type", type)
                .addParams("category", (type == 1) && isCustomLesson ? 2 : 1)
                .addParams("content", mBinding.edit.getText().toString())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(new IResponse<BaseStringBean>() {
                    @Override
                    public void onSuccess(BaseStringBean bean) {
                        // The loading view is dismissed first, then the popup, and only then does
                        // the listener receive the data string returned by the server.
                        loading.delayDismissWith(500, () -> dismissWith(() -> {
                            if (listener != null) {
                                listener.onSuccess(bean.getData());
                            }
                        }));
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // On failure the popup stays open with the text intact, so the user can
                        // retry.
                        loading.delayDismiss(500);
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    /**
     * Updates the existing record identified by id with the current text and the selected note
     * type.
     */
    private void edit() {
        loading.show();

        new RequestParams().setUrl(GlobalUrl.API_MODULE_LISTEN_DETAIL_RECORD_EDIT)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("id", id)
                .addParams("content", mBinding.edit.getText().toString())
                .addParams("noteType", mBinding.tabLayout.getSelectedTabPosition() + 1)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponse<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        loading.delayDismissWith(500, () -> dismissWith(() -> {
                            if (listener != null) {
                                // Edit passes null to the listener, unlike add, which passes the
                                // server's returned data.
                                listener.onSuccess(null);
                            }
                        }));
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        loading.delayDismiss(500);
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    /**
     * One pager page holds a list of up to three templates, bound to three fixed rows.
     */
    private static class Adapter extends BaseQuickAdapter<List<String>, BaseViewHolder> {

        private IResultCallBack callback;

        public Adapter setOnResultCallback(IResultCallBack callback) {
            this.callback = callback;
            return this;
        }

        public Adapter(List<List<String>> mData) {
            super(R.layout.item_lesson_quick_rate, mData);
        }

        /**
         * A page with fewer than three entries makes get(1) or get(2) throw an
         * IndexOutOfBoundsException. The catch hides that row, as does an empty string. For
         * example, the last page of seven templates shows only its first row.
         */
        @Override
        protected void convert(@NonNull BaseViewHolder helper, @Nullable List<String> item) {
            try {
                helper.setVisible(R.id.ll, !TextUtils.isEmpty(item.get(0)));
                helper.setText(R.id.tv, item.get(0));
                helper.getView(R.id.use).setOnClickListener(v -> {
                    if (null != callback) {
                        callback.onSuccess(item.get(0));
                    }
                });
            } catch (Exception e) {
                helper.setVisible(R.id.ll, false);
            }

            try {
                helper.setVisible(R.id.ll2, !TextUtils.isEmpty(item.get(1)));
                helper.setText(R.id.tv2, item.get(1));
                helper.getView(R.id.use2).setOnClickListener(v -> {
                    if (null != callback) {
                        callback.onSuccess(item.get(1));
                    }
                });
            } catch (Exception e) {
                helper.setVisible(R.id.ll2, false);
            }

            try {
                helper.setVisible(R.id.ll3, !TextUtils.isEmpty(item.get(2)));
                helper.setText(R.id.tv3, item.get(2));
                helper.getView(R.id.use3).setOnClickListener(v -> {
                    if (null != callback) {
                        callback.onSuccess(item.get(2));
                    }
                });
            } catch (Exception e) {
                helper.setVisible(R.id.ll3, false);
            }
        }
    }

    /**
     * Keeps the custom tab views in step with the selection: it unchecks the label and indicator
     * of every tab, then checks the selected one. It then shows cached templates for that type, or
     * fetches them when none are cached.
     */
    TabLayout.OnTabSelectedListener mOnTabChange = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    CheckableTextView indicator = (CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.indicator);
                    indicator.setChecked(false);

                    CheckableTextView textView = (CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab);
                    textView.setChecked(false);
                }
                CheckableTextView indicator = (CheckableTextView) mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.indicator);
                indicator.setChecked(true);

                CheckableTextView textView = (CheckableTextView) mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab);
                textView.setChecked(true);

                if (templates.containsKey(tab.getPosition() + 1)) {
                    List<List<String>> lists = templates.get(tab.getPosition() + 1);
                    // A cached entry is never empty as stored, but the empty branch still hides
                    // the template area instead of building zero dots.
                    if (null == lists || lists.isEmpty()) {
                        mBinding.template.setVisibility(View.GONE);
                        return;
                    }
                    mBinding.template.setVisibility(View.VISIBLE);
                    initIndicator(lists.size());
                    mBinding.vp.setAdapter(new Adapter(lists).setOnResultCallback(result -> mBinding.edit.setText(result)));
                } else {
                    getTemplate(tab.getPosition() + 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Shows a live "length/500" counter under the input, hidden while the input is empty.
     */
    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            mBinding.hint.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            mBinding.hint.setText(s.length() + "/" + 500);
        }
    };

    /**
     * Moves the selected dot to the current page; setSelected switches the selector drawable, and
     * requestLayout redraws the dot.
     */
    ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageSelected(int position) {
            // 实现滚动监听
            for (int i = 0; i < dots.length; i++) {
                dots[i].setSelected(i == position);
                dots[i].requestLayout();
            }
        }
    };
}
