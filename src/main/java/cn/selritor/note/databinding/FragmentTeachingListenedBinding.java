/*
 * Binds the views of the fragment_teaching_listened layout, rooted in a NestedScrollView, to final
 * fields so callers can use them directly. The inflate overloads create the tree and pass its root
 * to bind, which resolves 19 child ids one after another. Only when all are found does bind call
 * the private constructor; otherwise it throws with the name of the first missing id. Each
 * instance is fixed after construction, and getRoot returns the same root the lookups used.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.ProgressBarView;

public final class FragmentTeachingListenedBinding implements ViewBinding {
  /**
   * Held privately; callers get it only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView avg;

  @NonNull
  public final ImageView b;

  @NonNull
  public final CheckableTextView b2;

  @NonNull
  public final CheckableTextView b3;

  @NonNull
  public final View b4;

  @NonNull
  public final TextView c1;

  @NonNull
  public final TextView c2;

  @NonNull
  public final CheckableTextView category;

  @NonNull
  public final CheckableTextView compare;

  @NonNull
  public final ConstraintLayout doneRate;

  @NonNull
  public final ConstraintLayout listenedRate;

  @NonNull
  public final RecyclerView overview;

  @NonNull
  public final ProgressBarView progress;

  @NonNull
  public final ProgressBarView progress2;

  @NonNull
  public final TextView progressValue;

  @NonNull
  public final TextView progressValue2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView section;

  @NonNull
  public final ConstraintLayout sections;

  /**
   * The constructor is private and bind is its only caller, so every argument has already passed a
   * null check.
   */
  private FragmentTeachingListenedBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView avg, @NonNull ImageView b,
      @NonNull CheckableTextView b2, @NonNull CheckableTextView b3,
      @NonNull View b4, @NonNull TextView c1, @NonNull TextView c2,
      @NonNull CheckableTextView category, @NonNull CheckableTextView compare,
      @NonNull ConstraintLayout doneRate, @NonNull ConstraintLayout listenedRate,
      @NonNull RecyclerView overview, @NonNull ProgressBarView progress,
      @NonNull ProgressBarView progress2, @NonNull TextView progressValue,
      @NonNull TextView progressValue2, @NonNull RecyclerView recyclerView,
      @NonNull TextView section, @NonNull ConstraintLayout sections) {
    this.rootView = rootView;
    this.avg = avg;
    this.b = b;
    this.b2 = b2;
    this.b3 = b3;
    this.b4 = b4;
    this.c1 = c1;
    this.c2 = c2;
    this.category = category;
    this.compare = compare;
    this.doneRate = doneRate;
    this.listenedRate = listenedRate;
    this.overview = overview;
    this.progress = progress;
    this.progress2 = progress2;
    this.progressValue = progressValue;
    this.progressValue2 = progressValue2;
    this.recyclerView = recyclerView;
    this.section = section;
    this.sections = sections;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeachingListenedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no layout params from a container and no attachment; the caller
    // places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeachingListenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns this layout's root even when a parent is given. The parent only
    // shapes the layout params, and attaching happens in the next step, so bind still gets the
    // right root.
    View root = inflater.inflate(R.layout.fragment_teaching_listened, parent, false);
    // A non-null parent is needed whenever attachToParent is true, because addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeachingListenedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are absent. If both
      // doneRate and section are missing, doneRate is checked first, so it is the one named.
      id = R.id.avg;
      TextView avg = ViewBindings.findChildViewById(rootView, id);
      if (avg == null) {
        break missingId;
      }

      id = R.id.b;
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.b2;
      CheckableTextView b2 = ViewBindings.findChildViewById(rootView, id);
      if (b2 == null) {
        break missingId;
      }

      id = R.id.b3;
      CheckableTextView b3 = ViewBindings.findChildViewById(rootView, id);
      if (b3 == null) {
        break missingId;
      }

      id = R.id.b4;
      View b4 = ViewBindings.findChildViewById(rootView, id);
      if (b4 == null) {
        break missingId;
      }

      id = R.id.c1;
      TextView c1 = ViewBindings.findChildViewById(rootView, id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.c2;
      TextView c2 = ViewBindings.findChildViewById(rootView, id);
      if (c2 == null) {
        break missingId;
      }

      id = R.id.category;
      CheckableTextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.compare;
      CheckableTextView compare = ViewBindings.findChildViewById(rootView, id);
      if (compare == null) {
        break missingId;
      }

      id = R.id.doneRate;
      ConstraintLayout doneRate = ViewBindings.findChildViewById(rootView, id);
      if (doneRate == null) {
        break missingId;
      }

      id = R.id.listenedRate;
      ConstraintLayout listenedRate = ViewBindings.findChildViewById(rootView, id);
      if (listenedRate == null) {
        break missingId;
      }

      id = R.id.overview;
      RecyclerView overview = ViewBindings.findChildViewById(rootView, id);
      if (overview == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBarView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress2;
      ProgressBarView progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.progressValue;
      TextView progressValue = ViewBindings.findChildViewById(rootView, id);
      if (progressValue == null) {
        break missingId;
      }

      id = R.id.progressValue2;
      TextView progressValue2 = ViewBindings.findChildViewById(rootView, id);
      if (progressValue2 == null) {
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

      id = R.id.sections;
      ConstraintLayout sections = ViewBindings.findChildViewById(rootView, id);
      if (sections == null) {
        break missingId;
      }

      // Only now is rootView cast; a root of a different class causes a ClassCastException even
      // after all lookups have passed.
      return new FragmentTeachingListenedBinding((NestedScrollView) rootView, avg, b,
          b2, b3, b4, c1, c2, category, compare,
          doneRate, listenedRate, overview, progress, progress2, progressValue, progressValue2,
          recyclerView, section, sections);
    }
    // id still holds the value set just before the failed lookup, so getResourceName resolves
    // exactly that entry into package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries that name, e.g. one ending in id/sections when only the last lookup
    // fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
