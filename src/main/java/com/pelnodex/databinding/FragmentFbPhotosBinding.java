/*
 * Exposes the recycler view of fragment_fb_photos and the nested binding of its included
 * toolbar_onboarding layout, with static factories that inflate or bind the layout. Inflate
 * overloads reach ViewDataBinding.inflateInternal and bind overloads reach ViewDataBinding.bind,
 * both with R.layout.fragment_fb_photos. The protected constructor stores both references once.
 * Because toolbar is a binding object, its views are reached through it rather than through this
 * class.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnodex.R;

/**
 * Data-binding base for fragment_fb_photos. Instances come from the static inflate and bind
 * methods.
 */
public abstract class FragmentFbPhotosBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fbPhotosRecyclerView;

  /**
   * This is a child binding for the included layout rather than a view. The subclass forwards
   * invalidation, pending checks, the lifecycle owner and executed bindings to it.
   */
  @NonNull
  public final ToolbarOnboardingBinding toolbar;

  /**
   * Arguments come in field-name order: the recycler view, then the toolbar binding.
   */
  protected FragmentFbPhotosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView fbPhotosRecyclerView, ToolbarOnboardingBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fbPhotosRecyclerView = fbPhotosRecyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentFbPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the DataBindingUtil default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFbPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFbPhotosBinding>inflateInternal(inflater, R.layout.fragment_fb_photos, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFbPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFbPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation, with no parent and no attach.
    return ViewDataBinding.<FragmentFbPhotosBinding>inflateInternal(inflater, R.layout.fragment_fb_photos, null, false, component);
  }

  public static FragmentFbPhotosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFbPhotosBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a fragment_fb_photos hierarchy, because the layout id selects the class
    // that the cast assumes.
    return (FragmentFbPhotosBinding)bind(component, view, R.layout.fragment_fb_photos);
  }
}
