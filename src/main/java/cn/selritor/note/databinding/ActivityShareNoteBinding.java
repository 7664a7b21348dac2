/*
 * Binds the views of the activity_share_note layout to typed, final fields. Both inflate overloads
 * inflate that layout and lead into bind, which requires seven child views: the title, three
 * LinearLayout rows and three TextViews. bind checks them in declaration order and builds the
 * binding only if all are present. Otherwise it throws a NullPointerException naming the first id
 * it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.LayoutTitleActivity;

public final class ActivityShareNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleActivity layoutTitleShareNote;

  /**
   * The three share rows are held as plain LinearLayout containers; this binding attaches no
   * listeners to them.
   */
  @NonNull
  public final LinearLayout llShareNoteShareGroup;

  @NonNull
  public final LinearLayout llShareNoteShareMembers;

  @NonNull
  public final LinearLayout llShareNoteSharePartner;

  @NonNull
  public final TextView tvShareNoteClose;

  @NonNull
  public final TextView tvShareNoteTip;

  @NonNull
  public final TextView tvShareNoteTip1;

  /**
   * Private; bind supplies every argument after its null checks, so no field can be null.
   */
  private ActivityShareNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleActivity layoutTitleShareNote,
      @NonNull LinearLayout llShareNoteShareGroup, @NonNull LinearLayout llShareNoteShareMembers,
      @NonNull LinearLayout llShareNoteSharePartner, @NonNull TextView tvShareNoteClose,
      @NonNull TextView tvShareNoteTip, @NonNull TextView tvShareNoteTip1) {
    this.rootView = rootView;
    this.layoutTitleShareNote = layoutTitleShareNote;
    this.llShareNoteShareGroup = llShareNoteShareGroup;
    this.llShareNoteShareMembers = llShareNoteShareMembers;
    this.llShareNoteSharePartner = llShareNoteSharePartner;
    this.tvShareNoteClose = tvShareNoteClose;
    this.tvShareNoteTip = tvShareNoteTip;
    this.tvShareNoteTip1 = tvShareNoteTip1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate with a null parent and no attachment, so the root is returned detached.
   */
  @NonNull
  public static ActivityShareNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams for parent without attaching
    // the root, and leaves that choice to attachToParent.
    View root = inflater.inflate(R.layout.activity_share_note, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareNoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each break leaves id at the view that failed, and the views found before it are discarded
    // along with the block's locals.
    missingId: {
      id = R.id.layout_title_share_note;
      LayoutTitleActivity layoutTitleShareNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleShareNote == null) {
        break missingId;
      }

      id = R.id.ll_share_note_share_group;
      LinearLayout llShareNoteShareGroup = ViewBindings.findChildViewById(rootView, id);
      if (llShareNoteShareGroup == null) {
        break missingId;
      }

      id = R.id.ll_share_note_share_members;
      LinearLayout llShareNoteShareMembers = ViewBindings.findChildViewById(rootView, id);
      if (llShareNoteShareMembers == null) {
        break missingId;
      }

      id = R.id.ll_share_note_share_partner;
      LinearLayout llShareNoteSharePartner = ViewBindings.findChildViewById(rootView, id);
      if (llShareNoteSharePartner == null) {
        break missingId;
      }

      id = R.id.tv_share_note_close;
      TextView tvShareNoteClose = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNoteClose == null) {
        break missingId;
      }

      id = R.id.tv_share_note_tip;
      TextView tvShareNoteTip = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNoteTip == null) {
        break missingId;
      }

      // tv_share_note_tip_1 is a separate id from tv_share_note_tip, and each must be present on
      // its own.
      id = R.id.tv_share_note_tip_1;
      TextView tvShareNoteTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNoteTip1 == null) {
        break missingId;
      }

      // Reached only when all seven lookups passed; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new ActivityShareNoteBinding((ConstraintLayout) rootView, layoutTitleShareNote,
          llShareNoteShareGroup, llShareNoteShareMembers, llShareNoteSharePartner, tvShareNoteClose,
          tvShareNoteTip, tvShareNoteTip1);
    }
    // Example: with tv_share_note_close absent, id still holds R.id.tv_share_note_close here, and
    // its resource name in package:type/entry form goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
