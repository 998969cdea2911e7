/*
 * Returns the wrapped fragment each time it is invoked, acting as a () -> Fragment producer.
 */
package com.example.songcover.ui.fragments

import androidx.fragment.app.Fragment

class CoverFragmentViewModelOwner(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
