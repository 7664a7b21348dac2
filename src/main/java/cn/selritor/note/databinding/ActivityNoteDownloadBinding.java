/*
 * Binds the activity_note_download layout, exposing eleven views under a ConstraintLayout root.
 * The inflate overloads inflate the layout, optionally attach the root, then delegate to bind,
 * which resolves each child in a fixed order and throws a NullPointerException naming the first id
 * it cannot find. The layout holds two Groups, modeGrid and modeSingle, along with both a
 * RecyclerView and a ViewPager2. All fields are final and set only after every lookup succeeds, so
 * callers can use any of them without null checks.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LayoutPageMenu;
import cn.selritor.note.widget.LayoutTitle;

public final class ActivityNoteDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView hint;

  /**
   * Looked up under the same layout_title id as in the note detail binding but typed as
   * LayoutTitle rather than LayoutTitleActivity, so each layout must place its own widget class
   * under that id.
   */
  @NonNull
  public final LayoutTitle layoutTitle;

  /**
   * An ImageView here, unlike the CheckableTextView called mode in the login binding, so code
   * shared between the two screens cannot treat these fields alike.
   */
  @NonNull
  public final ImageView mode;

  /**
   * Changing a Group's visibility applies to every view it references, so modeGrid and modeSingle
   * each switch a whole set of views at once.
   */
  @NonNull
  public final Group modeGrid;

  @NonNull
  public final Group modeSingle;

  @NonNull
  public final LayoutPageMenu page;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CheckableTextView select;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityNoteDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull TextView done, @NonNull TextView hint, @NonNull LayoutTitle layoutTitle,
      @NonNull ImageView mode, @NonNull Group modeGrid, @NonNull Group modeSingle,
      @NonNull LayoutPageMenu page, @NonNull RecyclerView recyclerView,
      @NonNull CheckableTextView select, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.bg = bg;
    this.done = done;
    this.hint = hint;
    this.layoutTitle = layoutTitle;
    this.mode = mode;
    this.modeGrid = modeGrid;
    this.modeSingle = modeSingle;
    this.page = page;
    this.recyclerView = recyclerView;
    this.select = select;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent requires a non-null parent: the inflater only reads parent for layout
    // parameters, and the attachment itself is the direct addView call.
    View root = inflater.inflate(R.layout.activity_note_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteDownloadBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a failed lookup exits the block with id still naming
    // the missing view; if bg, done and hint are present but layout_title is not, the message
    // names layout_title.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.mode;
      ImageView mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.modeGrid;
      Group modeGrid = ViewBindings.findChildViewById(rootView, id);
      if (modeGrid == null) {
        break missingId;
      }

      id = R.id.modeSingle;
      Group modeSingle = ViewBindings.findChildViewById(rootView, id);
      if (modeSingle == null) {
        break missingId;
      }

      id = R.id.page;
      LayoutPageMenu page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select;
      CheckableTextView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root is cast without checking, so a root of another class fails here even though every
      // child was found.
      return new ActivityNoteDownloadBinding((ConstraintLayout) rootView, bg, done, hint,
          layoutTitle, mode, modeGrid, modeSingle, page, recyclerView, select, viewPager2);
    }
    // The numeric id is converted to its resource name so the exception message identifies the
    // view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
