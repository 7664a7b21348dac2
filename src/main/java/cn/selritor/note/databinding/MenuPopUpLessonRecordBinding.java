/*
 * Wraps the menu_pop_up_lesson_record layout, giving typed access to fifteen views under its
 * ConstraintLayout root. These include two CheckableTextView widgets and one ItemCaseModule widget
 * from this app. inflate creates the tree from the resource and passes it to bind, which checks
 * the ids one by one in a fixed order and builds the binding once all are found. If an id is
 * missing, the search stops there and a NullPointerException carrying that id's resource name is
 * thrown, so the views after it are not examined. The fields are final and set once in the private
 * constructor.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.ItemCaseModule;

import com.google.android.material.tabs.TabLayout;

public final class MenuPopUpLessonRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView attachments;

  @NonNull
  public final CheckableTextView camera;

  @NonNull
  public final ImageView close;

  /**
   * document is held as plain View, as are space and uploadLayout, so subclass behaviour needs a
   * cast by the caller.
   */
  @NonNull
  public final View document;

  @NonNull
  public final TextView done;

  @NonNull
  public final EditText edit;

  @NonNull
  public final CheckableTextView gallery;

  @NonNull
  public final TextView hint;

  @NonNull
  public final RecyclerView imgs;

  @NonNull
  public final RecyclerView resources;

  @NonNull
  public final View space;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final View uploadLayout;

  /**
   * video is typed as the app's ItemCaseModule, so the lookup at R.id.video fails with
   * ClassCastException if the layout puts a different view class there.
   */
  @NonNull
  public final ItemCaseModule video;

  private MenuPopUpLessonRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attachments, @NonNull CheckableTextView camera,
      @NonNull ImageView close, @NonNull View document, @NonNull TextView done,
      @NonNull EditText edit, @NonNull CheckableTextView gallery, @NonNull TextView hint,
      @NonNull RecyclerView imgs, @NonNull RecyclerView resources, @NonNull View space,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView textView, @NonNull View uploadLayout,
      @NonNull ItemCaseModule video) {
    this.rootView = rootView;
    this.attachments = attachments;
    this.camera = camera;
    this.close = close;
    this.document = document;
    this.done = done;
    this.edit = edit;
    this.gallery = gallery;
    this.hint = hint;
    this.imgs = imgs;
    this.resources = resources;
    this.space = space;
    this.tabLayout = tabLayout;
    this.textView = textView;
    this.uploadLayout = uploadLayout;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPopUpLessonRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no parent until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopUpLessonRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only informs layout
    // parameters. The addView below performs the attachment, and it throws there if parent is null
    // while attachToParent is true.
    View root = inflater.inflate(R.layout.menu_pop_up_lesson_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopUpLessonRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // with id still set to the view that was not found.
    missingId: {
      id = R.id.attachments;
      RecyclerView attachments = ViewBindings.findChildViewById(rootView, id);
      if (attachments == null) {
        break missingId;
      }

      id = R.id.camera;
      CheckableTextView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.document;
      View document = ViewBindings.findChildViewById(rootView, id);
      if (document == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.gallery;
      CheckableTextView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.imgs;
      RecyclerView imgs = ViewBindings.findChildViewById(rootView, id);
      if (imgs == null) {
        break missingId;
      }

      id = R.id.resources;
      RecyclerView resources = ViewBindings.findChildViewById(rootView, id);
      if (resources == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The resource id here is upload_layout rather than uploadLayout, and the failure message
      // reports that resource name.
      id = R.id.upload_layout;
      View uploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadLayout == null) {
        break missingId;
      }

      id = R.id.video;
      ItemCaseModule video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Reaching the constructor means all fifteen views were found; a root that is not a
      // ConstraintLayout fails the cast with ClassCastException.
      return new MenuPopUpLessonRecordBinding(
          (ConstraintLayout) rootView, attachments, camera, close, document, done, edit, gallery,
          hint, imgs, resources, space, tabLayout, textView, uploadLayout, video);
    }
    // getResourceName turns the numeric id back into a package:type/name string. For example, a
    // missing video view gives a message ending in id/video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
