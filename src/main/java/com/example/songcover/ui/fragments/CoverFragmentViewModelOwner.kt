package com.example.songcover.ui.fragments

import androidx.fragment.app.Fragment

class CoverFragmentViewModelOwner(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
