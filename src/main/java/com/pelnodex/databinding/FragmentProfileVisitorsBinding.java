/*
 * Exposes the visitors screen's list and progress bar as typed fields and offers static factories
 * for them. inflate creates the views from R.layout.fragment_profile_visitors, and bind adopts a
 * view tree that already exists. Each path ends in the concrete subclass's constructor, which
 * passes both views here. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for fragment_profile_visitors: the visitors grid and its progress bar.
 */
public abstract class FragmentProfileVisitorsBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar profileVisitorsMainProgressBar;

  @NonNull
  public final RecyclerView profileVisitorsRecyclerView;

  /**
   * The progress bar comes before the list because parameters are in alphabetical order of field
   * name. Subclasses pass views in this order.
   */
  protected FragmentProfileVisitorsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar profileVisitorsMainProgressBar,
      RecyclerView profileVisitorsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileVisitorsMainProgressBar = profileVisitorsMainProgressBar;
    this.profileVisitorsRecyclerView = profileVisitorsRecyclerView;
  }

  @NonNull
  public static FragmentProfileVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only given its layout
    // parameters.
    return ViewDataBinding.<FragmentProfileVisitorsBinding>inflateInternal(inflater, R.layout.fragment_profile_visitors, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileVisitorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for callers that add the view to a parent themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag return a root that is not attached to anything.
    return ViewDataBinding.<FragmentProfileVisitorsBinding>inflateInternal(inflater, R.layout.fragment_profile_visitors, null, false, component);
  }

  @NonNull
  public static FragmentProfileVisitorsBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileVisitorsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_profile_visitors.
    return (FragmentProfileVisitorsBinding)bind(component, view, R.layout.fragment_profile_visitors);
  }
}
