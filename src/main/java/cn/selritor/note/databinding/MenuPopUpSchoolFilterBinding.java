/*
 * Binds the menu_pop_up_school_filter layout, whose LinearLayout root carries four
 * CheckableTextView fields and two TextView fields. The inflate overloads create the tree,
 * optionally attach it, and defer to bind. bind resolves the six children in a fixed order and
 * either returns a fully populated instance or throws, naming the first child it could not find.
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

public final class MenuPopUpSchoolFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckableTextView area;

  @NonNull
  public final CheckableTextView city;

  @NonNull
  public final CheckableTextView province;

  @NonNull
  public final CheckableTextView school;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView total;

  private MenuPopUpSchoolFilterBinding(@NonNull LinearLayout rootView, @NonNull CheckableTextView area,
      @NonNull CheckableTextView city, @NonNull CheckableTextView province,
      @NonNull CheckableTextView school, @NonNull TextView sure, @NonNull TextView total) {
    this.rootView = rootView;
    this.area = area;
    this.city = city;
    this.province = province;
    this.school = school;
    this.sure = sure;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPopUpSchoolFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopUpSchoolFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_pop_up_school_filter, parent, false);
    // Attaching happens here rather than in the inflater so the returned root stays the layout's
    // LinearLayout; a true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopUpSchoolFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if area and city resolve but province does not, the break leaves id equal to
    // R.id.province, so the exception names province, and school, sure and total are never looked
    // up.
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

      id = R.id.province;
      CheckableTextView province = ViewBindings.findChildViewById(rootView, id);
      if (province == null) {
        break missingId;
      }

      id = R.id.school;
      CheckableTextView school = ViewBindings.findChildViewById(rootView, id);
      if (school == null) {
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

      // Every lookup succeeded, so all six fields are non-null; the cast requires the bound view
      // to be a LinearLayout, otherwise it throws ClassCastException.
      return new MenuPopUpSchoolFilterBinding((LinearLayout) rootView, area, city, province,
          school, sure, total);
    }
    // Throws NullPointerException rather than returning a half-filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
