/*
 * Uploads pen dots cached in the local Room database to a server, page by page, and shows a
 * self-closing error popup when a step fails. Once the cached count reaches the threshold,
 * identityAuth fetches the student and school ids, then every page id from the database is
 * uploaded in turn. Each page is sent in chunks of at most 1000 dots, each chunk first padded with
 * missing pen-down and pen-up points, and each chunk's rows are deleted after the server accepts
 * it. A static volatile flag acts as the lock that admits one page upload at a time, and the
 * static ids set by authentication are read by every upload request.
 */
package cn.selritor.note.book;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import cn.selritor.note.R;
import cn.selritor.note.bean.HttpResponseString;
import cn.selritor.note.bean.HttpResponseStudentAuth;
import cn.selritor.note.common.ICallBack;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.OkHttpRequest;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.room.AppDatabase;
import cn.selritor.note.room.PaperDot;
import cn.selritor.note.util.HLog;
import cn.selritor.note.widget.pop.NetErrorPop;
import cn.selritor.note.widget.pop.SimpleXPopupCallback;

import com.google.gson.GsonBuilder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.tqltech.tqlpencomm.bean.Dot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PaperPointDBRebuildUtil {

    /**
     * Threshold of cached dots that starts a full upload; chunk size is set separately in
     * doUploadData.
     */
    private static final int UPLOAD_DOT_CHUNK = 300;
    /**
     * Read by uploadDot and saveWriteIcon, so these must be set by authentication or
     * setSchoolAndStudentId first.
     */
    private static String studentId;
    private static String schoolId;
    /**
     * False while a page upload is in progress; every success and failure path sets it back to
     * true.
     */
    private static volatile boolean canUploadDotFlag = true;
    /**
     * Pages with at least one accepted chunk, consumed and cleared by saveWriteIcon.
     */
    private static final ArrayList<String> allUploadPageRecords = new ArrayList<>();

    /**
     * 本地缓存的点数达到300条后，进行身份认证并保存所有页的书写轨迹
     *
     * @param count    数据库总数
     * @param iCallBack 回调
     */
    public static void setCurrentCacheCountAndUpload(Context context, int count, ICallBack iCallBack) {
        // A count of 299 does nothing; 300 or more starts authentication, unless an upload holds
        // the lock.
        if (count >= UPLOAD_DOT_CHUNK && canUploadDotFlag) {
            //认证请求
            identityAuth(UserManager.getUserPhone(), new IResponse<HttpResponseStudentAuth>() {
                @Override
                public void onSuccess(HttpResponseStudentAuth bean) {
                    try {
                        if (TextUtils.equals(bean.getResult(), "success") &&
                                bean.getData() != null) {
                            // Stored before uploading, because each uploadDot request reads these
                            // static fields.
                            studentId = bean.getData().getStudentId();
                            schoolId = bean.getData().getSchoolId();

                            saveWriteTask(context, iCallBack);
                        } else {
                            showNetError(context, bean.getErrorMsg());
                        }

                    } catch (Exception e) {
                        // Any exception, such as getData returning a bean with null fields, is
                        // shown as the generic network error.
                        showNetError(context, null);
                    }
                }

                @Override
                public void onFailure(String code, String errorMsg) {
                    showNetError(context, null);
                }
            });
        }
    }

    /**
     * 设置学校ID和学生ID
     *
     * @param schoolId  学校ID
     * @param studentId 学生ID
     */
    public static void setSchoolAndStudentId(String schoolId, String studentId) {
        PaperPointDBRebuildUtil.schoolId = schoolId;
        PaperPointDBRebuildUtil.studentId = studentId;
    }

    /**
     * 保存指定页的点
     * @param context  上下文
     * @param pageId 纸笔通页码
     * @param iCallBack 回调
     */
    public static void saveWriteTask(Context context, String pageId, ICallBack iCallBack) {


        // The tag matches the one uploadDot adds, so a page whose request is still running is
        // refused.
        if (OkHttpRequest.requestIsRunning("paper_write_task_" + pageId) || !canUploadDotFlag) {
            if (iCallBack != null)
                iCallBack.onFail();
            return;
        }


        // The user id is only checked for being non-empty and is not sent.
        String owner = UserManager.getUserId();
        if (TextUtils.isEmpty(pageId) || TextUtils.isEmpty(owner)) {
            if (iCallBack != null)
                iCallBack.onFail();
            return;
        }

        //加锁，防止并发
        canUploadDotFlag = false;

        //删除已上传的数据
        AppDatabase.getInstance().paperDotDao().deleteAllUploaded();

        // Rows for this page still waiting after the delete of uploaded data above.
        List<PaperDot> allData = AppDatabase.getInstance().paperDotDao().getAllWithPage(pageId);

        if (allData != null && allData.size() > 0) {
            LinkedList<PaperDot> source = new LinkedList<>(allData);
            // The map is reused for every chunk of this page, and doUploadData overwrites both
            // keys each round.
            Map<Integer, LinkedList<PaperDot>> nextUploadDatas = new HashMap<>();//key 0-还需要上传的数据，1-当前已经上传成功的数据
            doUploadData(source, pageId, nextUploadDatas, new IResponse<HttpResponseString>() {
                @Override
                public void onSuccess(HttpResponseString bean) {

                    try {
                        if (bean != null && TextUtils.equals(bean.getResult(), "success")) {

                            if (!allUploadPageRecords.contains(pageId)) {
                                allUploadPageRecords.add(pageId);
                            }

                            canUploadDotFlag = false;//保持加锁状态

                            // Holds the stored rows of the chunk just accepted, without the
                            // generated pen points.
                            List<PaperDot>  currentUploadedData = nextUploadDatas.get(1);

                            //已经上传成功的数据删除
                            AppDatabase.getInstance().paperDotDao().delete(currentUploadedData.toArray(new PaperDot[0]));

                            // A null remainder means the last chunk was accepted; otherwise the
                            // same handler is passed on for the next chunk.
                            if (nextUploadDatas.get(0) != null) {
                                doUploadData(nextUploadDatas.get(0), pageId, nextUploadDatas, this);
                            } else {
                                // The lock is released before onSuccess, so a chained call for the
                                // next page passes the check above.
                                canUploadDotFlag = true;
                                if (iCallBack != null)
                                    iCallBack.onSuccess();
                            }

                        } else {
                            // When the server's pageId text contains this page, all local dots for
                            // the page are deleted before the failure is reported.
                            if (null != bean && !TextUtils.isEmpty(bean.getPageId())) {
                                if (bean.getPageId().contains(pageId))
                                    //清除该页
                                    AppDatabase.getInstance().paperDotDao().deleteAllWithPageID(pageId);
                            }
                            // Throwing routes every rejected response into the catch below, which
                            // unlocks, reports failure and shows the popup; a null response uses
                            // the network error text.
                            throw new Exception(bean != null ? bean.getErrorMsg() :
                                    context.getString(R.string.network_error));
                        }

                    } catch (Exception e) {
                        canUploadDotFlag = true;
                        if (iCallBack != null)
                            iCallBack.onFail();
                        //弹窗
                        showNetError(context, e.getMessage());
                    }
                }

                @Override
                public void onFailure(String code, String errorMsg) {
                    //开锁
                    canUploadDotFlag = true;
                    if (iCallBack != null)
                        iCallBack.onFail();
                    //弹窗
                    showNetError(context, null);
                }
            });
        } else {
            // A page with no pending rows succeeds at once and releases the lock.
            canUploadDotFlag = true;
            if (iCallBack != null)
                iCallBack.onSuccess();
        }
    }

    /**
     * 保存所有已上传轨迹的页的缩略图到服务器
     */
    public static void saveWriteIcon() {

        // Each page's thumbnail request is sent with handlers that ignore the outcome.
        for (String record : allUploadPageRecords) {
            saveWriteIcon(record, new IResponse<String>() {
                @Override
                public void onSuccess(String bean) {

                }

                @Override
                public void onFailure(String code, String errorMsg) {

                }
            });
        }

        // Cleared right after sending, so a page whose thumbnail request fails is not sent again
        // from this list.
        allUploadPageRecords.clear();
    }

    /**
     * 依次保存本地所有页的点
     *
     * @param iCallBack 回调
     */
    private static void saveWriteTask(Context context, ICallBack iCallBack) {

        // getAll yields page ids here, and each is uploaded in turn.
        LinkedList<String> source = new LinkedList<>(
                AppDatabase.getInstance().paperDotDao().getAll());

        if (source.isEmpty()) {
            if (iCallBack != null)
                iCallBack.onSuccess();
            return;
        }

        saveWriteTask(context, source.getFirst(), new ICallBack() {
            @Override
            public void onSuccess() {
                // Drops the page just finished; the next page starts only after the previous one
                // has fully succeeded.
                source.remove();
                if (source.isEmpty()) {
                    if (iCallBack != null)
                        iCallBack.onSuccess();
                } else {
                    saveWriteTask(context, source.getFirst(), this);
                }
            }

            @Override
            public void onFail() {
                // The first failing page ends the chain, and pages after it stay in the database
                // for a later run.
                if (iCallBack != null)
                    iCallBack.onFail();
            }
        });
    }

    /**
     * 保存操作
     *
     * @param source         原始数据
     * @param addressId      纸笔通编码
     * @param nextUploadData 需要后续操作的数据
     * @param callBack       回调
     */
    private static void doUploadData(LinkedList<PaperDot> source, String addressId, Map<Integer, LinkedList<PaperDot>> nextUploadData, IResponse callBack) {

        // Callers only pass a non-empty list, so getFirst and getLast below always have an
        // element.
        if (source.size() <= 1000) {

            HLog.e("paper point " + source.getFirst().getId() + "=>" + source.getLast().getId());
            LinkedList<PaperDot> list2json = check(source);
            // Only fields marked with @Expose are serialized.
            String text = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(list2json);
            // Cutting the first and last characters removes the array brackets, sending
            // comma-separated objects; dataCount includes the generated pen points.
            uploadDot(text.substring(1, text.length() - 1), addressId, list2json.size(), callBack);

            //保存完毕，后续无数据
            nextUploadData.put(0, null);
            // The original rows are stored, not list2json, so the later delete targets only rows
            // that exist in the database.
            nextUploadData.put(1, source);

        } else {

            //分割点
            LinkedList<PaperDot> list = new LinkedList<>();
            for (int i = 0; i < 1000; i++) {
                // Takes points from the head in order; with 2500 dots, requests carry 1000, 1000
                // and then 500.
                list.add(source.remove());
            }

            //转json
            LinkedList<PaperDot> list2json = check(list);
            String text = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(list2json);
            uploadDot(text.substring(1, text.length() - 1), addressId, list2json.size(), callBack);

            //剩余的点放到下次保存数据中
            nextUploadData.put(0, source);
            nextUploadData.put(1, list);
        }
    }

    /**
     * 检查点序列，在轨迹的连接处加入抬落笔点
     * 例如： DOWN, MOVE, MOVE, UP, DOWN, MOVE, MOVE, UP ...
     *
     * @param source 源
     * @return 补全抬落笔点后的列表
     */
    public static LinkedList<PaperDot> check(LinkedList<PaperDot> source) {

        // First pass: where the next id is not this id + 1, a pen-up is inserted unless the point
        // already is one. The last point is skipped here.
        LinkedList<PaperDot> list1 = new LinkedList<>();
        // In the first pass, the last point is never checked, because it has no successor to
        // compare ids with.
        int i = 0;
        while (i < source.size()) {
            PaperDot p = source.get(i);
            list1.add(p);
            if (i != source.size() - 1) {
                if (source.get(i + 1).getId() != p.getId() + 1 && p.getType() != Dot.DotType.PEN_UP.ordinal()) {//id不连续
                    list1.add(generateDot(p, Dot.DotType.PEN_UP.ordinal()));//补一次抬笔
                }
            }

            i++;
        }

        // In the second pass, ids 5 DOWN, 6 MOVE, 9 MOVE, 10 UP become DOWN, MOVE, UP after the
        // first pass; then a DOWN is added after that UP, because MOVE follows it, giving DOWN,
        // MOVE, UP, DOWN, MOVE, UP.
        LinkedList<PaperDot> list = new LinkedList<>();
        i = 0;
        while (i < list1.size()) {
            PaperDot p = list1.get(i);
            if (i == 0) {//开头
                if (p.getType() != Dot.DotType.PEN_DOWN.ordinal()) {//开头第一个点不是落笔点
                    list.add(generateDot(p, Dot.DotType.PEN_DOWN.ordinal()));//补一次落笔
                }
                list.add(p);
            } else if (i == list1.size() - 1) {//结尾 必须是抬笔点
                list.add(p);
                if (p.getType() != Dot.DotType.PEN_UP.ordinal()) {// 不是抬笔点 补抬笔点
                    list.add(generateDot(p, Dot.DotType.PEN_UP.ordinal()));//补一次抬笔
                }
            } else {
                if (p.getType() == Dot.DotType.PEN_DOWN.ordinal()) {//落笔点前一个点 不是抬笔点 补抬笔点
                    if (list1.get(i - 1).getType() != Dot.DotType.PEN_UP.ordinal()) {
                        list.add(generateDot(p, Dot.DotType.PEN_UP.ordinal()));//补一次抬笔
                    }
                    list.add(p);
                } else if (p.getType() == Dot.DotType.PEN_UP.ordinal()) {//抬笔点后一个点 不是落笔点 补落笔点
                    list.add(p);
                    if (list1.get(i + 1).getType() != Dot.DotType.PEN_DOWN.ordinal()) {
                        list.add(generateDot(p, Dot.DotType.PEN_DOWN.ordinal()));//补一次落笔
                    }
                } else {
                    list.add(p);
                }
            }
            i++;
        }

        return list;
    }

    /**
     * 新构造一个点数据对象，用于补充不存在的抬笔、落笔点
     *
     * @param from 源
     * @param type 类型
     * @return PaperDot
     */
    private static PaperDot generateDot(PaperDot from, int type) {
        // Copies position, fraction and force from the neighbour; the id is not copied.
        PaperDot to = new PaperDot();
        to.setX(from.getX());
        to.setY(from.getY());
        to.setFx(from.getFx());
        to.setFy(from.getFy());
        to.setForce(from.getForce());
        to.setType(type);
        return to;
    }

    /**
     * Together these make repeated errors reuse one open popup instead of stacking new ones.
     */
    private static boolean isShowPop;
    private static NetErrorPop pop;

    public static void showNetError(Context context, String errorMsg) {

        // An open popup only gets its text replaced and its countdown restarted.
        if (isShowPop) {
            updateMsg(context, errorMsg);
            return;
        }

        isShowPop = true;

        if (pop == null) {
            pop = new NetErrorPop(context);
        }

        if (pop.isShow()) {
            updateMsg(context, errorMsg);
        } else {
            // Touch outside and back press cannot close it, so it closes through the countdown or
            // its own button.
            new XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .setPopupCallback(new SimpleXPopupCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                            // Resetting both lets the next error build a new popup.
                            pop = null;
                            isShowPop = false;
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {
                            super.onShow(popupView);
                            // The text is set once the popup is shown, so its views can be found.
                            updateMsg(context, errorMsg);
                        }
                    }).asCustom(pop)
                    .show();
        }
    }

    /**
     * The single countdown that closes the popup; a new message cancels the old one.
     */
    private static CountDownTimer timer;

    private static void updateMsg(Context context, String errorMsg) {

        try {
            TextView msgText = pop.getPopupImplView().findViewById(R.id.msg);
            TextView sure = pop.getPopupImplView().findViewById(R.id.sure);

            // An empty message falls back to the network error string.
            msgText.post(() -> msgText.setText(TextUtils.isEmpty(errorMsg)
                    ? context.getString(R.string.network_error)
                    : errorMsg));

            if (timer != null) {
                timer.cancel();
            }

            // The popup closes after 3 seconds, with 1-second ticks.
            timer = new CountDownTimer(3000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Adding 1 rounds up the remaining seconds: 2999 ms left shows 3.
                    sure.post(() -> sure.setText(String.format(context.getString(R.string.sure_timer), millisUntilFinished / 1000 + 1)));
                }

                @Override
                public void onFinish() {
                    if (pop != null)
                        pop.dismiss();
                    pop = null;
                    isShowPop = false;
                    timer = null;
                }
            };
            timer.start();

        } catch (Exception ignored) {

        }

    }

    //*******************************************接口*****************************************

    /**
     * authentication interface 身份认证接口
     */
    public static void identityAuth(String userMobile, IResponse callBack) {
        // Posts the phone number as JSON and parses the reply as HttpResponseStudentAuth.
        new RequestParams()
                .setUrl(GlobalUrl.API_SCHOOL_IDENTITY_AUTHENTICATION)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("userMobile", userMobile)
                .setOnResponseClass(HttpResponseStudentAuth.class)
                .setOnResponse(callBack)
                .request();
    }

    /**
     * upload dot interface 上传点接口
     */
    public static void uploadDot(String text, String addressId, int dataCount, IResponse callBack) {
        new RequestParams()
                .setUrl(GlobalUrl.API_SCHOOL_PAPER_SAVE_POINT)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("studentId", studentId)
                .addParams("dataCount", dataCount)
                .addParams("text", text)
                .addParams("addressId", addressId)
                .addParams("schoolId", schoolId)
                .addTag("paper_write_task_" + addressId)
                .setOnResponseClass(HttpResponseString.class)
                .setOnResponse(callBack)
                .request();
    }

    /**
     * 保存指定页的缩略图到服务器
     */
    public static void saveWriteIcon(String pageId, IResponse callBack) {

        new RequestParams()
                .setUrl(GlobalUrl.API_SCHOOL_PAPER_SAVE_WRITE_ICON)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("studentId", studentId)
                .addParams("type", "0")
                .addParams("pageId", pageId)
                .addParams("schoolId", schoolId)
                .setOnResponseClass(HttpResponseString.class)
                .setOnResponse(callBack)
                .request();
    }
}
