/*
 * Bottom-anchored, full-width dialog for typing a short message, with the keyboard shown on open.
 * The constructor inflates the views and wires the listeners in init before setLayout, which needs
 * the text field. The keyboard's done or enter action checks the length: text within the limit
 * closes the dialog, while empty or too-long text shows a toast and keeps it open. Text is handed
 * to OnTextSendListener only from the confirm view's click, which does not close the dialog.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import cn.selritor.note.R;

public class InputTextMsgDialog extends AppCompatDialog {

    /**
     * Longest text, in characters, accepted by the done action.
     */
    private final int maxNumber = 200;
    private OnTextSendListener mOnTextSendListener;
    private EditText messageTextView;
    private TextView tvComfit;
    private final String hint;

    private final Context mContext;
    private InputMethodManager imm;

    public InputTextMsgDialog(Context context, int theme, String hint) {
        super(context, theme);
        mContext = context;
        this.hint = hint;
        getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        init();
        setLayout();
    }

    /**
     * Only works after construction, because messageTextView is assigned in init.
     */
    public void setHint(String hint) {
        messageTextView.setHint(hint);
    }

    private void init() {
        setContentView(R.layout.dialog_input_text_msg);
        messageTextView = findViewById(R.id.et_input_message);
        tvComfit = findViewById(R.id.tv_confirm);
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        messageTextView.setHint(hint);
        messageTextView.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_DONE:
                // actionId is compared with a key-code constant. Any action id equal to that value
                // takes the same path as done.
                case KeyEvent.KEYCODE_ENTER:
                    if (messageTextView.getText().length() > maxNumber) {
                        Toast.makeText(mContext, "超过最大字数限制", Toast.LENGTH_LONG).show();
                        // Returning true consumes the action, so the dialog stays open for
                        // editing.
                        return true;
                    } else if (messageTextView.getText().length() > 0) {
                        // 隐藏软键盘
                        imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
                        // 关闭Dialog
                        InputTextMsgDialog.this.dismiss();
                    } else {
                        Toast.makeText(mContext, "请输入文字", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    return true;
                // The send action closes the dialog without checking the length or calling the
                // listener, and returns false so the event is not marked handled.
                case EditorInfo.IME_ACTION_SEND:
                    InputTextMsgDialog.this.dismiss();
                    return false;
                default:
                    return false;
            }
        });
        messageTextView.setOnKeyListener((v, keyCode, event) -> false);
        // 点击Back键的时候键盘消失
        setOnKeyListener((dialog, keyCode, event1) -> {
            // Dismisses on the first back press only, ignoring auto-repeats. Returning false lets
            // the default back handling continue.
            if (keyCode == KeyEvent.KEYCODE_BACK && event1.getRepeatCount() == 0) {
                InputTextMsgDialog.this.dismiss();
            }
            return false;
        });
        tvComfit.setOnClickListener(v -> {
            // Sends the text as it stands, with no length check and without closing the dialog.
            if (mOnTextSendListener != null)
                mOnTextSendListener.onTextSend(messageTextView.getText().toString());
        });
    }

    private void setLayout() {
        getWindow().setGravity(Gravity.BOTTOM); //可以根据需要改变显示的位置
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //设置生效
        getWindow().setAttributes(p);
        //消失的时候点击空白处也消失
        setCancelable(true);
        // Asks for the keyboard to be visible when the window opens, and focuses the field so
        // typing goes there.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        messageTextView.requestFocus();
    }

    public interface OnTextSendListener {
        /**
         * 发送按钮点击事件
         **/
        void onTextSend(String msg);
    }

    public void setOnTextSendListener(OnTextSendListener listener) {
        this.mOnTextSendListener = listener;
    }

}
