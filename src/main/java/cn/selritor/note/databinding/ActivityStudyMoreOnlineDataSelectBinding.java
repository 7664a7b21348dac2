/*
 * Gives typed access to the activity_study_more_online_data_select layout: a ConstraintLayout root
 * plus seven children found by ID, including a RecyclerView, a SmartRefreshLayout and three
 * TextViews. Both inflate overloads funnel into bind, which resolves every child once into final
 * fields, so a caller reads views directly, such as binding.save, with no further lookups. A
 * missing child aborts bind with an exception naming it.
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
import cn.selritor.note.widget.LayoutTitleWithIconText;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityStudyMoreOnlineDataSelectBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout, the type the root is cast to in bind, so getRoot returns it without
   * a further cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleWithIconText layoutTitle;

  @NonNull
  public final ConstraintLayout menu;

  @NonNull
  public final TextView need;

  @NonNull
  public final TextView now;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView save;

  private ActivityStudyMoreOnlineDataSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleWithIconText layoutTitle, @NonNull ConstraintLayout menu,
      @NonNull TextView need, @NonNull TextView now, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView save) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.menu = menu;
    this.need = need;
    this.now = now;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.save = save;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyMoreOnlineDataSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyMoreOnlineDataSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; attachment is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_study_more_online_data_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyMoreOnlineDataSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Lookups run in field order, layoutTitle through save; if now and save were both missing, id
    // would still hold R.id.now at the break and only now would appear in the error.
    missingId: {
      id = R.id.layout_title;
      LayoutTitleWithIconText layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.menu;
      ConstraintLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.need;
      TextView need = ViewBindings.findChildViewById(rootView, id);
      if (need == null) {
        break missingId;
      }

      id = R.id.now;
      TextView now = ViewBindings.findChildViewById(rootView, id);
      if (now == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The RecyclerView and the SmartRefreshLayout are each searched from rootView by their own
      // IDs, so bind does not depend on how the two are nested.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      return new ActivityStudyMoreOnlineDataSelectBinding((ConstraintLayout) rootView, layoutTitle,
          menu, need, now, recyclerView, refreshLayout, save);
    }
    // Reached only through a break; getResourceName gives the readable package:id/name form and
    // would itself throw Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
