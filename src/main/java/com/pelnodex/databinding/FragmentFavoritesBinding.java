/*
 * Gives typed access to the progress bar and recycler view of fragment_favorites and provides
 * static factories for that layout. The inflate overloads pass R.layout.fragment_favorites to
 * ViewDataBinding.inflateInternal and differ only in whether a parent and a component are
 * supplied. The bind overloads wrap an existing view through ViewDataBinding.bind with the same
 * id. The protected constructor stores the two views once, and a subclass supplies them already
 * located.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnodex.R;

/**
 * Data-binding base for fragment_favorites. Instances come from the static inflate and bind
 * methods.
 */
public abstract class FragmentFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar favoritesMainProgressBar;

  @NonNull
  public final RecyclerView favoritesRecyclerView;

  /**
   * Parameters follow field-name order, with the progress bar before the recycler view whatever
   * their order in the layout.
   */
  protected FragmentFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar favoritesMainProgressBar, RecyclerView favoritesRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoritesMainProgressBar = favoritesMainProgressBar;
    this.favoritesRecyclerView = favoritesRecyclerView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated tree is
    // also added to root.
    return ViewDataBinding.<FragmentFavoritesBinding>inflateInternal(inflater, R.layout.fragment_favorites, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root view is detached and has no layout params until the caller
    // adds it.
    return ViewDataBinding.<FragmentFavoritesBinding>inflateInternal(inflater, R.layout.fragment_favorites, null, false, component);
  }

  public static FragmentFavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_favorites hierarchy, since that
    // layout id picks the binding class.
    return (FragmentFavoritesBinding)bind(component, view, R.layout.fragment_favorites);
  }
}
