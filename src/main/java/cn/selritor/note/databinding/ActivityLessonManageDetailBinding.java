/*
 * Maps the nine child views of the activity_lesson_manage_detail layout to typed fields. These are
 * TextViews for content, count, progress, timestamp and title, a ProgressBar named indicator, a
 * CheckableTextView named type, a title bar and a RecyclerView. The inflate overloads inflate this
 * layout and hand the root to bind, which can also wrap a root inflated elsewhere. bind resolves
 * every child in alphabetical field order. It either returns a binding with all fields set or
 * throws, naming the first missing id.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LayoutTitle;

public final class ActivityLessonManageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView count;

  /**
   * indicator is the ProgressBar, while progress is a separate TextView with its own id.
   */
  @NonNull
  public final ProgressBar indicator;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final TextView progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView title;

  @NonNull
  public final CheckableTextView type;

  /**
   * Private; reached only from bind with views already checked for null.
   */
  private ActivityLessonManageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull TextView count, @NonNull ProgressBar indicator,
      @NonNull LayoutTitle layoutTitle, @NonNull TextView progress,
      @NonNull RecyclerView recyclerView, @NonNull TextView timestamp, @NonNull TextView title,
      @NonNull CheckableTextView type) {
    this.rootView = rootView;
    this.content = content;
    this.count = count;
    this.indicator = indicator;
    this.layoutTitle = layoutTitle;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.timestamp = timestamp;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static ActivityLessonManageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonManageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching is done by hand and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lesson_manage_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonManageDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order is content, count, indicator, layout_title, progress, recyclerView, timestamp, title,
    // type. If type alone were absent, eight lookups would succeed and the error would name type.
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

      id = R.id.indicator;
      ProgressBar indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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
      // type is cast to CheckableTextView, so a plain TextView under this id would throw
      // ClassCastException instead of breaking.
      CheckableTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ActivityLessonManageDetailBinding(
          (ConstraintLayout) rootView, content, count, indicator, layoutTitle, progress,
          recyclerView, timestamp, title, type);
    }
    // id still holds the failed lookup, so getResourceName gives the missing view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
