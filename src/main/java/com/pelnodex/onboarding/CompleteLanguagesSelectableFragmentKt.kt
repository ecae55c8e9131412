@file:JvmName("CompleteLanguagesSelectableFragmentKt")

package com.pelnodex.onboarding

import com.pelnodex.databinding.FragmentMyProfileSpokenLanguagesBinding

/**
 * Assigned in CompleteLanguagesSelectableFragment.onCreateView. Reading it earlier throws
 * UninitializedPropertyAccessException.
 */
internal lateinit var binding: FragmentMyProfileSpokenLanguagesBinding
