/*
 * Shows a non-cancelable progress dialog with a title, subtitle, progress bar and percentage
 * label. Its views are inflated in the constructor, so setData and setProgress can update them
 * before the dialog is shown. setProgress closes the dialog itself when the value is exactly 100.
 */
package cn.selritor.note.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import cn.selritor.note.R;

public class CheckOfflineDataDialog extends AppCompatDialog {
    private String title;
    private String secTitle;
    private TextView mTitleView;
    private TextView mSecTitleView;
    private ProgressBar progressBar;
    private ImageView mIvClose;
    private TextView progressBarTip;

    /**
     * Keeps both strings in fields and then copies them into whichever title views were found; a
     * view that is missing is skipped without error.
     */
    public void setData(String title,String secTitle){
        this.title=title;
        this.secTitle=secTitle;
        setText();
    }
    private void setText(){
        if (mTitleView!=null){
            mTitleView.setText(title);
        }
        if (mSecTitleView!=null){
            mSecTitleView.setText(secTitle);
        }
    }

    public CheckOfflineDataDialog(Context context) {
        super(context, R.style.customDialog);
        setCancelable(false); // 禁止通过返回键和点击外部隐藏。
        init();
    }

    private void init(){
        setContentView(R.layout.dialog_check_offline_data_dialog);
        mTitleView=findViewById(R.id.tv_common_dialog_title);
        mSecTitleView=findViewById(R.id.tv_common_dialog_sectitle);
        progressBar=findViewById(R.id.pb_common_dialog_progress);
        progressBarTip=findViewById(R.id.tv_common_dialog_progress_tip);
    }


    /**
     * The bar is updated first and the label last, even on the call that dismisses. Only exactly
     * 100 closes the dialog; 99 or 101 leave it open, and 101 shows as "101%".
     */
    public void setProgress(int pro){
        if(progressBar!=null)
            progressBar.setProgress(pro);
        if (pro==100){
            dismiss();
        }
        if(progressBarTip!=null)
            progressBarTip.setText(pro+"%");
    }
}
