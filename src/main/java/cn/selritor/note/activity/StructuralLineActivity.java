/*
 * Shows the handwritten regions of one table member, or of every member of the group that member
 * belongs to, as cropped image rows. Each row can be renamed, commented on, given pictures, or
 * sent on to a lesson screen. initData reads the intent, and init builds the member request. The
 * presenter answers through getCommentImgSuccess, which passes the returned pages through cut one
 * at a time; cut crops each region out of the scaled page bitmap into the shared list the adapter
 * shows. Sending runs recognizeHandwrite, which OCRs unread crops on the thread pool and retries
 * until all succeed or 30 s of errors pass. prepareDataToGoodTeacherPlatform then turns the OCR
 * text into a joined string or a nested score tree for the chosen activity.
 */
package cn.selritor.note.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.selritor.note.R;
import cn.selritor.note.adapter.StructuralLineAdapter;
import cn.selritor.note.bean.GoodTeacherUser;
import cn.selritor.note.bean.LookPictureBean;
import cn.selritor.note.bean.StructuralAttrRateResult;
import cn.selritor.note.bean.StructuralBean;
import cn.selritor.note.bean.StructuralImgResult;
import cn.selritor.note.bean.StructuralMapperCommentResult;
import cn.selritor.note.bean.StructuralMapperResult;
import cn.selritor.note.bean.StructuralRequest;
import cn.selritor.note.common.OnSimpleCallback;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.ActivityStructuralLineBinding;
import cn.selritor.note.net.ocr.HandWriteCallback;
import cn.selritor.note.net.ocr.HandWriteRequest;
import cn.selritor.note.presenter.TablePresenter;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.GlideEngine;
import cn.selritor.note.util.GsonUtil;
import cn.selritor.note.util.HLog;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.util.NumberUtil;
import cn.selritor.note.util.StringUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.view.TableView;
import cn.selritor.note.widget.LayoutTitleActivity;
import cn.selritor.note.widget.pop.StructuralEditPop;
import cn.selritor.note.widget.pop.StructuralPop;
import cn.selritor.note.widget.pop.StructuralSelectPop;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements TableView so TablePresenter can report back. The get, rename, comment and img calls
 * show the loading view first, and their success callbacks or onFailure hide it again.
 */
public class StructuralLineActivity extends BaseActivity<TablePresenter, ActivityStructuralLineBinding> implements TableView {
    /**
     * Recognition modes. NORMAL reads every crop and yields one joined string. RATE reads only
     * rate-area crops and builds a nested score tree.
     */
    private static final int RECOGNIZE_NORMAL = 0;
    private static final int RECOGNIZE_RATE = 1;
    private String id;
    private String bookId;
    /**
     * Position of the member being shown. The intent value -1 means nothing is loaded.
     */
    private int index;
    /**
     * Target width in pixels that page bitmaps are scaled to. It is 1240 when the intent lacks it.
     */
    private int width;
    /**
     * Table and group mapping received through the intent. Renames write new names back into it,
     * and init reads names from it.
     */
    private StructuralMapperResult data;
    private StructuralLineAdapter adapter;
    /**
     * Raw pages from the last fetch, kept so the rate tree can be built from all regions later,
     * not only from the cropped ones.
     */
    private final List<StructuralMapperCommentResult.DataBean> allData = new ArrayList<>();
    /**
     * Cropped region beans shared with the adapter. Being copy-on-write, the streams and loops
     * over it work on a snapshot while cut appends beans.
     */
    private final CopyOnWriteArrayList<StructuralBean> list = new CopyOnWriteArrayList<>();
    private static final int keepAliveTime = 30;
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Example: with 8 cores, min(7, 4) is 4, so 4 core threads and a maximum of 17. With 1 core,
     * min(0, 4) is 0, which is raised to 2, and the maximum is 3.
     */
    private static final int corePoolSize = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    private static final int maximumPoolSize = CPU_COUNT * 2 + 1;

