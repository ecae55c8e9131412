/*
 * Abstract data binding for the activity_onboarding layout that exposes its fragment container as
 * a public final field. Every static inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with the activity_onboarding layout id. The overloads without a
 * component argument fill in DataBindingUtil's default component and delegate to the deprecated
 * ones, so there is one code path per entry kind.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.pelnodex.R;

public abstract class ActivityOnboardingBinding extends ViewDataBinding {
  public final FragmentContainerView myNavHostFragment;

  protected ActivityOnboardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView myNavHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myNavHostFragment = myNavHostFragment;
  }

  public static ActivityOnboardingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnboardingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, root, attachToRoot, component);
  }

  public static ActivityOnboardingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnboardingBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and false, the inflated root is not attached to any view group.
    return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, null, false, component);
  }

  public static ActivityOnboardingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnboardingBinding bind(View view, Object component) {
    // ViewDataBinding.bind returns the general binding type, so the cast depends on the view
    // having been inflated from activity_onboarding.
    return (ActivityOnboardingBinding)bind(component, view, R.layout.activity_onboarding);
  }
}
