/*
 * Holds the two text views of the my_message_cell layout, a time label and a message, together
 * with its ConstraintLayout root. inflate creates the view tree and passes it to bind, which looks
 * up both ids and throws, naming the first one it cannot find.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnodex.R;

public final class MyMessageCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView myTimeAgoTextView;

  @NonNull
  public final AppCompatTextView userMessageTextView;

  private MyMessageCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView myTimeAgoTextView,
      @NonNull AppCompatTextView userMessageTextView) {
    this.rootView = rootView;
    this.myTimeAgoTextView = myTimeAgoTextView;
    this.userMessageTextView = userMessageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMessageCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMessageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the cell root instead of parent; attaching
    // afterward by hand needs parent to be non-null.
    View root = inflater.inflate(R.layout.my_message_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMessageCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.myTimeAgoTextView;
      AppCompatTextView myTimeAgoTextView = ViewBindings.findChildViewById(rootView, id);
      if (myTimeAgoTextView == null) {
        break missingId;
      }

      // If myTimeAgoTextView is found but this one is not, the message names userMessageTextView,
      // the id assigned here.
      id = R.id.userMessageTextView;
      AppCompatTextView userMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (userMessageTextView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout.
      return new MyMessageCellBinding((ConstraintLayout) rootView, myTimeAgoTextView,
          userMessageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
