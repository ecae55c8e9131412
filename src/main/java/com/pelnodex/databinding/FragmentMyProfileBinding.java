/*
 * Exposes the views of the fragment_my_profile layout as typed, final, @NonNull fields of a data
 * binding object. The fields include constraint layouts, text views, edit texts, image views,
 * buttons, a toolbar, a progress bar, two recycler views and several plain views. An instance
 * comes from an inflate overload, which inflates R.layout.fragment_my_profile through
 * ViewDataBinding.inflateInternal, or from bind, which wraps a view that is already inflated.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated overloads that take one. Every field is assigned only in the protected constructor
 * and does not change afterwards.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnodex.R;

/**
 * Abstract, so callers never construct it directly; the static methods below return the instance
 * that the data binding library creates.
 */
public abstract class FragmentMyProfileBinding extends ViewDataBinding {
  /**
   * Each field takes the constructor parameter of the same name, and many share a type. If a
   * subclass passes two views of one type in swapped order, the compiler cannot catch it, and the
   * fields silently point at the wrong views.
   */
  @NonNull
  public final ConstraintLayout aboutMeConstraintLayout;

  /**
   * An AppCompatEditText, so it accepts input, and its current text is read back with getText(),
   * which returns an Editable.
   */
  @NonNull
  public final AppCompatEditText aboutMeEditText;

  @NonNull
  public final AppCompatTextView aboutMeTitleTextView;

  /**
   * The two AppCompatButton fields get no click handling in this class; any listener must be
   * attached by whoever holds the binding.
   */
  @NonNull
  public final AppCompatButton addLocationBtn;

  @NonNull
  public final AppCompatButton addNewTripBtn;

  /**
   * The seven consecutive AppCompatImageView fields starting here share one type, which is where a
   * swapped constructor argument is easiest to miss.
   */
  @NonNull
  public final AppCompatImageView arrowImageView;

  @NonNull
  public final AppCompatImageView arrowToBodyTypeImageView;

  @NonNull
  public final AppCompatImageView arrowToEyesImageView;

  @NonNull
  public final AppCompatImageView arrowToHairImageView;

  @NonNull
  public final AppCompatImageView arrowToHeightImageView;

  @NonNull
  public final AppCompatImageView arrowToNationalityImageView;

  @NonNull
  public final AppCompatImageView arrowToSpokenLanguagesImageView;

  @NonNull
  public final ConstraintLayout bodyTypeConstraintLayout;

  @NonNull
  public final AppCompatTextView bodyTypeTextView;

  @NonNull
  public final AppCompatTextView bodyTypeTitleTextView;

  @NonNull
  public final AppCompatTextView dateBirthTextView;

  @NonNull
  public final AppCompatTextView dateBirthTitleTextView;

  @NonNull
  public final ConstraintLayout dateFromPickerConstraintLayout;

  @NonNull
  public final ConstraintLayout eyesConstraintLayout;

  @NonNull
  public final AppCompatTextView eyesTextView;

  @NonNull
  public final AppCompatTextView eyesTitleTextView;

  @NonNull
  public final ConstraintLayout hairConstraintLayout;

  @NonNull
  public final AppCompatTextView hairTextView;

  @NonNull
  public final AppCompatTextView hairTitleTextView;

  @NonNull
  public final ConstraintLayout heightConstraintLayout;

  @NonNull
  public final AppCompatTextView heightTextView;

  @NonNull
  public final AppCompatTextView heightTitleTextView;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatImageView imageView7;

  @NonNull
  public final AppCompatImageView meImageView;

  @NonNull
  public final ConstraintLayout myProfileLocationPickerConstraintLayout;

  @NonNull
  public final AppCompatTextView myProfileLocationTextView;

  /**
   * A plain ProgressBar; this class never shows or hides it, so callers toggle it themselves, for
   * example with setVisibility.
   */
  @NonNull
  public final ProgressBar myProfileProgressBar;

