package com.example.songcover.ui.fragments

import com.example.songcover.ui.dataStore.LanguagePreferences
import kotlinx.coroutines.flow.first

// Reads the currently stored language once; the value itself is not used.
private suspend fun updateLanguage(languagePreferences: LanguagePreferences) {
    // Suspends until the flow emits once, then stops collecting after that first value.
    languagePreferences.language.first()
}
