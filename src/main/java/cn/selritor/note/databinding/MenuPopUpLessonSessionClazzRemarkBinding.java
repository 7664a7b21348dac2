/*
 * Wraps the menu_pop_up_lesson_session_clazz_remark layout, exposing its close image, content edit
 * field and save text view as final fields. Callers either inflate a new tree or bind an existing
 * one, and both routes end in bind. bind checks each view before constructing, so a returned
 * binding never holds a null view.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class MenuPopUpLessonSessionClazzRemarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView save;

  private MenuPopUpLessonSessionClazzRemarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull EditText content, @NonNull TextView save) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.save = save;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPopUpLessonSessionClazzRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout root are not turned into layout params
    // until the caller adds the root to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopUpLessonSessionClazzRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_pop_up_lesson_session_clazz_remark, parent, false);
    // A true flag needs a non-null parent; with null, addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopUpLessonSessionClazzRemarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      return new MenuPopUpLessonSessionClazzRemarkBinding(
          (ConstraintLayout) rootView, close, content, save);
    }
    // Only reached after a break, so id is the first of close, content and save that was not
    // found, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
