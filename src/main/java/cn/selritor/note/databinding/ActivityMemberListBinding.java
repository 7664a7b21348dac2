/*
 * Gives typed access to the three required child views of the activity_member_list layout under
 * its ConstraintLayout root. inflate builds the tree and delegates to bind. bind checks each id in
 * turn, throws naming the first one absent, and otherwise constructs the binding.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.LayoutTitleActivity;

public final class ActivityMemberListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleActivity layoutTitleMemberList;

  @NonNull
  public final RecyclerView rvMemberList;

  @NonNull
  public final EditText search;

  /**
   * Reached only from bind, so all three references have already passed their null checks.
   */
  private ActivityMemberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleActivity layoutTitleMemberList, @NonNull RecyclerView rvMemberList,
      @NonNull EditText search) {
    this.rootView = rootView;
    this.layoutTitleMemberList = layoutTitleMemberList;
    this.rvMemberList = rvMemberList;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent or attachment. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent relies on parent being non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.activity_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberListBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so a break leaves id naming the missing view for the
    // message after this block.
    missingId: {
      id = R.id.layout_title_member_list;
      LayoutTitleActivity layoutTitleMemberList = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleMemberList == null) {
        break missingId;
      }

      id = R.id.rv_member_list;
      RecyclerView rvMemberList = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberList == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found.
      return new ActivityMemberListBinding((ConstraintLayout) rootView, layoutTitleMemberList,
          rvMemberList, search);
    }
    // Turns the failing id into its resource name so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
