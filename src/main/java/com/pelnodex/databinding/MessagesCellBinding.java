/*
 * Maps the messages_cell layout onto twelve typed child views plus its ConstraintLayout root.
 * These include a SwipeLayout from the com.daimajia.swipe library, image views, text views and a
 * progress bar. inflate builds the tree and passes its root to bind, and bind can also be called
 * alone on an already inflated root. bind checks the ids one by one in a fixed order and builds
 * the binding only after all twelve are found, so no field is ever null.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.pelnodex.R;

public final class MessagesCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView activeUserImageView;

  @NonNull
  public final LinearLayout backgroundParent;

  @NonNull
  public final ProgressBar conversationsProgressBar;

  @NonNull
  public final TextView deleteTextView;

  @NonNull
  public final AppCompatImageView favoriteUserImageView;

  @NonNull
  public final TextView ignoreTextView;

  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final AppCompatTextView timeAgoTextView;

  @NonNull
  public final AppCompatImageView userImageView;

  @NonNull
  public final AppCompatTextView userMessageTextView;

  @NonNull
  public final AppCompatTextView userNameTextView;

  @NonNull
  public final View view6;

  private MessagesCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView activeUserImageView, @NonNull LinearLayout backgroundParent,
      @NonNull ProgressBar conversationsProgressBar, @NonNull TextView deleteTextView,
      @NonNull AppCompatImageView favoriteUserImageView, @NonNull TextView ignoreTextView,
      @NonNull SwipeLayout swipe, @NonNull AppCompatTextView timeAgoTextView,
      @NonNull AppCompatImageView userImageView, @NonNull AppCompatTextView userMessageTextView,
      @NonNull AppCompatTextView userNameTextView, @NonNull View view6) {
    // The constructor only stores references; bind has already proved every argument non-null.
    this.rootView = rootView;
    this.activeUserImageView = activeUserImageView;
    this.backgroundParent = backgroundParent;
    this.conversationsProgressBar = conversationsProgressBar;
    this.deleteTextView = deleteTextView;
    this.favoriteUserImageView = favoriteUserImageView;
    this.ignoreTextView = ignoreTextView;
    this.swipe = swipe;
    this.timeAgoTextView = timeAgoTextView;
    this.userImageView = userImageView;
    this.userMessageTextView = userMessageTextView;
    this.userNameTextView = userNameTextView;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached cell with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root the parent's layout params
    // yet returns the cell root itself, which bind requires; the manual addView below then needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.messages_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the same order as the constructor parameters, and only the first missing id
    // is reported. If both deleteTextView and view6 were absent, the message would name
    // deleteTextView.
    missingId: {
      id = R.id.activeUserImageView;
      // findChildViewById is generic, so the type comes from this variable; a view of another
      // class under this id fails with a ClassCastException at this assignment instead of yielding
      // null.
      AppCompatImageView activeUserImageView = ViewBindings.findChildViewById(rootView, id);
      if (activeUserImageView == null) {
        break missingId;
      }

      id = R.id.backgroundParent;
      LinearLayout backgroundParent = ViewBindings.findChildViewById(rootView, id);
      if (backgroundParent == null) {
        break missingId;
      }

      id = R.id.conversationsProgressBar;
      ProgressBar conversationsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (conversationsProgressBar == null) {
        break missingId;
      }

      id = R.id.deleteTextView;
      TextView deleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteTextView == null) {
        break missingId;
      }

      id = R.id.favoriteUserImageView;
      AppCompatImageView favoriteUserImageView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteUserImageView == null) {
        break missingId;
      }

      id = R.id.ignoreTextView;
      TextView ignoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (ignoreTextView == null) {
        break missingId;
      }

      id = R.id.swipe;
      // All twelve lookups start from the same root, so the swipe container and the views inside
      // it are found by id however deeply they are nested.
      SwipeLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.timeAgoTextView;
      AppCompatTextView timeAgoTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeAgoTextView == null) {
        break missingId;
      }

      id = R.id.userImageView;
      AppCompatImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.userMessageTextView;
      AppCompatTextView userMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (userMessageTextView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      AppCompatTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // The root cast requires messages_cell to have a ConstraintLayout at its top; any other root
      // type throws a ClassCastException, and only after all lookups have succeeded.
      return new MessagesCellBinding((ConstraintLayout) rootView, activeUserImageView,
          backgroundParent, conversationsProgressBar, deleteTextView, favoriteUserImageView,
          ignoreTextView, swipe, timeAgoTextView, userImageView, userMessageTextView, userNameTextView,
          view6);
    }
    // id holds the number that failed the last check; its resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
