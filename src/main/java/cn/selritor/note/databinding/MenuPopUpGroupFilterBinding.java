/*
 * Collects the thirteen child views of the menu_pop_up_group_filter layout into final fields, so
 * callers reach them directly instead of looking each one up. Either inflate overload builds the
 * view tree and hands its root to bind. bind resolves every id in a fixed order and constructs the
 * object only when all of them exist; otherwise it throws, naming the first absent id. After
 * construction the object holds nothing but those references and the LinearLayout root they were
 * found under.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;

/**
 * Each field's declared class is enforced when bind assigns its lookup result. A view of a
 * different class under one of these ids therefore fails with ClassCastException.
 */
public final class MenuPopUpGroupFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckableTextView area;

  @NonNull
  public final CheckableTextView city;

  @NonNull
  public final LinearLayout date;

  @NonNull
  public final CheckableTextView dateEnd;

  @NonNull
  public final CheckableTextView dateStart;

  @NonNull
  public final LinearLayout district;

  @NonNull
  public final CheckableTextView grade;

  @NonNull
  public final CheckableTextView province;

  @NonNull
  public final TextView reset;

  @NonNull
  public final CheckableTextView school;

  @NonNull
  public final CheckableTextView subject;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView total;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null
   * before calling it.
   */
  private MenuPopUpGroupFilterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckableTextView area, @NonNull CheckableTextView city,
      @NonNull LinearLayout date, @NonNull CheckableTextView dateEnd,
      @NonNull CheckableTextView dateStart, @NonNull LinearLayout district,
      @NonNull CheckableTextView grade, @NonNull CheckableTextView province,
      @NonNull TextView reset, @NonNull CheckableTextView school,
      @NonNull CheckableTextView subject, @NonNull TextView sure, @NonNull TextView total) {
    this.rootView = rootView;
    this.area = area;
    this.city = city;
    this.date = date;
    this.dateEnd = dateEnd;
    this.dateStart = dateStart;
    this.district = district;
    this.grade = grade;
    this.province = province;
    this.reset = reset;
    this.school = school;
    this.subject = subject;
    this.sure = sure;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument overload with a null parent, so the root's layout parameters are not
   * resolved against any parent. The result is left detached for the caller to place.
   */
  @NonNull
  public static MenuPopUpGroupFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopUpGroupFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs. parent is
    // still passed so that suitable LayoutParams are generated, and attaching happens by hand
    // below.
    View root = inflater.inflate(R.layout.menu_pop_up_group_filter, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopUpGroupFilterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    // Every failed lookup breaks out of this labeled block. The block ends with a return, so the
    // code after it runs only after a break.
    missingId: {
      id = R.id.area;
      CheckableTextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.city;
      CheckableTextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.date;
      LinearLayout date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateEnd;
      CheckableTextView dateEnd = ViewBindings.findChildViewById(rootView, id);
      if (dateEnd == null) {
        break missingId;
      }

      id = R.id.dateStart;
      CheckableTextView dateStart = ViewBindings.findChildViewById(rootView, id);
      if (dateStart == null) {
        break missingId;
      }

      id = R.id.district;
      LinearLayout district = ViewBindings.findChildViewById(rootView, id);
      if (district == null) {
        break missingId;
      }

      id = R.id.grade;
      CheckableTextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.province;
      CheckableTextView province = ViewBindings.findChildViewById(rootView, id);
      if (province == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.school;
      CheckableTextView school = ViewBindings.findChildViewById(rootView, id);
      if (school == null) {
        break missingId;
      }

      id = R.id.subject;
      CheckableTextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root class throws
      // ClassCastException here, not the NullPointerException below.
      return new MenuPopUpGroupFilterBinding((LinearLayout) rootView, area, city, date, dateEnd,
          dateStart, district, grade, province, reset, school, subject, sure, total);
    }
    // Example: if area and city resolve but date does not, id still holds R.id.date.
    // getResourceName then yields a name of the form package:id/date, and the message ends with
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
