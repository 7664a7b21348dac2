/*
 * A bottom sheet that lets the user pick a class for one date and lesson section of a preparation
 * and submits that choice to the server. onCreate fills the header labels and builds a
 * three-column grid, then getData loads the user's info, keeps the school whose id matches
 * UserManager.getSchoolId(), and flattens its grades and their classes into one list. Tapping a
 * class checks only that row and calls verify, which posts the choice while a loading popup shows.
 * A reply with an empty id clears the selection and opens an error popup; a non-empty id closes
 * both popups and passes the id to the ClickListener.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.LessonSectionAddBean;
import cn.selritor.note.bean.LoginUserBean;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.MenuPopUpLessonSessionClazzBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.ToastUtil;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MenuLessonSessionClazzPop extends BottomPopupView {

    /**
     * Preparation id, sent as the "preparationId" parameter of every verify request.
     */
    private final String id;
    /**
     * When true, a successful verify also posts a LessonTodayEvent before the sheet closes.
     */
    private final boolean isToday;
    /**
     * Raw date sent to the server; the display-only strings below are never sent.
     */
    private final String date;
    /**
     * Shown in the header and used at the start of the error popup's title, which is built as
     * dateFormat + day + "日 " + week + the section label.
     */
    private final String dateFormat;
    private final String day;
    private final String week;
    /**
     * Section number, shown in the header label and sent as "section" in the verify request.
     */
    private final int section;

    private Adapter adapter;
    private ClickListener mListener;

    /**
     * Built once in the constructor and reused by every verify call; each reply path dismisses it
     * after a 500 ms delay.
     */
    private final LoadingPopupView loading;

    public MenuLessonSessionClazzPop(@NonNull Context context, String id, boolean isToday, String date, String dateFormat, String day, String week, int section) {
        super(context);
        this.id = id;
        this.isToday = isToday;
        this.date = date;
        this.dateFormat = dateFormat;
        this.day = day;
        this.week = week;
        this.section = section;

        loading = new XPopup.Builder(context)
                .isViewMode(true)
                .hasShadowBg(false)
                .asLoading();
    }

    /**
     * Caps the sheet at the screen height minus the sw_90dp dimension, e.g. a 2000 px screen with
     * a 270 px dimension gives at most 1730 px.
     */
    @Override
    protected int getMaxHeight() {
        return getResources().getDisplayMetrics().heightPixels - getResources().getDimensionPixelSize(R.dimen.sw_90dp);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        MenuPopUpLessonSessionClazzBinding binding = MenuPopUpLessonSessionClazzBinding.bind(getPopupImplView());

        binding.date.setText(dateFormat);
        binding.day.setText(day);
        binding.week.setText(week);
        binding.session.setText("第" + section + "节");

        adapter = new Adapter(new ArrayList<>());
        // Type 1 rows are grade headers and are ignored. For a class row, every check is cleared
        // before the tapped one is set, so at most one class is checked, and the request starts at
        // once with no confirm step.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Grade header rows are not selectable.
            if (this.adapter.getData().get(position).getItemType() == 1) return;
            this.adapter.getData().stream().forEach(i -> i.setChecked(false));
            this.adapter.getData().get(position).setChecked(true);
            // Payload 0 makes the adapter take its convertPayloads path, which only updates the
            // checked state of tv_item_name instead of rebinding the text.
            this.adapter.notifyItemRangeChanged(0, this.adapter.getItemCount(), 0);
            verify(this.adapter.getData().get(position).getId());
        });

        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        // Grade headers span all three columns, so each grade starts a new row; classes take one
        // column. A grade with four classes gives a header row, a row of three and a row of one.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getData().get(position).getItemType() == 1 ? 3 : 1;
            }
        });
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);

        binding.done.setOnClickListener(v -> dismiss());

        // Runs last because onSuccess writes into the adapter, which must already exist.
        getData();
    }

    private void getData() {
        new RequestParams()
                .setUrl(GlobalUrl.API_USER_INFO)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LoginUserBean.class)
                .setOnResponse(new IResponse<LoginUserBean>() {
                    @Override
                    public void onSuccess(LoginUserBean data) {

                        // Only the first school entry whose id equals the current school id is
                        // used; if none matches, the adapter keeps its empty list and nothing can
                        // be picked.
                        data.getData().getSchoolLists().stream()
                                .filter(i -> TextUtils.equals(i.getSchoolId(), UserManager.getSchoolId()))
                                .findFirst()
                                .ifPresent(i -> {

                                    List<MultiItem> list = new ArrayList<>();

                                    i.getGradeClassSubjectObj().stream().forEach(grade -> {
                                        // Each grade header comes directly before its own classes,
                                        // which is the order the span lookup and the click filter
                                        // rely on.
                                        list.add(new MultiItem(1, grade.getId(), grade.getName()));
                                        // 班级
                                        grade.getClassList().stream().forEach(clazz -> list.add(new MultiItem(2, clazz.getId(), clazz.getName())));
                                    });

                                    adapter.setNewData(list);
                                });
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        ToastUtil.showToast(message);
                    }
                })
                .request();
    }

    private void verify(String classId) {

        // Shown before the request and dismissed on each reply path; success dismisses it inside
        // the chained close below.
        loading.show();

        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_DATE_ADD)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("preparationId", id)
                .addParams("schoolId", UserManager.getSchoolId())
                .addParams("classId", classId)
                .addParams("date", date)
                .addParams("section", section)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonSectionAddBean.class)
                .setOnResponse(new IResponse<LessonSectionAddBean>() {
                    @Override
                    public void onSuccess(LessonSectionAddBean data) {
                        // An empty returned id means the server did not add the section; getMsg()
                        // supplies the text for the error popup.
                        if (TextUtils.isEmpty(data.getData().getId())) {

                            loading.delayDismiss(500);

                            // Unchecks every row so no class still looks selected after the
                            // refusal, again refreshing through payload 0.
                            adapter.getData().stream().forEach(i -> i.setChecked(false));
                            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);


                            new XPopup.Builder(getContext())
                                    .isViewMode(true)
                                    .asCustom(new MenuLessonSessionClazzErrorPop(getContext(),
                                            dateFormat + day + "日 " + week + " 第" + section + "节",
                                            data.getData().getMsg()))
                                    .show();

                        } else {

                            // Posted right away, before the 500 ms delay and before the sheet
                            // closes.
                            if (isToday) EventBus.getDefault().post(new Events.LessonTodayEvent());

                            // The loading popup closes first, then the sheet; the listener runs
                            // only after the sheet's dismiss finishes, and is skipped when none
                            // was set.
                            loading.delayDismissWith(500, () -> {
                                dismissWith(() -> {
                                    if (mListener == null) return;
                                    mListener.onClickFinish(data.getData().getId());
                                });
                            });
                        }
                    }

                    @Override
                    public void onFailure(String code, String message) {

                        // On a request failure the check set by the tap stays in place; only the
                        // loading popup closes and the message is toasted.
                        loading.delayDismiss(500);

                        ToastUtil.showToast(message);
                    }
                })
                .request();
    }

    /**
     * Returns this so it can be chained when the sheet is built; it must be set before a
     * successful verify finishes, or the id is dropped.
     */
    public MenuLessonSessionClazzPop setClickListener(ClickListener clickListener) {
        mListener = clickListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_lesson_session_clazz;
    }

    /**
     * One grid row: type 1 is a grade header, type 2 is a class. checked starts false and is
     * changed only by the click and refusal handlers.
     */
    public static class MultiItem implements MultiItemEntity {

        private int type;
        private String id;
        private String name;
        private boolean checked;

        public MultiItem(int type, String id, String name) {
            this.type = type;
            this.id = id;
            this.name = name;
        }

        @Override
        public int getItemType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isChecked() {
            return checked;
        }
    }

    /**
     * Maps item type 1 to the plain header layout and type 2 to the outlined class layout.
     */
    public static class Adapter extends BaseMultiItemQuickAdapter<MultiItem, BaseViewHolder> {

        public Adapter(List<MultiItem> data) {
            super(data);

            addItemType(1, R.layout.item_text_0f0828_padding_5);
            addItemType(2, R.layout.item_text_7888a1_padding_5_stroke_dde6f0_circle);
        }

        /**
         * Handles partial refreshes: payload 0 copies isChecked() onto tv_item_name; any other
         * payload value is passed over.
         */
        @Override
        protected void convertPayloads(@NonNull BaseViewHolder helper, MultiItem item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);

            if (payloads.isEmpty()) return;

            // The raw cast treats every payload as an Integer; the notify calls in this class only
            // ever pass 0.
            for (Integer integer : (List<Integer>) (List) payloads) {
                switch (integer) {
                    case 0:
                        helper.setChecked(R.id.tv_item_name, item.isChecked());
                        break;
                }
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItem item) {

            helper.setText(R.id.tv_item_name, item.getName())
                    .setChecked(R.id.tv_item_name, item.isChecked());
        }
    }

    /**
     * Receives the section id returned by the server after a successful add.
     */
    public interface ClickListener {
        void onClickFinish(String sectionId);
    }
}
