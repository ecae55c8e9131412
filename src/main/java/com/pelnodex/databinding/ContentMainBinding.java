/*
 * Abstract data binding for the content_main layout that exposes a fragment container and a bottom
 * navigation view as public final fields. The static inflate and bind overloads pass the
 * content_main layout id to ViewDataBinding's inflateInternal or bind. The ones without a
 * component argument delegate to the deprecated overloads with DataBindingUtil's default
 * component. AppBarMainBindingImpl holds one of these as a contained binding for its included
 * content_main layout.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelnodex.R;

public abstract class ContentMainBinding extends ViewDataBinding {
  public final FragmentContainerView myNavHostFragment;

  public final BottomNavigationView tabsBottomNavigation;

  protected ContentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView myNavHostFragment, BottomNavigationView tabsBottomNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myNavHostFragment = myNavHostFragment;
    this.tabsBottomNavigation = tabsBottomNavigation;
  }

  public static ContentMainBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentMainBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ContentMainBinding>inflateInternal(inflater, R.layout.content_main, root, attachToRoot, component);
  }

  public static ContentMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentMainBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and false, the inflated root stays detached from any view group.
    return ViewDataBinding.<ContentMainBinding>inflateInternal(inflater, R.layout.content_main, null, false, component);
  }

  public static ContentMainBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentMainBinding bind(View view, Object component) {
    // The cast depends on the view having been inflated from content_main, because
    // ViewDataBinding.bind returns the general binding type.
    return (ContentMainBinding)bind(component, view, R.layout.content_main);
  }
}
