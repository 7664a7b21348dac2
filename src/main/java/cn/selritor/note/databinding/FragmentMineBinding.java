/*
 * Binds fragment_mine, giving typed access to eleven child views with ids under its
 * ConstraintLayout root. inflate produces the tree and delegates to bind. bind resolves the views
 * one by one and throws on the first id it does not find. On success, every public field is final
 * and non-null for the life of the holder, so callers can read them without null checks.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * feedback, notice, pen, setting, teachInfo and toolbar are all typed as plain View, so calling
   * methods of any subclass on them needs a cast.
   */
  @NonNull
  public final View feedback;

  @NonNull
  public final TextView level;

  /**
   * Stored as the project's CheckableTextView subtype, so bind fails with a missing-id error only
   * when the id is absent, not when the type differs.
   */
  @NonNull
  public final CheckableTextView logout;

  @NonNull
  public final TextView nick;

  @NonNull
  public final View notice;

  @NonNull
  public final View pen;

  @NonNull
  public final View setting;

  @NonNull
  public final View teachInfo;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView unread;

  /**
   * The constructor is private, so the only way in is bind, which passes only views it has found.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull View feedback, @NonNull TextView level, @NonNull CheckableTextView logout,
      @NonNull TextView nick, @NonNull View notice, @NonNull View pen,
      @NonNull View setting, @NonNull View teachInfo, @NonNull View toolbar,
      @NonNull TextView unread) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.feedback = feedback;
    this.level = level;
    this.logout = logout;
    this.nick = nick;
    this.notice = notice;
    this.pen = pen;
    this.setting = setting;
    this.teachInfo = teachInfo;
    this.toolbar = toolbar;
    this.unread = unread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams from that parent
    // while returning the root itself. The single-argument overload passes null, so those
    // parameters are skipped.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id must be assigned before each lookup, because the error path below reads it after a break
    // to name the failing view.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.feedback;
      View feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.logout;
      CheckableTextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.nick;
      TextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.notice;
      View notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.pen;
      View pen = ViewBindings.findChildViewById(rootView, id);
      if (pen == null) {
        break missingId;
      }

      id = R.id.setting;
      View setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      // The field name teachInfo comes from the id teach_info with the underscore removed and the
      // next letter capitalised.
      id = R.id.teach_info;
      View teachInfo = ViewBindings.findChildViewById(rootView, id);
      if (teachInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unread;
      TextView unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException despite all eleven lookups succeeding.
      return new FragmentMineBinding(
          (ConstraintLayout) rootView, avatar, feedback, level, logout, nick, notice, pen, setting,
          teachInfo, toolbar, unread);
    }
    // Example: if avatar, feedback and level resolve but logout is absent, id holds R.id.logout,
    // so the exception names logout and nick through unread are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
