/*
 * Groups DrawDot values into per-key lists kept in a ConcurrentHashMap, each list a
 * CopyOnWriteArrayList so readers can iterate while other threads append. put and putAll create a
 * key's list on first use through putIfAbsent, so threads racing on a new key all append to the
 * same list. get never returns null, and clear drops every key at once.
 */
package cn.selritor.note.book;

import android.text.TextUtils;

import cn.selritor.note.room.DrawDot;

import java.util.concurrent.ConcurrentHashMap;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 线程安全的多键值对 封装了一个{@link ConcurrentHashMap<String, CopyOnWriteArrayList<DrawDot>>}
 */
public class CopyOnWriteArrayListMultiMap {

    private final ConcurrentHashMap<String, CopyOnWriteArrayList<DrawDot>> hashMap = new ConcurrentHashMap<>();

    /**
     * 存入数据
     *
     * @param key key
     * @param dot value
     */
    public void put(String key, DrawDot dot) {
        // Null or empty keys are ignored, so nothing is ever stored under them.
        if (TextUtils.isEmpty(key))
            return;

        CopyOnWriteArrayList<DrawDot> dotList = hashMap.get(key);

        if (dotList == null) {
            CopyOnWriteArrayList<DrawDot> newList = new CopyOnWriteArrayList<>();
            // putIfAbsent returns the list another thread stored first, or null when newList was
            // the one stored.
            dotList = hashMap.putIfAbsent(key, newList);
            if (dotList == null)
                dotList = newList;
        }

        dotList.add(dot);

        hashMap.put(key, dotList);
    }

    /**
     * 存入数据
     *
     * @param key key
     * @param dot value
     */
    public void putAll(String key, List<DrawDot> dot) {
        if (TextUtils.isEmpty(key))
            return;

        CopyOnWriteArrayList<DrawDot> dotList = hashMap.get(key);

        if (dotList == null) {
            CopyOnWriteArrayList<DrawDot> newList = new CopyOnWriteArrayList<>();
            dotList = hashMap.putIfAbsent(key, newList);
            if (dotList == null)
                dotList = newList;
        }

        dotList.addAll(dot);

        hashMap.put(key, dotList);
    }

    /**
     * 读取数据
     *
     * @param key key
     * @return List of Dot
     */
    public CopyOnWriteArrayList<DrawDot> get(String key) {
        if (TextUtils.isEmpty(key))
            return new CopyOnWriteArrayList<>();

        CopyOnWriteArrayList<DrawDot> dotList = hashMap.get(key);

        // A missing key yields a fresh empty list that is not put into the map, so adding to it
        // does not store anything.
        if (dotList == null)
            dotList = new CopyOnWriteArrayList<>();

        return dotList;
    }

    /**
     * 清空数据
     */
    public void clear() {
        hashMap.clear();
    }
}
