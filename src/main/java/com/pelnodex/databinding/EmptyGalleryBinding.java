/*
 * Declares typed fields for the three id'd views of the empty_gallery layout, two text views and a
 * button, under the data binding library. The class is abstract, and its static inflate and bind
 * factories pass the layout id to ViewDataBinding, which creates the concrete instance and fills
 * the fields. The overloads that take no component pass DataBindingUtil's default component and
 * forward to the deprecated overloads, which do the actual work.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnodex.R;

public abstract class EmptyGalleryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appCompatTextView5;

  @NonNull
  public final AppCompatTextView appCompatTextView6;

  @NonNull
  public final AppCompatButton searchPreferencesBtn;

  /**
   * Called by the concrete subclass with views it has already located. _localFieldCount is passed
   * unchanged to ViewDataBinding together with the root.
   */
  protected EmptyGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6,
      AppCompatButton searchPreferencesBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView5 = appCompatTextView5;
    this.appCompatTextView6 = appCompatTextView6;
    this.searchPreferencesBtn = searchPreferencesBtn;
  }

  @NonNull
  public static EmptyGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. Either way, the returned
    // binding wraps the inflated empty_gallery layout, not root.
    return ViewDataBinding.<EmptyGalleryBinding>inflateInternal(inflater, R.layout.empty_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root layout params have no container to resolve against, and
    // the view stays detached until the caller adds it.
    return ViewDataBinding.<EmptyGalleryBinding>inflateInternal(inflater, R.layout.empty_gallery, null, false, component);
  }

  public static EmptyGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an already inflated view against the empty_gallery layout id and
    // narrows the result to this type.
    return (EmptyGalleryBinding)bind(component, view, R.layout.empty_gallery);
  }
}
