/*
 * Shows a bottom sheet listing the attachments of one note page, identified by bookId and pageNum,
 * loaded by info through a delayed auto-refresh. A row tap first stops audio and resets every row,
 * then opens a picture viewer for type 1, hands type 2 to Utils.play, plays type 3 inline, or
 * shows a toast for any other type. Inline audio is driven through integer payloads. Payload 3
 * makes convertPayloads reveal the audio controls and call audioPlay, and the player callbacks
 * then push payloads 2 and 1 back through the adapter. The row menu opens NoteAttachmentManagePop,
 * whose rename and delete callbacks call doRename and doDelete, which share one loading popup. The
 * shared player is released on every row tap and when the sheet is dismissed.
 */
package cn.selritor.note.widget.pop;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.activity.LookPictureMessageActivity;
import cn.selritor.note.activity.lesson.LessonFile;
import cn.selritor.note.activity.lesson.prepare.UploadFileDetailBean;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.LookPictureBean;
import cn.selritor.note.cc.CCVoicePlayerManager;
import cn.selritor.note.common.OnManageCallback;
import cn.selritor.note.databinding.LayoutDataEmptyBinding;
import cn.selritor.note.databinding.PopNoteAttachmentListBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.Utils;
import cn.selritor.note.util.VoicePlayerManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

public class NoteAttachmentListPopup extends BottomPopupView implements OnRefreshListener {
    private PopNoteAttachmentListBinding mBinding;
    private Adapter adapter;
    private final String bookId;
    /**
     * Sent to the server as pageNumId and carried, with bookId, in the delete event.
     */
    private final int pageNum;
    private final Activity context;
    /**
     * When false, no row shows its menu; when true, only rows whose item reports isMime do.
     */
    private final boolean show;

    /**
     * Built once in the constructor and reused by delete and rename; each use clears its title
     * before showing it, so an earlier error message does not linger.
     */
    private final LoadingPopupView loading;

    public NoteAttachmentListPopup(@NonNull Activity context, String bookId, int pageNum, boolean show) {
        super(context);
        this.context = context;

        this.bookId = bookId;
        this.pageNum = pageNum;

        this.show = show;

        loading = new XPopup.Builder(getContext()).hasNavigationBar(false).hasShadowBg(false).asLoading();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_note_attachment_list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = PopNoteAttachmentListBinding.bind(getPopupImplView());

        mBinding.close.setOnClickListener(v -> dismiss());

        adapter = new Adapter(new ArrayList<>());
        // Only the menu child is registered in convert, so that is the only id this listener
        // handles.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.menu:
                    // The file and position captured here are used later by the rename and delete
                    // callbacks, after the nested popups close.
                    LessonFile file = this.adapter.getData().get(position);
                    new XPopup.Builder(getContext())
                            .isViewMode(true)
                            .asCustom(new NoteAttachmentManagePop(getContext())
                                    .setListener(new OnManageCallback() {
                                        @Override
                                        public void rename() {
                                            new XPopup.Builder(getContext())
                                                    .isViewMode(true)
                                                    .asCustom(new EditNamePopup(getContext(), Utils.getFileWithoutSuffix(file.getTitle()))
                                                            .setEditNameListener(editName -> {
                                                                // An empty name sends no request, and the popup has
                                                                // already handed over the text.
                                                                if (TextUtils.isEmpty(editName)) {
                                                                    return;
                                                                }
                                                                // The suffix taken from the old title is appended
                                                                // again, so the user edits only the base name.
                                                                doRename(file.getId(), editName + Utils.getFileSuffix(file.getTitle()), position);
                                                            }))
                                                    .show();
                                        }

                                        @Override
                                        public void delete() {
                                            doDelete(file.getId(), position);
                                        }
                                    }))
                            .show();
                    break;
            }
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            LessonFile file = this.adapter.getData().get(position);

            // Stopping the shared player and sending payload 1 to every row hides all audio
            // controls and zeroes their progress, so at most one row shows playback UI after the
            // tap.
            CCVoicePlayerManager.getInstance().release();
            this.adapter.notifyItemRangeChanged(0, this.adapter.getItemCount(), 1);

