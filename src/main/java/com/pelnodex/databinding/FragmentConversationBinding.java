/*
 * Holds typed references to the views of fragment_conversation, each found once by id at bind
 * time. Both inflate overloads inflate the layout and pass the root to bind. bind looks up the ten
 * views in a fixed order and builds the instance only when all of them are found. When a lookup
 * fails, the exception message names the first id in that order that was not found.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnodex.R;

/**
 * View binding for fragment_conversation. bind throws if any view with an id is missing.
 */
public final class FragmentConversationBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as ConstraintLayout because bind casts the given root view to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView attachmentImageView;

  @NonNull
  public final ProgressBar attachmentProgressBar;

  @NonNull
  public final RecyclerView attachmentsRecyclerView;

  @NonNull
  public final RecyclerView conversationRecyclerView;

  @NonNull
  public final AppCompatEditText messageEditText;

  @NonNull
  public final AppCompatImageView moreImageView;

  @NonNull
  public final AppCompatImageView sendMessageImageView;

  @NonNull
  public final AppCompatImageView toolbarBackButtonImageView;

  @NonNull
  public final AppCompatTextView userNameToolbarTextView;

  @NonNull
  public final AppCompatImageView userToolbarImageView;

  /**
   * Private: instances come only from bind, after every view has been found non-null.
   */
  private FragmentConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView attachmentImageView, @NonNull ProgressBar attachmentProgressBar,
      @NonNull RecyclerView attachmentsRecyclerView, @NonNull RecyclerView conversationRecyclerView,
      @NonNull AppCompatEditText messageEditText, @NonNull AppCompatImageView moreImageView,
      @NonNull AppCompatImageView sendMessageImageView,
      @NonNull AppCompatImageView toolbarBackButtonImageView,
      @NonNull AppCompatTextView userNameToolbarTextView,
      @NonNull AppCompatImageView userToolbarImageView) {
    this.rootView = rootView;
    this.attachmentImageView = attachmentImageView;
    this.attachmentProgressBar = attachmentProgressBar;
    this.attachmentsRecyclerView = attachmentsRecyclerView;
    this.conversationRecyclerView = conversationRecyclerView;
    this.messageEditText = messageEditText;
    this.moreImageView = moreImageView;
    this.sendMessageImageView = sendMessageImageView;
    this.toolbarBackButtonImageView = toolbarBackButtonImageView;
    this.userNameToolbarTextView = userNameToolbarTextView;
    this.userToolbarImageView = userToolbarImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML have no parent to apply to, and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand, so a given parent only
    // supplies layout params on this line.
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    // A missing view fails here too, after any attach has already happened.
    return bind(root);
  }

  @NonNull
  public static FragmentConversationBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value is still readable after a break.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, which
    // the code after the block reports.
    missingId: {
      id = R.id.attachmentImageView;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when the view is missing or rootView is not a ViewGroup.
      AppCompatImageView attachmentImageView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImageView == null) {
        break missingId;
      }

      id = R.id.attachmentProgressBar;
      ProgressBar attachmentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (attachmentProgressBar == null) {
        break missingId;
      }

      id = R.id.attachmentsRecyclerView;
      RecyclerView attachmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.conversationRecyclerView;
      RecyclerView conversationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (conversationRecyclerView == null) {
        break missingId;
      }

      id = R.id.messageEditText;
      AppCompatEditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.moreImageView;
      AppCompatImageView moreImageView = ViewBindings.findChildViewById(rootView, id);
      if (moreImageView == null) {
        break missingId;
      }

      id = R.id.sendMessageImageView;
      AppCompatImageView sendMessageImageView = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageImageView == null) {
        break missingId;
      }

      id = R.id.toolbarBackButtonImageView;
      AppCompatImageView toolbarBackButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackButtonImageView == null) {
        break missingId;
      }

      id = R.id.userNameToolbarTextView;
      AppCompatTextView userNameToolbarTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameToolbarTextView == null) {
        break missingId;
      }

      id = R.id.userToolbarImageView;
      AppCompatImageView userToolbarImageView = ViewBindings.findChildViewById(rootView, id);
      if (userToolbarImageView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; a rootView that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new FragmentConversationBinding((ConstraintLayout) rootView, attachmentImageView,
          attachmentProgressBar, attachmentsRecyclerView, conversationRecyclerView, messageEditText,
          moreImageView, sendMessageImageView, toolbarBackButtonImageView, userNameToolbarTextView,
          userToolbarImageView);
    }
    // getResourceName returns the package:type/entry form, so a missing messageEditText gives a
    // message ending in id/messageEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
