package com.example.songcover.ui

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import com.example.songcover.ui.dataStore.LanguagePreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.util.Locale

open class BaseActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        val languagePreferences = LanguagePreferences(newBase)
        // Apply the saved language, if any, before the activity's resources are created
        val context = runBlocking {
            // When no language is saved, first() yields null and the unmodified base context is
            // attached.
            languagePreferences.language.first()?.let { updateBaseContextLocale(newBase, it) } ?: newBase
        }
        super.attachBaseContext(context)
    }

    private fun updateBaseContextLocale(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)

        // A copy: the base context's own configuration stays as it is.
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        // Layout direction follows the locale, so right-to-left languages mirror the layout.
        config.setLayoutDirection(locale)

        return context.createConfigurationContext(config)
    }
}
