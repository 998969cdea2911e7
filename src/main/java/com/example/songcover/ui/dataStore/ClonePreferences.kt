/*
 * Keeps one clone-voice record and a few status flags in the Preferences DataStore returned by
 * getDataStore(context). Each save method writes inside an edit block. getCloneVoiceData reads a
 * single snapshot with first(), while getTaskId, getIsGenerating and getHasClone return Flows that
 * emit again whenever the store changes. Creation timestamps are kept as text: serializeTimestamp
 * writes them and deserializeTimestamp reads them back, so the two formats must stay in step.
 */
package com.example.songcover.ui.dataStore

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.example.songcover.ui.model.CloneVoiceModel
import com.google.firebase.Timestamp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class ClonePreferences(private val context: Context) {
    companion object {
        /**
         * Separate from CLONE_IS_GENERATING below: saveIsGenerating/getIsGenerating use only this
         * key, and saving a clone writes only the other, so the two flags can differ.
         */
        val IS_GENERATING = booleanPreferencesKey("is_Generating")
        /**
         * These string names are the keys stored on disk, so renaming one leaves any value already
         * saved under the old name unreadable.
         */
        val HAS_CLONE = booleanPreferencesKey("has_clone")
        val TASK_ID = stringPreferencesKey("task_id")
        val NAME = stringPreferencesKey("clone_name")
        val ID = intPreferencesKey("clone_id")
        val IMAGE_URL = stringPreferencesKey("clone_image_url")
        val CREATED_AT = stringPreferencesKey("clone_created_at")
        val MODEL_NAME = stringPreferencesKey("clone_model_name")
        val CLONE_IS_GENERATING = booleanPreferencesKey("clone_is_generating")
    }


    // Stored as "seconds,nanoseconds"
    fun serializeTimestamp(timestamp: Timestamp): String {
        return "${timestamp.seconds},${timestamp.nanoseconds}"
    }

    /**
     * Joins with commas, so ["pop", "rock"] becomes "pop,rock". An element that itself contains a
     * comma cannot be told apart after joining.
     */
    fun serializeCategory(category: List<String>): String {
        return category.joinToString(",")
    }




    /**
     * All six fields are written in one edit transaction, so a reader sees either all of them or
     * none. Category is not stored, so getCloneVoiceData always returns an empty list for it.
     */
    suspend fun saveCloneVoiceData(context: Context, cloneVoice: CloneVoiceModel) {
            Log.d("adapter", "saveCloneVoiceData: $cloneVoice ")
            getDataStore(context).edit { preferences ->
                preferences[NAME] = cloneVoice.name
                preferences[ID] = cloneVoice.id
                preferences[IMAGE_URL] = cloneVoice.imageUrl
                preferences[CREATED_AT] = serializeTimestamp(cloneVoice.createdAt)
                preferences[MODEL_NAME] = cloneVoice.model_name
                preferences[CLONE_IS_GENERATING] = cloneVoice.isGenerating

            }

    }

    /**
     * For example, "1700000000,500" gives Timestamp(1700000000, 500). Input with a non-numeric
     * part, or with fewer than two parts, throws instead of returning a value.
     */
    fun deserializeTimestamp(serialized: String): Timestamp {
        val parts = serialized.split(",").map { it.toLong() }
        return Timestamp(parts[0], parts[1].toInt())
    }

    suspend fun getCloneVoiceData(context: Context): CloneVoiceModel? {
            val prefs = getDataStore(context).data.first()
            // A missing name means no clone was saved, so the method returns null. The other
            // fields fall back to defaults, and a missing CREATED_AT becomes the current time.
            val name = prefs[NAME] ?: return null
            val id = prefs[ID] ?: 0
            val imageUrl = prefs[IMAGE_URL] ?: ""
            val createdAtString = prefs[CREATED_AT]
            val createdAt = if (createdAtString == null) Timestamp.now() else deserializeTimestamp(createdAtString)
            val modelName = prefs[MODEL_NAME] ?: ""
            val isGenerating = prefs[CLONE_IS_GENERATING] ?: false
            return CloneVoiceModel(
                name = name,
                id = id,
                imageUrl = imageUrl,
                createdAt = createdAt,
                model_name = modelName,
                category = emptyList(),
                isGenerating = isGenerating
            )

    }



    suspend fun saveIsGenerating(context: Context, isGenerating: Boolean) {
        Log.d("CloneVoiceFragmnet save is", "saveIsGenerating:called $isGenerating ")
        getDataStore(context).edit {preferences -> preferences[IS_GENERATING] = isGenerating }
    }

    suspend fun saveHasClone(context: Context, hasClone: Boolean) {
        Log.d("adapterda", "saveHasClone: $hasClone")
        getDataStore(context).edit {preferences -> preferences[HAS_CLONE] = hasClone }
    }

    suspend fun saveTaskId(context: Context, taskId: String) {
        getDataStore(context).edit {preferences -> preferences[TASK_ID] = taskId }
    }

    fun getTaskId(context: Context) : Flow<String> {
        // When no task id has been saved, calling toString() on the null value emits the text
        // "null" rather than null.
        return getDataStore(context).data.map {prefs -> prefs[TASK_ID].toString() }
    }

    fun getIsGenerating(context: Context) : Flow<Boolean> {
        // This log runs once when the Flow is built, not on each emission.
        Log.d("CloneVoiceFragmnet get is", "getIsGenerating:called  ")
        return getDataStore(context).data.map { prefs -> prefs[IS_GENERATING] ?: false }
    }

    fun getHasClone(context: Context) : Flow<Boolean> {
        // Emits false until saveHasClone has stored a value.
        return getDataStore(context).data.map {prefs -> prefs[HAS_CLONE] ?: false }
    }


}
