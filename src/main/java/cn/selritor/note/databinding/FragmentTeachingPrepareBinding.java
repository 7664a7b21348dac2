/*
 * Binds the 11 child views of the fragment_teaching_prepare layout, rooted in a NestedScrollView,
 * to final fields. inflate creates the tree and hands its root to bind. bind looks up each id in
 * turn and, when all are present, builds the binding through the private constructor; otherwise it
 * throws with the resource name of the first missing id.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;

public final class FragmentTeachingPrepareBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckableTextView a;

  @NonNull
  public final ImageView b;

  @NonNull
  public final CheckableTextView category;

  @NonNull
  public final CheckableTextView compare;

  @NonNull
  public final RecyclerView overview;

  @NonNull
  public final TextView rateDiscuss;

  @NonNull
  public final TextView rateFeedback;

  @NonNull
  public final TextView rateInitCase;

  @NonNull
  public final TextView rateSingleCase;

  @NonNull
  public final TextView rateTogether;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Reached only from bind, after each of the 11 lookups has returned a view.
   */
  private FragmentTeachingPrepareBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckableTextView a, @NonNull ImageView b,
      @NonNull CheckableTextView category, @NonNull CheckableTextView compare,
      @NonNull RecyclerView overview, @NonNull TextView rateDiscuss,
      @NonNull TextView rateFeedback, @NonNull TextView rateInitCase,
      @NonNull TextView rateSingleCase, @NonNull TextView rateTogether,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.a = a;
    this.b = b;
    this.category = category;
    this.compare = compare;
    this.overview = overview;
    this.rateDiscuss = rateDiscuss;
    this.rateFeedback = rateFeedback;
    this.rateInitCase = rateInitCase;
    this.rateSingleCase = rateSingleCase;
    this.rateTogether = rateTogether;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeachingPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the returned root
    // has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeachingPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's own root; passing true would return the
    // parent, which bind cannot use as this root.
    View root = inflater.inflate(R.layout.fragment_teaching_prepare, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeachingPrepareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Worked case: if rateFeedback is absent, a through rateDiscuss are found, id is left at
      // R.id.rateFeedback, and rateInitCase onward are not looked up.
      id = R.id.a;
      CheckableTextView a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.b;
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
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

      id = R.id.overview;
      RecyclerView overview = ViewBindings.findChildViewById(rootView, id);
      if (overview == null) {
        break missingId;
      }

      id = R.id.rateDiscuss;
      TextView rateDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (rateDiscuss == null) {
        break missingId;
      }

      id = R.id.rateFeedback;
      TextView rateFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rateFeedback == null) {
        break missingId;
      }

      id = R.id.rateInitCase;
      TextView rateInitCase = ViewBindings.findChildViewById(rootView, id);
      if (rateInitCase == null) {
        break missingId;
      }

      id = R.id.rateSingleCase;
      TextView rateSingleCase = ViewBindings.findChildViewById(rootView, id);
      if (rateSingleCase == null) {
        break missingId;
      }

      id = R.id.rateTogether;
      TextView rateTogether = ViewBindings.findChildViewById(rootView, id);
      if (rateTogether == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast happens after the 11 children are found; a root of another view class throws a
      // ClassCastException here.
      return new FragmentTeachingPrepareBinding((NestedScrollView) rootView, a, b,
          category, compare, overview, rateDiscuss, rateFeedback, rateInitCase, rateSingleCase,
          rateTogether, recyclerView);
    }
    // Only a break lands here, so id names the failing lookup and the message ends in its id/name
    // entry, e.g. id/rateFeedback.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
