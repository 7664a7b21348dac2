/*
 * Downloads a URL into a fixed subfolder of the public Downloads directory while a progress dialog
 * is shown, then tells the user where the file was saved. The constructor builds and shows the
 * dialog, and the dialog's stop button cancels the current request. download() checks the URL and
 * the target path, sends an asynchronous OkHttp request with a byte range, and streams the body
 * into the file on OkHttp's worker thread. Dialog and toast updates are posted to the main looper
 * from that thread. The two byte counters persist across calls, so a later download() on the same
 * instance asks only for the bytes after those already written.
 */
package cn.selritor.note.util;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import cn.selritor.note.R;
import cn.selritor.note.dialog.UploadOfflineDataDialog;
import cn.selritor.note.net.OkhttpUtils;
import cn.selritor.note.widget.pop.SuperToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.net.SocketException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadUtil {
    /**
     * The request in flight, assigned by download() and read by the dialog's stop listener, which
     * cancels it.
     */
    private Call call;
    private final UploadOfflineDataDialog dialog;
    /**
     * mAlreadyDownLength is the write offset: it starts the Range header and is reset from the
     * file pointer after each response. mTotalLength is set once, from the first successful
     * response's content length, and stays -1 when the server sent none.
     */
    private long mAlreadyDownLength = 0, mTotalLength = 0;

    public DownloadUtil(Activity activity) {
        final Context context = new WeakReference<>(activity).get();
        dialog = new UploadOfflineDataDialog(context);
        Window window = dialog.getWindow();
        // If the dialog has no window, the constructor returns here, before the message, the stop
        // listener and show(), so the dialog never appears.
        if (window == null) {
            return;
        }
        // Zero padding together with a MATCH_PARENT width lets the dialog span the full screen
        // width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        dialog.setData(context.getString(R.string.download_hint), "");
        dialog.setOnStopListener(() -> {
            if (call != null) {
                call.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Compares canonical paths, which resolve "..", "." and symbolic links. The separator is
     * appended so that a sibling such as "/a/bc" does not pass as inside "/a/b". Any IOException
     * while resolving counts as outside.
     */
    private static boolean isInsideFolder(File folder, File target) {
        try {
            String folderPath = folder.getCanonicalPath() + File.separator;
            return target.getCanonicalPath().startsWith(folderPath);
        } catch (IOException e) {
            return false;
        }
    }

    public void download(String url, String name) {
        // A string that StringUtil does not accept as a web URL closes the dialog and starts
        // nothing.
        if (!StringUtil.isWebUrl(url)) {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
            }
            return;
        }
        String folderName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/京彩师光/";
        String originName = url.substring(url.lastIndexOf('/') + 1);
        if (TextUtils.isEmpty(name)) {
            name = originName;
        }
        File file = new File(folderName);
        if (!file.exists()) {//不存在路径
            // mkdir creates only the last folder level, not any missing parents.
            file.mkdir();
        }
        File temFile = new File(folderName, name);
        // A name that resolves outside the folder, e.g. "../x", closes the dialog and ends the
        // download.
        if (!isInsideFolder(file, temFile)) {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
            }
            return;
        }
        if (!temFile.exists()) {
            try {
                // A failure here is only printed; the RandomAccessFile opened later in "rw" mode
                // creates the file if it is still missing.
                temFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES);
        // The certificates and the trust manager come from OkhttpUtils; requireNonNull makes a
        // null from either throw here, on the caller's thread, before any request is sent.
        builder.sslSocketFactory(Objects.requireNonNull(OkhttpUtils.setCertificates()), Objects.requireNonNull(OkhttpUtils.getX509TrustManager()));
        // The Range header asks for bytes from mAlreadyDownLength onward; on the first call this
        // is "bytes=0-", the whole file.
        call = builder
                .build().newCall(new Request.Builder().url(url)
                        .addHeader("RANGE", "bytes=" + mAlreadyDownLength + "-")//断点续传要用到的，指示下载的区间
                        .build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection failures, and a cancel before the response arrives, land here. The
                // toast is posted because this callback runs off the main thread.
                new Handler(Looper.getMainLooper()).post(() -> ToastUtil.showToast(R.string.download_error));
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream ins = null;
                RandomAccessFile randomAccessFile = null;
                try {
                    ResponseBody responseBody = response.body();
                    // An error status (not found, server error) carries an error page, not the file.
                    if (responseBody != null && response.isSuccessful()) {
                        ins = responseBody.byteStream();
                        randomAccessFile = new RandomAccessFile(temFile, "rw");
                        // The total is taken only from the first response. contentLength() is -1
                        // when the server sends no length; the file is then emptied and grows as
                        // it is written.
                        if (mTotalLength == 0) {
                            mTotalLength = responseBody.contentLength();
                            randomAccessFile.setLength(Math.max(mTotalLength, 0));//设置随机文件总长度
                        }
                        if (mAlreadyDownLength != 0) {
                            // Seeking to the saved offset continues writing where the previous
                            // response stopped.
                            randomAccessFile.seek(mAlreadyDownLength);//移动文件指定位置
                        }
                        int len;
                        byte[] bytes = new byte[2048];
                        while ((len = ins.read(bytes)) != -1) {
                            // 将bytes写入到randomAccessFile
                            randomAccessFile.write(bytes, 0, len);
                            mAlreadyDownLength += len;
                            // Percent done, truncated: 1,024 of 4,096 bytes gives 25. With no
                            // known total, progress stays 0.
                            int progress = mTotalLength > 0 ? (int) (mAlreadyDownLength * 1f / mTotalLength * 100) : 0;
                            new Handler(Looper.getMainLooper()).post(() -> dialog.setProgress(progress));
                            // When the percent reaches 100, the saved-path toast and the dismissal
                            // run 500 ms later on the main thread.
                            if (progress == 100) {
                                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                    SuperToast.customCenterLong("文件已保存至/sdcard/Download/京彩师光 文件夹").show();
                                    try {
                                        dialog.dismiss();
                                    } catch (Exception ignored) {
                                    }
                                }, 500);
                            }
                        }
                        // With no length sent (or an empty file), only the end of the stream shows
                        // the file complete.
                        if (mTotalLength <= 0) {
                            new Handler(Looper.getMainLooper()).post(() -> {
                                SuperToast.customCenterLong("文件已保存至/sdcard/Download/京彩师光 文件夹").show();
                                try {
                                    dialog.dismiss();
                                } catch (Exception ignored) {
                                }
                            });
                        }
                    } else {
                        // A missing body or a non-2xx status shows the generic error and writes
                        // nothing.
                        new Handler(Looper.getMainLooper()).post(() -> ToastUtil.showToast(R.string.download_error));
                        try {
                            dialog.dismiss();
                        } catch (Exception ignored) {
                        }
                    }
                } catch (Exception e) {
                    HLog.e(e.getMessage());
                    // A SocketException, as when the connection drops mid-read, shows the
                    // interruption message; any other exception shows the generic error.
                    new Handler(Looper.getMainLooper()).post(() -> ToastUtil.showToast(e instanceof SocketException ? R.string.download_interrupt : R.string.download_error));
                    try {
                        dialog.dismiss();
                    } catch (Exception ignored) {
                    }
                } finally {
                    try {
                        if (randomAccessFile != null) {
                            // The file pointer is read before closing, so the resume offset equals
                            // the bytes actually written, whether the loop finished or threw.
                            mAlreadyDownLength = randomAccessFile.getFilePointer();
                            randomAccessFile.close();
                        }
                        if (ins != null) {
                            ins.close();
                        }
                    } catch (Exception e2) {
                        // A failure while closing also closes the dialog, so the dialog does not
                        // stay on screen.
                        try {
                            dialog.dismiss();
                        } catch (Exception ignored) {
                        }
                        HLog.e(e2.getMessage());
                    }
                }
            }
        });
    }
}
