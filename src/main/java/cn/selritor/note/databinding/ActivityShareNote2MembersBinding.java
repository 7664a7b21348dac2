/*
 * Binds the views of the activity_share_note_2_members layout to typed, final fields. Either
 * inflate overload inflates that layout and passes the root to bind. bind looks up five required
 * views by id, from the title through the submit text, and only then builds the binding, with the
 * root cast to ConstraintLayout. The first id with no view stops the lookups and is reported by
 * name in a NullPointerException, so every field of a returned binding is non-null.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.LayoutTitleActivity;

public final class ActivityShareNote2MembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleActivity layoutTitleShareNoteMembers;

  @NonNull
  public final LinearLayout llShareNote2MemberBottom;

  /**
   * The list view; this binding only finds it and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvShareNote2MemberUserlist;

  @NonNull
  public final TextView tvShareNote2MemberCount;

  @NonNull
  public final TextView tvShareNote2MemberSubmit;

  /**
   * Only bind calls this, after checking each view against null.
   */
  private ActivityShareNote2MembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleActivity layoutTitleShareNoteMembers,
      @NonNull LinearLayout llShareNote2MemberBottom,
      @NonNull RecyclerView rvShareNote2MemberUserlist, @NonNull TextView tvShareNote2MemberCount,
      @NonNull TextView tvShareNote2MemberSubmit) {
    this.rootView = rootView;
    this.layoutTitleShareNoteMembers = layoutTitleShareNoteMembers;
    this.llShareNote2MemberBottom = llShareNote2MemberBottom;
    this.rvShareNote2MemberUserlist = rvShareNote2MemberUserlist;
    this.tvShareNote2MemberCount = tvShareNote2MemberCount;
    this.tvShareNote2MemberSubmit = tvShareNote2MemberSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareNote2MembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so layout attributes are resolved for it, then attaches by hand only
   * when asked. A true attachToParent with a null parent fails in addView with a
   * NullPointerException.
   */
  @NonNull
  public static ActivityShareNote2MembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share_note_2_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareNote2MembersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example: if rv_share_note_2_member_userlist is absent, the break leaves id holding
    // R.id.rv_share_note_2_member_userlist, and the title and bottom views already found are
    // dropped.
    missingId: {
      id = R.id.layout_title_share_note_members;
      LayoutTitleActivity layoutTitleShareNoteMembers = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleShareNoteMembers == null) {
        break missingId;
      }

      id = R.id.ll_share_note_2_member_bottom;
      LinearLayout llShareNote2MemberBottom = ViewBindings.findChildViewById(rootView, id);
      if (llShareNote2MemberBottom == null) {
        break missingId;
      }

      id = R.id.rv_share_note_2_member_userlist;
      RecyclerView rvShareNote2MemberUserlist = ViewBindings.findChildViewById(rootView, id);
      if (rvShareNote2MemberUserlist == null) {
        break missingId;
      }

      id = R.id.tv_share_note_2_member_count;
      TextView tvShareNote2MemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNote2MemberCount == null) {
        break missingId;
      }

      id = R.id.tv_share_note_2_member_submit;
      TextView tvShareNote2MemberSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNote2MemberSubmit == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast throws ClassCastException if the layout root is of
      // another class.
      return new ActivityShareNote2MembersBinding((ConstraintLayout) rootView,
          layoutTitleShareNoteMembers, llShareNote2MemberBottom, rvShareNote2MemberUserlist,
          tvShareNote2MemberCount, tvShareNote2MemberSubmit);
    }
    // getResourceName gives the package:type/entry form, so the message names the view rather than
    // its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
