/*
 * Binds the map-location popup layout to typed fields for its ConstraintLayout root and six
 * children: a card, a close image, date, done and name text views, and a map view. inflate loads
 * the layout and passes the root to bind, which looks each child up by id and builds the instance
 * only after all six are found. Nothing here forwards lifecycle calls to the map view; callers
 * reach it through the map field.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

import com.amap.api.maps.MapView;

public final class PopUpMapLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView done;

  @NonNull
  public final MapView map;

  @NonNull
  public final TextView name;

  private PopUpMapLocationBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull ImageView close, @NonNull TextView date, @NonNull TextView done, @NonNull MapView map,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.card = card;
    this.close = close;
    this.date = date;
    this.done = done;
    this.map = map;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root parent-derived layout params and still
    // returns the root; attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_up_map_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpMapLocationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go card, close, date, done, map, name; a layout lacking both map and name reports
    // map, the earlier one.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast fails if the root is not a ConstraintLayout.
      return new PopUpMapLocationBinding((ConstraintLayout) rootView, card, close, date, done, map,
          name);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
