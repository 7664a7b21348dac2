package cn.selritor.note.application;

import android.app.Application;
import android.content.Intent;
import android.widget.ProgressBar;

import cn.selritor.note.activity.PenOfflineActivity;
import cn.selritor.note.bean.EventPenBean;
import cn.selritor.note.bean.PenBean;
import cn.selritor.note.book.BookPointDBRebuildUtil;
import cn.selritor.note.room.AppDatabase;
import cn.selritor.note.service.CreateNoteService;
import cn.selritor.note.util.EventTrack;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.SharedUtils.SharedPreferenceUtils;
import cn.selritor.note.widget.broadcast.LocalBroadcastUtil;
import cn.selritor.note.widget.pop.WriteAnimPop;

import androidx.core.content.ContextCompat;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;
import com.tqltech.tqlpencomm.PenCommAgent;
import com.tqltech.tqlpencomm.TQLPenSignal;
import com.tqltech.tqlpencomm.bean.Dot;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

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
    public static WriteAnimPop writeAnimPop;
    public static boolean isWritePopCreating = false;

    /**
     * The smart pen's connection.
     */
    public PenCommAgent mPenAgent;

    /**
     * The pens the pen screens found; those never connected are dropped when the screen closes.
     */
    public List<PenBean> mListPen = new ArrayList<>();

    static {
        // The pull-to-refresh lists set no header of their own; without a default one their
        // autoRefresh does nothing and they never load.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) ->
                new RefreshHeaderWrapper(new ProgressBar(context)));
    }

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
        mPenAgent.setTQLPenSignalListener(penSignal);
    }

    public boolean isDeviceConnected() {
        return mPenAgent != null && mPenAgent.isConnect();
    }

    public void deviceDisConnect(String address) {
        mPenAgent.disconnect();
    }

    public void removeUnConnectedDevice() {
        mListPen.removeIf(pen -> !pen.isConnect());
    }

    /**
     * What the pen reports: its connection as EventPenBean, each dot written kept in the local
     * database and posted (sticky) to the drawing screen; while no drawing screen runs, a dot
     * starts CreateNoteService, which opens (or creates) the dot's book at its page and clears
     * runDrawFlag again when that fails. Offline data found on connecting opens PenOfflineActivity
     * unless an upload runs; the offline dots it asks for are stored the same way, their transfer
     * told to PenOfflineActivity through local broadcasts.
     */
    private final TQLPenSignal penSignal = new TQLPenSignal() {
        @Override
        public void onConnected(String address, String name) {
            SharedPreferenceUtils.setLastMac(MyApplication.this, address);
            SharedPreferenceUtils.setLastPenName(MyApplication.this, name);
            EventBus.getDefault().post(new EventPenBean(address, name, true));
        }

        @Override
        public void onConnectFailed(String address) {
            EventBus.getDefault().post(new EventPenBean(address, null, false));
        }

        @Override
        public void onDisconnected(String address) {
            EventBus.getDefault().post(new EventPenBean(address, null, false));
        }

        @Override
        public void onReceiveDot(Dot dot) {
            AppDatabase.getInstance().drawDotDao().insertWrap(dot);
            EventBus.getDefault().postSticky(new Events.ReceiveDot(dot));
            if (!runDrawFlag) {
                runDrawFlag = true;
                ContextCompat.startForegroundService(MyApplication.this, new Intent(MyApplication.this, CreateNoteService.class)
                        .putExtra("dotBookID", dot.BookID)
                        .putExtra("dotPageID", dot.PageID));
            }
        }

        @Override
        public void onOfflineDataAvailable(int count) {
            if (!isUploadData) {
                startActivity(new Intent(MyApplication.this, PenOfflineActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }

        @Override
        public void onOfflineTransferStart() {
            LocalBroadcastUtil.sendBroadcast("CODE_OFFLINE_DATA_DOWNLOAD_START");
        }

        @Override
        public void onReceiveOfflineDot(Dot dot) {
            BookPointDBRebuildUtil.receiveOfflineDot(dot);
        }

        @Override
        public void onOfflineTransferProgress(int percent) {
            LocalBroadcastUtil.sendBroadcast(new Intent("CODE_OFFLINE_DATA_DOWNLOAD_PROGRESS").putExtra("progress", percent));
        }

        @Override
        public void onOfflineTransferFinished() {
            LocalBroadcastUtil.sendBroadcast("CODE_OFFLINE_DATA_DOWNLOAD_SUCCESS");
        }
    };
}
