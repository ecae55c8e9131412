/*
 * Holds the search field and RecyclerView of the fragment_languages layout and offers static ways
 * to get a binding for it. The inflate overloads without a component fill in DataBindingUtil's
 * default component and forward to the deprecated overloads. Those overloads call inflateInternal
 * with R.layout.fragment_languages, and the bind pair does the same for a view that already
 * exists. A subclass passes the views it found into the protected constructor, which stores them
 * in the final fields.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnodex.R;

/**
 * Data-binding base for fragment_languages. Instances come from the static inflate and bind
 * methods.
 */
public abstract class FragmentLanguagesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText languageSearchEditText;

  @NonNull
  public final RecyclerView languagesRecyclerView;

  /**
   * The view arguments must come in this order, the search field first and then the list, because
   * they are assigned by position.
   */
  protected FragmentLanguagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText languageSearchEditText, RecyclerView languagesRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageSearchEditText = languageSearchEditText;
    this.languagesRecyclerView = languagesRecyclerView;
  }

  @NonNull
  public static FragmentLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new layout is added to root; otherwise root only supplies
    // layout parameters for the inflated view.
    return ViewDataBinding.<FragmentLanguagesBinding>inflateInternal(inflater, R.layout.fragment_languages, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<FragmentLanguagesBinding>inflateInternal(inflater, R.layout.fragment_languages, null, false, component);
  }

  /**
   * Wraps a view that was already inflated instead of creating a new one, using the default
   * component.
   */
  public static FragmentLanguagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLanguagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_languages, which is the layout id
    // passed here.
    return (FragmentLanguagesBinding)bind(component, view, R.layout.fragment_languages);
  }
}
