/*
 * Maps the team code layout onto typed fields: a title widget plus four text views. Callers get an
 * instance from inflate, which creates the view tree, or from bind on a tree already inflated.
 * Both paths go through bind's checked lookups. Every field is final, so the fields stay fixed for
 * the binding's life.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.LayoutTitle;

public final class ActivityTeamCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitle layoutTitleAddTeamMember;

  @NonNull
  public final TextView tvTeamCode;

  @NonNull
  public final TextView tvTeamCodeCopy;

  @NonNull
  public final TextView tvTeamCodeShared;

  @NonNull
  public final TextView tvTeamCodeTime;

  private ActivityTeamCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitle layoutTitleAddTeamMember, @NonNull TextView tvTeamCode,
      @NonNull TextView tvTeamCodeCopy, @NonNull TextView tvTeamCodeShared,
      @NonNull TextView tvTeamCodeTime) {
    this.rootView = rootView;
    this.layoutTitleAddTeamMember = layoutTitleAddTeamMember;
    this.tvTeamCode = tvTeamCode;
    this.tvTeamCodeCopy = tvTeamCodeCopy;
    this.tvTeamCodeShared = tvTeamCodeShared;
    this.tvTeamCodeTime = tvTeamCodeTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, which suits passing getRoot to setContentView
    // afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point parent, when given, is used only for layout params. It receives the view in
    // the next step if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_team_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Five lookups run in order. The first one that returns null exits this block with id still
    // set, skipping the remaining lookups and the constructor.
    missingId: {
      id = R.id.layout_title_add_team_member;
      LayoutTitle layoutTitleAddTeamMember = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleAddTeamMember == null) {
        break missingId;
      }

      id = R.id.tv_team_code;
      TextView tvTeamCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamCode == null) {
        break missingId;
      }

      id = R.id.tv_team_code_copy;
      TextView tvTeamCodeCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamCodeCopy == null) {
        break missingId;
      }

      id = R.id.tv_team_code_shared;
      TextView tvTeamCodeShared = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamCodeShared == null) {
        break missingId;
      }

      id = R.id.tv_team_code_time;
      TextView tvTeamCodeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamCodeTime == null) {
        break missingId;
      }

      // Reached only when all five views exist; the cast needs a ConstraintLayout root.
      return new ActivityTeamCodeBinding(
          (ConstraintLayout) rootView, layoutTitleAddTeamMember, tvTeamCode, tvTeamCodeCopy,
          tvTeamCodeShared, tvTeamCodeTime);
    }
    // getResourceName turns the numeric ID into a readable name. For example, a missing copy text
    // view gives a message ending in id/tv_team_code_copy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
