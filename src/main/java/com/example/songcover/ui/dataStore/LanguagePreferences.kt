/*
 * Keeps the chosen language code under its own key in the shared settings store. The flow is built
 * once per instance, and getLanguageFlow returns that same flow.
 */
package com.example.songcover.ui.dataStore

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The language the user chose on the language screen; null until one is chosen.
 */
class LanguagePreferences(private val context: Context) {
    private val LANGUAGE_KEY = stringPreferencesKey("language")

    val language: Flow<String?> = context.dataStore.data.map { it[LANGUAGE_KEY] }

    fun getLanguageFlow(): Flow<String?> = language

    suspend fun setLanguage(language: String) {
        context.dataStore.edit { it[LANGUAGE_KEY] = language }
    }
}
