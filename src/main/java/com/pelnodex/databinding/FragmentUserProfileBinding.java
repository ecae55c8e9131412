/*
 * Holds typed, final references to the views of the fragment_user_profile layout for use with the
 * data binding library, so callers reach each view through a field instead of looking it up by ID.
 * The static inflate and bind methods hand R.layout.fragment_user_profile to ViewDataBinding.
 * ViewDataBinding creates the concrete binding, which fills every field once through the protected
 * constructor. Each overload that takes no component passes DataBindingUtil.getDefaultComponent()
 * to the matching overload that takes one, so both paths end in the same library call.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelnodex.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Abstract, so callers get an instance only from inflate or bind; FragmentUserProfileBindingImpl
 * finds the views and passes them up to the constructor below.
 */
public abstract class FragmentUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backImageView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final AppCompatButton contactBtn;

  @NonNull
  public final ConstraintLayout contactConstraintLayout;

  @NonNull
  public final View emptyView;

  @NonNull
  public final AppCompatImageButton favoriteUserImageView;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final AppCompatImageView moreImageView;

  @NonNull
  public final ViewPager photosViewPager;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final View shadowView;

  @NonNull
  public final AppCompatTextView userAboutMeTextView;

  @NonNull
  public final AppCompatTextView userAboutTextView;

  @NonNull
  public final AppCompatTextView userAgeTextView;

  @NonNull
  public final AppCompatTextView userHashTagsTextView;

  @NonNull
  public final AppCompatTextView userITextView;

  @NonNull
  public final AppCompatTextView userLocationTextView;

  @NonNull
  public final AppCompatTextView userNameTextView;

  @NonNull
  public final ImageView userProfileManNoPhoto;

  @NonNull
  public final ImageView userProfileWomenNoPhoto;

  @NonNull
  public final RecyclerView userTripsRecyclerView;

  @NonNull
  public final AppCompatTextView userTripsTextView;

  @NonNull
  public final RecyclerView userWantsToVisitRecyclerView;

  /**
   * The views are stored in the order they are declared, which is alphabetical by field name. A
   * subclass must pass them in exactly this order. Many parameters share a type, such as the nine
   * AppCompatTextView ones, so swapping two of them still compiles but leaves a field pointing at
   * the wrong view. _localFieldCount goes straight to ViewDataBinding, which uses it to track
   * observed fields.
   */
  protected FragmentUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backImageView, ConstraintLayout constraintLayout,
      ConstraintLayout constraintLayout3, AppCompatButton contactBtn,
      ConstraintLayout contactConstraintLayout, View emptyView,
      AppCompatImageButton favoriteUserImageView, CirclePageIndicator indicator,
      AppCompatImageView moreImageView, ViewPager photosViewPager, ScrollView scrollView2,
      View shadowView, AppCompatTextView userAboutMeTextView, AppCompatTextView userAboutTextView,
      AppCompatTextView userAgeTextView, AppCompatTextView userHashTagsTextView,
      AppCompatTextView userITextView, AppCompatTextView userLocationTextView,
      AppCompatTextView userNameTextView, ImageView userProfileManNoPhoto,
      ImageView userProfileWomenNoPhoto, RecyclerView userTripsRecyclerView,
      AppCompatTextView userTripsTextView, RecyclerView userWantsToVisitRecyclerView) {
    // The root view and the binding component are recorded in ViewDataBinding before any field is
    // assigned, as Java requires the super call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout3 = constraintLayout3;
    this.contactBtn = contactBtn;
    this.contactConstraintLayout = contactConstraintLayout;
    this.emptyView = emptyView;
    this.favoriteUserImageView = favoriteUserImageView;
    this.indicator = indicator;
    this.moreImageView = moreImageView;
    this.photosViewPager = photosViewPager;
    this.scrollView2 = scrollView2;
    this.shadowView = shadowView;
    this.userAboutMeTextView = userAboutMeTextView;
    this.userAboutTextView = userAboutTextView;
    this.userAgeTextView = userAgeTextView;
    this.userHashTagsTextView = userHashTagsTextView;
    this.userITextView = userITextView;
    this.userLocationTextView = userLocationTextView;
    this.userNameTextView = userNameTextView;
    this.userProfileManNoPhoto = userProfileManNoPhoto;
    this.userProfileWomenNoPhoto = userProfileWomenNoPhoto;
    this.userTripsRecyclerView = userTripsRecyclerView;
    this.userTripsTextView = userTripsTextView;
    this.userWantsToVisitRecyclerView = userWantsToVisitRecyclerView;
  }

  /**
   * Uses the default component. With a non-null parent the root gets layout params from it, and
   * attachToParent decides whether the root is also added to it.
   */
  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The type argument only fixes the return type; the binding's real class comes from whatever
    // the library maps to fragment_user_profile.
    return ViewDataBinding.<FragmentUserProfileBinding>inflateInternal(inflater, R.layout.fragment_user_profile, parent, attachToParent, component);
  }

  /**
   * The root is inflated with no parent, so it takes no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false makes this the detached variant of the four-argument overload.
    return ViewDataBinding.<FragmentUserProfileBinding>inflateInternal(inflater, R.layout.fragment_user_profile, null, false, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating a new one; view is expected to be
   * the root of an inflated fragment_user_profile.
   */
  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static bind inherited from ViewDataBinding returns a general binding for the layout ID,
    // and the cast narrows it to this type.
    return (FragmentUserProfileBinding)bind(component, view, R.layout.fragment_user_profile);
  }
}
