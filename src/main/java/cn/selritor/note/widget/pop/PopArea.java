/*
 * Shows a bottom popup with three linked wheels for picking a province, city and area from a
 * RegionEntity tree, where each entity's children form the next level down. The three index fields
 * are shared state: a province change resets city and area to 0 and rebuilds both lower wheels,
 * and a city change resets and rebuilds the area wheel. Confirming looks up the area under the
 * current indices and passes its id, plus the three names joined without separators, to the
 * OnResultCallBack given through setClickListener.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;

import cn.selritor.note.R;
import cn.selritor.note.activity.inspection.RegionEntity;
import cn.selritor.note.common.OnResultCallBack;
import cn.selritor.note.databinding.PopAreaBinding;
import cn.selritor.note.widget.WheelView;

import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

public class PopArea extends BottomPopupView {
    /**
     * Top level of the tree. A null list from the constructor becomes an empty one, so the streams
     * in onCreate never see null.
     */
    private final List<RegionEntity> data;
    /**
     * Current wheel positions. They change only inside the wheel listeners, and each higher level
     * resets the levels below it to 0.
     */
    private int indexProvince = 0;
    private int indexCity = 0;
    private int indexArea = 0;

    /**
     * Stays null until setClickListener is called. While it is null, the confirm button does
     * nothing and the popup stays open.
     */
    private OnResultCallBack mListener;

    public PopArea(Context context, List<RegionEntity> data) {
        super(context);
        if (data == null) {
            data = new ArrayList<>();
        }
        this.data = data;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_area;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        PopAreaBinding mBinding = PopAreaBinding.bind(getPopupImplView());
        mBinding.province.setOffset(2);
        // Names are listed in the order of data, so a wheel index is also an index into data.
        mBinding.province.setItems(data
                .stream()
                .map(RegionEntity::getName)
                .collect(Collectors.toList())
        );
        mBinding.province.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex) {
                // An index of -1 is ignored, so the stored indices and the lower wheels keep their
                // last valid state.
                if (selectedIndex == -1) {
                    return;
                }
                indexProvince = selectedIndex;
                // The lower indices are reset before the rebuild because the area lookup below
                // reads indexCity and must use the first city of the new province.
                indexCity = 0;
                indexArea = 0;

                // Each step guards the lookup: an out-of-range province, or one with null
                // children, yields an empty city list instead of throwing. For example, with 3
                // provinces and indexProvince 5, the first filter drops the list and the wheel
                // gets no items.
                mBinding.city.setItems(Optional.of(data)
                        .filter(list -> indexProvince >= 0 && indexProvince < list.size())
                        .map(list -> list.get(indexProvince).getChildren())
                        .filter(Objects::nonNull)
                        .orElse(Collections.emptyList())
                        .stream()
                        .map(RegionEntity::getName)
                        .collect(Collectors.toList())
                );

                // The area list takes two lookups, first the province's children and then the
                // chosen city's children, and each falls back to an empty list.
                mBinding.area.setItems(Optional.of(Optional.of(data)
                                .filter(list -> indexProvince >= 0 && indexProvince < list.size())
                                .map(list -> list.get(indexProvince).getChildren())
                                .filter(Objects::nonNull)
                                .orElse(Collections.emptyList()))
                        .filter(list -> indexCity >= 0 && indexCity < list.size())
                        .map(list -> list.get(indexCity).getChildren())
                        .filter(Objects::nonNull)
                        .orElse(Collections.emptyList())
                        .stream()
                        .map(RegionEntity::getName)
                        .collect(Collectors.toList())
                );

                // Both lower wheels go back to their first row so the screen matches the indices
                // reset above.
                mBinding.city.setSelection(0);
                mBinding.area.setSelection(0);
            }
        });
        mBinding.province.setSelection(0);

        // The initial city and area lists come from the indices as they stand after the province
        // wheel's initial selection.
        mBinding.city.setOffset(2);
        mBinding.city.setItems(Optional.of(data)
                .filter(list -> indexProvince >= 0 && indexProvince < list.size())
                .map(list -> list.get(indexProvince).getChildren())
                .filter(Objects::nonNull)
                .orElse(Collections.emptyList())
                .stream()
                .map(RegionEntity::getName)
                .collect(Collectors.toList())
        );
        mBinding.city.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex) {
                if (selectedIndex == -1) {
                    return;
                }
                indexCity = selectedIndex;
                indexArea = 0;

                // Same two-step lookup as in the province listener, now with the new city index.
                mBinding.area.setItems(
                        Optional.of(Optional.of(data)
                                        .filter(list -> indexProvince >= 0 && indexProvince < list.size())
                                        .map(list -> list.get(indexProvince).getChildren())
                                        .filter(Objects::nonNull)
                                        .orElse(Collections.emptyList()))
                                .filter(list -> indexCity >= 0 && indexCity < list.size())
                                .map(list -> list.get(indexCity).getChildren())
                                .filter(Objects::nonNull)
                                .orElse(Collections.emptyList())
                                .stream()
                                .map(RegionEntity::getName)
                                .collect(Collectors.toList())
                );
                mBinding.area.setSelection(0);
            }
        });
        mBinding.city.setSelection(0);

        mBinding.area.setOffset(2);
        mBinding.area.setItems(
                Optional.of(Optional.of(data)
                                .filter(list -> indexProvince >= 0 && indexProvince < list.size())
                                .map(list -> list.get(indexProvince).getChildren())
                                .filter(Objects::nonNull)
                                .orElse(Collections.emptyList()))
                        .filter(list -> indexCity >= 0 && indexCity < list.size())
                        .map(list -> list.get(indexCity).getChildren())
                        .filter(Objects::nonNull)
                        .orElse(Collections.emptyList())
                        .stream()
                        .map(RegionEntity::getName)
                        .collect(Collectors.toList())
        );
        mBinding.area.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex) {
                if (selectedIndex == -1) {
                    return;
                }
                indexArea = selectedIndex;
            }
        });
        mBinding.area.setSelection(0);

        mBinding.tvPopupCancel.setOnClickListener(view -> dismiss());

        mBinding.tvPopupSure.setOnClickListener(view -> {
            // Without a listener the tap is ignored and the popup stays open.
            if (mListener == null) {
                return;
            }
            // The popup closes before the lookup, so an empty area list or an out-of-range
            // indexArea closes it without a callback.
            dismiss();
            // The nested Optionals resolve the province's children, then the city's children, then
            // check indexArea. Only a list that passes all checks reaches ifPresent, so the direct
            // get calls there are in range. For example, province "A", city "B" and area "C" give
            // the name "ABC".
            Optional.of(Optional.of(Optional.of(data)
                                    .filter(list -> indexProvince >= 0 && indexProvince < list.size())
                                    .map(list -> list.get(indexProvince).getChildren())
                                    .filter(Objects::nonNull)
                                    .orElse(Collections.emptyList()))
                            .filter(list -> indexCity >= 0 && indexCity < list.size())
                            .map(list -> list.get(indexCity).getChildren())
                            .filter(Objects::nonNull)
                            .orElse(Collections.emptyList()))
                    .filter(list -> indexArea >= 0 && indexArea < list.size())
                    .ifPresent(list ->
                            mListener.onSuccess(list.get(indexArea).getId(),
                                    data.get(indexProvince).getName()
                                            + data.get(indexProvince)
                                            .getChildren().get(indexCity).getName()
                                            + list.get(indexArea).getName())
                    );
        });
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public PopArea setClickListener(OnResultCallBack listener) {
        this.mListener = listener;
        return this;
    }
}
