/*
 * Gives typed access to the profile screen's avatar, name text, badge text and six
 * clickable-looking ConstraintLayout rows. The static inflate overloads create the tree from
 * R.layout.fragment_profile, and bind attaches to a tree that has already been inflated. The
 * overloads without a component substitute DataBindingUtil.getDefaultComponent(). The concrete
 * subclass supplies every view through the protected constructor.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnodex.R;

/**
 * Binding for fragment_profile: the avatar, the name, the six link rows and the visitors badge.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  /**
   * Row container; this field and the other row fields are typed ConstraintLayout, not a button.
   */
  @NonNull
  public final ConstraintLayout myPictures;

  @NonNull
  public final ConstraintLayout myProfile;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final ConstraintLayout profileVisitors;

  /**
   * Separate text view inside the visitors row, held apart from the profileVisitors container.
   */
  @NonNull
  public final AppCompatTextView profileVisitorsBadgeTextView;

  @NonNull
  public final ConstraintLayout searchPreferences;

  @NonNull
  public final ConstraintLayout settings;

  @NonNull
  public final ConstraintLayout support;

  @NonNull
  public final AppCompatTextView userNameTextView;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the views in the
   * layout. A subclass must pass each view in this order.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout myPictures, ConstraintLayout myProfile, AppCompatImageView profileImage,
      ConstraintLayout profileVisitors, AppCompatTextView profileVisitorsBadgeTextView,
      ConstraintLayout searchPreferences, ConstraintLayout settings, ConstraintLayout support,
      AppCompatTextView userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myPictures = myPictures;
    this.myProfile = myProfile;
    this.profileImage = profileImage;
    this.profileVisitors = profileVisitors;
    this.profileVisitorsBadgeTextView = profileVisitorsBadgeTextView;
    this.searchPreferences = searchPreferences;
    this.settings = settings;
    this.support = support;
    this.userNameTextView = userNameTextView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need only the inflater, parent and attach
    // flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this binding type is only ever produced from
    // fragment_profile.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached from any view group.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View view) {
    // Uses the default component for binding an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind. This holds only if the view came from fragment_profile.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
