/*
 * Gives typed access to the views of the simple team layout, whose root is a LinearLayout. bind
 * only casts the root. The constructor then fills every field with a findViewById on that root,
 * and these lookups happen once, at construction.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import cn.selritor.note.R;
import cn.selritor.note.widget.LayoutTitle;

public final class ActivityTeamSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitle layoutTitleTeamSimple;

  @NonNull
  public final EditText etTeamSimple;

  @NonNull
  public final TextView tvTeamSimple;

  @NonNull
  public final TextView tvTeamSimpleSure;

  @NonNull
  public final ImageView ivTeamSimple;

  @NonNull
  public final RecyclerView rvTeamSimple;

  private ActivityTeamSimpleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Each field takes the first view in the root's subtree that has its ID, searched in tree
    // order.
    this.layoutTitleTeamSimple = rootView.findViewById(R.id.layout_title_team_simple);
    this.etTeamSimple = rootView.findViewById(R.id.et_team_simple);
    this.tvTeamSimple = rootView.findViewById(R.id.tv_team_simple);
    this.tvTeamSimpleSure = rootView.findViewById(R.id.tv_team_simple_sure);
    this.ivTeamSimple = rootView.findViewById(R.id.iv_team_simple);
    this.rvTeamSimple = rootView.findViewById(R.id.rv_team_simple);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root must inflate as a LinearLayout because bind casts it. The view is added to parent
    // only when asked.
    View root = inflater.inflate(R.layout.activity_team_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamSimpleBinding bind(@NonNull View rootView) {
    // A root of any other type throws ClassCastException here.
    return new ActivityTeamSimpleBinding((LinearLayout) rootView);
  }
}
