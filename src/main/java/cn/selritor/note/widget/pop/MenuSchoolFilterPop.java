/*
 * Drawer that narrows a cascading province, city, area and school choice and returns the chosen
 * school. On its first click, each level fetches its options from the same endpoint, keyed by the
 * id of the level above, and caches them in that level's list. The options are shown in a
 * MenuItemListAttachPop anchored under the field. Picking a new value at any level clears the ids,
 * lists and labels of every level below it, so a lower level can only be opened once its parent is
 * set. After a school is picked, its lesson count is fetched into the total label, and the confirm
 * button hands the school id and name to the OnResultCallBack.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.text.TextUtils;

import cn.selritor.note.R;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.CheckBean;
import cn.selritor.note.common.IResultCallBack;
import cn.selritor.note.common.OnResultCallBack;
import cn.selritor.note.common.OnSimpleCallback;
import cn.selritor.note.databinding.MenuPopUpSchoolFilterBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;

import com.google.gson.annotations.SerializedName;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class MenuSchoolFilterPop extends DrawerPopupView {

    /**
     * Selects the endpoint for every request: 1 uses the offline school URL, any other value the
     * online one.
     */
    private final int type;
    /**
     * Options for each level, filled by the matching get method and emptied when a higher level
     * changes; an empty list makes the next click on that level fetch again.
     */
    private List<CheckBean> province = new ArrayList<>();
    private List<CheckBean> city = new ArrayList<>();
    private List<CheckBean> area = new ArrayList<>();
    private List<CheckBean> school = new ArrayList<>();
    private OnResultCallBack callBack;
    private MenuPopUpSchoolFilterBinding mBinding;
    /**
     * Current selection per level; null or empty means not chosen, which makes the click handler
     * of the level below return without doing anything.
     */
    private String provinceId, cityId, areaId, schoolId;

    public MenuSchoolFilterPop(Context context, int type, OnResultCallBack callBack) {
        super(context);
        this.type = type;
        this.callBack = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_school_filter;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = MenuPopUpSchoolFilterBinding.bind(getPopupImplView());
        // The first click fetches provinces and opens the list from the success callback; later
        // clicks reuse the cached list. A failed fetch leaves the list empty, so the next click
        // tries again.
        mBinding.province.setOnClickListener(v -> {
            if (province.isEmpty()) {
                getProvince(this::showProvince);
            } else {
                showProvince();
            }
        });
        mBinding.city.setOnClickListener(v -> {
            // The city list depends on provinceId, so this click does nothing until a province is
            // chosen; the area and school handlers below follow the same rule with cityId and
            // areaId.
            if (TextUtils.isEmpty(provinceId)) {
                return;
            }
            if (city.isEmpty()) {
                getCity(this::showCity);
            } else {
                showCity();
            }
        });
        mBinding.area.setOnClickListener(v -> {
            if (TextUtils.isEmpty(cityId)) {
                return;
            }
            if (area.isEmpty()) {
                getArea(this::showArea);
            } else {
                showArea();
            }
        });
        mBinding.school.setOnClickListener(v -> {
            if (TextUtils.isEmpty(areaId)) {
                return;
            }
            if (school.isEmpty()) {
                getSchool(this::showSchool);
            } else {
                showSchool();
            }
        });
        // The callback runs after the drawer has closed and reports only when a school was picked;
        // the name is read from the school label, which showSchool sets together with schoolId.
        mBinding.sure.setOnClickListener(v -> dismissWith(() -> {
            if (!TextUtils.isEmpty(schoolId)) {
                if (callBack != null) {
                    callBack.onSuccess(schoolId, mBinding.school.getText().toString());
                }
            }
        }));
    }

    /**
     * Opens the cached province list under the province field, without a shadow background,
     * passing the current provinceId along with the options.
     */
    private void showProvince() {
        new XPopup.Builder(getContext())
                .hasShadowBg(false)
                .isViewMode(true)
                .atView(mBinding.province)
                .popupPosition(PopupPosition.Bottom)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .asCustom(new MenuItemListAttachPop(getContext(), provinceId, province).setListener((id, name) -> {
                    // Picking the current province again is ignored, so the lower selections
                    // survive. Any other pick resets city, area, school and the total: switching
                    // from one province to another empties the cached cities, so the next city
                    // click fetches the new province's cities.
                    if (TextUtils.equals(id, provinceId)) {
                        return;
                    }
                    provinceId = id;
                    mBinding.province.setText(name);
                    mBinding.city.setText(null);
                    mBinding.area.setText(null);
                    mBinding.school.setText(null);
                    mBinding.total.setText(null);

                    cityId = null;
                    city.clear();
                    areaId = null;
                    area.clear();
                    schoolId = null;
                    school.clear();
                })).show();
    }

    private void showCity() {
        new XPopup.Builder(getContext())
                .hasShadowBg(false)
                .isViewMode(true)
                .atView(mBinding.city)
                .popupPosition(PopupPosition.Bottom)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .asCustom(new MenuItemListAttachPop(getContext(), cityId, city).setListener((id, name) -> {
                    // Same reset as in showProvince, one level lower: the province stays, while
                    // area, school and the total are cleared.
                    if (TextUtils.equals(id, cityId)) {
                        return;
                    }
                    cityId = id;
                    mBinding.city.setText(name);
                    mBinding.area.setText(null);
                    mBinding.school.setText(null);
                    mBinding.total.setText(null);

                    areaId = null;
                    area.clear();
                    schoolId = null;
                    school.clear();
                })).show();
    }

    private void showArea() {
        new XPopup.Builder(getContext())
                .hasShadowBg(false)
                .isViewMode(true)
                .atView(mBinding.area)
                .popupPosition(PopupPosition.Bottom)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .asCustom(new MenuItemListAttachPop(getContext(), areaId, area).setListener((id, name) -> {
                    // Only the school selection, its cached list and the total depend on the area,
                    // so only those are reset.
                    if (TextUtils.equals(id, areaId)) {
                        return;
                    }
                    areaId = id;
                    mBinding.area.setText(name);
                    mBinding.school.setText(null);
                    mBinding.total.setText(null);

                    schoolId = null;
                    school.clear();
                })).show();
    }

    private void showSchool() {
        new XPopup.Builder(getContext())
                .hasShadowBg(false)
                .isViewMode(true)
                .atView(mBinding.school)
                .popupPosition(PopupPosition.Bottom)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .asCustom(new MenuItemListAttachPop(getContext(), schoolId, school).setListener((id, name) -> {
                    // A newly picked school starts the lesson-count request; the total label is
                    // filled asynchronously when it returns, with a count of 12 placed between the
                    // two fixed text pieces.
                    if (TextUtils.equals(id, schoolId)) {
                        return;
                    }
                    schoolId = id;
                    mBinding.school.setText(name);
                    getCount(count -> mBinding.total.setText("共" + count + "课节"));
                })).show();
    }

    private void getProvince(OnSimpleCallback callBack) {
        // The top-level query sends all four ids as empty strings; the lower queries below send
        // only their parent's id.
        new RequestParams()
                .setUrl(type == 1 ? GlobalUrl.API_MODULE_OFFLINE_SCHOOL : GlobalUrl.API_MODULE_ONLINE_SCHOOL)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("provinceId", "")
                .addParams("cityId", "")
                .addParams("areaId", "")
                .addParams("schoolId", "")
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(MenuSchoolFilterPop.Data.class)
                .setOnResponse(new IResponseView<Data>() {
                    @Override
                    public void onSuccess(Data result) {
                        super.onSuccess(result);
                        // Each returned entry becomes a CheckBean of its id and label, and the
                        // field is replaced rather than appended to; then the caller's callback,
                        // which is the matching show method, runs.
                        province = result.getData().stream().map(item -> new CheckBean(item.getId(), item.getDictLabel())).collect(Collectors.toList());
                        if (callBack != null) {
                            callBack.onResult();
                        }
                    }

                    // Failure is left to the base handler; the cached list stays empty and no
                    // option list opens.
                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                    }
                }).request();
    }

    private void getCity(OnSimpleCallback callBack) {
        // Sends only provinceId and replaces city in the same way getProvince fills province;
        // getArea and getSchool below repeat this with cityId and areaId.
        new RequestParams()
                .setUrl(type == 1 ? GlobalUrl.API_MODULE_OFFLINE_SCHOOL : GlobalUrl.API_MODULE_ONLINE_SCHOOL)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("provinceId", provinceId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(MenuSchoolFilterPop.Data.class)
                .setOnResponse(new IResponseView<Data>() {
                    @Override
                    public void onSuccess(Data result) {
                        super.onSuccess(result);
                        city = result.getData().stream().map(item -> new CheckBean(item.getId(), item.getDictLabel())).collect(Collectors.toList());
                        if (callBack != null) {
                            callBack.onResult();
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                    }
                }).request();
    }

    private void getArea(OnSimpleCallback callBack) {
        new RequestParams()
                .setUrl(type == 1 ? GlobalUrl.API_MODULE_OFFLINE_SCHOOL : GlobalUrl.API_MODULE_ONLINE_SCHOOL)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("cityId", cityId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(MenuSchoolFilterPop.Data.class)
                .setOnResponse(new IResponseView<Data>() {
                    @Override
                    public void onSuccess(Data result) {
                        super.onSuccess(result);
                        area = result.getData().stream().map(item -> new CheckBean(item.getId(), item.getDictLabel())).collect(Collectors.toList());
                        if (callBack != null) {
                            callBack.onResult();
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                    }
                }).request();
    }

    private void getSchool(OnSimpleCallback callBack) {
        new RequestParams()
                .setUrl(type == 1 ? GlobalUrl.API_MODULE_OFFLINE_SCHOOL : GlobalUrl.API_MODULE_ONLINE_SCHOOL)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("areaId", areaId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(MenuSchoolFilterPop.Data.class)
                .setOnResponse(new IResponseView<Data>() {
                    @Override
                    public void onSuccess(Data result) {
                        super.onSuccess(result);
                        school = result.getData().stream().map(item -> new CheckBean(item.getId(), item.getDictLabel())).collect(Collectors.toList());
                        if (callBack != null) {
                            callBack.onResult();
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                    }
                }).request();
    }

    /**
     * Fetches the lesson count for schoolId and passes it, as the string the server sent, to the
     * callback; the response is parsed into Data2 instead of the list type.
     */
    private void getCount(IResultCallBack callBack) {
        new RequestParams()
                .setUrl(type == 1 ? GlobalUrl.API_MODULE_OFFLINE_SCHOOL : GlobalUrl.API_MODULE_ONLINE_SCHOOL)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("schoolId", schoolId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(Data2.class)
                .setOnResponse(new IResponseView<Data2>() {
                    @Override
                    public void onSuccess(Data2 result) {
                        super.onSuccess(result);
                        if (callBack != null) {
                            callBack.onSuccess(result.getData().getLessonCount());
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                    }
                }).request();
    }

    /**
     * Response shape for the option lists: a data array of id and label pairs on top of BaseBean.
     */
    public static class Data extends BaseBean {

        private List<Bean> data;

        public List<Bean> getData() {
            // Returns an empty list when the server sent no data array, so the stream mapping in
            // the get methods yields an empty option list.
            return data == null ? new ArrayList<>() : data;
        }

        public static class Bean {

            private String id;
            /**
             * Gson fills this from whichever of the keys label, dictLabel or name the entry
             * carries.
             */
            @SerializedName(value = "label", alternate = {"dictLabel", "name"})
            private String dictLabel;

            public String getId() {
                return id;
            }

            public String getDictLabel() {
                return dictLabel;
            }
        }
    }

    /**
     * Response shape for the lesson-count query: a single data object holding lessonCount.
     */
    private static class Data2 extends BaseBean {

        private Bean data;

        public Bean getData() {
            // A missing data object yields a fresh Bean whose lessonCount is null, so getCount can
            // still call getLessonCount without a null object.
            return data == null ? new Bean() : data;
        }

        private static class Bean {
            private String lessonCount;

            public String getLessonCount() {
                return lessonCount;
            }
        }
    }
}
