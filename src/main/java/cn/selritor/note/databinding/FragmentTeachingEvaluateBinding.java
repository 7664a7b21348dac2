/*
 * Binds the views of the fragment_teaching_evaluate layout, rooted in a NestedScrollView, to typed
 * final fields so callers reach them without doing their own lookups. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up 19 child ids in a fixed order and either
 * builds the binding through the private constructor or throws, naming the first id it could not
 * find. The fields are final, so each keeps the view found at bind time, and getRoot returns the
 * root those lookups ran against.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import cn.selritor.note.widget.ProgressWaveView;

public final class FragmentTeachingEvaluateBinding implements ViewBinding {
  /**
   * The scroll view that bind received; it is kept private and is reachable only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView a1;

  @NonNull
  public final ConstraintLayout avgs;

  @NonNull
  public final TextView b1;

  @NonNull
  public final TextView c1;

  @NonNull
  public final CheckableTextView category;

  @NonNull
  public final CheckableTextView compare;

  @NonNull
  public final TextView d1;

  @NonNull
  public final ConstraintLayout goods;

  @NonNull
  public final RecyclerView overview;

  @NonNull
  public final ProgressBarView progress;

  @NonNull
  public final ProgressBarView progress2;

  /**
   * This is the only ProgressWaveView here, unlike the three ProgressBarView fields. If a view of
   * another class sits under this id, bind fails with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final ProgressWaveView progress3;

  @NonNull
  public final ProgressBarView progress4;

  @NonNull
  public final TextView progressValue;

  @NonNull
  public final TextView progressValue2;

  @NonNull
  public final TextView progressValue4;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout sames;

  @NonNull
  public final ConstraintLayout standards;

  /**
   * Only bind calls this, and only after all 19 lookups succeed, so no argument is null and none
   * is checked again.
   */
  private FragmentTeachingEvaluateBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView a1, @NonNull ConstraintLayout avgs, @NonNull TextView b1,
      @NonNull TextView c1, @NonNull CheckableTextView category,
      @NonNull CheckableTextView compare, @NonNull TextView d1,
      @NonNull ConstraintLayout goods, @NonNull RecyclerView overview,
      @NonNull ProgressBarView progress, @NonNull ProgressBarView progress2,
      @NonNull ProgressWaveView progress3, @NonNull ProgressBarView progress4,
      @NonNull TextView progressValue, @NonNull TextView progressValue2,
      @NonNull TextView progressValue4, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout sames, @NonNull ConstraintLayout standards) {
    this.rootView = rootView;
    this.a1 = a1;
    this.avgs = avgs;
    this.b1 = b1;
    this.c1 = c1;
    this.category = category;
    this.compare = compare;
    this.d1 = d1;
    this.goods = goods;
    this.overview = overview;
    this.progress = progress;
    this.progress2 = progress2;
    this.progress3 = progress3;
    this.progress4 = progress4;
    this.progressValue = progressValue;
    this.progressValue2 = progressValue2;
    this.progressValue4 = progressValue4;
    this.recyclerView = recyclerView;
    this.sames = sames;
    this.standards = standards;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeachingEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes produce no layout params and the view stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeachingEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root; with true the inflater would
    // return the parent and bind would run on the wrong view. The parent still supplies the layout
    // params, and addView below attaches the view.
    View root = inflater.inflate(R.layout.fragment_teaching_evaluate, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeachingEvaluateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, with a1 found and avgs
      // absent, id is left as R.id.avgs and the 17 later lookups never run.
      id = R.id.a1;
      TextView a1 = ViewBindings.findChildViewById(rootView, id);
      if (a1 == null) {
        break missingId;
      }

      id = R.id.avgs;
      ConstraintLayout avgs = ViewBindings.findChildViewById(rootView, id);
      if (avgs == null) {
        break missingId;
      }

      id = R.id.b1;
      TextView b1 = ViewBindings.findChildViewById(rootView, id);
      if (b1 == null) {
        break missingId;
      }

      id = R.id.c1;
      TextView c1 = ViewBindings.findChildViewById(rootView, id);
      if (c1 == null) {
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

      id = R.id.d1;
      TextView d1 = ViewBindings.findChildViewById(rootView, id);
      if (d1 == null) {
        break missingId;
      }

      id = R.id.goods;
      ConstraintLayout goods = ViewBindings.findChildViewById(rootView, id);
      if (goods == null) {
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

      id = R.id.progress3;
      ProgressWaveView progress3 = ViewBindings.findChildViewById(rootView, id);
      if (progress3 == null) {
        break missingId;
      }

      id = R.id.progress4;
      ProgressBarView progress4 = ViewBindings.findChildViewById(rootView, id);
      if (progress4 == null) {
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

      id = R.id.progressValue4;
      TextView progressValue4 = ViewBindings.findChildViewById(rootView, id);
      if (progressValue4 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sames;
      ConstraintLayout sames = ViewBindings.findChildViewById(rootView, id);
      if (sames == null) {
        break missingId;
      }

      id = R.id.standards;
      ConstraintLayout standards = ViewBindings.findChildViewById(rootView, id);
      if (standards == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of another class fails here
      // with a ClassCastException.
      return new FragmentTeachingEvaluateBinding((NestedScrollView) rootView, a1, avgs,
          b1, c1, category, compare, d1, goods, overview, progress,
          progress2, progress3, progress4, progressValue, progressValue2, progressValue4, recyclerView,
          sames, standards);
    }
    // This is reached only by a break, so id holds the lookup that failed. getResourceName gives
    // its package:type/name form, e.g. one ending in id/standards when only standards is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
