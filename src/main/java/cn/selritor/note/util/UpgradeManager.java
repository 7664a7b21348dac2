/*
 * Downloads an APK over HTTPS into the app's external downloads directory, reports percent
 * progress to a listener, and starts installation once progress reaches 100 and the file passes
 * the APK check. Downloads can resume: the byte offset and total length live in fields across
 * calls, each request asks for the bytes from the saved offset, and the file is written at that
 * offset. The listener is called without a null check, so set it before calling downloadApk.
 */
package cn.selritor.note.util;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import cn.selritor.note.net.OkhttpUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/***
 * 升级管理
 *
 */
public class UpgradeManager {

    //下载的长度
    private long mAlreadyDownLength = 0;
    //文件总长度
    private long mTotalLength = 0;

    /**
     * Held from the activity given to the constructor; used to find the downloads directory and to
     * start the install.
     */
    private final Context context;
    /**
     * The latest enqueued call, kept so cancelDownload can stop it.
     */
    private Call call;

    private OnUpdateListener mUpdateListener;

    public UpgradeManager(Activity activity) {
        context = new WeakReference<>(activity).get();
    }

    public UpgradeManager setUpdateListener(OnUpdateListener onUpdateListener) {
        mUpdateListener = onUpdateListener;
        return this;
    }


    /**
     * Returns without doing anything when the URL fails the web check. The version goes into the
     * file name, so verName "1.2" writes RZ_note_1.2.apk.
     */
    public void downloadApk(final String url, String verName) {
        if (!StringUtil.isWebUrl(url)) {
            return;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        String path = Objects.requireNonNull(dir).getAbsolutePath() + File.separator + "RZ_note_" + verName + ".apk";
        final File file = new File(path);

        OkHttpClient client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES)
                .sslSocketFactory(Objects.requireNonNull(OkhttpUtils.setCertificates()),
                        Objects.requireNonNull(OkhttpUtils.getX509TrustManager()))
                .build();

        // Asks only for the bytes not yet saved; the first call sends "bytes=0-".
        Request.Builder builder = new Request.Builder()
                .url(url)
                .addHeader("RANGE", "bytes=" + mAlreadyDownLength + "-");

        call = client.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp runs these callbacks on its own background threads, so the listener is
                // called off the main thread.
                mUpdateListener.error();
                HLog.e(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len;
                RandomAccessFile randomAccessFile = null;

                try {
                    ResponseBody body = response.body();
                    if (body == null || !response.isSuccessful()) {
                        mUpdateListener.error();
                        return;
                    }
                    // A plain 200 to a resumed request carries the whole file, so start over.
                    if (mAlreadyDownLength != 0 && response.code() != 206) {
                        mAlreadyDownLength = 0;
                        mTotalLength = 0;
                    }
                    is = body.byteStream();
                    randomAccessFile = new RandomAccessFile(file, "rw");
                    // The total is read only when none is known yet, and the file is grown to that
                    // size so later writes can land at any offset.
                    if (mTotalLength == 0) {
                        mTotalLength = body.contentLength();
                        randomAccessFile.setLength(mTotalLength);
                    }

                    if (mAlreadyDownLength != 0) {
                        randomAccessFile.seek(mAlreadyDownLength);
                    }

                    while ((len = is.read(buf)) != -1) {
                        randomAccessFile.write(buf, 0, len);
                        mAlreadyDownLength += len;
                        // Float division then truncation: 512000 of 1024000 bytes gives 50, and
                        // 1023999 of 1024000 still gives 99.
                        int curProgress = (int) (((float) mAlreadyDownLength / mTotalLength) * 100);
                        mUpdateListener.update(curProgress + "%");
                        // Only true after the last byte of the total arrives, so installation
                        // starts at most once per completed download.
                        if (curProgress == 100 && Utils.isApkFile(context, path, true)) {
                            Utils.installApk(context, path);
                        }
                    }
                } catch (Exception e) {
                    mUpdateListener.error();
                    HLog.e(e.getMessage());
                } finally {

                    try {
                        if (randomAccessFile != null) {
                            // Saves how far the file was written, so the next downloadApk on this
                            // instance resumes from there even after an error or cancel.
                            mAlreadyDownLength = randomAccessFile.getFilePointer();
                            randomAccessFile.close();
                        }
                        if (is != null) {
                            is.close();
                        }
                    } catch (Exception e) {
                        HLog.e(e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * After a cancel the listener's error() is reached either through onFailure or through the
     * read exception caught in onResponse.
     */
    public void cancelDownload() {
        if (call != null) call.cancel();
    }

    /**
     * update receives text such as "42%".
     */
    public interface OnUpdateListener {

        void update(String progress);

        void error();
    }
}
