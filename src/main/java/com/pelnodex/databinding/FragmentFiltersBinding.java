/*
 * Holds typed references to ten views of fragment_filters, including a CrystalRangeSeekbar from
 * the crystalrangeseekbar library and a plain View field named view, and provides static factories
 * for the layout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_filters, and the bind overloads end in ViewDataBinding.bind with the same id.
 * The protected constructor assigns each field exactly once from views a subclass has already
 * located, so callers read them directly.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.pelnodex.R;

/**
 * Data-binding base for fragment_filters. Instances come from the static inflate and bind
 * methods.
 */
public abstract class FragmentFiltersBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton femaleChooseBtn;

  @NonNull
  public final ConstraintLayout languagePickerConstraintLayout;

  @NonNull
  public final AppCompatTextView languageTextView;

  @NonNull
  public final AppCompatButton maleChooseBtn;

  @NonNull
  public final AppCompatTextView maxRangeValueTextView;

  @NonNull
  public final AppCompatTextView minRangeValueTextView;

  /**
   * Typed as the library's range seek bar class, so the layout must declare that widget for the
   * subclass cast to succeed.
   */
  @NonNull
  public final CrystalRangeSeekbar rangeBar;

  @NonNull
  public final ConstraintLayout toolbarCancelHolder;

  @NonNull
  public final ConstraintLayout toolbarSaveFiltersHolder;

  /**
   * Typed only as View, so using it as a narrower widget needs a cast.
   */
  @NonNull
  public final View view;

  /**
   * Parameters come in field-name order, not layout order. Several share a type, with three
   * AppCompatTextView, three ConstraintLayout and two AppCompatButton parameters, so a swapped
   * argument would still compile but bind the wrong view.
   */
  protected FragmentFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton femaleChooseBtn, ConstraintLayout languagePickerConstraintLayout,
      AppCompatTextView languageTextView, AppCompatButton maleChooseBtn,
      AppCompatTextView maxRangeValueTextView, AppCompatTextView minRangeValueTextView,
      CrystalRangeSeekbar rangeBar, ConstraintLayout toolbarCancelHolder,
      ConstraintLayout toolbarSaveFiltersHolder, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.femaleChooseBtn = femaleChooseBtn;
    this.languagePickerConstraintLayout = languagePickerConstraintLayout;
    this.languageTextView = languageTextView;
    this.maleChooseBtn = maleChooseBtn;
    this.maxRangeValueTextView = maxRangeValueTextView;
    this.minRangeValueTextView = minRangeValueTextView;
    this.rangeBar = rangeBar;
    this.toolbarCancelHolder = toolbarCancelHolder;
    this.toolbarSaveFiltersHolder = toolbarSaveFiltersHolder;
    this.view = view;
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component defaults to DataBindingUtil's default, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params, and attachToRoot decides whether the new tree is also added to it.
    return ViewDataBinding.<FragmentFiltersBinding>inflateInternal(inflater, R.layout.fragment_filters, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<FragmentFiltersBinding>inflateInternal(inflater, R.layout.fragment_filters, null, false, component);
  }

  public static FragmentFiltersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFiltersBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of a fragment_filters hierarchy, because the layout id selects the
    // class that the cast assumes.
    return (FragmentFiltersBinding)bind(component, view, R.layout.fragment_filters);
  }
}
