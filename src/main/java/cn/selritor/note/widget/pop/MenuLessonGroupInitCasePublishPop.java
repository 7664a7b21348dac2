/*
 * Bottom popup for editing two texts, references and innovative design, each on its own tab and
 * both filled in from the constructor. A tab listener toggles the checked state of the custom tab
 * labels and shows only the field for the selected tab. One shared watcher updates the length
 * counter for the visible field and enables the done button while at least one field has text.
 * Done dismisses the popup and then passes both texts to the callback.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.databinding.MenuPopUpLessonGroupInitCasePublishBinding;
import cn.selritor.note.widget.CheckableTextView;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.core.BottomPopupView;

public class MenuLessonGroupInitCasePublishPop extends BottomPopupView {

    /**
     * Order matters: index 0 shows the references field and index 1 shows the innovative design
     * field, matching the visibility checks in onTabSelected.
     */
    public static final String[] tabs = new String[]{"参考资料", "创新设计"};
    private MenuPopUpLessonGroupInitCasePublishBinding mBinding;
    private String references;
    private String innovativeDesign;
    private Callback callback;

    public MenuLessonGroupInitCasePublishPop(Context context, String references, String innovativeDesign, Callback callback) {
        super(context);
        this.references = references;
        this.innovativeDesign = innovativeDesign;
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_lesson_group_init_case_publish;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = MenuPopUpLessonGroupInitCasePublishBinding.bind(getPopupImplView());
        // The listener is registered before tabs are added, so selections made while building the
        // tabs already pass through it.
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
        for (String tabName : tabs) {
            TabLayout.Tab tab = mBinding.tabLayout.newTab()
                    .setCustomView(R.layout.tab_custom_3388ff_0f0828_line_padding);
            View customView = tab.getCustomView();
            if (customView != null) {
                ((CheckableTextView) customView.findViewById(R.id.tab)).setText(tabName);
            }
            mBinding.tabLayout.addTab(tab);
        }
        // Makes the first tab, references, the starting view.
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
        mBinding.close.setOnClickListener(v -> dismiss());
        // The watcher is attached before the prefilled text is set, so the counter and the done
        // state reflect that text right away.
        mBinding.references.addTextChangedListener(watcher);
        mBinding.innovativeDesign.addTextChangedListener(watcher);
        mBinding.references.setText(references);
        mBinding.innovativeDesign.setText(innovativeDesign);
        mBinding.done.setOnClickListener(v -> {
            // Guards against clicks while disabled; the button becomes enabled only when at least
            // one field is non-empty.
            if (!mBinding.done.isEnabled()) {
                return;
            }
            // The callback runs only after the dismiss animation ends, and it reads both fields at
            // that moment.
            dismissWith(() -> {
                if (callback != null) {
                    callback.onDone(mBinding.references.getText().toString(), mBinding.innovativeDesign.getText().toString());
                }
            });
        });
    }

    TabLayout.OnTabSelectedListener mOnTabChange = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                // First clears the checked state of every tab label, so afterwards exactly one
                // label appears checked.
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    CheckableTextView textView = mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab);
                    textView.setChecked(false);
                }
                CheckableTextView customTextView = mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab);
                customTextView.setChecked(true);
                //切换view显示
                mBinding.references.setVisibility(mBinding.tabLayout.getSelectedTabPosition() == 0 ? View.VISIBLE : View.INVISIBLE);
                mBinding.innovativeDesign.setVisibility(mBinding.tabLayout.getSelectedTabPosition() == 1 ? View.VISIBLE : View.INVISIBLE);
                // Running the watcher again makes the counter show the length of the field that
                // just became visible.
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

    public interface Callback {
        /**
         * Receives both texts, either of which may be empty, but never both.
         */
        void onDone(String referencesContent, String innovativeDesignContent);
    }

    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both fields share this watcher; the counter shows the length of the field on the
            // selected tab.
            Editable shown = mBinding.tabLayout.getSelectedTabPosition() == 1 ? mBinding.innovativeDesign.getText() : mBinding.references.getText();
            // The counter is hidden while the visible field is empty; 37 characters show as
            // "37/200".
            mBinding.hint.setVisibility(TextUtils.isEmpty(shown) ? View.GONE : View.VISIBLE);
            mBinding.hint.setText(shown.length() + "/200");
            // Done is disabled only when both fields are empty, whichever tab is showing.
            if (TextUtils.isEmpty(mBinding.references.getText()) && TextUtils.isEmpty(mBinding.innovativeDesign.getText())) {
                mBinding.done.setEnabled(false);
                mBinding.done.setBackgroundResource(R.drawable.shape_solid_b7b9c0_corner_circle);
            } else {
                mBinding.done.setEnabled(true);
                mBinding.done.setBackgroundResource(R.drawable.shape_solid_3388ff_circle);
            }
        }
    };
}
