package com.pelnodex.login

import com.pelnodex.databinding.FragmentForgotPasswordBinding

/**
 * One binding for the whole package; reading it before any onCreateView throws
 * UninitializedPropertyAccessException.
 */
internal lateinit var binding: FragmentForgotPasswordBinding
