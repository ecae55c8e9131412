/*
 * Hosts the onboarding screens and acts as their OnboardingDataCollector, passing every location
 * and Facebook photo call to an OnboardingActivityViewModel. Fragments reach it by casting their
 * activity. An event posted by one fragment therefore reaches observers in another fragment
 * through the shared ViewModel.
 */
package com.pelnodex.onboarding

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.pelnodex.R
import com.pelnodex.api.Api
import com.pelnodex.databinding.ActivityOnboardingBinding
import com.pelnodex.helpers.Event
import com.pelnodex.helpers.LoggerLocal
import com.pelnodex.onboarding.contracts.OnboardingDataCollector
import com.pelnodex.onboarding.models.FacebookPhotoSelectionResult
import com.pelnodex.tabs.profile.MyProfileFragment

private const val TAG = "OnboardingActivity"

class OnboardingActivity : AppCompatActivity(), OnboardingDataCollector {

    /**
     * Set in onCreate; any interface call made before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: OnboardingActivityViewModel

    override fun isLocationAdded(): Boolean {
        return viewModel.isLocationAdded()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this activity with the Api singleton before the layout is set.
        Api.getInstance().addActivity(this)
        LoggerLocal.d(TAG, "onCreate()")

        DataBindingUtil.setContentView<ActivityOnboardingBinding>(
            this,
            R.layout.activity_onboarding
        )
        // ViewModelProvider(this) returns the same instance after a configuration change, so the
        // shared onboarding state survives rotation.
        viewModel = ViewModelProvider(this).get(OnboardingActivityViewModel::class.java)

    }

    override fun addLocation(location: MyProfileFragment.Location) {
        viewModel.addLocation(location)
    }

    override fun observeLocation(
        owner: LifecycleOwner,
        observer: Observer<Event<MyProfileFragment.Location>>
    ) {
        viewModel.observeLocation(owner, observer)
    }

    override fun uploadPhotoFromFb(facebookPhotoSelectionResult: FacebookPhotoSelectionResult) {
        viewModel.uploadPhotoFromFb(facebookPhotoSelectionResult)
    }

    override fun observeUploadPhotoFromFb(
        owner: LifecycleOwner,
        observer: Observer<Event<FacebookPhotoSelectionResult>>
    ) {
        viewModel.observeUploadPhotoFromFb(owner, observer)
    }


}