  @NonNull
  public final ConstraintLayout myTripsConstraintLayout;

  @NonNull
  public final AppCompatTextView myTripsTitleTextView;

  @NonNull
  public final ConstraintLayout nationalityConstraintLayout;

  @NonNull
  public final AppCompatTextView nationalityTextView;

  @NonNull
  public final AppCompatTextView nationalityTitleTextView;

  /**
   * Typed as android.widget.TextView rather than AppCompatTextView like most text fields here, so
   * only the base TextView API is available without a cast.
   */
  @NonNull
  public final TextView premiumTextView;

  @NonNull
  public final ConstraintLayout spokenLanguagesConstraintLayout;

  @NonNull
  public final AppCompatTextView spokenLanguagesTextView;

  @NonNull
  public final AppCompatTextView spokenLanguagesTitleTextView;

  @NonNull
  public final ConstraintLayout statusConstraintLayout;

  @NonNull
  public final AppCompatTextView statusTextView;

  @NonNull
  public final AppCompatTextView statusTitleTextView;

  @NonNull
  public final AppCompatTextView textView12;

  /**
   * The androidx.appcompat Toolbar, which is the type AppCompatActivity.setSupportActionBar
   * accepts, not the framework android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarCancelHolder;

  @NonNull
  public final AppCompatTextView toolbarCancelTextView;

  @NonNull
  public final ConstraintLayout toolbarConstraintLayout;

  @NonNull
  public final ConstraintLayout toolbarSaveHolder;

  @NonNull
  public final AppCompatTextView toolbarSaveTextView;

  /**
   * Also a plain TextView, like premiumTextView.
   */
  @NonNull
  public final TextView toolbarTitleTextView;

  @NonNull
  public final AppCompatButton upgradeToPremiumBtn;

  /**
   * Although its name ends in TextView, this is an AppCompatEditText, so it accepts user input the
   * same way aboutMeEditText does.
   */
  @NonNull
  public final AppCompatEditText userNameEditTextView;

  /**
   * Neither RecyclerView shows any items until an adapter and a layout manager are set on it, and
   * nothing in this class sets them.
   */
  @NonNull
  public final RecyclerView userTripsRecyclerView;

  @NonNull
  public final RecyclerView userWantsVisitRecyclerView;

