/*
 * Shows a bottom popup where the user reads, writes and saves the post-lesson reflection for one
 * lesson plan. On creation it binds the layout, moves the content above the soft keyboard when it
 * shows, and fetches any existing reflection through the shared iResponse callback. That callback
 * sets success and recordId and fills the input only if it is still empty. The done button retries
 * the fetch if no fetch has succeeded yet. Otherwise it adds a reflection when recordId is empty
 * or edits the existing one, and dismisses the popup on success.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.selritor.note.R;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.databinding.MenuPopUpLessonRethinkBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.util.SoftInputUtil;
import cn.selritor.note.util.StringUtil;
import cn.selritor.note.util.ToastUtil;

import com.lxj.xpopup.core.BottomPopupView;

public class MenuLessonRethinkPop extends BottomPopupView {

    /**
     * Assigned in onCreate; the watcher and the callbacks dereference it, so none of them may run
     * before onCreate.
     */
    private MenuPopUpLessonRethinkBinding mBinding;
    /**
     * Lesson plan id from the constructor, sent as preparationId when fetching or adding.
     */
    private String id;
    /**
     * Id of the reflection record returned by the fetch; empty means none exists, so done adds
     * instead of edits.
     */
    private String recordId;
    /**
     * Set true only by iResponse.onSuccess; until then the done button re-fetches instead of
     * saving.
     */
    private boolean success = false;

    public MenuLessonRethinkPop(@NonNull Context context, String id) {
        super(context);
        this.id = id;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_lesson_rethink;
    }

    private final TextWatcher watcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Shows the counter only for non-empty text, e.g. 12 characters shows "12/200". It enables
        // done with its active background only while the input has text.
        @Override
        public void afterTextChanged(Editable s) {
            mBinding.hint.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            mBinding.hint.setText(s.length() + "/200");

            if (TextUtils.isEmpty(mBinding.content.getText())) {
                mBinding.done.setEnabled(false);
                mBinding.done.setBackgroundResource(R.drawable.shape_solid_b7b9c0_corner_circle);
            } else {
                mBinding.done.setEnabled(true);
                mBinding.done.setBackgroundResource(R.drawable.shape_solid_592aff_corner_circle);
            }
        }
    };

    @Override
    protected void onCreate() {
        super.onCreate();

        mBinding = MenuPopUpLessonRethinkBinding.bind(getPopupImplView());

        SoftInputUtil softInputUtil = new SoftInputUtil();
        // While the keyboard is visible, the scroll view's bottom margin becomes 50dp plus the
        // keyboard height (e.g. 150px + 800px = 950px) and the spacer takes the keyboard height;
        // otherwise they fall back to 50dp and the 0.1dp dimension.
        softInputUtil.attachSoftInput(mBinding.close, (isVisible, keyboardHeight, ignored) -> {
            ConstraintLayout.LayoutParams contentLayoutParams = (ConstraintLayout.LayoutParams) mBinding.scrollView.getLayoutParams();
            int dp50 = getResources().getDimensionPixelSize(R.dimen.sw_50dp);
            contentLayoutParams.bottomMargin = isVisible ? dp50 + keyboardHeight : dp50;
            mBinding.scrollView.setLayoutParams(contentLayoutParams);

            ConstraintLayout.LayoutParams spaceLayoutParams = (ConstraintLayout.LayoutParams) mBinding.space.getLayoutParams();
            spaceLayoutParams.height = !isVisible ? getResources().getDimensionPixelSize(R.dimen.sw_0_1dp) : keyboardHeight;
            mBinding.space.setLayoutParams(spaceLayoutParams);
        });

        mBinding.close.setOnClickListener(v -> dismiss());

        mBinding.content.addTextChangedListener(watcher);

        // Fetches immediately so an existing reflection can prefill the input.
        getRethink(id, iResponse);

        mBinding.done.setOnClickListener(v -> {
            // The watcher disables the button for empty input, so this guard keeps empty content
            // from being saved.
            if (!mBinding.done.isEnabled()) {
                return;
            }

            // Saving waits until a fetch has succeeded, so the add-or-edit choice below always
            // rests on a known recordId.
            if (!success) {
                getRethink(id, iResponse);
                return;
            }

            if (TextUtils.isEmpty(recordId)) {
                addRethink(id, mBinding.content.getText().toString(), new IResponse() {
                    @Override
                    public void onSuccess(@NonNull Object data) {
                        dismiss();
                        ToastUtil.showToast("添加成功");
                    }

                    @Override
                    public void onFailure(@NonNull String code, @Nullable String errorMsg) {
                        ToastUtil.showToast(errorMsg);
                    }
                });
            } else {
                editRethink(recordId, this.mBinding.content.getText().toString(), new IResponse() {
                    @Override
                    public void onSuccess(@NonNull Object data) {
                        dismiss();
                        ToastUtil.showToast("修改成功");
                    }

                    @Override
                    public void onFailure(@NonNull String code, @Nullable String errorMsg) {
                        ToastUtil.showToast(errorMsg);
                    }
                });
            }
        });
    }

    /**
     * Shared by the initial fetch and by retries from the done button.
     */
    private final IResponse<Data> iResponse = new IResponse<Data>() {
        @Override
        public void onSuccess(@NonNull Data data) {
            success = true;
            recordId = data.getData().getId();

            // Prefills only an empty input, so text typed before the response arrives is kept; the
            // cursor moves to the end of the loaded text.
            if (TextUtils.isEmpty(mBinding.content.getText())) {
                mBinding.content.setText(data.getData().getContent());
                mBinding.content.setSelection(data.getData().getContent().length());
            }
        }

        @Override
        public void onFailure(@NonNull String code, @Nullable String errorMsg) {
            ToastUtil.showToast(errorMsg);
        }
    };

    /**
     * Response model for the fetch. getData never returns null: a missing payload yields an empty
     * Bean whose null id sends the done button down the add path.
     */
    private static class Data extends BaseBean {
        private Bean data;

        public Bean getData() {
            return data == null ? new Bean() : data;
        }

        private static class Bean {
            private String id;
            private String content;

            public String getId() {
                return id;
            }

            public String getContent() {
                return StringUtil.replaceBlank(content);
            }

        }
    }

    /**
     * 获取课后反思
     *
     * @param id 教案id
     */
    private void getRethink(String id, IResponse iResponse) {
        // GET keyed by the lesson plan id; the body is parsed as Data and passed to the given
        // callback.
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_RETHINK)
                .setMethod(RequestMethod.GET)
                .addParams("preparationId", id)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(Data.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 添加课后反思
     *
     * @param id      教案id
     * @param content 课后反思内容
     */
    private void addRethink(String id, String content, IResponse iResponse) {
        // JSON POST creating a reflection for the lesson plan; the response is parsed only as
        // BaseBean, so the new record id is not read back.
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_RETHINK_ADD)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("preparationId", id)
                .addParams("content", content)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 修改课后反思
     *
     * @param id      课后反思id
     * @param content 课后反思内容
     */
    private void editRethink(String id, String content, IResponse iResponse) {
        // Sends the reflection record id under the key "id", not the lesson plan id used by the
        // fetch and add requests.
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_RETHINK_EDIT)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("id", id)
                .addParams("content", content)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(iResponse)
                .request();
    }
}
