/*
 * Abstract data binding for the app_bar_main layout. Two fields are plain views: the app bar and
 * the loading holder frame. The other two are nested bindings for included layouts rather than
 * views. The static inflate and bind overloads pass the app_bar_main layout id to ViewDataBinding,
 * and the component-less ones supply DataBindingUtil's default component. The concrete subclass
 * fills the fields from its mapped bindings array.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.pelnodex.R;

public abstract class AppBarMainBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  /**
   * A nested binding for the included content_main layout, not a view; the subclass registers it
   * as a contained binding so its changes reach this one.
   */
  public final ContentMainBinding contentMain;

  public final FrameLayout loadingHolder;

  /**
   * A nested binding for the included toolbar_view layout; like contentMain, its pending bindings
   * run from this binding's executeBindings.
   */
  public final ToolbarViewBinding toolbarView;

  protected AppBarMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ContentMainBinding contentMain, FrameLayout loadingHolder,
      ToolbarViewBinding toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.contentMain = contentMain;
    this.loadingHolder = loadingHolder;
    this.toolbarView = toolbarView;
  }

  public static AppBarMainBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarMainBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, root, attachToRoot, component);
  }

  public static AppBarMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarMainBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, null, false, component);
  }

  public static AppBarMainBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarMainBinding bind(View view, Object component) {
    return (AppBarMainBinding)bind(component, view, R.layout.app_bar_main);
  }
}
