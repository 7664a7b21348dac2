/*
 * Binds the children of a layout rooted in a NestedScrollView to typed, non-null fields. These are
 * several CheckableTextViews and TextViews, a Banner, a CircleImageView and two RecyclerViews.
 * Inflation always goes through the three-argument inflate, which inflates without attaching,
 * attaches by hand if asked, and then calls bind. bind checks fourteen ids one after another and
 * throws on the first missing one, so a partly matching layout never produces an instance. getRoot
 * returns the scroll view itself, which is the view to attach or return from a fragment.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.Banner;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.CircleImageView;

/**
 * Each public field is final and set once in the constructor, so the references stay fixed for the
 * life of the binding even if the views change content.
 */
public final class FragmentWorkroomMasterHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckableTextView a;

  @NonNull
  public final TextView article;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView bannerTv;

  @NonNull
  public final CheckableTextView done;

  @NonNull
  public final TextView doneBg;

  @NonNull
  public final CircleImageView logo;

  @NonNull
  public final TextView member;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView notice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView results;

  @NonNull
  public final CheckableTextView tutorial;

  /**
   * The parameter order must match the argument order in the call at the end of bind; several
   * parameters share a type, so swapping two would still compile and silently assign the wrong
   * view.
   */
  private FragmentWorkroomMasterHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckableTextView a, @NonNull TextView article, @NonNull Banner banner,
      @NonNull TextView bannerTv, @NonNull CheckableTextView done, @NonNull TextView doneBg,
      @NonNull CircleImageView logo, @NonNull TextView member, @NonNull TextView more,
      @NonNull TextView name, @NonNull RecyclerView notice, @NonNull RecyclerView recyclerView,
      @NonNull TextView results, @NonNull CheckableTextView tutorial) {
    this.rootView = rootView;
    this.a = a;
    this.article = article;
    this.banner = banner;
    this.bannerTv = bannerTv;
    this.done = done;
    this.doneBg = doneBg;
    this.logo = logo;
    this.member = member;
    this.more = more;
    this.name = name;
    this.notice = notice;
    this.recyclerView = recyclerView;
    this.results = results;
    this.tutorial = tutorial;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkroomMasterHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkroomMasterHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root even when parent is non-null, while
    // still letting the parent supply layout params for that root.
    View root = inflater.inflate(R.layout.fragment_workroom_master_home, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent whenever attachToParent is true; otherwise this
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkroomMasterHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below, while the
    // successful path returns from inside the block.
    missingId: {
      id = R.id.a;
      CheckableTextView a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.article;
      TextView article = ViewBindings.findChildViewById(rootView, id);
      if (article == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerTv;
      TextView bannerTv = ViewBindings.findChildViewById(rootView, id);
      if (bannerTv == null) {
        break missingId;
      }

      id = R.id.done;
      CheckableTextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.doneBg;
      TextView doneBg = ViewBindings.findChildViewById(rootView, id);
      if (doneBg == null) {
        break missingId;
      }

      id = R.id.logo;
      CircleImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.member;
      TextView member = ViewBindings.findChildViewById(rootView, id);
      if (member == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // notice and recyclerView are both RecyclerViews; they are told apart only by their ids, so
      // each must keep its own id in the layout.
      id = R.id.notice;
      RecyclerView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.results;
      TextView results = ViewBindings.findChildViewById(rootView, id);
      if (results == null) {
        break missingId;
      }

      id = R.id.tutorial;
      CheckableTextView tutorial = ViewBindings.findChildViewById(rootView, id);
      if (tutorial == null) {
        break missingId;
      }

      // This is the only successful exit. The cast requires a NestedScrollView root, and all
      // fourteen views are known non-null at this point.
      return new FragmentWorkroomMasterHomeBinding((NestedScrollView) rootView, a, article, banner,
          bannerTv, done, doneBg, logo, member, more, name, notice, recyclerView, results,
          tutorial);
    }
    // Because id is overwritten before each lookup, it names exactly the view that failed. For
    // example, a layout lacking only tutorial passes thirteen checks and then reports the tutorial
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
