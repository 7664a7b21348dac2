/*
 * Binds the fragment_lesson_group_detail_task layout, which has eleven child views under a
 * ConstraintLayout root. These are five CheckableTextViews (grade, subject, text, textbook,
 * version), three TextViews (operate, section, title), two RecyclerViews (recyclerView, users) and
 * an ImageView (img). Both inflate overloads feed bind. bind resolves each id in order and builds
 * the binding only if all are found, otherwise throwing with the first missing name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;

public final class FragmentLessonGroupDetailTaskBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableTextView grade;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView operate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView section;

  @NonNull
  public final CheckableTextView subject;

  /**
   * The field named text is a CheckableTextView, not a plain TextView. Its type is whatever the
   * layout declares under that id, so the assignment in bind fails with ClassCastException on a
   * mismatch.
   */
  @NonNull
  public final CheckableTextView text;

  @NonNull
  public final CheckableTextView textbook;

  @NonNull
  public final TextView title;

  /**
   * users and recyclerView are both RecyclerViews, told apart only by id. The binding configures
   * neither of them.
   */
  @NonNull
  public final RecyclerView users;

  @NonNull
  public final CheckableTextView version;

  /**
   * Private, so bind is the only route to an instance. All eleven fields are final.
   */
  private FragmentLessonGroupDetailTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableTextView grade, @NonNull ImageView img, @NonNull TextView operate,
      @NonNull RecyclerView recyclerView, @NonNull TextView section,
      @NonNull CheckableTextView subject, @NonNull CheckableTextView text,
      @NonNull CheckableTextView textbook, @NonNull TextView title, @NonNull RecyclerView users,
      @NonNull CheckableTextView version) {
    this.rootView = rootView;
    this.grade = grade;
    this.img = img;
    this.operate = operate;
    this.recyclerView = recyclerView;
    this.section = section;
    this.subject = subject;
    this.text = text;
    this.textbook = textbook;
    this.title = title;
    this.users = users;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonGroupDetailTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonGroupDetailTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The optional addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lesson_group_detail_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonGroupDetailTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run grade, img, operate, recyclerView, section, subject, text, textbook, title,
    // users, version. id is stored before each search, so a break reports the first absent view,
    // and later ones are not checked.
    missingId: {
      id = R.id.grade;
      CheckableTextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.operate;
      TextView operate = ViewBindings.findChildViewById(rootView, id);
      if (operate == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.section;
      TextView section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      id = R.id.subject;
      CheckableTextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.text;
      CheckableTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textbook;
      CheckableTextView textbook = ViewBindings.findChildViewById(rootView, id);
      if (textbook == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.users;
      RecyclerView users = ViewBindings.findChildViewById(rootView, id);
      if (users == null) {
        break missingId;
      }

      id = R.id.version;
      CheckableTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The five CheckableTextView arguments share a type, so misordering any two of them compiles
      // but binds the wrong views. Keep this order matched to the constructor.
      return new FragmentLessonGroupDetailTaskBinding(
          (ConstraintLayout) rootView, grade, img, operate, recyclerView, section, subject, text,
          textbook, title, users, version);
    }
    // Resolves the id left by the failing step into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
