package com.netflix.mediaclient.ui

import androidx.fragment.app.Fragment

// The base of the SDK's fragments.
abstract class NetflixFragment : Fragment()
