package cn.selritor.note.application;

import android.app.Application;

import cn.selritor.note.util.EventTrack;

import com.tqltech.tqlpencomm.PenCommAgent;

/**
 * The app's Application, reachable from anywhere through getInstance. The static flags are state
 * that the note, pen and scan screens share.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public static boolean sealFlag = false;
    public static boolean runDrawFlag = false;
    public static boolean runReplyFlag = false;
    public static boolean isUploadData = false;
    public static boolean jumpResource = false;
    public static boolean scanFlag = false;

    /**
     * The smart pen's connection.
     */
    public PenCommAgent mPenAgent;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 友盟统计：页面自动采集
        EventTrack.auto();
        mPenAgent = PenCommAgent.GetInstance(this);
    }

    public boolean isDeviceConnected() {
        return mPenAgent != null && mPenAgent.isConnect();
    }
}
