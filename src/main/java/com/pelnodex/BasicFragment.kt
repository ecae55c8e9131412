package com.pelnodex

import androidx.fragment.app.Fragment

/**
 * The common base of the app's screens.
 */
open class BasicFragment : Fragment()
