/*
 * Gives typed access to the month and year NumberPickers of the special date picker layout, the
 * smallest of the picker variants. The inflate overloads and bind follow one path: inflate the
 * root without attaching it, optionally add it to the parent, then resolve both pickers. A binding
 * is returned only when both pickers exist under the root.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

import com.loper7.date_time_picker.number_picker.NumberPicker;

public final class LayoutDatePickerSpecialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberPicker npDatetimeMonth;

  @NonNull
  public final NumberPicker npDatetimeYear;

  private LayoutDatePickerSpecialBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPicker npDatetimeMonth, @NonNull NumberPicker npDatetimeYear) {
    this.rootView = rootView;
    this.npDatetimeMonth = npDatetimeMonth;
    this.npDatetimeYear = npDatetimeYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDatePickerSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root keeps no layout_ parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDatePickerSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, not the parent, which is
    // what bind expects to receive.
    View root = inflater.inflate(R.layout.layout_date_picker_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDatePickerSpecialBinding bind(@NonNull View rootView) {
    // After a break, id names the lookup that failed. If month resolves but year does not, id is
    // R.id.np_datetime_year.
    int id;
    missingId: {
      id = R.id.np_datetime_month;
      NumberPicker npDatetimeMonth = ViewBindings.findChildViewById(rootView, id);
      if (npDatetimeMonth == null) {
        break missingId;
      }

      id = R.id.np_datetime_year;
      NumberPicker npDatetimeYear = ViewBindings.findChildViewById(rootView, id);
      if (npDatetimeYear == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means the root of the bound view must be of that type.
      return new LayoutDatePickerSpecialBinding((ConstraintLayout) rootView, npDatetimeMonth,
          npDatetimeYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
