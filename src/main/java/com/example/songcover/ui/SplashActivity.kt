/*
 * Reads the stored walkthrough flag once in a coroutine and replaces itself with the next
 * activity; the choice waits for that first read of the store, so the splash layout stays up until
 * then.
 */
package com.example.songcover.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.example.songcover.ui.dataStore.DataStoreManager
import com.ixvarix.singai.databinding.ActivitySplash2Binding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The launcher: shows the splash, then opens the walkthrough on the first run and MainActivity on
 * every later one.
 */
class SplashActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivitySplash2Binding.inflate(layoutInflater).root)
        lifecycleScope.launch {
            val next = if (DataStoreManager.isOnboardingDone(this@SplashActivity).first()) MainActivity::class.java
                else OnboardingActivity::class.java
            startActivity(Intent(this@SplashActivity, next))
            // Finishing means back does not return to the splash.
            finish()
        }
    }
}
