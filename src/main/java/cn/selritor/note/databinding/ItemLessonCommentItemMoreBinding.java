/*
 * Binds the item_lesson_comment_item_more layout to one typed field per child view, so callers
 * reach each view without their own id lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up fifteen children by id in the order written, leaves a
 * labelled block at the first one that is absent, and otherwise passes every view to the private
 * constructor. After that the object only holds references, and getRoot returns the
 * ConstraintLayout the lookups started from.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.CircleImageView;

public final class ItemLessonCommentItemMoreBinding implements ViewBinding {
    /**
     * Same object that bind received. It is cast to ConstraintLayout only after all lookups pass,
     * so a layout whose root is another class fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is set once in the constructor, and bind calls the constructor only
     * after every lookup returned a non-null view, so none of them is null on a built object.
     */
    @NonNull
    public final ImageView anim;

    @NonNull
    public final RecyclerView attachments;

    @NonNull
    public final LinearLayout audio;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final ImageView commentContent;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView deleteContent;

    @NonNull
    public final TextView duration;

    @NonNull
    public final CheckableTextView name;

    @NonNull
    public final View ph;

    @NonNull
    public final ImageView receiver;

    @NonNull
    public final CircleImageView receiverAvatar;

    @NonNull
    public final CheckableTextView receiverName;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView timestamp;

    /**
     * Private, so bind is the only way to build one; it stores the references without checks and
     * relies on bind having found each one.
     */
    private ItemLessonCommentItemMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView anim,
            @NonNull RecyclerView attachments, @NonNull LinearLayout audio, @NonNull CircleImageView avatar,
            @NonNull ImageView commentContent, @NonNull TextView content, @NonNull ImageView deleteContent,
            @NonNull TextView duration, @NonNull CheckableTextView name, @NonNull View ph,
            @NonNull ImageView receiver, @NonNull CircleImageView receiverAvatar,
            @NonNull CheckableTextView receiverName, @NonNull RecyclerView recyclerView,
            @NonNull TextView timestamp) {
        this.rootView = rootView;
        this.anim = anim;
        this.attachments = attachments;
        this.audio = audio;
        this.avatar = avatar;
        this.commentContent = commentContent;
        this.content = content;
        this.deleteContent = deleteContent;
        this.duration = duration;
        this.name = name;
        this.ph = ph;
        this.receiver = receiver;
        this.receiverAvatar = receiverAvatar;
        this.receiverName = receiverName;
        this.recyclerView = recyclerView;
        this.timestamp = timestamp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflater has no container from which to build the root's LayoutParams, so
     * the caller must size and place the view itself.
     */
    @NonNull
    public static ItemLessonCommentItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLessonCommentItemMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams from the
        // parent's type while leaving the attach to the next step. With attachToParent true, a
        // null parent makes parent.addView throw NullPointerException.
        View root = inflater.inflate(R.layout.item_lesson_comment_item_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLessonCommentItemMoreBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // A single failure exit: each absent view breaks out to the error code below the block
        // instead of repeating that code fifteen times.
        missingId: {
            id = R.id.anim;
            // findChildViewById searches below rootView and its result is cast to the declared
            // type at the assignment. A view with this id but another class therefore throws
            // ClassCastException here rather than the missing-view error.
            ImageView anim = ViewBindings.findChildViewById(rootView, id);
            if (anim == null) {
                break missingId;
            }

            id = R.id.attachments;
            RecyclerView attachments = ViewBindings.findChildViewById(rootView, id);
            if (attachments == null) {
                break missingId;
            }

            id = R.id.audio;
            LinearLayout audio = ViewBindings.findChildViewById(rootView, id);
            if (audio == null) {
                break missingId;
            }

            id = R.id.avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.commentContent;
            ImageView commentContent = ViewBindings.findChildViewById(rootView, id);
            if (commentContent == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.deleteContent;
            ImageView deleteContent = ViewBindings.findChildViewById(rootView, id);
            if (deleteContent == null) {
                break missingId;
            }

            id = R.id.duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.name;
            CheckableTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.ph;
            View ph = ViewBindings.findChildViewById(rootView, id);
            if (ph == null) {
                break missingId;
            }

            id = R.id.receiver;
            ImageView receiver = ViewBindings.findChildViewById(rootView, id);
            if (receiver == null) {
                break missingId;
            }

            id = R.id.receiverAvatar;
            CircleImageView receiverAvatar = ViewBindings.findChildViewById(rootView, id);
            if (receiverAvatar == null) {
                break missingId;
            }

            id = R.id.receiverName;
            CheckableTextView receiverName = ViewBindings.findChildViewById(rootView, id);
            if (receiverName == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.timestamp;
            TextView timestamp = ViewBindings.findChildViewById(rootView, id);
            if (timestamp == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups have succeeded.
            return new ItemLessonCommentItemMoreBinding((ConstraintLayout) rootView, anim, attachments, audio,
                    avatar, commentContent, content, deleteContent, duration, name, ph, receiver, receiverAvatar,
                    receiverName, recyclerView, timestamp);
        }
        // Example: if anim and attachments exist but audio does not, id still holds R.id.audio,
        // and getResourceName returns its full name in package:id/audio form, which ends the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // An absent view surfaces as NullPointerException, so a caller that wants to handle it
        // must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