            if (file.type == 1) {
                // The picture viewer reads its list from a static field, so the one-element list
                // holding this path must be set before the activity starts at index 0.
                LookPictureMessageActivity.mList = Collections.singletonList(new LookPictureBean().setPath(file.path));
                LookPictureMessageActivity.startActivity(getContext(), 0);
            } else if (file.type == 2) {
                Utils.play(getContext(), file.path);
            } else if (file.type == 3) {
                // Audio is not started here: payload 3 makes convertPayloads reveal the row's
                // audio group and call audioPlay with that row's seek bar and label.
                this.adapter.notifyItemChanged(position, 3);
            } else {
                ToastUtil.showToast("暂不支持预览");
            }
        });

        mBinding.recyclerView.setAdapter(adapter);

        mBinding.refreshLayout.setOnRefreshListener(this);
        // The 500 ms auto-refresh fires onRefresh, which runs the first info load.
        mBinding.refreshLayout.autoRefresh(500);
    }

    @Override
    protected void onDismiss() {
        // Releasing the player before the superclass dismiss stops audio as soon as the sheet
        // closes.
        CCVoicePlayerManager.getInstance().release();
        super.onDismiss();
    }

    /**
     * Installs a new status callback on the shared player, then plays url. The counter starts at
     * 0, and each progress() call advances the bar and label by exactly one step, whatever the
     * real playback position. The bar's maximum is the duration in whole seconds, e.g. 95000 ms
     * gives 95.
     */
    private void audioPlay(int position, String url, String mDuration, SeekBar seekBar, TextView progressValue) {
        AtomicInteger time = new AtomicInteger(0);
        CCVoicePlayerManager.getInstance().setStatusCallBack(new VoicePlayerManager.OnStatusCallback() {
            @Override
            public void progress() {
                // Progress updates touch views, so they are posted to the main looper.
                new Handler(Looper.getMainLooper()).post(() -> {
                    int value = time.getAndIncrement();
                    seekBar.setProgress(value);
                    // A counter value of 95 shows as 01:35.
                    progressValue.setText(getProgressValue(value));
                });
            }

            @Override
            public void start(long duration) {
                seekBar.setMax(((int) duration) / 1000);

                // If the row has no duration text, or its text differs from the player's, the item
                // takes the player's duration in seconds. For example, a player duration of 95000
                // ms formats as 01:35; when that differs from the stored text, setDuration(95) is
                // called. Payload 2 then redraws only the duration text.
                if (TextUtils.isEmpty(mDuration) || !TextUtils.equals(mDuration, getProgressValue(((int) duration) / 1000))) {
                    adapter.getData().get(position).setDuration(duration / 1000);
                }
                adapter.notifyItemChanged(position, 2);
            }

            @Override
            public void end() {
                // When playback ends, every row gets payload 1, which hides the audio controls and
                // resets progress.
                adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 1);
            }

            @Override
            public void error(String error) {
                // An empty error falls back to a fixed message; otherwise the player's error text
                // is shown.
                ToastUtil.showToast((TextUtils.isEmpty(error) ? "音频转码中" : error));
            }
        }).play(url);
    }

    /**
     * Requests the attachments for bookId and pageNumId. The IResponseView superclass handlers run
     * first, and the refresh indicator is stopped on both paths. An empty result shows the shared
     * empty layout, inflated with the activity's inflater.
     */
    private void info() {
        new RequestParams().setUrl(GlobalUrl.API_BOOK_PAGE_ATTACHMENT)
                .setMethod(RequestMethod.GET)
                .addParams("bookId", bookId)
                .addParams("pageNumId", pageNum)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(UploadFileDetailBean.class)
                .setOnResponse(new IResponseView<UploadFileDetailBean>() {
                    @Override
                    public void onSuccess(UploadFileDetailBean uploadFileDetailBean) {
                        super.onSuccess(uploadFileDetailBean);

                        mBinding.refreshLayout.finishRefresh();

                        if (uploadFileDetailBean.getData().isEmpty()) {
                            adapter.setNewData(null);
                            adapter.setEmptyView(LayoutDataEmptyBinding.inflate(context.getLayoutInflater()).getRoot());
                        } else {
                            adapter.setNewData(uploadFileDetailBean.getData());
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        mBinding.refreshLayout.finishRefresh();
                    }
                })
                .request();
    }

    /**
     * Shows the loading popup and posts a POST_JSON body built from a one-element set holding a
     * map with key id, tagged with bookId. On success the row is removed, the empty view replaces
     * the list when no rows remain, and a NoteAttachmentDeleteEvent with bookId and pageNum is
     * posted. On failure the list is unchanged.
     */
    private void doDelete(String id, int position) {
        loading.setTitle("");
        loading.show();

        Map<String, String> map = new HashMap<>();
        map.put("id", id);

        new RequestParams().setUrl(GlobalUrl.API_BOOK_PAGE_ATTACHMENT_DELETE)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParamsClass(Collections.singleton(map))
                .addTag(bookId)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponse<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        loading.dismiss();

                        adapter.remove(position);


                        if (0 == adapter.getItemCount() && null != context) {
                            adapter.setNewData(null);
                            adapter.setEmptyView(LayoutDataEmptyBinding.inflate(context.getLayoutInflater()).getRoot());
                        }

                        EventBus.getDefault().post(new Events.NoteAttachmentDeleteEvent(bookId, pageNum));
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // The error is shown as the loading popup's title, on the main looper, and
                        // stays for 500 ms before the popup closes.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            loading.setTitle(errorMsg);
                            loading.delayDismiss(500);
                        });
                    }
                })
                .request();
    }

    /**
     * On success the new name is written into the cached item and payload 0 redraws only that
     * row's title text, without reloading the list. On failure the error is shown in the loading
     * popup for 1000 ms.
     */
    private void doRename(String id, String name, int position) {
        loading.setTitle("");
        loading.show();


        new RequestParams().setUrl(GlobalUrl.API_BOOK_PAGE_ATTACHMENT_EDIT)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("id", id)
                .addParams("fileName", name)
                .addTag(bookId)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponse<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        loading.dismiss();

                        adapter.getData().get(position).title = name;
                        adapter.notifyItemChanged(position, 0);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            loading.setTitle(errorMsg);
                            loading.delayDismiss(1000);
                        });
                    }
                })
                .request();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        info();
    }

    /**
     * Formats a whole-second count as two-digit minutes and seconds, e.g. 125 gives 125 / 60 = 2
     * and 125 % 60 = 5, so 02:05.
     */
    private String getProgressValue(int progress) {
        int s = progress / 60;
        int m = progress % 60;
        return String.format("%02d:%02d", s, m);
    }

    /**
     * Declared as an inner class so the bind code can call audioPlay and read show from the
     * enclosing popup.
     */
    class Adapter extends BaseQuickAdapter<LessonFile, BaseViewHolder> {
        public Adapter(List<LessonFile> data) {
            super(R.layout.item_note_attachment, data);
        }

        @Override
        protected void convertPayloads(@NonNull BaseViewHolder helper, LessonFile item, @NonNull List<Object> payloads) {
            // Each payload is an int handled in order: 0 redraws the title, 1 hides the audio
            // controls and zeroes progress, 2 redraws the duration, and 3 shows the controls and
            // starts playback.
            super.convertPayloads(helper, item, payloads);
            if (payloads.isEmpty()) {
                return;
            }

            int type;
            for (Object o : payloads) {
                type = (int) o;
                if (type == 0) {
                    helper.setText(R.id.text, item.getTitle());
                } else if (type == 1) {
                    helper.setVisible(R.id.audioGroup, false)
                            .setProgress(R.id.progress, 0)
                            .setText(R.id.progressValue, null);
                } else if (type == 2) {
                    helper.setText(R.id.duration, item.getDurationFormat());
                } else if (type == 3) {
                    helper.setVisible(R.id.audioGroup, true);
                    // The layout position is passed so the player callbacks update the row's
                    // current slot, together with this row's own seek bar and label views.
                    audioPlay(helper.getLayoutPosition(), item.getPath(), item.getDurationFormat(), helper.getView(R.id.progress), helper.getView(R.id.progressValue));
                }
            }
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, LessonFile item) {
            helper.addOnClickListener(R.id.menu);

            int mResId;

            ImageView imgView = helper.getView(R.id.img);

            // Type 3 rows show the bundled audio placeholder image; other types load their cover.
            if (item.type == 3) {
                mResId = R.mipmap.place_holder_audio;
                ImageLoader.loadImage(mContext, null, mResId, imgView);
            } else {
                ImageLoader.loadImage(mContext, item.cover, imgView);
            }

            // The seek bar is disabled, so it only displays progress. The player icon and duration
            // show only for types 2 and 3, and the menu shows only when show is true and the item
            // reports isMime.
            helper.setEnabled(R.id.progress, false)
                    .setVisible(R.id.player, (item.type == 2 || item.type == 3))
                    .setVisible(R.id.duration, (item.type == 2 || item.type == 3))
                    .setVisible(R.id.menu, show && item.isMime())
                    .setText(R.id.duration, item.getDurationFormat())
                    .setText(R.id.text, item.getTitle())
                    .setText(R.id.timestamp, item.getTimestamp());
        }
    }
}
