/*
 * Declares typed references to the twenty-two id'd views of the fragment_add_new_trip screen.
 * These cover a toolbar with title, cancel and save holders, a location picker row, date-from and
 * date-to picker rows with their text and arrow images, and several plain views. The class is
 * abstract: its inflate and bind factories pass the layout id to ViewDataBinding, which builds the
 * concrete subclass, and that subclass sets these final fields once in the constructor. Overloads
 * without a component argument supply DataBindingUtil's default component and forward to the
 * deprecated ones, which do the work.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnodex.R;

public abstract class FragmentAddNewTripBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrowImageView;

  @NonNull
  public final AppCompatImageView arrowToImageView;

  @NonNull
  public final TextView dateFromPickTextView;

  @NonNull
  public final ConstraintLayout dateFromPickerConstraintLayout;

  @NonNull
  public final TextView dateFromTextView;

  @NonNull
  public final ConstraintLayout dateToPickerConstraintLayout;

  @NonNull
  public final TextView dateToPickerTextView;

  @NonNull
  public final TextView dateToTextView;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final ConstraintLayout locationPickerConstraintLayout;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final TextView textView12;

  /**
   * Typed as the androidx AppCompat Toolbar rather than the platform one, so it works with
   * AppCompatActivity.setSupportActionBar.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The cancel and save entries each come as a ConstraintLayout holder plus the AppCompatTextView
   * inside it, so either the holder or the text can be targeted.
   */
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

  /**
   * The four fields typed as plain View accept any widget under their ids. Only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View view341;

  @NonNull
  public final View view52;

  @NonNull
  public final View viewToolbar;

  /**
   * Parameters follow the fields in alphabetical name order, not the screen's visual order. The
   * subclass passes an element of its bindings array for each position, so the order here and in
   * that call must stay in step.
   */
  protected FragmentAddNewTripBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrowImageView, AppCompatImageView arrowToImageView,
      TextView dateFromPickTextView, ConstraintLayout dateFromPickerConstraintLayout,
      TextView dateFromTextView, ConstraintLayout dateToPickerConstraintLayout,
      TextView dateToPickerTextView, TextView dateToTextView, AppCompatImageView imageView3,
      ConstraintLayout locationPickerConstraintLayout, TextView locationTextView,
      TextView textView12, Toolbar toolbar, ConstraintLayout toolbarCancelHolder,
      AppCompatTextView toolbarCancelTextView, ConstraintLayout toolbarSaveHolder,
      AppCompatTextView toolbarSaveTextView, TextView toolbarTitleTextView, View view3,
      View view341, View view52, View viewToolbar) {
    // The subclass passes 0 as the local field count because this layout binds no observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImageView = arrowImageView;
    this.arrowToImageView = arrowToImageView;
    this.dateFromPickTextView = dateFromPickTextView;
    this.dateFromPickerConstraintLayout = dateFromPickerConstraintLayout;
    this.dateFromTextView = dateFromTextView;
    this.dateToPickerConstraintLayout = dateToPickerConstraintLayout;
    this.dateToPickerTextView = dateToPickerTextView;
    this.dateToTextView = dateToTextView;
    this.imageView3 = imageView3;
    this.locationPickerConstraintLayout = locationPickerConstraintLayout;
    this.locationTextView = locationTextView;
    this.textView12 = textView12;
    this.toolbar = toolbar;
    this.toolbarCancelHolder = toolbarCancelHolder;
    this.toolbarCancelTextView = toolbarCancelTextView;
    this.toolbarSaveHolder = toolbarSaveHolder;
    this.toolbarSaveTextView = toolbarSaveTextView;
    this.toolbarTitleTextView = toolbarTitleTextView;
    this.view3 = view3;
    this.view341 = view341;
    this.view52 = view52;
    this.viewToolbar = viewToolbar;
  }

  @NonNull
  public static FragmentAddNewTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root. Either way, the returned
    // binding wraps the inflated screen, not root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddNewTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddNewTripBinding>inflateInternal(inflater, R.layout.fragment_add_new_trip, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddNewTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddNewTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the screen is returned detached. Its root's layout params have no container
    // to resolve against until the caller adds it.
    return ViewDataBinding.<FragmentAddNewTripBinding>inflateInternal(inflater, R.layout.fragment_add_new_trip, null, false, component);
  }

  public static FragmentAddNewTripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddNewTripBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_add_new_trip and casts the library's result to this
    // abstract type.
    return (FragmentAddNewTripBinding)bind(component, view, R.layout.fragment_add_new_trip);
  }
}
