/*
 * Centered dialog asking for an email address, prefilled from UserManager. A hint stays visible
 * until Utils.isEmail accepts the text. Confirm saves the address through UserManager, hands it to
 * the callback and closes.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.common.IResultCallBack;
import cn.selritor.note.common.OnSimpleTextWatchCallback;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.PopEmailSendBinding;
import cn.selritor.note.util.Utils;

import com.lxj.xpopup.core.CenterPopupView;

public class EmailSendPop extends CenterPopupView {

    private IResultCallBack callback;

    public EmailSendPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_email_send;
    }

    public EmailSendPop setCallBack(IResultCallBack callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopEmailSendBinding mBinding = PopEmailSendBinding.bind(getPopupImplView());
        // A visible hint blocks confirm, so only an address that passed the email check gets
        // saved.
        mBinding.sure.setOnClickListener(v -> {
            if (mBinding.hint.getVisibility() == View.VISIBLE) return;
            // The address is saved before the callback check, so it is stored even when no
            // callback is set, although the dialog then stays open.
            UserManager.saveEmail(mBinding.email.getText().toString());
            if (callback == null) return;
            callback.onSuccess(mBinding.email.getText().toString());
            dismiss();
        });
        mBinding.cancel.setOnClickListener(v -> dismiss());
        // The watcher is attached before the stored email is written into the field, so the
        // initial value is validated too and the hint reflects it.
        mBinding.email.addTextChangedListener(new OnSimpleTextWatchCallback(){
            @Override
            public void afterTextChanged(Editable s) {
                mBinding.hint.setVisibility(!TextUtils.isEmpty(s) && Utils.isEmail(s.toString()) ? INVISIBLE : VISIBLE);
            }
        });
        mBinding.email.setText(UserManager.getEmail());
        mBinding.email.setSelection(UserManager.getEmail().length());
    }
}
