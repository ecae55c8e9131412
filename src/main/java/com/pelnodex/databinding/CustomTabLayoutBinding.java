/*
 * Holds direct references to the two child views of an inflated custom_tab_layout tree, an icon
 * and a title text view. Both inflate overloads end in bind, and bind can also take a root the
 * caller already has. Bind looks up each child by id and throws on the first one it cannot find.
 * After that, the binding only exposes final references.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnodex.R;

public final class CustomTabLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. Bind casts the root to ConstraintLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView customTabLayoutIcon;

  @NonNull
  public final AppCompatTextView customTabLayoutTitleTextView;

  private CustomTabLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView customTabLayoutIcon,
      @NonNull AppCompatTextView customTabLayoutTitleTextView) {
    this.rootView = rootView;
    this.customTabLayoutIcon = customTabLayoutIcon;
    this.customTabLayoutTitleTextView = customTabLayoutTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root rather than
    // the parent, then attaches by hand. Passing parent still gives the inflater a container for
    // layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still
    // naming the view that was not found. Success returns from inside the block.
    missingId: {
      id = R.id.custom_tab_layout_icon;
      AppCompatImageView customTabLayoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (customTabLayoutIcon == null) {
        break missingId;
      }

      id = R.id.custom_tab_layout_title_text_view;
      AppCompatTextView customTabLayoutTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (customTabLayoutTitleTextView == null) {
        break missingId;
      }

      return new CustomTabLayoutBinding((ConstraintLayout) rootView, customTabLayoutIcon,
          customTabLayoutTitleTextView);
    }
    // Example: if only the title view is absent, id holds R.id.custom_tab_layout_title_text_view,
    // and the message ends with that resource's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
