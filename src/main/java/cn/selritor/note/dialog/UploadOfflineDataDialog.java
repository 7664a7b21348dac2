/*
 * Shows a non-cancelable upload progress dialog with title, subtitle, progress bar, percentage
 * label and a close icon. The views are inflated in the constructor, so setData and setProgress
 * work before the dialog is shown. Progress never closes the dialog. The close icon notifies the
 * optional OnStopListener and then dismisses.
 */
package cn.selritor.note.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import cn.selritor.note.R;

public class UploadOfflineDataDialog extends AppCompatDialog {
    private String title;
    private String secTitle;
    private TextView mTitleView;
    private TextView mSecTitleView;
    private ProgressBar progressBar;
    private ImageView mIvClose;
    private TextView progressBarTip;

    /**
     * Saves both strings and copies them into the views that were found; missing views are
     * skipped.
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

    public UploadOfflineDataDialog(Context context) {
        super(context, R.style.customDialog);
        setCancelable(false); // 禁止通过返回键和点击外部隐藏。
        init();
    }

    private void init(){
        setContentView(R.layout.dialog_upload_offline_data_dialog);
        mTitleView=findViewById(R.id.tv_common_dialog_title);
        mSecTitleView=findViewById(R.id.tv_common_dialog_sectitle);
        progressBar=findViewById(R.id.pb_common_dialog_progress);
        progressBarTip=findViewById(R.id.tv_common_dialog_progress_tip);
        mIvClose=findViewById(R.id.iv_common_dialog_close);
        // The listener field is read at click time, so a listener set after construction is still
        // notified, and null simply skips the call.
        mIvClose.setOnClickListener((v)->{
            if (listener!=null)
                listener.onStop();
            dismiss();
        });
    }


    /**
     * Writes the value unchanged; 42 shows as "42%", and unlike the check dialog, 100 does not
     * dismiss.
     */
    public void setProgress(int pro){
        if(progressBar!=null)
            progressBar.setProgress(pro);
        if(progressBarTip!=null)
            progressBarTip.setText(pro+"%");
    }

    public void setOnStopListener(OnStopListener listener) {
        this.listener = listener;
    }

    private OnStopListener listener;

    public interface OnStopListener {
        void onStop();
    }



}
