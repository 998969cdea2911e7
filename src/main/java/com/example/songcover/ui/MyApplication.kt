/*
 * Runs once per process, before any activity starts. In order, it applies the saved language,
 * configures the purchases, Facebook and Firebase SDKs, makes sure there is a signed-in Firebase
 * user whose uid and ID token are saved to DataStore, and registers the media playback
 * notification channel. The language step and the sign-in step both use runBlocking, so the main
 * thread waits for their DataStore reads and network calls.
 */
package com.example.songcover.ui

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import com.example.songcover.ui.dataStore.DataStoreManager
import com.example.songcover.ui.dataStore.LanguagePreferences
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.ixvarix.singai.R
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import java.util.Locale

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        applyLanguage(this)
        Purchases.configure(
            PurchasesConfiguration.Builder(this, "REVENUECAT_API_KEY")
                .build()
        )

        // The Facebook client token is set before sdkInitialize, which reads it during
        // initialization.
        FacebookSdk.setClientToken(getString(R.string.client_token_facebook))
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.sdkInitialize(this)
        AppEventsLogger.activateApp(this)
        // Firebase is initialized here, ahead of signIn, because FirebaseAuth needs an initialized
        // FirebaseApp.
        FirebaseApp.initializeApp(this)
        signIn()
        createNotificationChannel()


    }

    private fun applyLanguage(context: Context) {
        val langPref = LanguagePreferences(context)
        runBlocking {
            // Only a stored language changes anything; with no stored language, first() yields
            // null and the system locale stays.
            langPref.language.first()?.let { setLocale(context, it)  }
        }
    }

    // The screens read the user's uid and ID token from DataStore: a fresh install signs in
    // anonymously first.
    private fun signIn() = runBlocking {
        val user = FirebaseAuth.getInstance().currentUser ?: FirebaseAuth.getInstance().signInAnonymously().await()
        // Passing true to getIdToken forces a fresh token from the server instead of a cached one.
        DataStoreManager.saveUser(this@MyApplication, user.uid, user.getIdToken(true).await().token.orEmpty())
    }

    private fun createNotificationChannel() {
        // Registering a channel id that already exists only updates its name and description, so
        // repeating this on every launch is harmless.
        val channel = NotificationChannel(
            "media_playback_channel",
            "Media Playback",
            NotificationManager.IMPORTANCE_HIGH
        ).apply { description = "Media playback controls" }
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .createNotificationChannel(channel)
    }

    private fun setLocale(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)

        val config = context.resources.configuration
        config.setLocale(locale)
        // Setting the layout direction from the locale lets right-to-left languages mirror the
        // layouts.
        config.setLayoutDirection(locale)

        return context.createConfigurationContext(config)
    }
}
