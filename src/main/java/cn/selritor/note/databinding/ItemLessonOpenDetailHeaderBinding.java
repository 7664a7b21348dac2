/*
 * Binds the item_lesson_open_detail_header layout: text views for content, count, timestamp and
 * title, a plain judges view, and two CheckableTextView fields for range and type. inflate creates
 * the header and delegates to bind, which resolves seven children in a fixed order and stores them
 * in final fields. If any child is missing, bind throws an exception naming it rather than
 * building a binding.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;

public final class ItemLessonOpenDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView count;

  @NonNull
  public final View judges;

  @NonNull
  public final CheckableTextView range;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView title;

  @NonNull
  public final CheckableTextView type;

  private ItemLessonOpenDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull TextView count, @NonNull View judges,
      @NonNull CheckableTextView range, @NonNull TextView timestamp, @NonNull TextView title,
      @NonNull CheckableTextView type) {
    this.rootView = rootView;
    this.content = content;
    this.count = count;
    this.judges = judges;
    this.range = range;
    this.timestamp = timestamp;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonOpenDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates detached and without a parent, so the root's layout_*
    // attributes are not honored until the caller gives it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonOpenDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; the inflater is told not to attach, and addView below
    // attaches when asked. So bind always gets the header root, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_lesson_open_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonOpenDetailHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go content, count, judges, range, timestamp, title, type; each writes id first, so a
    // break carries out the earliest missing one. If range and title are both absent, range is
    // reported.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.judges;
      View judges = ViewBindings.findChildViewById(rootView, id);
      if (judges == null) {
        break missingId;
      }

      id = R.id.range;
      // Typed as CheckableTextView, so the view under R.id.range must be that class or a subclass
      // for the assignment to hold.
      CheckableTextView range = ViewBindings.findChildViewById(rootView, id);
      if (range == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      CheckableTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // All seven children were found; the remaining requirement is that the root itself is a
      // ConstraintLayout, or this cast throws.
      return new ItemLessonOpenDetailHeaderBinding(
          (ConstraintLayout) rootView, content, count, judges, range, timestamp, title, type);
    }
    // Reached only after a break; a missing timestamp, for example, yields a message ending in the
    // full resource name of R.id.timestamp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
