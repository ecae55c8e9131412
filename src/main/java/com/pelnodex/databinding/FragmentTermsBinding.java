/*
 * Base type for fragment_terms, exposing the back image, the web view and its progress bar as
 * final fields set once in the constructor. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.fragment_terms, and the overloads without a component supply
 * DataBindingUtil's default. Subclasses pass the views in, already cast, from the array
 * mapBindings builds.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnodex.R;

/**
 * Binding for fragment_terms: the back button, the web view showing the terms of service and its
 * loading indicator.
 */
public abstract class FragmentTermsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backImageView;

  @NonNull
  public final WebView termsWebView;

  @NonNull
  public final ProgressBar webViewFragmentLoading;

  /**
   * Parameter order is fixed, and the subclass passes bindings slots 1, 2 and 3 in this order.
   */
  protected FragmentTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backImageView, WebView termsWebView, ProgressBar webViewFragmentLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.termsWebView = termsWebView;
    this.webViewFragmentLoading = webViewFragmentLoading;
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the deprecated overload, so only one path calls inflateInternal with a
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTermsBinding>inflateInternal(inflater, R.layout.fragment_terms, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated unattached.
    return ViewDataBinding.<FragmentTermsBinding>inflateInternal(inflater, R.layout.fragment_terms, null, false, component);
  }

  @NonNull
  public static FragmentTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for the view by layout id, and the result is cast to this
    // type.
    return (FragmentTermsBinding)bind(component, view, R.layout.fragment_terms);
  }
}
