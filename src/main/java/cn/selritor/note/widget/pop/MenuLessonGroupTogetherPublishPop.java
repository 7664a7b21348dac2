/*
 * A bottom popup that collects the data for publishing a collective lesson preparation: a
 * difference-from-draft code, picked from a five-item list attached under its field, and two
 * texts, references and innovative design, shown one at a time under two tabs. One TextWatcher
 * serves both text fields. It updates the character counter for the field on the selected tab and
 * enables the done button only while at least one field has text. Tab selection swaps the visible
 * field and re-runs that watcher. On done, a difference code is required; the popup then dismisses
 * and hands the code and both texts to the Callback.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.bean.CheckBean;
import cn.selritor.note.databinding.MenuPopUpLessonGroupTogetherPublishBinding;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.CheckableTextView;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.Arrays;

/**
 * 备课组集体备课发布 弹出窗口
 */
public class MenuLessonGroupTogetherPublishPop extends BottomPopupView {
    /**
     * Bound in onCreate; the tab listener and the watcher dereference it, so they only work once
     * the layout is bound.
     */
    private MenuPopUpLessonGroupTogetherPublishBinding mBinding;
    private Callback callback;
    /**
     * Starts as the constructor value and is replaced by a pick from the difference list; while it
     * is empty or null, done only shows a toast.
     */
    private String differenceCode;
    private String references;
    private String innovativeDesign;

    public MenuLessonGroupTogetherPublishPop(Context context, String differenceCode, String references, String innovativeDesign, Callback callback) {
        super(context);
        this.differenceCode = differenceCode;
        this.references = references;
        this.innovativeDesign = innovativeDesign;
        this.callback = callback;
    }

    /**
     * Order matters: position 0 shows the references field and position 1 the innovative design
     * field, both in the tab listener and in the watcher.
     */
    public final static String[] tabs = new String[]{"参考资料", "创新设计"};

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = MenuPopUpLessonGroupTogetherPublishBinding.bind(getPopupImplView());

        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
        for (String item : tabs) {
            // The CheckableTextView with id tab inside each custom view is the label whose checked
            // state marks the selected tab.
            TabLayout.Tab tab = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_3388ff_0f0828_line_padding);
            View customView = tab.getCustomView();
            if (customView != null) {
                CheckableTextView itemView = customView.findViewById(R.id.tab);
                itemView.setText(item);
            }
            mBinding.tabLayout.addTab(tab);
        }
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));

        mBinding.close.setOnClickListener(v -> dismiss());

        // One watcher serves both fields; the counter shows the length of the field on the selected
        // tab.
        mBinding.references.addTextChangedListener(watcher);
        mBinding.innovativeDesign.addTextChangedListener(watcher);

        // The attached list is anchored below the difference field with the same width and
        // preselects the current code.
        mBinding.difference.setOnClickListener(v -> {
            new XPopup.Builder(getContext()).hasShadowBg(false)
                    .isViewMode(true)
                    .atView(mBinding.difference)
                    .popupPosition(PopupPosition.Bottom)
                    .popupWidth(mBinding.difference.getWidth())
                    .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                    .asCustom(new MenuItemListAttachPop(getContext(), differenceCode, Arrays.asList(
                            new CheckBean("1", "全部复制初案"),
                            new CheckBean("2", "个别重要修改"),
                            new CheckBean("3", "多处重要修改"),
                            new CheckBean("4", "大量重要修改"),
                            new CheckBean("5", "全部重新编写")
                    )).setListener((differenceCode, text) -> {
                        // The lambda parameter shadows the field, so this. is needed to store the
                        // pick that the done handler later checks.
                        this.differenceCode = differenceCode;
                        mBinding.difference.setText(text);
                    }))
                    .show();
        });

        // The watchers are attached before this, so these setText calls run the watcher and set
        // the counter and done state from the initial values.
        mBinding.references.setText(references);
        mBinding.innovativeDesign.setText(innovativeDesign);

        mBinding.done.setOnClickListener(v -> {
            // Done is disabled while both texts are empty, so such clicks are ignored.
            if (!mBinding.done.isEnabled()) {
                return;
            }

            if (TextUtils.isEmpty(differenceCode)) {
                ToastUtil.showToast("请选择与初案差异度");
                return;
            }

            // The callback runs after the dismiss finishes and reads both texts from the fields at
            // that moment, not from the constructor values.
            dismissWith(() -> {
                if (callback != null) {
                    callback.onDone(differenceCode, mBinding.references.getText().toString(), mBinding.innovativeDesign.getText().toString());
                }
            });
        });
    }

    /**
     * Unchecks every tab label, checks the selected one, and shows only that tab's field.
     * INVISIBLE keeps the hidden field's space so the layout does not shift. Exceptions such as a
     * tab without a custom view are caught and printed.
     */
    TabLayout.OnTabSelectedListener mOnTabChange = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    CheckableTextView view = mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab);
                    view.setChecked(false);
                }

                CheckableTextView view = mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab);
                view.setChecked(true);

                mBinding.references.setVisibility(mBinding.tabLayout.getSelectedTabPosition() == 0 ? View.VISIBLE : View.INVISIBLE);
                mBinding.innovativeDesign.setVisibility(mBinding.tabLayout.getSelectedTabPosition() == 1 ? View.VISIBLE : View.INVISIBLE);
                // The argument is ignored; afterTextChanged reads the selected tab's field itself.
                watcher.afterTextChanged(mBinding.references.getText());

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

    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Uses the selected tab's field rather than s, so the counter always describes the
            // visible text. For example, 12 characters on tab 1 gives "12/200".
            Editable shown = mBinding.tabLayout.getSelectedTabPosition() == 1 ? mBinding.innovativeDesign.getText() : mBinding.references.getText();
            mBinding.hint.setVisibility(TextUtils.isEmpty(shown) ? View.GONE : View.VISIBLE);
            mBinding.hint.setText(shown.length() + "/" + 200);

            // Done is enabled when either field has text, even if only the hidden one does.
            if (TextUtils.isEmpty(mBinding.references.getText()) && TextUtils.isEmpty(mBinding.innovativeDesign.getText())) {
                mBinding.done.setEnabled(false);
                mBinding.done.setBackgroundResource(R.drawable.shape_solid_b7b9c0_corner_circle);
            } else {
                mBinding.done.setEnabled(true);
                mBinding.done.setBackgroundResource(R.drawable.shape_solid_3388ff_circle);
            }
        }
    };

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_lesson_group_together_publish;
    }

    public interface Callback {
        void onDone(String differenceCode, String references, String innovativeDesign);
    }
}
