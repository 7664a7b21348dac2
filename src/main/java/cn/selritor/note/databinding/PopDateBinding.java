/*
 * Binds the pop_date layout, whose ConstraintLayout root holds a DateTimePicker named picker and
 * two TextViews, tv_popup_date_cancel and tv_popup_date_sure. Both inflate overloads build the
 * tree from R.layout.pop_date and pass it to bind. bind checks the three ids in order and builds
 * the object only when all of them resolve.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

import com.loper7.date_time_picker.DateTimePicker;

public final class PopDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared with the date_time_picker library's own type. If the view with id picker is some
   * other class, assigning the lookup result throws ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final DateTimePicker picker;

  @NonNull
  public final TextView tvPopupDateCancel;

  @NonNull
  public final TextView tvPopupDateSure;

  private PopDateBinding(@NonNull ConstraintLayout rootView, @NonNull DateTimePicker picker,
      @NonNull TextView tvPopupDateCancel, @NonNull TextView tvPopupDateSure) {
    this.rootView = rootView;
    this.picker = picker;
    this.tvPopupDateCancel = tvPopupDateCancel;
    this.tvPopupDateSure = tvPopupDateSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params for the inflated root. Attaching is a separate addView
    // call that runs only when attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The picker is looked up first, so a layout without it fails before either TextView is
    // searched, and the error names picker.
    missingId: {
      id = R.id.picker;
      DateTimePicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.tv_popup_date_cancel;
      TextView tvPopupDateCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupDateCancel == null) {
        break missingId;
      }

      id = R.id.tv_popup_date_sure;
      TextView tvPopupDateSure = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupDateSure == null) {
        break missingId;
      }

      return new PopDateBinding(
          (ConstraintLayout) rootView, picker, tvPopupDateCancel, tvPopupDateSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
