/*
 * Binds the guide screen's layout, whose root is a RelativeLayout, to three required child views.
 * The inflate overloads inflate the layout and pass its root to bind, and bind can also be called
 * on an existing root. bind checks dot, start and viewPager in that order and builds the holder
 * only if all three exist. The first one it cannot find is named in the thrown exception.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.selritor.note.R;

public final class ActivityGuideBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the ConstraintLayout roots of the other screens here, so
   * getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dot;

  @NonNull
  public final TextView start;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private ActivityGuideBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout dot,
      @NonNull TextView start, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dot = dot;
    this.start = start;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for that parent without
    // making the inflater attach it.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    // A null parent with a true flag fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Keeps the id of the failed lookup available after the break, for the error message.
    int id;
    missingId: {
      id = R.id.dot;
      LinearLayout dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout, otherwise
      // ClassCastException is thrown.
      return new ActivityGuideBinding((RelativeLayout) rootView, dot, start, viewPager);
    }
    // Reached only when a lookup returned null; the id becomes a resource name such as
    // cn.selritor.note:id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