    /**
     * With an unbounded queue, ThreadPoolExecutor adds threads only up to corePoolSize; further
     * OCR tasks wait in the queue.
     */
    private final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, TimeUnit.SECONDS, new LinkedBlockingDeque<>());
    /**
     * True when the shown index belongs to a group. It decides how many pages are cut and which
     * rename type is sent.
     */
    private boolean isGroup = false;
    /**
     * Index and table-id pairs sent in the fetch request. For a group, its size is also the number
     * of pages getCommentImgSuccess cuts.
     */
    private ArrayList<StructuralRequest.Data> member = new ArrayList<>();
    /**
     * Scale from page pixel coordinates to the display width. cut sets it for each page and uses
     * it for both the Glide size and the crop rectangles.
     */
    private float fator = 1;
    /**
     * Set by any OCR task that gets an error reply during the current round.
     */
    private boolean recongnizeHasError = false;
    /**
     * Time of the first failed round since the last success or give-up. It is 0 when no failure is
     * pending, and it bounds retries to 30 s.
     */
    private long recongnizeOccurTime = 0;

    @Override
    protected void onDestroy() {
        // Matches the register in initData.
        EventBus.getDefault().unregister(this);
        try {
            // shutdown lets queued OCR tasks finish; onDestroy waits at most 2 s for them to end.
            threadPoolExecutor.shutdown();
            // Wait a while for existing tasks to terminate
            threadPoolExecutor.awaitTermination(2, TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * The book id goes under the key id and the member position under position; initData reads
     * them back into bookId and index.
     */
    public static void startActivity(Context mContext, String title, String id, int width, int height, int position, StructuralMapperResult data) {
        Intent intent = new Intent(mContext, StructuralLineActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        intent.putExtra("width", width);
        intent.putExtra("height", height);
        intent.putExtra("position", position);
        intent.putExtra("data", data);
        mContext.startActivity(intent);
    }

    @Override
    protected TablePresenter createPresenter() {
        return new TablePresenter(this);
    }

    @Override
    public void onFailure(String msg) {
        hideLoading();
        ToastUtil.showToast(msg);
    }

    @Override
    public void identify(GoodTeacherUser.DataBean data) {
        // An error message from the identity check is shown in a view-only confirm dialog, and
        // nothing is cached. A null result falls to the else branch, which stores its JSON and
        // hides the send button.
        if (data != null && !TextUtils.isEmpty(data.getError())) {
            new XPopup.Builder(this)
                    .isViewMode(true)
                    .asConfirm("提示", data.getError(), null, "确认"
                            , null, null, true)
                    .show();
        } else {
            UserManager.saveGoodTeacherIdentity(new Gson().toJson(data));
            mBinding.send.setVisibility(data != null && !data.getGradeSubjectInfoList().isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        mBinding.getRoot().setBackgroundColor(Color.parseColor("#39394c"));
        GoodTeacherUser.DataBean identity = UserManager.getGoodTeacherIdentity();
        // A cached identity skips the network check. Without one, identify sets the send button
        // once the presenter answers.
        if (identity == null) {
            mPresenter.goodTeacherIdentify();
        } else {
            mBinding.send.setVisibility(!identity.getGradeSubjectInfoList().isEmpty() ? View.VISIBLE : View.GONE);
        }
        String title = getIntent().getStringExtra("title");
        bookId = getIntent().getStringExtra("id");
        width = getIntent().getIntExtra("width", 1240);
        mBinding.layoutTitle.setTitle(title);
        mBinding.layoutTitle.setIcon(R.mipmap.menu);
        adapter = new StructuralLineAdapter(StructuralLineActivity.this, list);
        mBinding.recyclerView.setAdapter(adapter);
        data = (StructuralMapperResult) getIntent().getSerializableExtra("data");
        index = getIntent().getIntExtra("position", -1);
        // A missing mapping or position leaves the list empty, and no fetch is made.
        if (data == null || index == -1) return;
        init();
    }

    /**
     * Clears the previous request state, because it also runs again when onActivityResult brings
     * back another position. If a group contains the index, every member index of that group is
     * matched against all tables to collect pairs, and the label and id come from the group.
     * Otherwise the table member with that index supplies its own id and name.
     */
    private void init() {
        isGroup = false;
        id = null;
        member.clear();
        for (StructuralMapperResult.PdfTableGroup group : data.getGroup()) {
            if (group.getMember().contains(index)) {
                isGroup = true;
                id = group.getId();
                for (Integer newIndex : group.getMember()) {
                    for (StructuralMapperResult.PdfTable table : data.getTable()) {
                        for (StructuralMapperResult.PdfTableMember member : table.getMember()) {
                            if (member.getIndex() == newIndex) {
                                this.member.add(new StructuralRequest.Data(member.getIndex(), table.getId()));
                            }
                        }
                    }
                }
                mBinding.name.setText(group.getName());
                showLoading();
                mPresenter.get(new StructuralRequest(bookId, member));
                // Only the first group containing the index is used. The group branch returns
                // before the single-member scan.
                break;
            }
        }
        if (isGroup) return;
        for (StructuralMapperResult.PdfTable table : data.getTable()) {
            for (StructuralMapperResult.PdfTableMember member : table.getMember()) {
                if (member.getIndex() == index) {
                    id = member.getId();
                    this.member.add(new StructuralRequest.Data(member.getIndex(), table.getId()));
                    mBinding.name.setText(member.getName());
                    showLoading();
                    mPresenter.get(new StructuralRequest(bookId, this.member));
                    break;
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with a different position reloads the screen for that member. The same
        // position, or none, changes nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                int position = data.getIntExtra("position", -1);
                if (data != null && position != -1) {
                    if (position != index) {
                        index = position;
                        init();
                    }
                }
            }
        }
    }

    @Override
    public void getCommentImgSuccess(List<StructuralMapperCommentResult.DataBean> data) {
        // An empty page list clears both stores and the adapter and ends loading here, since there
        // is no first page for cut.
        if (data.isEmpty()) {
            this.allData.clear();
            list.clear();
            adapter.setNewData(null);
            hideLoading();
            return;
        }
        this.allData.clear();
        this.allData.addAll(data);
        list.clear();
        adapter.setNewData(null);
        // Pages are cut one at a time. Each cut ends in the callback, which bumps pos and starts
        // the next page, so crops land in list in page order.
        final int[] pos = {0};
        cut(data.get(pos[0]), new OnSimpleCallback() {
            @Override
            public void onResult() {
                pos[0]++;
                // For a group, cutting continues until as many pages as requested member pairs are
                // done. A single member uses only the first page.
                if (isGroup) {
                    if (pos[0] == member.size()) {
                        // The adapter is updated on the main looper because the callback comes
                        // from inside cut. The widest crop's unscaled width is set before the data
                        // is handed over.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            hideLoading();
                            int maxWidth = 0;
                            for (StructuralBean bean : list) if (bean.getWidth() > maxWidth) maxWidth = bean.getWidth();
                            adapter.setMaxWidth(maxWidth).setNewData(list);
                        });
                    } else cut(data.get(pos[0]), this);
                } else {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        hideLoading();
                        int maxWidth = 0;
                        for (StructuralBean bean : list) if (bean.getWidth() > maxWidth) maxWidth = bean.getWidth();
                        adapter.setMaxWidth(maxWidth).setNewData(list);
                    });
                }
            }
        });
    }

    /**
     * Loads one page image scaled to the display width and crops each kept region into a
     * StructuralBean with its remark and pictures. It calls callBack once per page, whether the
     * load worked or failed.
     */
    private void cut(StructuralMapperCommentResult.DataBean page, OnSimpleCallback callBack) {
        // Keeps regions that have an attribute and either no rate, no rate index, or a level above
        // the total level; those are the score cells below the title rows. Example: level 3 of
        // totalLevel 2 is kept, but level 2 of 2 is dropped.
        final List<StructuralMapperCommentResult.CellInfo>[] data = new List[]{page.getRegion().stream().filter(x -> x.getAttr() != null && (x.getRate() == null || x.getRate().getIndex() == null || (x.getRate().getLevel() != null && x.getRate().getTotalLevel() != null && x.getRate().getLevel() > x.getRate().getTotalLevel()))).collect(Collectors.toList())};
        // A page with nothing kept calls back at once, so the page chain does not stall.
        if (data[0] == null || data[0].isEmpty()) {
            if (callBack != null) callBack.onResult();
            return;
        }
        // Example: width 1240 and page width 2480 give 0.5, so the bitmap is loaded at 1240 wide
        // and at half the page height.
        fator = width * 1.0f / page.getWidth();
        Glide.with(this).asBitmap().override((int) (page.getWidth() * fator), (int) (page.getHeight() * fator)).load(page.getWriteIcon())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Size before this page's beans, so the callback fires only after every
                        // kept region of this page has been added.
                        int size = list.size();
                        for (StructuralMapperCommentResult.CellInfo info : data[0]) {
                            String comment = null;
                            final List<StructuralImgResult.DataBean> imgs = new ArrayList<>();
                            // Only the first remark with this region id becomes the comment, while
                            // every picture with the id is collected.
                            for (StructuralMapperCommentResult.Remark remark : page.getRemark())
                                if (TextUtils.equals(remark.getRegionId(), info.getId())) {
                                    comment = remark.getContent();
                                    break;
                                }
                            for (StructuralImgResult.DataBean img : page.getImgList())
                                if (TextUtils.equals(img.getRegionId(), info.getId())) imgs.add(img);
                            // Corner 0 is top-left, corner 1 gives the right edge and corner 2 the
                            // bottom edge. With fator 0.5, corners at x 100 and 500 and y 200 and
                            // 600 give a 200 × 200 crop at (50, 100). The last argument is the
                            // unscaled width, 400 here, which the adapter's max width is built
                            // from.
                            list.add(new StructuralBean(page.getPageNum(), info.getId(), info.getAttr().getName(), comment,
                                    imgs,
                                    Bitmap.createBitmap(resource, (int) (info.getPos().get(0).getX() * fator), (int) (info.getPos().get(0).getY() * fator), (int) ((info.getPos().get(1).getX() - info.getPos().get(0).getX()) * fator), (int) ((info.getPos().get(2).getY() - info.getPos().get(0).getY()) * fator)),
                                    info.getRate(), info.getPos().get(1).getX() - info.getPos().get(0).getX()
                            ));
                            if (list.size() == size + data[0].size()) {
                                if (callBack != null) callBack.onResult();
                            }
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // A failed load adds no beans for the page but still moves the chain on.
                        if (callBack != null) callBack.onResult();
                    }
                });
    }

    /**
     * Picks the crops for the mode, OCRs only those not yet recognized, and hands the whole picked
     * set to prepareDataToGoodTeacherPlatform when every task is done. Recognized beans are
     * skipped, so a retry after errors resends only the ones that failed.
     */
    private void recognizeHandwrite(int type, Class target) {
        List<StructuralBean> original = list.stream().filter(x -> (type == RECOGNIZE_NORMAL) || (type == RECOGNIZE_RATE && x.isRateArea())).collect(Collectors.toList());
        boolean allRecognize = true;
        for (StructuralBean bean : original) allRecognize &= bean.isRecognize();
        // allRecognize starts true, so an empty selection or an already read one goes straight on
        // without a token request.
        if (allRecognize) {
            prepareDataToGoodTeacherPlatform(type, target, original);
            return;
        }
        // Reset for this round; any task that gets an error reply sets it again.
        recongnizeHasError = false;
        final List<StructuralBean> ocrs = original.stream().filter(x -> !x.isRecognize()).collect(Collectors.toList());
        //百度OCR
        showLoadingWithHint(getString(type == RECOGNIZE_RATE ? R.string.handwrite_recognize_rate_ing : R.string.handwrite_recognize_ing));
        HandWriteRequest.getAccessToken(new HandWriteCallback() {
            @Override
            public void onResult(String token) {
                // Without a token, no task is started and loading ends with a toast.
                if (TextUtils.isEmpty(token)) {
                    hideLoading();
                    ToastUtil.showToast(R.string.bai_du_bce_invalid_token);
                    return;
                }
                //发起OCR解析
                AtomicInteger latch = new AtomicInteger(0);
                for (StructuralBean item : ocrs) {
                    // After onDestroy has shut the pool down, no further tasks are queued.
                    if (threadPoolExecutor.isShutdown()) return;
                    threadPoolExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // The saved file is named ocr, then the bean index, then its region
                            // id.
                            String name = item.getIndex() + item.getId();
                            ImageLoader.saveBitmap(item.getBitmap(), "ocr" + name, new ImageLoader.saveBitmapListener() {
                                @Override
                                public void onSaveSuccess(File file) {
                                    HandWriteRequest.handwriting(file, token, new HandWriteCallback() {
                                        @Override
                                        public void onResult(String x) {
                                            // Any reply other than the literal error marks the
                                            // bean recognized. Non-rate crops keep the reply as it
                                            // is.
                                            if (!TextUtils.equals("error", x)) {
                                                item.setRecognize(true);
                                                if (item.isRateArea()) {
                                                    // The mark method ignores the reply and takes the
                                                    // score already stored in the rate.
                                                    if (TextUtils.equals(StringUtil.replaceBlank(item.getRate().getMethod()), getString(R.string.rate_area_method_mark))) {
                                                        item.setOcrResult(item.getRate().getScore());
                                                    } else if (TextUtils.equals(item.getRate().getMethod(), getString(R.string.rate_area_method_char))) {
                                                        // The char method keeps the reply only when the
                                                        // digits_abc string contains it; otherwise it stores
                                                        // an empty string.
                                                        item.setOcrResult(getString(R.string.digits_abc).contains(x) ? x : "");
                                                    } else if (TextUtils.equals(item.getRate().getMethod(), getString(R.string.rate_area_method_digit))) {
                                                        // The digit method maps /, \ and | to 1. Example: a
                                                        // reply 7| becomes 71. A result that
                                                        // NumberUtil.isNumeric rejects is stored as 0.
                                                        String back = StringUtil.replaceBlank(x);
                                                        StringBuilder builder = new StringBuilder();
                                                        for (char c : back.toCharArray()) {
                                                            Object temp = c;
                                                            if (Arrays.asList("/", "\\", "|").contains(String.valueOf(c))) temp = '1';
                                                            builder.append(temp);
                                                        }
                                                        item.setOcrResult(NumberUtil.isNumeric(builder.toString()) ? builder.toString() : "0");
                                                    } else item.setOcrResult(x);
                                                } else item.setOcrResult(x);
                                            } else {
                                                recongnizeHasError = true;
                                            }
                                            // When the last task finishes and there were errors,
                                            // the time of the first failed round is kept and
                                            // recognition runs again. Once more than 30000 ms have
                                            // passed since that failure, it gives up with a toast.
                                            // Example: failures starting at 0 s stop at the first
                                            // round ending after 30 s. A clean round clears both
                                            // fields and moves on.
                                            if (latch.incrementAndGet() == ocrs.size()) {
                                                if (recongnizeHasError) {
                                                    if (recongnizeOccurTime == 0) recongnizeOccurTime = System.currentTimeMillis();
                                                    if (System.currentTimeMillis() - recongnizeOccurTime > 30 * 1000) {
                                                        recongnizeHasError = false;
                                                        recongnizeOccurTime = 0;
                                                        hideLoading();
                                                        ToastUtil.showToast(R.string.bai_du_bce_occur_error);
                                                    } else recognizeHandwrite(type, target);
                                                } else {
                                                    recongnizeHasError = false;
                                                    recongnizeOccurTime = 0;
                                                    hideLoading();
                                                    prepareDataToGoodTeacherPlatform(type, target, original);
                                                }
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onSaveFailure() {
                                    // A failed save counts toward the tally like a reply, but does
                                    // not set the error flag itself.
                                    if (latch.incrementAndGet() == ocrs.size()) {
                                        if (recongnizeHasError) {
                                            if (recongnizeOccurTime == 0) recongnizeOccurTime = System.currentTimeMillis();
                                            if (System.currentTimeMillis() - recongnizeOccurTime > 30 * 1000) {
                                                recongnizeHasError = false;
                                                recongnizeOccurTime = 0;
                                                hideLoading();
                                                ToastUtil.showToast(R.string.bai_du_bce_occur_error);
                                            } else recognizeHandwrite(type, target);
                                        } else {
                                            recongnizeHasError = false;
                                            recongnizeOccurTime = 0;
                                            hideLoading();
                                            prepareDataToGoodTeacherPlatform(type, target, original);
                                        }
                                    }
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
        mBinding.layoutTitle.setOnClickSaveListener(new LayoutTitleActivity.OnClickSaveListener() {
            @Override
            public void onClickScan() {
                // Opens the overview screen with the same mapping; a position it returns arrives
                // through onActivityResult.
                StructuralActivity.startActivity(StructuralLineActivity.this, mBinding.layoutTitle.getTitle(), bookId, data);
            }

            @Override
            public void onClickSave() {
            }
        });
        // The rename type is 1 for a group and 2 for a single member, the same codes
        // ReceiveStructuralRename checks.
        mBinding.name.setOnClickListener(v -> new XPopup.Builder(this)
                .asCustom(new StructuralPop(this).setOnSelectListener(() -> new XPopup.Builder(this)
                        .asInputConfirm(getString(R.string.rename), null, mBinding.name.getText().toString(), getString(R.string.plz_input_name), text -> {
                            showLoading();
                            mPresenter.rename(-1, id, text, isGroup ? 1 : 2, bookId);
                        }, null, R.layout._xpopup_center_impl_confirm_override)
                        .show()))
                .show());
        mBinding.send.setOnClickListener(v -> {
            // The picker is told whether any crop is a rate area.
            List<StructuralBean> rates = list.stream().filter(x -> x.isRateArea()).collect(Collectors.toList());
            new XPopup.Builder(this)
                    .asCustom(new StructuralSelectPop(this, !rates.isEmpty())
                            .setOnSelectListener(new StructuralSelectPop.OnSelectCallback() {
                                @Override
                                public void personalLesson() {
                                    // Personal lessons read every crop and get one joined string.
                                    recognizeHandwrite(RECOGNIZE_NORMAL, PrepareLessonActivity.class);
                                }

                                @Override
                                public void publicLesson() {
                                    // Public and listening lessons read only rate areas and get
                                    // the score tree.
                                    recognizeHandwrite(RECOGNIZE_RATE, PublicLessonActivity.class);
                                }

                                @Override
                                public void listenLesson() {
                                    recognizeHandwrite(RECOGNIZE_RATE, PublicListenLessonActivity.class);
                                }
                            }))
                    .show();
        });
        // The edit, img and iv buttons on a row open the comment editor, the gallery and the
        // full-size crop.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            StructuralBean item = (StructuralBean) adapter.getData().get(position);
            if (view.getId() == R.id.edit) {
                new XPopup.Builder(this).popupAnimation(PopupAnimation.TranslateFromTop)
                        .isViewMode(true)
                        .autoFocusEditText(true)
                        .autoOpenSoftInput(true)
                        .asCustom(new StructuralEditPop(this, item.getContent()).setOnResultCallback(content -> {
                            showLoading();
                            mPresenter.comment(position, item.getIndex(), item.getId(), content, bookId);
                        })).show();
            } else if (view.getId() == R.id.img) {
                List<StructuralImgResult.DataBean> pics = item.getPics();
                // Each row holds at most 6 pictures. With 4 already attached, the gallery allows 2
                // more.
                if (pics.size() >= 6) {
                    ToastUtil.showToast(R.string.structural_img_limit);
                    return;
                }
                PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(6 - pics.size())
                        .isFastSlidingSelect(true)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                List<File> list = new ArrayList<>();
                                // This local list shadows the field and holds only the chosen
                                // files.
                                for (LocalMedia media : result) list.add(new File(media.getRealPath()));
                                showLoading();
                                mPresenter.img(position, item.getIndex(), item.getId(), list, bookId);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            } else if (view.getId() == R.id.iv) {
                // The crop is handed over as the only entry of LookPictureMessageActivity's static
                // list and opened at index 0.
                LookPictureMessageActivity.mList = Collections.singletonList(new LookPictureBean().setDrawable(new BitmapDrawable(getResources(), item.getBitmap())));
                LookPictureMessageActivity.startActivity(StructuralLineActivity.this, 0);
            }
        });
    }

    /**
     * Turns the recognized crops into the payload for the target screen. NORMAL joins names and
     * values into one string, and RATE builds a tree for each rate index from allData, filling
     * leaves from the crops' OCR results.
     */
    private void prepareDataToGoodTeacherPlatform(int type, Class target, List<StructuralBean> data) {
        if (type == RECOGNIZE_NORMAL) {
            // The LinkedHashMap keeps first-seen order, and a repeated name keeps its place but
            // takes the later value. Example: A→x and B→y give "A:x<br>B:y".
            String s = data.stream().collect(LinkedHashMap::new, ((map, item) -> map.put(item.getSpecialName(), item.getOcrResult())), Map::putAll).entrySet()
                    .stream()
                    .map(entry -> entry.getKey() + ":" + entry.getValue())
                    .collect(Collectors.joining("<br>"));
            HLog.e(GsonUtil.toJson(s));
            // NORMAL mode opens only PrepareLessonActivity.
            if (target == PrepareLessonActivity.class) {
                PrepareLessonActivity.startActivity(StructuralLineActivity.this, s);
            }
        } else {
            ArrayList<StructuralAttrRateResult> rates = new ArrayList<>();
            for (StructuralMapperCommentResult.DataBean bean : allData) {
                // Stamps each region with its page number, because findTargetCell matches crops by
                // page.
                for (StructuralMapperCommentResult.CellInfo info : bean.getRegion()) info.setPageNum(bean.getPageNum());
                // Only regions with an attribute and a rate index take part, grouped by that index
                // into separate trees.
                Map<Integer, List<StructuralMapperCommentResult.CellInfo>> group = bean.getRegion().stream().filter(x -> x.getAttr() != null && x.getRate() != null && x.getRate().getIndex() != null).collect(Collectors.groupingBy(x -> x.getRate().getIndex()));
                for (Integer index : group.keySet()) {
                    List<StructuralMapperCommentResult.CellInfo> infos = group.get(index);
                    // The level-1 row is the tree's header, and its totalLevel sets the depth. A
                    // group without a level-1 row is skipped.
                    StructuralMapperCommentResult.CellInfo header = infos.stream().filter(x -> x.getRate().getLevel() == 1).findFirst().orElse(null);
                    if (header == null) continue;
                    int level = header.getRate().getTotalLevel();
                    List<StructuralAttrRateResult> levelList = new ArrayList<>();
                    StructuralAttrRateResult headerAttr = new StructuralAttrRateResult(header.getWord());
                    levelList.add(headerAttr);
                    List<StructuralAttrRateResult> levels = headerAttr.getChild();
                    // With totalLevel 1, the level-2 cells are the score cells and hang directly
                    // under the header as name:value leaves.
                    if (level == 1) {
                        //第一种情况：{考察项}:{得分}
                        infos.stream().collect(Collectors.groupingBy(x -> x.getRate().getLevel())).getOrDefault(2, Collections.emptyList()).forEach(level2 -> {
                            StructuralBean targetCell = findTargetCell(data, level2);
                            if (targetCell != null)
                                levels.add(new StructuralAttrRateResult(level2.getAttr().getName()).setValue(targetCell.getOcrResult()));
                            headerAttr.setChild(levels);
                        });
                    } else if (level == 2) {
                        //第二种情况：{大题标题行}:{考察项}:{得分}
                        infos.stream().collect(Collectors.groupingBy(x -> x.getRate().getLevel())).getOrDefault(2, Collections.emptyList()).forEach(level2 -> {
                            StructuralAttrRateResult level2Attr = new StructuralAttrRateResult(level2.getWord());
                            // Children are found by the key "level-first-second". A level-2 row
                            // with first 1 and second 2 collects its score cells under "3-1-2".
                            // A title row without a matching group at the next level gets no
                            // children.
                            infos.stream().collect(Collectors.groupingBy(x -> x.getRate().getLevel() + "-" + x.getRate().getFirstNumber() + "-" + x.getRate().getSecondNumber())).getOrDefault("3-" + level2.getRate().getFirstNumber() + "-" + level2.getRate().getSecondNumber(), Collections.emptyList()).forEach(level3 -> {
                                List<StructuralAttrRateResult> level2Attrs = level2Attr.getChild();
                                StructuralBean targetCell = findTargetCell(data, level3);
                                if (targetCell != null)
                                    level2Attrs.add(new StructuralAttrRateResult(level3.getAttr().getName()).setValue(targetCell.getOcrResult()));
                                level2Attr.setChild(level2Attrs);
                            });
                            levels.add(level2Attr);
                            headerAttr.setChild(levels);
                        });
                    } else if (level == 3) {
                        //第三种情况：{大题标题行}:{小题标题行}:{考察项}:{得分}
                        infos.stream().collect(Collectors.groupingBy(x -> x.getRate().getLevel())).getOrDefault(2, Collections.emptyList()).forEach(level2 -> {
                            StructuralAttrRateResult level2Attr = new StructuralAttrRateResult(level2.getWord());
                            infos.stream().collect(Collectors.groupingBy(x -> x.getRate().getLevel() + "-" + x.getRate().getFirstNumber() + "-" + x.getRate().getSecondNumber())).getOrDefault("3-" + level2.getRate().getFirstNumber() + "-" + level2.getRate().getSecondNumber(), Collections.emptyList()).forEach(level3 -> {
                                StructuralAttrRateResult level3Attr = new StructuralAttrRateResult(level3.getWord());
                                infos.stream().collect(Collectors.groupingBy(x -> x.getRate().getLevel() + "-" + x.getRate().getFirstNumber() + "-" + x.getRate().getSecondNumber() + "-" + x.getRate().getThirdNumber())).getOrDefault("4-" + level3.getRate().getFirstNumber() + "-" + level3.getRate().getSecondNumber() + "-" + level3.getRate().getThirdNumber(), Collections.emptyList()).forEach(level4 -> {
                                    List<StructuralAttrRateResult> level4Attrs = level3Attr.getChild();
                                    final StructuralBean targetCell = findTargetCell(data, level4);
                                    if (targetCell != null)
                                        level4Attrs.add(new StructuralAttrRateResult(level4.getAttr().getName()).setValue(targetCell.getOcrResult()));
                                    level3Attr.setChild(level4Attrs);
                                });
                                List<StructuralAttrRateResult> level3Attrs = level2Attr.getChild();
                                level3Attrs.add(level3Attr);
                                level2Attr.setChild(level3Attrs);
                            });
                            levels.add(level2Attr);
                            headerAttr.setChild(levels);
                        });
                    } else continue;
                    rates.add(headerAttr);
                }
            }
            HLog.e(GsonUtil.toJson(rates));
            // RATE mode opens the public lesson screen or the listening lesson screen, depending
            // on the target.
            if (target == PublicLessonActivity.class) {
                PublicLessonActivity.startActivity(StructuralLineActivity.this, rates);
            } else if (target == PublicListenLessonActivity.class) {
                PublicListenLessonActivity.startActivity(StructuralLineActivity.this, rates);
            }
        }
    }

    /**
     * Finds the OCR'd crop for a score cell by comparing the bean's index with the cell's page
     * number and every rate field. It returns null when nothing matches, and the callers then
     * leave that leaf out.
     */
    private StructuralBean findTargetCell(List<StructuralBean> data, StructuralMapperCommentResult.CellInfo level2) {
        return data.stream().filter(x -> x.getIndex() == level2.getPageNum() && x.getRate().getIndex() == level2.getRate().getIndex() && x.getRate().getLevel() == level2.getRate().getLevel() && x.getRate().getTotalLevel() == level2.getRate().getTotalLevel() && x.getRate().getFirstNumber() == level2.getRate().getFirstNumber() && x.getRate().getSecondNumber() == level2.getRate().getSecondNumber() && x.getRate().getThirdNumber() == level2.getRate().getThirdNumber() && x.getRate().getRateNumber() == level2.getRate().getRateNumber()).findFirst().orElse(null);
    }

    /**
     * Receives the rename that renameSuccess posts and sets the label. It also writes the name
     * into data so init and the scan screen see it. Type 1 searches groups; any other type
     * searches table members.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ReceiveStructuralRename(Events.CustomBookRename msg) {
        mBinding.name.setText(msg.name);
        if (data == null) return;
        if (msg.type == 1) {
            for (StructuralMapperResult.PdfTableGroup group : data.getGroup())
                if (TextUtils.equals(group.getId(), msg.id)) {
                    group.setName(msg.name);
                    break;
                }
        } else {
            for (StructuralMapperResult.PdfTable table : data.getTable())
                for (StructuralMapperResult.PdfTableMember member : table.getMember())
                    if (TextUtils.equals(member.getId(), msg.id)) {
                        member.setName(msg.name);
                        break;
                    }
        }
    }

    @Override
    public void renameSuccess(int position, String id, String name, int type) {
        hideLoading();
        // The label and the mapping are updated by the event handler, not here.
        EventBus.getDefault().post(new Events.CustomBookRename(id, name, type));
    }

    @Override
    public void commentSuccess(int position, String regionId, String remark) {
        hideLoading();
        // Payload 0 here and 1 in imgSuccess tell the adapter which part of the row changed.
        adapter.getData().get(position).setContent(remark);
        adapter.notifyItemChanged(position, 0);
    }

    @Override
    public void imgSuccess(int position, List<StructuralImgResult.DataBean> data) {
        hideLoading();
        // New pictures are appended to the bean's list and count toward the 6-picture limit.
        adapter.getData().get(position).getPics().addAll(data);
        adapter.notifyItemChanged(position, 1);
    }
}
