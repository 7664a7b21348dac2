package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

/**
 * A view binding for the following layout file:
 * <ul>
 *   <li>res/layout/rc_conversationlist_empty_views.xml</li>
 * </ul>
 */
public final class RcConversationlistEmptyViewsBinding implements ViewBinding {
  /**
   * This is the root of rc_conversationlist_empty_views, and the cast in bind requires it to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rcEmptyTv;

  private RcConversationlistEmptyViewsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rcEmptyTv) {
    this.rootView = rootView;
    this.rcEmptyTv = rcEmptyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates RcConversationlistEmptyViewsBinding by inflating rc_conversationlist_empty_views.xml.
   *
   * <p>The returned {@link ViewBinding} can be used to interact with all of the views in the
   * inflated {@link View} hierarchy.
   *
   * @param inflater The {@link LayoutInflater} used to inflate the {@link View} hierarchy.
   * @return The newly inflated {@link View} hierarchy.
   */
  @NonNull
  public static RcConversationlistEmptyViewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates RcConversationlistEmptyViewsBinding by inflating rc_conversationlist_empty_views.xml.
   *
   * <p>The returned {@link ViewBinding} can be used to interact with all of the views in the
   * inflated {@link View} hierarchy.
   *
   * @param inflater The {@link LayoutInflater} used to inflate the {@link View} hierarchy.
   * @param root The parent {@link ViewGroup} for the new {@link View} hierarchy.
   * @param attachToRoot Whether or not root should be the parent of the new {@link View}
   *     hierarchy.
   * @return The newly inflated {@link View} hierarchy.
   */
  @NonNull
  public static RcConversationlistEmptyViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing false returns the inflated view itself, and root still supplies layout params. If
    // attachToRoot is true, root must be non-null or addView throws.
    View view = inflater.inflate(R.layout.rc_conversationlist_empty_views, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given {@link View} to a new {@link RcConversationlistEmptyViewsBinding}.
   *
   * @param rootView The root {@link View} of the layout file associated with this
   *     {@link ViewBinding}.
   * @return A new {@link RcConversationlistEmptyViewsBinding} of the given {@link View}.
   * @throws NullPointerException if a required view is missing from {@code rootView}.
   */
  @NonNull
  public static RcConversationlistEmptyViewsBinding bind(@NonNull View rootView) {
    // With a single required view there is no labelled block. The id is fixed, so the failure path
    // names R.id.rc_empty_tv directly.
    TextView rcEmptyTv = ViewBindings.findChildViewById(rootView, R.id.rc_empty_tv);
    if (rcEmptyTv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rc_empty_tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast follows the child check, so a root of another type throws ClassCastException, not
    // the NullPointerException documented above.
    return new RcConversationlistEmptyViewsBinding((LinearLayout) rootView, rcEmptyTv);
  }
}
