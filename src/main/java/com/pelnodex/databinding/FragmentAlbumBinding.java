/*
 * Declares the views of fragment_album: a RecyclerView and an included toolbar layout exposed as
 * its own binding object. The inflate and bind overloads forward the layout id to ViewDataBinding,
 * adding DataBindingUtil's default component when none is given. The library then passes both
 * fields to the protected constructor.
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

public abstract class FragmentAlbumBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView albumRecyclerView;

  /**
   * Typed as a nested binding rather than a view, so the toolbar's child views are reached through
   * that binding's own fields instead of a lookup here.
   */
  @NonNull
  public final ToolbarOnboardingBinding toolbar;

  protected FragmentAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView albumRecyclerView, ToolbarOnboardingBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumRecyclerView = albumRecyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated album layout is added to root. Either way the
    // binding wraps the inflated layout.
    return ViewDataBinding.<FragmentAlbumBinding>inflateInternal(inflater, R.layout.fragment_album, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attach false, so the album layout comes back detached for the
    // caller to add.
    return ViewDataBinding.<FragmentAlbumBinding>inflateInternal(inflater, R.layout.fragment_album, null, false, component);
  }

  public static FragmentAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_album and casts the library's result to this abstract
    // type.
    return (FragmentAlbumBinding)bind(component, view, R.layout.fragment_album);
  }
}
