/*
 * Exposes the eleven views of the toolbar_view data-binding layout as typed fields: a Toolbar, a
 * search field with its cancel action, a save-languages action, a back button and a title. Static
 * inflate and bind factories go through the androidx data-binding runtime, which creates the
 * concrete subclass for the layout id. Overloads lacking a component forward DataBindingUtil's
 * default one to the deprecated overloads. The fields are final and set once in the protected
 * constructor, in the order the subclass passes them.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnodex.R;

public abstract class ToolbarViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText searchingEditText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarBackButtonHolder;

  @NonNull
  public final AppCompatImageView toolbarBackButtonImageView;

  @NonNull
  public final ConstraintLayout toolbarCancelHolder;

  @NonNull
  public final AppCompatTextView toolbarCancelTextView;

  @NonNull
  public final ConstraintLayout toolbarHolder;

  @NonNull
  public final ConstraintLayout toolbarSaveLanguagesHolder;

  @NonNull
  public final AppCompatTextView toolbarSaveLanguagesTextView;

  @NonNull
  public final ConstraintLayout toolbarSearchingHolder;

  @NonNull
  public final TextView toolbarTitleTextView;

  /**
   * Arguments are positional and several share a type; for instance, five are ConstraintLayouts.
   * Swapping two of them in a subclass still compiles but puts the wrong view in a field.
   */
  protected ToolbarViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText searchingEditText, Toolbar toolbar,
      ConstraintLayout toolbarBackButtonHolder, AppCompatImageView toolbarBackButtonImageView,
      ConstraintLayout toolbarCancelHolder, AppCompatTextView toolbarCancelTextView,
      ConstraintLayout toolbarHolder, ConstraintLayout toolbarSaveLanguagesHolder,
      AppCompatTextView toolbarSaveLanguagesTextView, ConstraintLayout toolbarSearchingHolder,
      TextView toolbarTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchingEditText = searchingEditText;
    this.toolbar = toolbar;
    this.toolbarBackButtonHolder = toolbarBackButtonHolder;
    this.toolbarBackButtonImageView = toolbarBackButtonImageView;
    this.toolbarCancelHolder = toolbarCancelHolder;
    this.toolbarCancelTextView = toolbarCancelTextView;
    this.toolbarHolder = toolbarHolder;
    this.toolbarSaveLanguagesHolder = toolbarSaveLanguagesHolder;
    this.toolbarSaveLanguagesTextView = toolbarSaveLanguagesTextView;
    this.toolbarSearchingHolder = toolbarSearchingHolder;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @NonNull
  public static ToolbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view is left unattached. The runtime picks the binding
    // class from R.layout.toolbar_view.
    return ViewDataBinding.<ToolbarViewBinding>inflateInternal(inflater, R.layout.toolbar_view, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the root's layout attributes have no parent to resolve against and
    // no layout params are created here.
    return ViewDataBinding.<ToolbarViewBinding>inflateInternal(inflater, R.layout.toolbar_view, null, false, component);
  }

  public static ToolbarViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime returns a general ViewDataBinding; the cast assumes the view was inflated from
    // toolbar_view.
    return (ToolbarViewBinding)bind(component, view, R.layout.toolbar_view);
  }
}
