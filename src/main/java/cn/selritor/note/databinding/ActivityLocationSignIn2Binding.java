/*
 * Gives typed access to the five required child views of the activity_location_sign_in2 layout,
 * whose root is a ConstraintLayout. inflate creates the tree and hands the root to bind. bind
 * looks up each child by id and throws with the resource name of the first one it cannot find;
 * otherwise it builds the binding.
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

public final class ActivityLocationSignIn2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleWithIconText layoutTitle;

  @NonNull
  public final CardView location;

  @NonNull
  public final MapView map;

  @NonNull
  public final AppCompatTextView myLocation;

  @NonNull
  public final RecyclerView nearby;

  /**
   * Only bind calls this, so every stored view reference has already been checked non-null.
   */
  private ActivityLocationSignIn2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleWithIconText layoutTitle, @NonNull CardView location, @NonNull MapView map,
      @NonNull AppCompatTextView myLocation, @NonNull RecyclerView nearby) {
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
  public static ActivityLocationSignIn2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationSignIn2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below. parent must be non-null whenever it is true.
    View root = inflater.inflate(R.layout.activity_location_sign_in2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationSignIn2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so breaking out of this block leaves id naming the missing
    // view that the code after the block reports.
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
      // The map is found and null-checked like the other children. A view of another class under
      // this id throws ClassCastException on assignment.
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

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

      // The root is cast to ConstraintLayout only here, after all five lookups succeed.
      return new ActivityLocationSignIn2Binding((ConstraintLayout) rootView, layoutTitle, location,
          map, myLocation, nearby);
    }
    // The resource name, rather than the raw integer, makes the exception identify which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
