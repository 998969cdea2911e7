/*
 * Declares the single preferences file named "settings" as a Context property and offers typed
 * flows and suspend writes for four of its keys. Reads are cold flows over the whole store and
 * writes are atomic edits. Other classes reach the same store through the same property.
 */
package com.example.songcover.ui.dataStore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The app's one preferences store: the signed-in user, the subscription flag, the walkthrough's
 * end, the stored packages (Utils), the language (LanguagePreferences) and the clone
 * (ClonePreferences).
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

/**
 * Gives Java callers a plain static dataStoreOf(context) for the same store.
 */
@JvmName("dataStoreOf")
fun getDataStore(context: Context): DataStore<Preferences> = context.dataStore

object DataStoreManager {
    private val UID_KEY = stringPreferencesKey("uid")
    private val ID_TOKEN_KEY = stringPreferencesKey("id_token")
    private val SUBSCRIPTION_STATUS_KEY = booleanPreferencesKey("subscription_status")
    private val ONBOARDING_DONE_KEY = booleanPreferencesKey("onboarding_done")

    /**
     * Emits null until saveUser has run.
     */
    fun getUid(context: Context): Flow<String?> = context.dataStore.data.map { it[UID_KEY] }

    fun getIdToken(context: Context): Flow<String?> = context.dataStore.data.map { it[ID_TOKEN_KEY] }

    /** Emits the stored status, then each change of it (not every write to the store). */
    fun getSubscriptionStatusKey(context: Context): Flow<Boolean> =
        context.dataStore.data.map { it[SUBSCRIPTION_STATUS_KEY] ?: false }.distinctUntilChanged()

    /**
     * Emits false until saveOnboardingDone has run, and emits again on every write to any key, so
     * a caller that needs one answer takes first().
     */
    fun isOnboardingDone(context: Context): Flow<Boolean> = context.dataStore.data.map { it[ONBOARDING_DONE_KEY] ?: false }

    suspend fun saveOnboardingDone(context: Context) {
        context.dataStore.edit { it[ONBOARDING_DONE_KEY] = true }
    }

    suspend fun saveUser(context: Context, uid: String, idToken: String) {
        // Both keys are set in one edit, so readers see the uid and the token change together.
        context.dataStore.edit {
            it[UID_KEY] = uid
            it[ID_TOKEN_KEY] = idToken
        }
    }

    suspend fun saveSubscriptionStatus(context: Context, isSubscribed: Boolean) {
        context.dataStore.edit { it[SUBSCRIPTION_STATUS_KEY] = isSubscribed }
    }
}
