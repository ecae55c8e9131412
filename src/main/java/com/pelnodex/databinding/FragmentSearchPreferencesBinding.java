/*
 * Holds the search preferences screen's views in typed fields: two gender rows with check icons, a
 * CrystalRangeSeekbar for age, min and max value labels, and a save button. The inflate overloads
 * build the tree from R.layout.fragment_search_preferences, and bind adopts a tree that already
 * exists. In both cases a concrete subclass fills every field through the protected constructor.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.pelnodex.R;

/**
 * Binding for fragment_search_preferences: the two gender rows with their checks, the age range
 * bar, its labels and the save button.
 */
public abstract class FragmentSearchPreferencesBinding extends ViewDataBinding {
  /**
   * Check icon for the man option, kept separate from its preferMan row.
   */
  @NonNull
  public final AppCompatImageView manCheckImageView;

  /**
   * Label for the upper end of the range. It is a plain text view and is not tied to rangeBar
   * here.
   */
  @NonNull
  public final AppCompatTextView maxRangeValueTextView;

  @NonNull
  public final AppCompatTextView minRangeValueTextView;

  /**
   * Row container for the man option; this field and preferWoman are ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout preferMan;

  @NonNull
  public final ConstraintLayout preferWoman;

  /**
   * Two-thumb range control from the crystalrangeseekbar library, typed as CrystalRangeSeekbar.
   */
  @NonNull
  public final CrystalRangeSeekbar rangeBar;

  @NonNull
  public final AppCompatButton saveSearchPreferencesBtn;

  @NonNull
  public final AppCompatImageView womanCheckImageView;

  /**
   * Parameters follow the alphabetical order of field names, so the man check comes first and the
   * woman check last. Subclasses must pass views in this order.
   */
  protected FragmentSearchPreferencesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView manCheckImageView,
      AppCompatTextView maxRangeValueTextView, AppCompatTextView minRangeValueTextView,
      ConstraintLayout preferMan, ConstraintLayout preferWoman, CrystalRangeSeekbar rangeBar,
      AppCompatButton saveSearchPreferencesBtn, AppCompatImageView womanCheckImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.manCheckImageView = manCheckImageView;
    this.maxRangeValueTextView = maxRangeValueTextView;
    this.minRangeValueTextView = minRangeValueTextView;
    this.preferMan = preferMan;
    this.preferWoman = preferWoman;
    this.rangeBar = rangeBar;
    this.saveSearchPreferencesBtn = saveSearchPreferencesBtn;
    this.womanCheckImageView = womanCheckImageView;
  }

  @NonNull
  public static FragmentSearchPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_search_preferences. The result is added to root only if attachToRoot is
    // true.
    return ViewDataBinding.<FragmentSearchPreferencesBinding>inflateInternal(inflater, R.layout.fragment_search_preferences, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form that leaves the root unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root view.
    return ViewDataBinding.<FragmentSearchPreferencesBinding>inflateInternal(inflater, R.layout.fragment_search_preferences, null, false, component);
  }

  @NonNull
  public static FragmentSearchPreferencesBinding bind(@NonNull View view) {
    // Binds existing views with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchPreferencesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_search_preferences.
    return (FragmentSearchPreferencesBinding)bind(component, view, R.layout.fragment_search_preferences);
  }
}
