// Stand-in for com.tqltech.tqlpencomm.PenCommAgent (smart-pen Bluetooth SDK, not served): finds,
// connects and talks to the pen. There is no pen here; the one that exists is described by system
// properties:
//   stub.pen.mac, stub.pen.name   its address (upper-case) and name (defaults 00:11:22:33:44:55,
//                                 SmartPen)
//   stub.pen.dots      a text file of the dots it writes once connected (none if unset)
//   stub.pen.offline   a text file of the dots it stored while not connected (none if unset)
// A dot file has one dot per line, fields as name=value separated by blanks or commas, e.g.
//   book=100 page=1 x=20 fx=50 y=30 fy=0 force=300 type=PEN_DOWN time=1700000000000
// Fields: section, owner, book, page, x, y, fx, fy, force, type (PEN_DOWN, PEN_MOVE, PEN_UP or 0-2),
// time (ms), counter, angle, color; missing ones are 0 (type PEN_MOVE). Lines starting with # are
// skipped. Connecting to the set address succeeds, any other address fails. Everything is reported
// to the TQLPenSignal listener on the agent's own thread.
package com.tqltech.tqlpencomm;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.tqltech.tqlpencomm.bean.Dot;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PenCommAgent {

    private static PenCommAgent instance;
    private final Application application;
    private final HandlerThread thread;
    private final Handler handler;
    private final BLEScanner scanner;
    private volatile TQLPenSignal listener = new TQLPenSignal() {
    };
    private volatile String connectedAddress;
    private volatile String penName;
    private boolean offlineRemoved;
    private final Object session = new Object();
    private final Object transfer = new Object();

    private PenCommAgent(Application application) {
        this.application = application;
        thread = new HandlerThread("pen");
        thread.start();
        handler = new Handler(thread.getLooper());
        // Scan results come on the main thread, as the platform's scan callbacks do.
        scanner = new BLEScanner(application, new Handler(android.os.Looper.getMainLooper()));
    }

    /** One agent per application: a new application (a new process) finds the pen not connected. */
    public static synchronized PenCommAgent GetInstance(Application application) {
        if (instance == null || instance.application != application) {
            if (instance != null) {
                instance.thread.quit();
            }
            instance = new PenCommAgent(application);
        }
        return instance;
    }

    public void setTQLPenSignalListener(TQLPenSignal listener) {
        this.listener = listener;
    }

    public void FindAllDevices(BLEScanner.OnBLEScanListener listener) {
        scanner.startScan(listener);
    }

    public void stopFindAllDevices() {
        scanner.stopScan();
    }

    public boolean isConnect() {
        return connectedAddress != null;
    }

    /** Starts connecting; the listener hears onConnected or onConnectFailed. */
    public boolean connect(String address) {
        handler.post(() -> {
            if (connectedAddress != null || !BLEScanner.penAddress().equalsIgnoreCase(address)) {
                listener.onConnectFailed(address);
                return;
            }
            connectedAddress = address;
            listener.onConnected(address, penName != null ? penName : BLEScanner.penName());
            List<Dot> offline = offlineDots();
            if (!offline.isEmpty()) {
                listener.onOfflineDataAvailable(offline.size());
            }
            for (Dot dot : readDots(System.getProperty("stub.pen.dots"))) {
                handler.postAtTime(() -> {
                    if (connectedAddress != null) {
                        listener.onReceiveDot(dot);
                    }
                }, session, SystemClock.uptimeMillis());
            }
        });
        return true;
    }

    public void disconnect() {
        handler.post(() -> {
            handler.removeCallbacksAndMessages(session);
            handler.removeCallbacksAndMessages(transfer);
            String address = connectedAddress;
            connectedAddress = null;
            if (address != null) {
                listener.onDisconnected(address);
            }
        });
    }

    /** The pen keeps the name and reports it on later connections. */
    public void setPenName(String name) {
        penName = name;
    }

    /** start true sends the offline dots, false stops a transfer under way. */
    public void ReqOfflineDataTransfer(boolean start) {
        if (!start) {
            handler.removeCallbacksAndMessages(transfer);
            return;
        }
        handler.post(() -> {
            if (connectedAddress == null) {
                return;
            }
            List<Dot> dots = offlineDots();
            listener.onOfflineTransferStart();
            for (int i = 0; i < dots.size(); i++) {
                Dot dot = dots.get(i);
                int percent = (i + 1) * 100 / dots.size();
                handler.postAtTime(() -> {
                    listener.onReceiveOfflineDot(dot);
                    listener.onOfflineTransferProgress(percent);
                }, transfer, SystemClock.uptimeMillis());
            }
            handler.postAtTime(() -> listener.onOfflineTransferFinished(), transfer, SystemClock.uptimeMillis());
        });
    }

    /** Empties the pen's offline store. */
    public void RemoveOfflineData() {
        handler.post(() -> offlineRemoved = true);
    }

    private List<Dot> offlineDots() {
        return offlineRemoved ? new ArrayList<>() : readDots(System.getProperty("stub.pen.offline"));
    }

    private static List<Dot> readDots(String path) {
        List<Dot> dots = new ArrayList<>();
        if (path == null) {
            return dots;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            for (String line; (line = reader.readLine()) != null; ) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    dots.add(parse(line));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return dots;
    }

    private static Dot parse(String line) {
        Dot dot = new Dot();
        for (String field : line.split("[\\s,]+")) {
            int eq = field.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String name = field.substring(0, eq).toLowerCase(Locale.ROOT);
            String value = field.substring(eq + 1);
            switch (name) {
                case "type":
                    dot.type = value.matches("\\d+") ? Dot.DotType.values()[Integer.parseInt(value)]
                            : Dot.DotType.valueOf(value.toUpperCase(Locale.ROOT));
                    break;
                case "time":
                    dot.timelong = Long.parseLong(value);
                    break;
                default:
                    int number = Integer.parseInt(value);
                    switch (name) {
                        case "section": dot.SectionID = number; break;
                        case "owner": dot.OwnerID = number; break;
                        case "book": dot.BookID = number; break;
                        case "page": dot.PageID = number; break;
                        case "x": dot.x = number; break;
                        case "y": dot.y = number; break;
                        case "fx": dot.fx = number; break;
                        case "fy": dot.fy = number; break;
                        case "force": dot.force = number; break;
                        case "counter": dot.Counter = number; break;
                        case "angle": dot.angle = number; break;
                        case "color": dot.color = number; break;
                        default: break;
                    }
            }
        }
        return dot;
    }
}
