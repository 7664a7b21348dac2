/*
 * Uploads handwriting dots stored in the local Room table to the server, in requests of at most
 * 1000 dots, and deletes each batch from the database once the server confirms it. For a single
 * page, saveWriteTask and saveWriteTaskMustSaveIcon chain batches through a shared two-slot map;
 * the second variant then saves the page's write icon. The canUploadDotFlag map, keyed by page,
 * blocks overlapping runs for the same page. For offline data, uploadOfflineData groups every
 * stored dot by note page or paper address, uploads the note groups batch by batch and reports
 * progress and results through local broadcasts. When that upload ends, it saves write icons and
 * posts a sealed state for pages with a dot inside a frame patch.
 */
package cn.selritor.note.book;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;

import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.BookPageBean;
import cn.selritor.note.bean.EventBean;
import cn.selritor.note.bean.NoteFormMetaPageFrameBean;
import cn.selritor.note.bean.SealedPageDataBean;
import cn.selritor.note.bean.WriteIcon;
import cn.selritor.note.common.ICallBack;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IRequestCallback;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.OkHttpRequest;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.room.AppDatabase;
import cn.selritor.note.room.BookArchiveArea;
import cn.selritor.note.room.BookLibrary;
import cn.selritor.note.room.BookLibraryDao;
import cn.selritor.note.room.DrawDot;
import cn.selritor.note.room.DrawDotDao;
import cn.selritor.note.util.ColorUtil;
import cn.selritor.note.util.DotUtils;
import cn.selritor.note.util.GsonUtil;
import cn.selritor.note.util.HLog;
import cn.selritor.note.util.NumberUtil;
import cn.selritor.note.widget.broadcast.LocalBroadcastUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tqltech.tqlpencomm.bean.Dot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class BookPointDBRebuildUtil {

    /**
     * Lazily filled cache from a hex colour string to its int value; getColorInt adds entries and
     * nothing removes them.
     */
    public static Map<String,Integer> mapColorGetInt=new ArrayMap<>();
    /**
     * Reverse cache from an int colour to its hex string, filled by getColorString.
     */
    public static Map<Integer,String> mapColorGetString=new ArrayMap<>();
    public static int currentColor = Color.BLACK;


    /**
     * Converts with ColorUtil.hex2Int only on the first request for a string; later calls for the
     * same string return the stored int.
     */
    public static int getColorInt(String colorStr){
        if (!mapColorGetInt.containsKey(colorStr)){
            int color= ColorUtil.hex2Int(colorStr);
            mapColorGetInt.put(colorStr,color);
        }
        return mapColorGetInt.get(colorStr);
    }
    /**
     * Converts with ColorUtil.int2Hex only the first time a colour is seen; repeated colours are
     * served from mapColorGetString.
     */
    public static String getColorString(int color){
        if (!mapColorGetString.containsKey(color)){
            String colorStr= ColorUtil.int2Hex(color);
            mapColorGetString.put(color,colorStr);
        }
        return mapColorGetString.get(color);
    }

    /**
     * Uploads every stored dot of one page, given as "bookId.pageNo", then reports once through
     * callBack. It refuses to start while a request tagged "write_task_" + pageId is running, or
     * while the page's flag is false. A page with no flag entry counts as free, because
     * Boolean.FALSE.equals(null) is false. pageId must contain a dot, since parts[1] is read
     * without a length check.
     */
    public static void saveWriteTask(String pageId, boolean isUploadCurrPage, ICallBack callBack){
        if(OkHttpRequest.requestIsRunning("write_task_" + pageId) || Boolean.FALSE.equals(canUploadDotFlag.get(pageId))){
            if(callBack != null){
                callBack.onFail();
            }
            return;
        }
        String userId = UserManager.getUserId();
        if(TextUtils.isEmpty(pageId) || TextUtils.isEmpty(userId)){
            if(callBack != null){
                callBack.onFail();
            }
            return;
        }
        // Set before any database or network work, so a second call for the same page fails until
        // a terminal callback sets the flag back to true.
        canUploadDotFlag.put(pageId, false);

        if(isUploadCurrPage){
            // Runs before the page query below, so rows removed by deleteAllUploaded are not read
            // into this upload.
            AppDatabase.getInstance().drawDotDao().deleteAllUploaded();
        }

        String[] parts = pageId.split("\\.");
        int sBookId = NumberUtil.parseInt(parts[0]);
        int pageNo = NumberUtil.parseInt(parts[1]);
        List<DrawDot> datas = AppDatabase.getInstance().drawDotDao().getAllWithBookAndPageID(sBookId, pageNo);
        // A page with no stored dots makes no request: the flag is released and success is
        // reported at once.
        if (datas==null||datas.size() <= 0) {
            canUploadDotFlag.put(pageId, true);
            if(callBack != null){
                callBack.onSuccess();
            }
            return;
        }

        LinkedList<DrawDot> thisUploadDatas = new LinkedList<>(datas);
        // 最大上传点数1000点
        final Map<Integer, LinkedList<DrawDot>> nextUploadDatas = new HashMap<>();

        doUploadDatas(thisUploadDatas, pageId, nextUploadDatas, new IResponseView<BaseStringBean>() {
            // Runs once per confirmed batch. The flag stays false while more batches follow and
            // becomes true only after the last one.
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                canUploadDotFlag.put(pageId, false);
                List<DrawDot> listRecursion = nextUploadDatas.get(1);
                DrawDot[] arr = listRecursion.toArray(new DrawDot[0]);
                // Deletes only the batch the server just accepted, so on a later failure the
                // unsent dots remain in the database for the next attempt.
                AppDatabase.getInstance().drawDotDao().delete(arr);//每次点码删除
                if (nextUploadDatas.get(0) != null) {
                    // Passing this reuses the same callback for the next batch. With 2500 dots,
                    // three requests of 1000, 1000 and 500 go out one after another, and
                    // callBack.onSuccess fires only after the third.
                    doUploadDatas(nextUploadDatas.get(0), pageId, nextUploadDatas, this);
                    return;
                }
                canUploadDotFlag.put(pageId, true);
                if(callBack != null){
                    callBack.onSuccess();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                canUploadDotFlag.put(pageId, true);
                if(callBack != null){
                    callBack.onFail();
                }
            }
        });

    }

    /**
     * Follows the same gating, batching and deletion as saveWriteTask, but reports through
     * IRequestCallback and ends by calling saveWriteIcon for the page. The icon is saved even when
     * the page has no stored dots.
     */
    public static void saveWriteTaskMustSaveIcon(String pageId, boolean needDeleteAllDot, IRequestCallback callBack){
        if(OkHttpRequest.requestIsRunning("write_task_" + pageId) || Boolean.FALSE.equals(canUploadDotFlag.get(pageId))){
            if(callBack != null){
                callBack.onFailure(new Throwable("error"));
            }
            return;
        }

        String userId = UserManager.getUserId();
        if(TextUtils.isEmpty(pageId) || TextUtils.isEmpty(userId)){
            if(callBack != null){
                callBack.onFailure(new Throwable("error"));
            }
            return;
        }
        canUploadDotFlag.put(pageId, false);

        if(needDeleteAllDot){
            AppDatabase.getInstance().drawDotDao().deleteAllUploaded();
        }

        String[] parts = pageId.split("\\.");
        int sBookId = NumberUtil.parseInt(parts[0]);
        int pageNo = NumberUtil.parseInt(parts[1]);
        List<DrawDot> datas = AppDatabase.getInstance().drawDotDao().getAllWithBookAndPageID(sBookId, pageNo);
        if (datas==null||datas.size() <= 0) {
            canUploadDotFlag.put(pageId, true);
            // With nothing to upload, the flag is released and the icon request alone produces the
            // callback result.
            saveWriteIcon(pageId, callBack);
            return;
        }

        LinkedList<DrawDot> thisUploadDatas = new LinkedList<>(datas);
        // 最大上传点数1000点
        final Map<Integer, LinkedList<DrawDot>> nextUploadDatas = new HashMap<>();

        doUploadDatas(thisUploadDatas, pageId, nextUploadDatas, new IResponseView<BaseStringBean>() {
            // Chains batches just as in saveWriteTask; only the final step differs, handing off to
            // saveWriteIcon instead of reporting success directly.
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                canUploadDotFlag.put(pageId, false);
                List<DrawDot> listRecursion = nextUploadDatas.get(1);
                DrawDot[] arr = listRecursion.toArray(new DrawDot[0]);
                AppDatabase.getInstance().drawDotDao().delete(arr);//每次点码删除
                if (nextUploadDatas.get(0) != null) {
                    doUploadDatas(nextUploadDatas.get(0), pageId, nextUploadDatas, this);
                    return;
                }
                canUploadDotFlag.put(pageId, true);
                saveWriteIcon(pageId, callBack);
            }

            // Failure is reported as a generic Throwable, and the server's code and message are
            // not passed on.
            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                canUploadDotFlag.put(pageId, true);
                if(callBack != null){
                    callBack.onFailure(new Throwable("error"));
                }
            }
        });

    }

    /**
     * Sends the next batch of at most 1000 dots from datas. A list of 1000 or fewer goes out
     * whole; a longer one loses its first 1000 entries from the head, and the shortened list
     * becomes the remainder. With 1500 dots, the first call sends 1000 and leaves 500 in slot 0,
     * and the next call sends those 500 and stores null in slot 0. The slots are written after
     * uploadDot is called, and the success callback reads them.
     */
    private static void doUploadDatas(LinkedList<DrawDot> datas, String pageId, Map<Integer, LinkedList<DrawDot>> nextUploadDatas, IResponseView<BaseStringBean> onResponse) {
        if (datas.size() <= 1000) {
            // datas must not be empty, because getFirst and getLast throw on an empty list. Both
            // callers return early on empty pages, and the else branch always leaves at least one
            // dot behind.
            HLog.e(datas.getFirst().getId() + "=>" + datas.getLast().getId());
            // Only @Expose fields are serialised. Stripping the first and last characters removes
            // the JSON array brackets, so the server receives the objects joined by commas.
            String originDotArrayStr = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(datas);
            String dotArrayStr = originDotArrayStr.substring(1, originDotArrayStr.length() - 1);
            uploadDot(dotArrayStr, pageId, datas.size(), onResponse);

            nextUploadDatas.put(0, null);
            nextUploadDatas.put(1, datas);
        } else {
            LinkedList<DrawDot> thisUploadDatas = new LinkedList<>();
            for (int i = 0; i < 1000; i++) {
                // remove() takes from the head, so dots are sent in the order the DAO returned
                // them.
                thisUploadDatas.add(datas.remove());
            }
            String originDotArrayStr = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(thisUploadDatas);
            String dotArrayStr = originDotArrayStr.substring(1, originDotArrayStr.length() - 1);
            uploadDot(dotArrayStr, pageId, thisUploadDatas.size(), onResponse);

            nextUploadDatas.put(0, datas);
            nextUploadDatas.put(1, thisUploadDatas);
        }
    }

    /**
     * Per-page upload gate. An absent key means free, false means an upload chain is running, and
     * true means the last chain finished or failed.
     */
    private final static HashMap<String, Boolean> canUploadDotFlag = new HashMap<>();

    /**
     * 接收离线点码数据并储存
     * @param dot  连接笔写入的点码数据
     */
    public static void receiveOfflineDot(Dot dot) {
        // The stored dot is written through insertWrap, which receives the raw pen Dot.
        DrawDotDao drawDotDao = AppDatabase.getInstance().drawDotDao();
        if ( drawDotDao == null) {
            return;
        }
        drawDotDao.insertWrap(dot);//接受缓存点码直接保存
    }


    /**
     * 上传离线笔记
     * 根据sectionId/ownerId/bookId/pageId  判断是笔记内的点还是纸本的点
     * 笔记规则为:ownerId=32，或 sectionId=0,ownerId=0,bookId=100,pageId=0~255
     */
    public static void uploadOfflineData(final Context context) {
        HLog.e("离线数据或本地缓存点码 开始上传");
        //当前离线点码存储数据库获取
        DrawDotDao drawDotDao = AppDatabase.getInstance().drawDotDao();
        // No stored dots means nothing to upload, so success is broadcast immediately.
        if ( drawDotDao == null || drawDotDao.getAll().isEmpty()) {
            LocalBroadcastUtil.sendBroadcast("CODE_OFFLINE_DATA_UPDATE_SUCCESS");
            return;
        }
        //当前离线点码数据需要上传的数据集合
        final Map<String, List<DrawDot>> uploadNoteDatas = new HashMap<>();
        final Map<String, List<DrawDot>> uploadPaperDatas = new HashMap<>();
        // Each dot goes to one of two maps. The note map is keyed "bookId.pageId" and the paper
        // map is keyed "sectionID.ownerID.bookId.pageId", so each key groups one page's dots in
        // DAO order.
        List<DrawDot> mDatas = drawDotDao.getAll();
        //开集合循环储存离线点码上传数据
        for (DrawDot dot : mDatas) {
            Map<String, List<DrawDot>> tmpMap;
            String addressId = "";
            if ((dot.ownerID == BaseConstant.CODE_POINT_NOTE) || (dot.sectionID == 0 && dot.ownerID == 0 && dot.bookId == 100 && (dot.pageId >= 0 && dot.pageId <= 255))) {
                addressId = dot.bookId + "." + dot.pageId;//本地笔记id为"bookId-->pageId"
                tmpMap = uploadNoteDatas;
            } else {
                //个人用户不上传纸本点码
                if (UserManager.isPersonal()) continue;
                addressId = dot.sectionID + "." + dot.ownerID + "." + dot.bookId + "." + dot.pageId;//保持纸本key一致
                tmpMap = uploadPaperDatas;
            }
            // New groups always start with one dot, so no group list is empty and the null check
            // never skips a dot.
            if (tmpMap.keySet().contains(addressId)) {
                List<DrawDot> list = tmpMap.get(addressId);
                if (list != null) {
                    list.add(dot);
                }
            } else {
                List<DrawDot> list = new ArrayList<>();
                list.add(dot);
                tmpMap.put(addressId, list);
            }
        }

        // The explicit iterator lets unsupported book pages be removed during the loop without a
        // ConcurrentModificationException; their dots remain in the database.
        Iterator<String> iterator = uploadNoteDatas.keySet().iterator();
        while (iterator.hasNext()) {
            String bookPageId = iterator.next();

            if (TextUtils.isEmpty(bookPageId) || !bookPageId.contains(".")) {
                continue;
            }
            String[] split = bookPageId.split("\\.");

            //过滤掉不支持的本子
            BookLibraryDao bookLibraryDao = AppDatabase.getInstance().bookLibraryDao();
            // The key is split into bookId and pageId, which are passed as the two arguments of
            // the support check.
            boolean notSupportedBook = bookLibraryDao.notSupportedBook(NumberUtil.parseInt(split[0]), NumberUtil.parseInt(split[1]));
            if (notSupportedBook) {
                HLog.e("not support book " + bookPageId);
                iterator.remove();
            }
        }


        // Note groups are uploaded first, and any paper groups are handed on only after every note
        // batch succeeds. Paper groups alone go straight to startPaperOfflineDataUpload.
        if (uploadNoteDatas.isEmpty() && uploadPaperDatas.isEmpty()) {
            LocalBroadcastUtil.sendBroadcast("CODE_OFFLINE_DATA_UPDATE_SUCCESS");
        } else if (!uploadNoteDatas.isEmpty()) {
            startNoteOfflineDataUpload(context, uploadNoteDatas, uploadPaperDatas);
        } else {
            startPaperOfflineDataUpload(context, uploadPaperDatas);
        }
    }

    /**
     * Uploads all note batches strictly one after another. position is a one-element array so the
     * anonymous callback can advance the shared index. uploadDatas is never empty here, and its
     * lists are never empty, so finalResult has at least one batch and get(0) is valid.
     */
    private static void startNoteOfflineDataUpload(final Context context, final Map<String, List<DrawDot>> uploadDatas, final Map<String, List<DrawDot>> uploadPaperDatas) {
        final List<OfflineUploadDotBean> finalResult = subSection(uploadDatas);
        final int count = finalResult.size();
        final int[] position = {0};

        uploadDot(processDot2Serverdatas(finalResult.get(position[0]).getDotList()),
                finalResult.get(position[0]).getPage(), finalResult.get(position[0]).getDotList().size(), new IResponseView<BaseStringBean>() {
                    @Override
                    public void onSuccess(BaseStringBean result) {
                        super.onSuccess(result);
                        HLog.e("离线数据或本地缓存点码 本批成功 清除本批点码");
                        // Only the confirmed batch is deleted. If a later batch fails, the earlier
                        // deletions stand and the remaining dots stay stored.
                        AppDatabase.getInstance().drawDotDao().delete(finalResult.get(position[0]).getDotList().toArray(new DrawDot[0]));
                        position[0]++;
                        Intent intentProgress = new Intent("CODE_OFFLINE_DATA_UPLOAD_PROGRESS");

                        // After the last batch, write icons are saved for every note page key and
                        // the pages are checked for sealing. Both requests are issued without
                        // waiting for them to finish.
                        if (position[0] >= count) {
                            HLog.e("离线数据或本地缓存点码 全部上传成功");
                            saveWriteIconList(uploadDatas.keySet());
                            doSealedOperate(uploadDatas);

                            intentProgress.putExtra("progress", 100);
                            if (uploadPaperDatas.isEmpty()) {
                                LocalBroadcastUtil.sendBroadcast("CODE_OFFLINE_DATA_UPDATE_SUCCESS");
                            } else {
                                startPaperOfflineDataUpload(context, uploadPaperDatas);
                            }
                        } else {
                            // Integer percentage of batches done. With 3 batches, the first
                            // success gives 100 * 1 / 3 = 33 and the second gives 66; the last
                            // batch reports 100 above.
                            intentProgress.putExtra("progress", (100 * position[0] / count));
                        }
                        LocalBroadcastUtil.sendBroadcast(intentProgress);
                        // The progress broadcast goes out before the next batch request is made.
                        if (position[0] < count) {
                            HLog.e("离线数据或本地缓存点码 开始上传下一批");
                            uploadDot(processDot2Serverdatas(finalResult.get(position[0]).getDotList()),
                                    finalResult.get(position[0]).getPage(), finalResult.get(position[0]).getDotList().size(), this);
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        super.onFailure(code, msg);
                        HLog.e("离线数据或本地缓存点码 本批上传失败 终止此次操作");
                        LocalBroadcastUtil.sendBroadcast("CODE_OFFLINE_DATA_UPDATE_FAIL");
                    }
                });
    }

    /**
     * Paper dots are not sent; success is broadcast and the paper groups are left in the database.
     */
    private static void startPaperOfflineDataUpload(Context context, Map<String, List<DrawDot>> uploadDatas) {
        //纸本点码不上传，直接通知完成
        LocalBroadcastUtil.sendBroadcast("CODE_OFFLINE_DATA_UPDATE_SUCCESS");
    }

    /**
     * 点码分批，每批最多1000点
     */
    private static List<OfflineUploadDotBean> subSection(Map<String, List<DrawDot>> uploadDatas) {
        List<OfflineUploadDotBean> finalResult = new ArrayList<>();
        for (String key : uploadDatas.keySet()) {
            List<DrawDot> dotList = uploadDatas.get(key);
            if (dotList == null || dotList.isEmpty()) continue;

            int totalCount = dotList.size();
            int batch = totalCount / 1000 + 1;
            boolean batchRemainder = (totalCount % 1000) == 0;

            for (int i = 0; i < batch; i++) {
                List<DrawDot> subList;
                if (i == batch - 1) {
                    if (batchRemainder) break;
                    subList = dotList.subList(i * 1000, totalCount);
                } else {
                    subList = dotList.subList(i * 1000, (i + 1) * 1000);
                }
                OfflineUploadDotBean dotBean = new OfflineUploadDotBean(key, subList);
                finalResult.add(dotBean);
            }
        }
        return finalResult;
    }

    /**
     * 笔记每收集完整'页'数据更新封闭状态
     */
    private static void doSealedOperate(Map<String, List<DrawDot>> uploadDatas) {
        // For each uploaded page, finds its book, then that page's archive area and its frame
        // patches. It posts a sealed state when at least one of the page's dots lies inside a
        // patch. Any page missing a book, area, frame or patch list is skipped.
        if (uploadDatas == null) return;
        Iterator<String> it = uploadDatas.keySet().iterator();
        while (it.hasNext()) {
            String addressId = it.next();
            List<DrawDot> result = uploadDatas.get(addressId);
            if (result == null || result.isEmpty()) continue;
            if (TextUtils.isEmpty(addressId) || !addressId.contains(".")) continue;
            String[] split = addressId.split("\\.");
            BookLibrary targetBookLib = AppDatabase.getInstance().bookLibraryDao().getTargetBookLibrary(NumberUtil.parseInt(split[0]), NumberUtil.parseInt(split[1]));
            if (targetBookLib == null) continue;
            // The area is looked up by the library's sBookId rather than the bookId taken from the
            // key.
            BookArchiveArea targetBookArea = AppDatabase.getInstance().bookArchiveAreaDao().getTargetBookArea(targetBookLib.sBookId, NumberUtil.parseInt(split[1]));
            if (targetBookArea == null || TextUtils.isEmpty(targetBookArea.frame)) continue;
            //解析Frame对应的实体类，判断这组点码中是否有任一点在patch内
            List<NoteFormMetaPageFrameBean> patchs = new Gson().fromJson(targetBookArea.frame, new TypeToken<List<NoteFormMetaPageFrameBean>>() {
            }.getType());
            if (patchs == null || patchs.isEmpty()) continue;
            boolean isContainsPatch = false;
            for (DrawDot data : result) {
                if (checkEachDotInArea(targetBookLib, data, patchs)) {
                    isContainsPatch = true;
                    break;
                }
            }
            if (isContainsPatch) {//在patch 内，上传封闭状态
                // The full "bookId.pageId" key is sent as the page id, together with the library's
                // sBookId.
                doSealedPage(targetBookLib.sBookId,addressId);
            }
        }
    }

    /**
     *判断点是否在任一patch内
     */
    private static boolean checkEachDotInArea(BookLibrary targetBookLib, DrawDot dotOne, List<NoteFormMetaPageFrameBean> patchs) {
        boolean isInPatch = false;//标记某个点是否在patch内
        // The book width and height cancel out: drawX = x * 150 * unit / 25.4, where unit is 1.524
        // when countSize is 12 and 2.031 otherwise. With countSize 12 and x = 10, drawX = 10 *
        // 228.6 / 25.4 = 90. Each coordinate is first combined from its integer part and its
        // f-part by DotUtils.joiningTogether.
        float dotRateWidth = 1.0f / (targetBookLib.width / 150f * 25.4f / (targetBookLib.countSize == 12 ? 1.524f : 2.031f));//宽度比例
        float dotRateHeight = 1.0f / (targetBookLib.height / 150f * 25.4f / ((targetBookLib.countSize == 12 ? 1.524f : 2.031f)));//高度比例
        float x = DotUtils.joiningTogether(dotOne.x, dotOne.fx);
        float y = DotUtils.joiningTogether(dotOne.y, dotOne.fy);
        float drawX = x * targetBookLib.width * dotRateWidth;
        float drawY = y * targetBookLib.height * dotRateHeight;
        for (NoteFormMetaPageFrameBean patch : patchs) {
            if (patch == null) continue;
            // Bounds are inclusive on all four edges, so a dot exactly on a patch border counts as
            // inside. The first matching patch ends the search.
            if ((drawX >= patch.getLeftUpX() && drawY >= patch.getLeftUpY()) && (drawX <= (patch.getLeftUpX() + patch.getWidth()) && drawY <= ((patch.getLeftUpY() + patch.getHeight())))) {
                isInPatch = true;
                break;
            }
        }
        return isInPatch;
    }

    /**
     * 上传封闭状态。
     */
    private static void doSealedPage(String sBookId, String pageId) {
        // Builds a request body for one page holding a single frame with the fixed values below. A
        // success posts CODE_REFRESH_MY_BOOK on the default EventBus; a failure gets only the base
        // handling.
        BookPageBean bookPageBean = new BookPageBean();
        List<BookPageBean.BookPage> bookPageList = new ArrayList<>();
        BookPageBean.BookPage bookPage = new BookPageBean.BookPage();
        bookPage.setPageId(pageId);
        bookPage.setBookId(sBookId);
        List<BookPageBean.Frame> frameList = new ArrayList<>();
        BookPageBean.Frame frame = new BookPageBean.Frame();
        frame.setAreaValue("1");
        frame.setPageType(4);
        frame.setAreaType(13);
        frameList.add(frame);
        bookPage.setFrameList(frameList);
        bookPageList.add(bookPage);
        bookPageBean.setBookPageList(bookPageList);
        new RequestParams().setUrl(GlobalUrl.API_AUTO_SEALED).setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(SealedPageDataBean.class)
                .setOnResponse(new IResponseView<SealedPageDataBean>() {
                    @Override
                    public void onSuccess(SealedPageDataBean result) {
                        super.onSuccess(result);
                        EventBus.getDefault().post(new EventBean(EventBean.CODE_REFRESH_MY_BOOK));
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        super.onFailure(code, msg);
                    }
                })
                .addParamsClass(bookPageBean).request();
    }

    private static String processDot2Serverdatas(List<DrawDot> dotList) {
        String datas = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(dotList);

        return datas.substring(1, datas.length() - 1);
    }

    /**
     * 上传点码数据
     */
    public static void uploadDot(String text, String addressId, int dataCount, IResponseView iResponse) {
        new RequestParams().setUrl(GlobalUrl.API_UPLOAD_DOT).setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("text", text)
                .addParams("addressId", addressId)
                .addParams("dataCount", dataCount)
                .addParams("listID", " ")
                .addParams("studentId", UserManager.getUserId())
                .addTag("write_task_" + addressId)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * Saves the write icon for one page. On success the callback receives the response as JSON on
     * the main thread after 500 ms. On failure it is called at once, with the error message passed
     * as both arguments.
     */
    private static void saveWriteIcon(String pageId, IRequestCallback callBack) {
        String url = GlobalUrl.API_SAVE_WRITE_ICON_V2;
        new RequestParams().setUrl(url)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParamsClass(new WriteIcon(Collections.singletonList(pageId)))
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponse<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        if (callBack == null) return;
                        new Handler(Looper.getMainLooper()).postDelayed(() -> callBack.onSuccess(GsonUtil.toJson(result)), 500);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        if (callBack == null) return;
                        callBack.onError(errorMsg, errorMsg);
                    }
                })
                .request();
    }

    /**
     * Multi-page variant called from outside this class; it adds the custom_header_timeout header.
     * On success it hands the callback an empty string on the main thread after 500 ms.
     */
    public static void saveWriteIcon2(List<String> pageIds, IRequestCallback callback) {
        String url = GlobalUrl.API_SAVE_WRITE_ICON_V2;
        new RequestParams().setUrl(url)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParamsClass(new WriteIcon(pageIds))
                .addHeaders("custom_header_timeout","true")
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponseView<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        super.onSuccess(result);
                        if (callback == null) return;
                        new Handler(Looper.getMainLooper()).postDelayed(() -> callback.onSuccess(""), 500);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        if (callback == null) return;
                        callback.onError(errorMsg, errorMsg);
                    }
                })
                .request();
    }

    /**
     * Sends the note page keys as {"pageIds": [...]} and ignores both the success and the failure
     * result.
     */
    private static void saveWriteIconList(Set<String> pageIds) {
        Map<String, Set<String>> map = new ArrayMap<>();
        map.put("pageIds", pageIds);
        new RequestParams().setUrl(GlobalUrl.API_SAVE_WRITE_ICON_V2)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParamsClass(map)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponse<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {

                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {

                    }
                })
                .request();
    }

}
