/*
 * Declares the view fields of the spoken-languages profile screen and the static factories that
 * create its binding. Each inflate overload without a component argument adds
 * DataBindingUtil.getDefaultComponent() and delegates to the overload that takes one. That
 * overload calls ViewDataBinding.inflateInternal with
 * R.layout.fragment_my_profile_spoken_languages, and the bind pair does the same for a view that
 * is already inflated. The concrete subclass finds the views and passes them to the protected
 * constructor.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnodex.R;

public abstract class FragmentMyProfileSpokenLanguagesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText locationSearchEditText;

  @NonNull
  public final RecyclerView locationsRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarCancelHolder;

  @NonNull
  public final AppCompatTextView toolbarCancelTextView;

  @NonNull
  public final ConstraintLayout toolbarSaveHolder;

  @NonNull
  public final AppCompatTextView toolbarSaveTextView;

  @NonNull
  public final TextView toolbarTitleTextView;

  @NonNull
  public final View viewToolbar;

  /**
   * Only a subclass calls this, passing views already found in the layout in the parameter order
   * shown. Each is stored once in a final field, so none can be swapped afterwards.
   */
  protected FragmentMyProfileSpokenLanguagesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText locationSearchEditText,
      RecyclerView locationsRecyclerView, Toolbar toolbar, ConstraintLayout toolbarCancelHolder,
      AppCompatTextView toolbarCancelTextView, ConstraintLayout toolbarSaveHolder,
      AppCompatTextView toolbarSaveTextView, TextView toolbarTitleTextView, View viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationSearchEditText = locationSearchEditText;
    this.locationsRecyclerView = locationsRecyclerView;
    this.toolbar = toolbar;
    this.toolbarCancelHolder = toolbarCancelHolder;
    this.toolbarCancelTextView = toolbarCancelTextView;
    this.toolbarSaveHolder = toolbarSaveHolder;
    this.toolbarSaveTextView = toolbarSaveTextView;
    this.toolbarTitleTextView = toolbarTitleTextView;
    this.viewToolbar = viewToolbar;
  }

  @NonNull
  public static FragmentMyProfileSpokenLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyProfileSpokenLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyProfileSpokenLanguagesBinding>inflateInternal(inflater, R.layout.fragment_my_profile_spoken_languages, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyProfileSpokenLanguagesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Both no-parent variants inflate with a null parent and no attach, so the layout's root
    // layout attributes aren't resolved against any container until the caller adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyProfileSpokenLanguagesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyProfileSpokenLanguagesBinding>inflateInternal(inflater, R.layout.fragment_my_profile_spoken_languages, null, false, component);
  }

  /**
   * For a view tree inflated elsewhere from this same layout. The base looks up the binding type
   * by the layout id, and the cast assumes it is this one.
   */
  public static FragmentMyProfileSpokenLanguagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyProfileSpokenLanguagesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMyProfileSpokenLanguagesBinding)bind(component, view, R.layout.fragment_my_profile_spoken_languages);
  }
}
