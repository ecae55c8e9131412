/*
 * Wraps the report screen's back icon, reason text field, send button and progress bar in typed
 * fields. Instances come from the inflate overloads, which inflate R.layout.fragment_report_user,
 * or from bind on an existing tree. The concrete subclass passes every view through the protected
 * constructor. Overloads that take no component use DataBindingUtil.getDefaultComponent().
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnodex.R;

/**
 * Binding for fragment_report_user: the back button, the reason field, the send button and the
 * progress bar.
 */
public abstract class FragmentReportUserBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backImageView;

  /**
   * Editable field for the reason text, typed as AppCompatEditText.
   */
  @NonNull
  public final AppCompatEditText reportReasonEditText;

  @NonNull
  public final AppCompatButton reportUserBtn;

  @NonNull
  public final ProgressBar reportUserProgressBar;

  /**
   * Parameters are in alphabetical order of field name, which here also matches layout order.
   * Subclasses must keep to it.
   */
  protected FragmentReportUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backImageView, AppCompatEditText reportReasonEditText,
      AppCompatButton reportUserBtn, ProgressBar reportUserProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.reportReasonEditText = reportReasonEditText;
    this.reportUserBtn = reportUserBtn;
    this.reportUserProgressBar = reportUserProgressBar;
  }

  @NonNull
  public static FragmentReportUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used for layout parameters, and the view is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentReportUserBinding>inflateInternal(inflater, R.layout.fragment_report_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportUserBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that attach the view to a parent themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root starts with no parent.
    return ViewDataBinding.<FragmentReportUserBinding>inflateInternal(inflater, R.layout.fragment_report_user, null, false, component);
  }

  @NonNull
  public static FragmentReportUserBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The base result is cast, which requires a view inflated from fragment_report_user.
    return (FragmentReportUserBinding)bind(component, view, R.layout.fragment_report_user);
  }
}
