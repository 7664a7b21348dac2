/*
 * Wraps the menu_pop_up_lesson_rate layout, exposing twelve child views of its ConstraintLayout
 * root as final fields. inflate builds the tree from the layout resource and passes it to bind.
 * bind looks up each id in a fixed order and constructs the binding only when all twelve are
 * present. The first missing id stops the search and its resource name goes into a
 * NullPointerException, so the ids after it are not checked. The fields are set once in the
 * private constructor.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.selritor.note.R;

import com.google.android.material.tabs.TabLayout;

public final class MenuPopUpLessonRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView attachments;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView done;

  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView hint;

  /**
   * Declared as plain View, so only View methods are available and the layout may use any View
   * subclass for hint2.
   */
  @NonNull
  public final View hint2;

  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final View space;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as View like hint2 and space, so callers need a cast for anything beyond View behaviour.
   */
  @NonNull
  public final View template;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final ViewPager2 vp;

  private MenuPopUpLessonRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attachments, @NonNull ImageView close, @NonNull TextView done,
      @NonNull EditText edit, @NonNull TextView hint, @NonNull View hint2,
      @NonNull LinearLayout indicator, @NonNull View space, @NonNull TabLayout tabLayout,
      @NonNull View template, @NonNull AppCompatTextView textView, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.attachments = attachments;
    this.close = close;
    this.done = done;
    this.edit = edit;
    this.hint = hint;
    this.hint2 = hint2;
    this.indicator = indicator;
    this.space = space;
    this.tabLayout = tabLayout;
    this.template = template;
    this.textView = textView;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPopUpLessonRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the inflater itself never attaches the tree,
   * and only the explicit addView does.
   */
  @NonNull
  public static MenuPopUpLessonRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_pop_up_lesson_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopUpLessonRateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup so that, after a break, it names the view that was
    // missing; the message then comes from getResourceName.
    missingId: {
      id = R.id.attachments;
      // The target type is inferred from the variable, so a view with this id but a different
      // class fails with ClassCastException instead of the NullPointerException below.
      RecyclerView attachments = ViewBindings.findChildViewById(rootView, id);
      if (attachments == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.hint2;
      View hint2 = ViewBindings.findChildViewById(rootView, id);
      if (hint2 == null) {
        break missingId;
      }

      id = R.id.indicator;
      LinearLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.template;
      View template = ViewBindings.findChildViewById(rootView, id);
      if (template == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // All twelve lookups have succeeded here; the root cast assumes the layout's top element is
      // a ConstraintLayout.
      return new MenuPopUpLessonRateBinding(
          (ConstraintLayout) rootView, attachments, close, done, edit, hint, hint2, indicator,
          space, tabLayout, template, textView, vp);
    }
    // Example: if attachments, close and done exist but edit does not, id still equals R.id.edit
    // and the exception text ends with id/edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
