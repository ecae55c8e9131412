/*
 * Holds typed references to the views of fragment_sign_up_gender: a birth-date picker, two gender
 * rows each with a check image, a continue button, a progress bar and a back arrow. Static inflate
 * and bind overloads pass R.layout.fragment_sign_up_gender to ViewDataBinding and fill in the
 * default component where none is given. The binding sets no state on these views; the selected
 * row, the picked date and the progress visibility are all left to code that reads the public
 * fields.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnodex.R;

/**
 * Binding for fragment_sign_up_gender: the back button, the birth-date picker, the two gender rows
 * with their checks, the continue button and the progress bar.
 */
public abstract class FragmentSignUpGenderBinding extends ViewDataBinding {
  /**
   * A platform DatePicker. Its date is read directly from the widget, since the binding copies
   * nothing out of it.
   */
  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final ConstraintLayout preferMan;

  @NonNull
  public final ConstraintLayout preferWoman;

  /**
   * Check image for the man row, kept separate from the row container preferMan.
   */
  @NonNull
  public final AppCompatImageView preferredManCheckView;

  /**
   * Check image for the woman row. Toggling it together with preferredManCheckView is up to the
   * calling code.
   */
  @NonNull
  public final AppCompatImageView preferredWomenCheckView;

  @NonNull
  public final AppCompatButton signUpContinue;

  @NonNull
  public final ProgressBar signUpProgressBar;

  @NonNull
  public final AppCompatImageView toolbarBackButtonImageView;

  /**
   * The parameters come in alphabetical field order. The three AppCompatImageView arguments and
   * the two ConstraintLayout rows each share a type, so a swapped slot compiles and attaches the
   * wrong check or row.
   */
  protected FragmentSignUpGenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DatePicker datePicker, ConstraintLayout preferMan, ConstraintLayout preferWoman,
      AppCompatImageView preferredManCheckView, AppCompatImageView preferredWomenCheckView,
      AppCompatButton signUpContinue, ProgressBar signUpProgressBar,
      AppCompatImageView toolbarBackButtonImageView) {
    // The subclass passes 0 observed fields here.
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.preferMan = preferMan;
    this.preferWoman = preferWoman;
    this.preferredManCheckView = preferredManCheckView;
    this.preferredWomenCheckView = preferredWomenCheckView;
    this.signUpContinue = signUpContinue;
    this.signUpProgressBar = signUpProgressBar;
    this.toolbarBackButtonImageView = toolbarBackButtonImageView;
  }

  @NonNull
  public static FragmentSignUpGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the tree is added to root or root
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_sign_up_gender and returns its binding.
    return ViewDataBinding.<FragmentSignUpGenderBinding>inflateInternal(inflater, R.layout.fragment_sign_up_gender, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so nothing is attached.
    return ViewDataBinding.<FragmentSignUpGenderBinding>inflateInternal(inflater, R.layout.fragment_sign_up_gender, null, false, component);
  }

  @NonNull
  public static FragmentSignUpGenderBinding bind(@NonNull View view) {
    // Binds an existing tree without inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpGenderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds for a view inflated from fragment_sign_up_gender.
    return (FragmentSignUpGenderBinding)bind(component, view, R.layout.fragment_sign_up_gender);
  }
}
