/*
 * Binds the item_dashboard_activity_indicator_1 layout, a ConstraintLayout root with nine required
 * children: two ImageViews, a plain View, five TextViews and one CheckableTextView. inflate builds
 * the hierarchy and passes the root to bind, which looks up the children in declaration order and
 * constructs the binding only after all are found. A missing child stops the lookups at that point
 * and raises a NullPointerException naming its resource, so no partial binding is ever returned.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;

public final class ItemDashboardActivityIndicator1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Typed only as View, so callers get no subclass methods without a cast, and bind does not check
   * the concrete class of this child.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final TextView count1;

  /**
   * Bound from id count1_1, not count11; the underscore is dropped in the field name, so count1
   * and count11 are two distinct views.
   */
  @NonNull
  public final TextView count11;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView member;

  @NonNull
  public final TextView name;

  @NonNull
  public final CheckableTextView rate1;

  @NonNull
  public final TextView teacherGroup;

  /**
   * Parameters are positional and several share the TextView type, so reordering them here or in
   * bind's call would compile yet wire fields to the wrong views.
   */
  private ItemDashboardActivityIndicator1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull View bg, @NonNull TextView count1,
      @NonNull TextView count11, @NonNull ImageView indicator, @NonNull TextView member,
      @NonNull TextView name, @NonNull CheckableTextView rate1, @NonNull TextView teacherGroup) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bg = bg;
    this.count1 = count1;
    this.count11 = count11;
    this.indicator = indicator;
    this.member = member;
    this.name = name;
    this.rate1 = rate1;
    this.teacherGroup = teacherGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardActivityIndicator1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardActivityIndicator1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dashboard_activity_indicator_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardActivityIndicator1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      // Assigning to a typed local casts the found view, so a child whose class differs from the
      // declared type throws ClassCastException rather than taking the missing-id path.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.count1;
      TextView count1 = ViewBindings.findChildViewById(rootView, id);
      if (count1 == null) {
        break missingId;
      }

      // Example: if avatar, bg and count1 are found but count1_1 is not, the block exits with id
      // set to R.id.count1_1 and the message ends in count1_1, not count11.
      id = R.id.count1_1;
      TextView count11 = ViewBindings.findChildViewById(rootView, id);
      if (count11 == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.member;
      TextView member = ViewBindings.findChildViewById(rootView, id);
      if (member == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rate1;
      CheckableTextView rate1 = ViewBindings.findChildViewById(rootView, id);
      if (rate1 == null) {
        break missingId;
      }

      id = R.id.teacherGroup;
      TextView teacherGroup = ViewBindings.findChildViewById(rootView, id);
      if (teacherGroup == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all nine lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new ItemDashboardActivityIndicator1Binding((ConstraintLayout) rootView, avatar, bg,
          count1, count11, indicator, member, name, rate1, teacherGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
