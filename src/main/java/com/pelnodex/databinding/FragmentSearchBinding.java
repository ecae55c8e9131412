/*
 * Gives typed access to the place search screen's back icon, query field, results list and
 * progress bar. The static inflate methods create these views from R.layout.fragment_search, and
 * bind wraps views that already exist. Either way the concrete subclass hands the views to the
 * protected constructor. The forms without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnodex.R;

/**
 * Binding for fragment_search: the back button, the place search field, the results list and the
 * progress bar.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backImageView;

  @NonNull
  public final AppCompatEditText locationSearchEditText;

  /**
   * List of search results, held as a RecyclerView.
   */
  @NonNull
  public final RecyclerView locationsRecyclerView;

  @NonNull
  public final ProgressBar searchProgressBar;

  /**
   * Parameters are in alphabetical order of field name, which here equals layout order. Subclasses
   * pass views in this order.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backImageView, AppCompatEditText locationSearchEditText,
      RecyclerView locationsRecyclerView, ProgressBar searchProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.locationSearchEditText = locationSearchEditText;
    this.locationsRecyclerView = locationsRecyclerView;
    this.searchProgressBar = searchProgressBar;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_search. When attachToRoot is false, root contributes only layout
    // parameters.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the view unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag give a root view without a parent.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View view) {
    // Uses the default component to bind existing views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, which is valid only for a view from fragment_search.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
