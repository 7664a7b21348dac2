/*
 * Gives typed access to the activity_location_sign_in layout: a title bar, a CardView, a map view
 * from the com.amap map library, a text view and a RecyclerView. inflate builds the layout and
 * hands the root to bind, or bind can wrap an existing tree. bind requires all five child ids and
 * throws on the first one missing. When all are found, the private constructor stores them once in
 * final public fields.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.LayoutTitleWithIconText;

import com.amap.api.maps.MapView;

public final class ActivityLocationSignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LayoutTitleWithIconText rather than LayoutTitle, so the layout must declare that
   * class under layout_title or the lookup result will not match this field's type.
   */
  @NonNull
  public final LayoutTitleWithIconText layoutTitle;

  @NonNull
  public final CardView location;

  /**
   * Only looked up and held here. This class never calls any method on the map view.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final AppCompatTextView myLocation;

  @NonNull
  public final RecyclerView nearby;

  /**
   * Private, so instances are created only by bind after all five views are found.
   */
  private ActivityLocationSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleWithIconText layoutTitle, @NonNull CardView location,
      @NonNull MapView map, @NonNull AppCompatTextView myLocation, @NonNull RecyclerView nearby) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.location = location;
    this.map = map;
    this.myLocation = myLocation;
    this.nearby = nearby;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it can supply layout params without adding
    // the view yet.
    View root = inflater.inflate(R.layout.activity_location_sign_in, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationSignInBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    // Each break leaves this block and skips the return, so the throw below runs only when a view
    // is missing.
    missingId: {
      id = R.id.layout_title;
      LayoutTitleWithIconText layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.location;
      CardView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // The id is my_location while the field is myLocation. A missing view is reported under the
      // underscored resource name.
      id = R.id.my_location;
      AppCompatTextView myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.nearby;
      RecyclerView nearby = ViewBindings.findChildViewById(rootView, id);
      if (nearby == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and a different root type throws
      // ClassCastException.
      return new ActivityLocationSignInBinding((ConstraintLayout) rootView, layoutTitle, location,
          map, myLocation, nearby);
    }
    // Turns the failing id into its resource name, e.g. one ending in "id/nearby", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
