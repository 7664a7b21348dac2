/*
 * Drives the transfer of a pen's stored offline data: a confirm popup starts it, and local
 * broadcasts then move it through a download (check) dialog and an upload dialog until success or
 * failure closes the screen. Confirming sets MyApplication.isUploadData and asks the pen agent for
 * the offline data. DOWNLOAD_START opens the check dialog, DOWNLOAD_SUCCESS clears the pen's cache
 * and starts the upload, and the UPDATE_SUCCESS or UPDATE_FAIL broadcast ends it. isUploadData is
 * reset to false on cancel, on stop, on success and on failure.
 */
package cn.selritor.note.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.selritor.note.R;
import cn.selritor.note.application.MyApplication;
import cn.selritor.note.bean.EventBean;
import cn.selritor.note.book.BookPointDBRebuildUtil;
import cn.selritor.note.dialog.CheckOfflineDataDialog;
import cn.selritor.note.dialog.UploadOfflineDataDialog;
import cn.selritor.note.room.AppDatabase;
import cn.selritor.note.util.HLog;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.broadcast.LocalBroadcastUtil;

import com.lxj.xpopup.XPopup;

import org.greenrobot.eventbus.EventBus;

public class PenOfflineActivity extends AppCompatActivity {

    @Override
    public Resources getResources() {
        // Pins fontScale to 1 so the system font-size setting cannot enlarge these dialogs; the
        // configuration is rewritten only when the scale differs.
        Resources res = super.getResources();
        if (res != null) {
            Configuration config = res.getConfiguration();
            if (config != null &&
                    config.fontScale != 1) {
                //非默认值
                config.fontScale = 1;
                res.updateConfiguration(config, res.getDisplayMetrics());
            }
        }
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on, since the transfer is driven by broadcasts while this screen is
        // open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        showOffLineDataDialog();
        // The receiver is removed in onDestroy through LocalBroadcastManager.
        LocalBroadcastUtil.registerReceiver(this, mReceiver,
                // 离线点码数据库下载 进度
                "CODE_OFFLINE_DATA_DOWNLOAD_PROGRESS",
                // 离线点码数据库下载 开始
                "CODE_OFFLINE_DATA_DOWNLOAD_START",
                // 离线点码数据库下载 结束
                "CODE_OFFLINE_DATA_DOWNLOAD_STOP",
                // 离线点码数据库下载成功 准备上传点码文件
                "CODE_OFFLINE_DATA_DOWNLOAD_SUCCESS",

                // 离线点码点码数据上传成功
                "CODE_OFFLINE_DATA_UPDATE_SUCCESS",
                // 离线点码数据库转换 点码数据上传进度
                "CODE_OFFLINE_DATA_UPLOAD_PROGRESS",
                // 离线点码点码数据上传失败
                "CODE_OFFLINE_DATA_UPDATE_FAIL"
        );
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Intents without an action are ignored before the switch.
            if (TextUtils.isEmpty(action)) {
                return;
            }
            switch (action) {
                case "CODE_OFFLINE_DATA_UPDATE_FAIL":
                    //本地点码上传失败
                    HLog.e("点码上传失败 终止操作");
                    ToastUtil.showToast("离线数据上传失败！");
                    MyApplication.isUploadData = false;
                    if (uploadOfflineDataDialog != null && uploadOfflineDataDialog.isShowing()) {
                        uploadOfflineDataDialog.dismiss();
                    }
                    finish();
                    break;
                case "CODE_OFFLINE_DATA_UPDATE_SUCCESS":
                    ToastUtil.showToast("离线数据上传成功！");
                    MyApplication.isUploadData = false;
                    if (uploadOfflineDataDialog != null && uploadOfflineDataDialog.isShowing()) {
                        uploadOfflineDataDialog.dismiss();
                    }
                    // After a successful upload, other screens are told through EventBus to
                    // refresh the user's books.
                    EventBus.getDefault().post(new EventBean(EventBean.CODE_REFRESH_MY_BOOK));
                    finish();
                    break;
                case "CODE_OFFLINE_DATA_UPLOAD_PROGRESS": {
                    //用户书本点码上传进度
                    int progress = intent.getIntExtra("progress", 0);
                    if (uploadOfflineDataDialog != null && uploadOfflineDataDialog.isShowing()) {
                        uploadOfflineDataDialog.setProgress(progress);
                        // The dialog title changes only when a non-empty title comes with the
                        // progress.
                        if (!TextUtils.isEmpty(intent.getStringExtra("title"))) {
                            uploadOfflineDataDialog.setData(intent.getStringExtra("title"), null);
                        }
                    }
                    break;
                }
                case "CODE_OFFLINE_DATA_DOWNLOAD_START":
                    showCheckOfflineDialog();
                    break;
                case "CODE_OFFLINE_DATA_DOWNLOAD_SUCCESS":
                    HLog.e("离线点码数据库存储完成 清空智能笔缓存点码 准备上传");
                    // The local database now holds the data, so the pen's copy is removed before
                    // the upload starts.
                    MyApplication.getInstance().mPenAgent.RemoveOfflineData();
                    if (checkOfflineDataDialog != null && checkOfflineDataDialog.isShowing()) {
                        checkOfflineDataDialog.dismiss();
                    }
                    showUploadOfflineDataDialog();
                    break;
                case "CODE_OFFLINE_DATA_DOWNLOAD_PROGRESS":
                    //进度
                    if (checkOfflineDataDialog != null && checkOfflineDataDialog.isShowing()) {
                        checkOfflineDataDialog.setProgress(intent.getIntExtra("progress", 0));
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Returns early while the dialog is showing, which also keeps a second upload from starting.
     * The dialog is built once and reused, made full-width with no decor padding, and then shown
     * before uploadOfflineData starts the upload.
     */
    private void showUploadOfflineDataDialog() {
        if (uploadOfflineDataDialog != null && uploadOfflineDataDialog.isShowing()) {
            return;
        }
        if (uploadOfflineDataDialog == null) {
            uploadOfflineDataDialog = new UploadOfflineDataDialog(this);

            Window window = uploadOfflineDataDialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }
        uploadOfflineDataDialog.setData(getResources().getString(R.string.main_activity_upload_offline_data), "");
        // Stopping from the dialog clears the upload flag and closes the screen.
        uploadOfflineDataDialog.setOnStopListener(() -> {
            MyApplication.isUploadData = false;
            finish();
        });
        uploadOfflineDataDialog.show();
        BookPointDBRebuildUtil.uploadOfflineData(this);
    }

    private UploadOfflineDataDialog uploadOfflineDataDialog;

    private void showOffLineDataDialog() {
        // The popup cannot be closed by back or by tapping outside, so the user must pick one of
        // its two buttons.
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asConfirm(getString(R.string.main_activity_has_offline_data),
                        getString(R.string.main_activity_has_offline_data_hint),
                        getString(R.string.cancel),
                        getString(R.string.sure1),
                        () -> {
                            // The first listener is the confirm action; the pen then starts
                            // sending the data that produces the DOWNLOAD broadcasts.
                            MyApplication.isUploadData = true;
                            MyApplication.getInstance().mPenAgent.ReqOfflineDataTransfer(true);
                            HLog.e("离线点码开始存入本地缓存数据库");
                        }, () -> {
                    // On cancel, the pen's offline data is discarded. Dots already in the local
                    // draw-dot table are still uploaded, without a dialog, before the screen
                    // closes.
                    MyApplication.isUploadData = false;
                    MyApplication.getInstance().mPenAgent.RemoveOfflineData();
                    if (!AppDatabase.getInstance().drawDotDao().getAll().isEmpty()) {
                        HLog.e("离线点码取消上传 检测到有本地点码 静默上传");
                        BookPointDBRebuildUtil.uploadOfflineData(this);
                    }
                    finish();
                }, false, R.layout.dialog_pen_offline_data).show();
    }

    private CheckOfflineDataDialog checkOfflineDataDialog;

    /**
     * Returns early while the dialog is already showing; otherwise it builds the dialog once,
     * makes it full-width and resets its text before showing it.
     */
    private void showCheckOfflineDialog() {
        if (checkOfflineDataDialog != null && checkOfflineDataDialog.isShowing()) {
            return;
        }
        if (checkOfflineDataDialog == null) {
            checkOfflineDataDialog = new CheckOfflineDataDialog(this);

            Window window = checkOfflineDataDialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }
        checkOfflineDataDialog.setData(getResources().getString(R.string.main_activity_check_offline_data), "");
        checkOfflineDataDialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Applies the fade animations when the screen leaves the foreground.
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }

}
