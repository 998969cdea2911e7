/*
 * Hosts the onboarding flow by placing OnBoardingFragment into the layout's fragment container.
 */
package com.example.songcover.ui

import android.os.Bundle
import com.example.songcover.ui.fragments.OnBoardingFragment
import com.ixvarix.singai.R

class OnboardingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.fragment_container, OnBoardingFragment())
                commit()
            }
        }
    }
}
