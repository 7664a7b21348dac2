/*
 * Binds the menu_pop_up_subject_filter layout, a LinearLayout root with reset, sure and total
 * TextViews and a RecyclerView named subject. The inflate overloads create and optionally attach
 * the tree. bind then looks the four children up in order and either builds the instance or
 * throws, naming the missing one.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class MenuPopUpSubjectFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reset;

  /**
   * subject here is a list, not a text view, unlike the CheckableTextView of the same name in the
   * study-online data filter binding.
   */
  @NonNull
  public final RecyclerView subject;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView total;

  private MenuPopUpSubjectFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView reset,
      @NonNull RecyclerView subject, @NonNull TextView sure, @NonNull TextView total) {
    this.rootView = rootView;
    this.reset = reset;
    this.subject = subject;
    this.sure = sure;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPopUpSubjectFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopUpSubjectFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root because attachToRoot is false; parent only informs layout
    // parameters.
    View root = inflater.inflate(R.layout.menu_pop_up_subject_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopUpSubjectFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if reset is found but subject is missing, the break leaves id as R.id.subject, and
    // sure and total go unchecked.
    missingId: {
      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.subject;
      RecyclerView subject = ViewBindings.findChildViewById(rootView, id);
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

      // All four lookups succeeded; rootView must be a LinearLayout or the cast throws
      // ClassCastException.
      return new MenuPopUpSubjectFilterBinding((LinearLayout) rootView, reset, subject, sure, total);
    }
    // Reached only by break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
