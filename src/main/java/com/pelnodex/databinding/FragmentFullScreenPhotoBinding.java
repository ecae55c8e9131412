/*
 * Binding base for fragment_full_screen_photo that exposes no views, only static factories that
 * inflate the layout or attach to an existing root. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_full_screen_photo, and each bind overload
 * ends in ViewDataBinding.bind with that id, so the layout's own binding class builds the object.
 * The root stays reachable through the inherited getRoot().
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnodex.R;

/**
 * Data-binding base for fragment_full_screen_photo. Instances come from the static inflate and bind
 * methods.
 */
public abstract class FragmentFullScreenPhotoBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, because there are no view fields to assign.
   */
  protected FragmentFullScreenPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentFullScreenPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFullScreenPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses between adding the tree to root and using root only for layout params.
    return ViewDataBinding.<FragmentFullScreenPhotoBinding>inflateInternal(inflater, R.layout.fragment_full_screen_photo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFullScreenPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFullScreenPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<FragmentFullScreenPhotoBinding>inflateInternal(inflater, R.layout.fragment_full_screen_photo, null, false, component);
  }

  public static FragmentFullScreenPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFullScreenPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_full_screen_photo hierarchy, since that id
    // selects the class.
    return (FragmentFullScreenPhotoBinding)bind(component, view, R.layout.fragment_full_screen_photo);
  }
}