  /**
   * The twelve fields from view3 through viewToolbar are typed as plain View, so only View methods
   * such as setVisibility are available without a cast.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View view331;

  @NonNull
  public final View view342;

  @NonNull
  public final View view344;

  @NonNull
  public final View view345;

  @NonNull
  public final View view346;

  @NonNull
  public final View view348;

  @NonNull
  public final View view349;

  @NonNull
  public final View view359;

  @NonNull
  public final View view375;

  @NonNull
  public final View view52;

  @NonNull
  public final View viewToolbar;

  @NonNull
  public final AppCompatImageView visibleImageView;

  @NonNull
  public final ConstraintLayout wantToVisitConstraintLayout;

  @NonNull
  public final AppCompatTextView wantToVisitTitleTextView;

  /**
   * Protected, so it is reachable only from subclasses and this package. The first three arguments
   * go to ViewDataBinding, and every other argument must be the matching view from the inflated
   * layout, in exactly this parameter order.
   */
  protected FragmentMyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout aboutMeConstraintLayout, AppCompatEditText aboutMeEditText,
      AppCompatTextView aboutMeTitleTextView, AppCompatButton addLocationBtn,
      AppCompatButton addNewTripBtn, AppCompatImageView arrowImageView,
      AppCompatImageView arrowToBodyTypeImageView, AppCompatImageView arrowToEyesImageView,
      AppCompatImageView arrowToHairImageView, AppCompatImageView arrowToHeightImageView,
      AppCompatImageView arrowToNationalityImageView,
      AppCompatImageView arrowToSpokenLanguagesImageView,
      ConstraintLayout bodyTypeConstraintLayout, AppCompatTextView bodyTypeTextView,
      AppCompatTextView bodyTypeTitleTextView, AppCompatTextView dateBirthTextView,
      AppCompatTextView dateBirthTitleTextView,
      ConstraintLayout dateFromPickerConstraintLayout,
      ConstraintLayout eyesConstraintLayout, AppCompatTextView eyesTextView,
      AppCompatTextView eyesTitleTextView, ConstraintLayout hairConstraintLayout,
      AppCompatTextView hairTextView, AppCompatTextView hairTitleTextView,
      ConstraintLayout heightConstraintLayout, AppCompatTextView heightTextView,
      AppCompatTextView heightTitleTextView, AppCompatImageView imageView3,
      AppCompatImageView imageView7, AppCompatImageView meImageView,
      ConstraintLayout myProfileLocationPickerConstraintLayout,
      AppCompatTextView myProfileLocationTextView, ProgressBar myProfileProgressBar,
      ConstraintLayout myTripsConstraintLayout, AppCompatTextView myTripsTitleTextView,
      ConstraintLayout nationalityConstraintLayout, AppCompatTextView nationalityTextView,
      AppCompatTextView nationalityTitleTextView, TextView premiumTextView,
      ConstraintLayout spokenLanguagesConstraintLayout,
      AppCompatTextView spokenLanguagesTextView,
      AppCompatTextView spokenLanguagesTitleTextView, ConstraintLayout statusConstraintLayout,
      AppCompatTextView statusTextView, AppCompatTextView statusTitleTextView,
      AppCompatTextView textView12, Toolbar toolbar,
      ConstraintLayout toolbarCancelHolder, AppCompatTextView toolbarCancelTextView,
      ConstraintLayout toolbarConstraintLayout, ConstraintLayout toolbarSaveHolder,
      AppCompatTextView toolbarSaveTextView, TextView toolbarTitleTextView,
      AppCompatButton upgradeToPremiumBtn, AppCompatEditText userNameEditTextView,
      RecyclerView userTripsRecyclerView, RecyclerView userWantsVisitRecyclerView, View view3,
      View view331, View view342, View view344, View view345, View view346, View view348,
      View view349, View view359, View view375, View view52, View viewToolbar,
      AppCompatImageView visibleImageView, ConstraintLayout wantToVisitConstraintLayout,
      AppCompatTextView wantToVisitTitleTextView) {
    // Java requires the superclass constructor to run before anything else in the constructor
    // body.
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter is stored unchanged with no null check here, so the @NonNull annotations hold
    // only if the subclass passes a real view for every slot.
    this.aboutMeConstraintLayout = aboutMeConstraintLayout;
    this.aboutMeEditText = aboutMeEditText;
    this.aboutMeTitleTextView = aboutMeTitleTextView;
    this.addLocationBtn = addLocationBtn;
    this.addNewTripBtn = addNewTripBtn;
    this.arrowImageView = arrowImageView;
    this.arrowToBodyTypeImageView = arrowToBodyTypeImageView;
    this.arrowToEyesImageView = arrowToEyesImageView;
    this.arrowToHairImageView = arrowToHairImageView;
    this.arrowToHeightImageView = arrowToHeightImageView;
    this.arrowToNationalityImageView = arrowToNationalityImageView;
    this.arrowToSpokenLanguagesImageView = arrowToSpokenLanguagesImageView;
    this.bodyTypeConstraintLayout = bodyTypeConstraintLayout;
    this.bodyTypeTextView = bodyTypeTextView;
    this.bodyTypeTitleTextView = bodyTypeTitleTextView;
    this.dateBirthTextView = dateBirthTextView;
    this.dateBirthTitleTextView = dateBirthTitleTextView;
    this.dateFromPickerConstraintLayout = dateFromPickerConstraintLayout;
    this.eyesConstraintLayout = eyesConstraintLayout;
    this.eyesTextView = eyesTextView;
    this.eyesTitleTextView = eyesTitleTextView;
    this.hairConstraintLayout = hairConstraintLayout;
    this.hairTextView = hairTextView;
    this.hairTitleTextView = hairTitleTextView;
    this.heightConstraintLayout = heightConstraintLayout;
    this.heightTextView = heightTextView;
    this.heightTitleTextView = heightTitleTextView;
    this.imageView3 = imageView3;
    this.imageView7 = imageView7;
    this.meImageView = meImageView;
    this.myProfileLocationPickerConstraintLayout = myProfileLocationPickerConstraintLayout;
    this.myProfileLocationTextView = myProfileLocationTextView;
    this.myProfileProgressBar = myProfileProgressBar;
    this.myTripsConstraintLayout = myTripsConstraintLayout;
    this.myTripsTitleTextView = myTripsTitleTextView;
    this.nationalityConstraintLayout = nationalityConstraintLayout;
    this.nationalityTextView = nationalityTextView;
    this.nationalityTitleTextView = nationalityTitleTextView;
    this.premiumTextView = premiumTextView;
    this.spokenLanguagesConstraintLayout = spokenLanguagesConstraintLayout;
    this.spokenLanguagesTextView = spokenLanguagesTextView;
    this.spokenLanguagesTitleTextView = spokenLanguagesTitleTextView;
    this.statusConstraintLayout = statusConstraintLayout;
    this.statusTextView = statusTextView;
    this.statusTitleTextView = statusTitleTextView;
    this.textView12 = textView12;
    this.toolbar = toolbar;
    this.toolbarCancelHolder = toolbarCancelHolder;
    this.toolbarCancelTextView = toolbarCancelTextView;
    this.toolbarConstraintLayout = toolbarConstraintLayout;
    this.toolbarSaveHolder = toolbarSaveHolder;
    this.toolbarSaveTextView = toolbarSaveTextView;
    this.toolbarTitleTextView = toolbarTitleTextView;
    this.upgradeToPremiumBtn = upgradeToPremiumBtn;
    this.userNameEditTextView = userNameEditTextView;
    this.userTripsRecyclerView = userTripsRecyclerView;
    this.userWantsVisitRecyclerView = userWantsVisitRecyclerView;
    this.view3 = view3;
    this.view331 = view331;
    this.view342 = view342;
    this.view344 = view344;
    this.view345 = view345;
    this.view346 = view346;
    this.view348 = view348;
    this.view349 = view349;
    this.view359 = view359;
    this.view375 = view375;
    this.view52 = view52;
    this.viewToolbar = viewToolbar;
    this.visibleImageView = visibleImageView;
    this.wantToVisitConstraintLayout = wantToVisitConstraintLayout;
    this.wantToVisitTitleTextView = wantToVisitTitleTextView;
  }

  /**
   * Inflates a new copy of the layout with the default component. When root is non-null and
   * attachToRoot is true, the new root view is added to root, as with LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument overload forwards here with the default component; passing a different
   * component changes which component the new binding is created with.
   */
  @NonNull
  @Deprecated
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyProfileBinding>inflateInternal(inflater, R.layout.fragment_my_profile, root, attachToRoot, component);
  }

  /**
   * Has no parent parameter: it routes through the two-argument overload, so the root view always
   * comes back unattached.
   */
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null for the parent and false for attachToRoot mean no parent layout params are applied, and
    // the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<FragmentMyProfileBinding>inflateInternal(inflater, R.layout.fragment_my_profile, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_my_profile instead of inflating a new
   * one, using the default component.
   */
  public static FragmentMyProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's result to this type; if that result were anything other than
    // a FragmentMyProfileBinding, the cast would throw ClassCastException.
    return (FragmentMyProfileBinding)bind(component, view, R.layout.fragment_my_profile);
  }
}
