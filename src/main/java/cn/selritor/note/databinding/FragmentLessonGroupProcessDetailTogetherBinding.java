/*
 * Binds the fragment_lesson_group_process_detail_together layout, whose root is a
 * NestedScrollView, and holds eight of its child views in final typed fields. inflate creates the
 * tree and passes the root to bind. bind looks the views up by id in a fixed order and throws
 * naming the first one absent. One of the bound views is a ViewStub, so this binding reflects the
 * tree as it was before that stub was inflated.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class FragmentLessonGroupProcessDetailTogetherBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to NestedScrollView, so the layout's top element must
   * be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout copyInitCase;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final RelativeLayout original;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  /**
   * Holds the ViewStub itself. When its inflate() runs, the stub is removed from the tree and
   * replaced, so this field then refers to a detached stub. The new views must come from
   * inflate()'s return value, and a second inflate() call throws because the stub no longer has a
   * parent.
   */
  @NonNull
  public final ViewStub viewStubCase;

  /**
   * Typed as LinearLayout, not ViewStub, so this is an ordinary view that exists as soon as the
   * layout is inflated and needs no extra step.
   */
  @NonNull
  public final LinearLayout viewStubDefault;

  /**
   * Private, so instances come only from bind once every lookup has returned a view. The argument
   * order must match the call at the end of bind.
   */
  private FragmentLessonGroupProcessDetailTogetherBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout copyInitCase, @NonNull ImageView iv, @NonNull ImageView iv2,
      @NonNull RelativeLayout original, @NonNull TextView tv, @NonNull TextView tv2,
      @NonNull ViewStub viewStubCase, @NonNull LinearLayout viewStubDefault) {
    this.rootView = rootView;
    this.copyInitCase = copyInitCase;
    this.iv = iv;
    this.iv2 = iv2;
    this.original = original;
    this.tv = tv;
    this.tv2 = tv2;
    this.viewStubCase = viewStubCase;
    this.viewStubDefault = viewStubDefault;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonGroupProcessDetailTogetherBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are not applied until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonGroupProcessDetailTogetherBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the scroll view root, not parent. parent
    // must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_lesson_group_process_detail_together, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonGroupProcessDetailTogetherBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.copyInitCase;
      RelativeLayout copyInitCase = ViewBindings.findChildViewById(rootView, id);
      if (copyInitCase == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.original;
      RelativeLayout original = ViewBindings.findChildViewById(rootView, id);
      if (original == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.viewStubCase;
      // bind needs the stub still in the tree. Once it has been inflated and replaced, this lookup
      // no longer yields it as a ViewStub.
      ViewStub viewStubCase = ViewBindings.findChildViewById(rootView, id);
      if (viewStubCase == null) {
        break missingId;
      }

      id = R.id.viewStubDefault;
      LinearLayout viewStubDefault = ViewBindings.findChildViewById(rootView, id);
      if (viewStubDefault == null) {
        break missingId;
      }

      return new FragmentLessonGroupProcessDetailTogetherBinding((NestedScrollView) rootView,
          copyInitCase, iv, iv2, original, tv, tv2, viewStubCase, viewStubDefault);
    }
    // The name has package:type/entry form, for example ending in id/viewStubCase when the stub is
    // gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
