/*
 * Wraps the item_wrong_question layout: a CardView root holding ImageViews flag and flag2 and
 * TextViews grade, name, subject and time. The inflate overloads inflate the tree and delegate to
 * bind. bind looks up the six children in a fixed order, keeping the current id in a local so that
 * a miss can leave the labelled block and report which view was absent. Only when all six are
 * found does it cast the root and call the private constructor, so each public field of a returned
 * binding is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class ItemWrongQuestionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final ImageView flag2;

  @NonNull
  public final TextView grade;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView time;

  private ItemWrongQuestionBinding(@NonNull CardView rootView, @NonNull ImageView flag,
      @NonNull ImageView flag2, @NonNull TextView grade, @NonNull TextView name,
      @NonNull TextView subject, @NonNull TextView time) {
    this.rootView = rootView;
    this.flag = flag;
    this.flag2 = flag2;
    this.grade = grade;
    this.name = name;
    this.subject = subject;
    this.time = time;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWrongQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWrongQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the card itself rather than the parent, which bind needs; the
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.item_wrong_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWrongQuestionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Example: if grade is missing, id holds R.id.grade when the break runs, and flag and flag2,
    // already found, are discarded. The exception message names grade, even if name, subject or
    // time are missing too.
    missingId: {
      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.flag2;
      ImageView flag2 = ViewBindings.findChildViewById(rootView, id);
      if (flag2 == null) {
        break missingId;
      }

      id = R.id.grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The CardView cast runs only after all six lookups have passed, so a wrong root type shows
      // up as ClassCastException and not as a missing-view error.
      return new ItemWrongQuestionBinding((CardView) rootView, flag, flag2, grade, name, subject,
          time);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view by name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
