/*
 * Holds a RecyclerView and two TextViews, for the day and the month, under the ConstraintLayout
 * root of the personal page content layout. Both inflate overloads end in bind, which resolves the
 * three ids below the root in field order and throws a NullPointerException naming the first one
 * absent. The private constructor just stores them, so each public field is non-null once an
 * instance exists.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class LayoutPersonalPageContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class sets nothing on the RecyclerView; any adapter or layout manager it has comes from
   * the layout or from the caller.
   */
  @NonNull
  public final RecyclerView rvLayoutPersonalPage;

  @NonNull
  public final TextView tvLayoutPersonalPageDay;

  @NonNull
  public final TextView tvLayoutPersonalPageMonth;

  private LayoutPersonalPageContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLayoutPersonalPage, @NonNull TextView tvLayoutPersonalPageDay,
      @NonNull TextView tvLayoutPersonalPageMonth) {
    this.rootView = rootView;
    this.rvLayoutPersonalPage = rvLayoutPersonalPage;
    this.tvLayoutPersonalPageDay = tvLayoutPersonalPageDay;
    this.tvLayoutPersonalPageMonth = tvLayoutPersonalPageMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalPageContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalPageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false; when attachToParent is true the root is added just below, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_personal_page_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from rv_layout_personal_page to tv_layout_personal_page_month, so with both
   * TextViews absent only tv_layout_personal_page_day is reported. The root must be a
   * ConstraintLayout for the final cast.
   */
  @NonNull
  public static LayoutPersonalPageContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.rv_layout_personal_page;
      RecyclerView rvLayoutPersonalPage = ViewBindings.findChildViewById(rootView, id);
      if (rvLayoutPersonalPage == null) {
        break missingId;
      }

      id = R.id.tv_layout_personal_page_day;
      TextView tvLayoutPersonalPageDay = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutPersonalPageDay == null) {
        break missingId;
      }

      id = R.id.tv_layout_personal_page_month;
      TextView tvLayoutPersonalPageMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutPersonalPageMonth == null) {
        break missingId;
      }

      return new LayoutPersonalPageContentBinding((ConstraintLayout) rootView, rvLayoutPersonalPage,
          tvLayoutPersonalPageDay, tvLayoutPersonalPageMonth);
    }
    // getResourceName converts the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
