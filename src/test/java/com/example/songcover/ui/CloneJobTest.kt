/*
 * Drives the voice-clone flow end to end on the real activity under Robolectric. The first card of
 * the cover screen opens the clone screens. The tests record takes, name and picture a voice, and
 * upload it. They then read the Backend documents to check what was stored and which files were
 * sent. Host boots before each test and finishes after it, so no user, setting or purchase carries
 * over. The helpers tap only once the view exists and run the looper afterwards, so each step acts
 * on the screen it waits for.
 */
package com.example.songcover.ui

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import backend.Backend
import com.example.songcover.ui.adapter.VoiceCardAdapter
import com.example.songcover.ui.fragments.CloneVoiceSelectionFragment
import com.example.songcover.ui.fragments.CoverFragment
import com.example.songcover.ui.fragments.CustomizeFragment
import com.example.songcover.ui.fragments.RecordVoiceFragment
import com.example.songcover.ui.model.AudioRecord
import com.example.songcover.ui.viewModels.SharedAudioViewModel
import com.ixvarix.singai.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CloneJobTest {
    private lateinit var activity: MainActivity

    @Before
    fun boot() = Host.boot()

    @After
    fun finish() = Host.finish()

    /**
     * Waits for the first card's view holder because RecyclerView lays its cards out on later
     * looper passes; until then the cast in createVoiceCard would fail on null.
     */
    private fun coverScreen(subscriber: Boolean): CoverFragment {
        activity = Host.coverScreen(subscriber)
        val cover = Host.current(activity) as CoverFragment
        Host.waitFor { cover.design.rvVoiceCard.findViewHolderForAdapterPosition(0) != null }
        return cover
    }

    /**
     * Position 0 is the clone card, so clicking its image opens the clone flow for a subscriber
     * and the premium dialog for an unpaid user.
     */
    private fun createVoiceCard(cover: CoverFragment) =
        (cover.design.rvVoiceCard.findViewHolderForAdapterPosition(0) as VoiceCardAdapter.Viewholder).design.cardImgView.performClick()

    /**
     * Navigation swaps fragments on later looper tasks, so the view is looked for on whichever
     * fragment is current. The idle afterwards lets the click's own navigation run.
     */
    private fun tap(id: Int) {
        Host.waitFor { Host.current(activity).view?.findViewById<View>(id) != null }
        Host.current(activity).requireView().findViewById<View>(id).performClick()
        Host.idle()
    }

    /**
     * Fails through Host.waitFor's timeout assertion if the destination is never reached.
     */
    private fun at(destination: Int) = Host.waitFor { Host.nav(activity).currentDestination?.id == destination }

    @Test
    fun aSubscriberRecordsNamesAndUploadsAVoiceThatShowsOnTheCoverScreen() {
        createVoiceCard(coverScreen(subscriber = true))
        toSelection()
        tap(R.id.recordBtn)
        at(R.id.recordVoiceFragment)
        // Recording waits for the microphone: the tap asks for it, the grant starts the take.
        val recorder = RecordVoiceFragment::class.java.getDeclaredField("recorder").apply { isAccessible = true }
        tap(R.id.microBtn)
        // Robolectric records the request instead of showing a dialog, so the test grants the
        // permission and delivers the result itself. Granting comes first so that a later
        // permission check also reports it granted.
        val ask = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), ask.requestedPermissions.toList())
        assertNull(recorder.get(Host.current(activity)))
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        Host.idle()
        assertNotNull(recorder.get(Host.current(activity)))
        // The second tap ends the take, and the screen stays where it is until the take is
        // submitted.
        tap(R.id.microBtn)
        assertTrue(Host.current(activity) is RecordVoiceFragment)
        // notify false means the screen is expected to reach the cover screen without the send
        // button being tapped.
        upload("My Voice", R.id.pic1, notify = false)
        // clonedVoices maps each task key to the voice's name, so one entry means exactly one
        // clone was made.
        val clones = Backend.read("clone-voices/${Backend.currentUid}")!!["clonedVoices"] as Map<*, *>
        assertEquals(listOf("My Voice"), clones.values.toList())
        val task = clones.keys.single()
        assertEquals(false, Backend.read("users/${Backend.currentUid}/clones/$task")!!["isGenerating"])
        // The picture chosen by ID becomes an avatar URL under the Backend base URL: pic1 gives
        // avatar/1.png.
        assertEquals(Backend.baseUrl + "avatar/1.png", Backend.read("all-voices/$task")!!["imageUrl"])
        val cover = Host.current(activity) as CoverFragment
        // The cover list reloads on its own after the upload, and the new clone appears in the
        // first position.
        Host.waitFor { (cover.design.rvVoiceCard.adapter as? VoiceCardAdapter)?.items?.any { it.name == "My Voice" && it.isCloned } == true }
        assertTrue((cover.design.rvVoiceCard.adapter as VoiceCardAdapter).items[0].isCloned)

        // A second clone starts with no take, name or picture of the first one; the record
        // screen's back arrow goes back.
        Host.waitFor { cover.design.rvVoiceCard.findViewHolderForAdapterPosition(0) != null }
        (cover.design.rvVoiceCard.findViewHolderForAdapterPosition(0) as VoiceCardAdapter.Viewholder).design.topRightImage.performClick()
        // The top-right image of the clone card starts another clone from the same clone home
        // screen.
        toSelection()
        tap(R.id.recordBtn)
        at(R.id.recordVoiceFragment)
        // Going back and then recording again checks that leaving the record screen loses nothing
        // needed for the next take.
        tap(R.id.back_btn)
        at(R.id.cloneVoiceSelectionFragment)
        tap(R.id.recordBtn)
        at(R.id.recordVoiceFragment)
        // The permission was granted during the first clone, so these two taps start and stop a
        // take with no new request.
        tap(R.id.microBtn)
        tap(R.id.microBtn)
        upload("Baritone Me", R.id.pic3)
        // single with a predicate fails unless exactly one key other than the first clone's
        // exists.
        val second = (Backend.read("clone-voices/${Backend.currentUid}")!!["clonedVoices"] as Map<*, *>).keys.single { it != task }
        // One file means only this clone's own take was sent, with nothing carried over from the
        // first clone.
        assertEquals(1, (Backend.read("users/${Backend.currentUid}/clones/$second")!!["files"] as List<*>).size)
    }

    /** From the clone home screen to an empty take list. */
    private fun toSelection() {
        at(R.id.cloneHomeFragment)
        tap(R.id.continueButton)
        at(R.id.cloneExamplesFragment)
        tap(R.id.play_btn_1)
        tap(R.id.continueButton)
        at(R.id.cloneVoiceSelectionFragment)
        // With no take recorded, continuing is not allowed yet.
        assertFalse(Host.current(activity).requireView().findViewById<View>(R.id.continueButton).isEnabled)
    }

    /**
     * Submits the take, names the voice with the given picture and returns once the upload is
     * taken: by the screen's button, or with the screen returning by itself once the voice is ready.
     */
    private fun upload(name: String, picture: Int, notify: Boolean = true) {
        // Submitting the take returns to the take list, where continue is now enabled.
        tap(R.id.submitButton)
        at(R.id.cloneVoiceSelectionFragment)
        assertTrue(Host.current(activity) is CloneVoiceSelectionFragment)
        assertTrue(Host.current(activity).requireView().findViewById<View>(R.id.continueButton).isEnabled)
        tap(R.id.continueButton)
        at(R.id.customizeFragment)
        val customize = Host.current(activity) as CustomizeFragment
        // An empty name field shows that the previous clone's name was not kept.
        assertEquals("", customize.requireView().findViewById<EditText>(R.id.nameInput).text.toString())
        customize.requireView().findViewById<EditText>(R.id.nameInput).setText(name)
        // The picture views get their click listeners only after the screen has bound them, so
        // tapping earlier would do nothing.
        Host.waitFor { customize.requireView().findViewById<View>(picture).hasOnClickListeners() }
        tap(picture)
        tap(R.id.continueButton)

        // Either outcome ends the wait: the cover screen reached on its own, or the clone screen
        // showing its send button.
        Host.waitFor {
            Host.nav(activity).currentDestination?.id == R.id.coverFragment2 ||
                Host.current(activity).view?.findViewById<View>(R.id.sendButton)?.isShown == true
        }
        // Send is tapped only while the clone screen is still current; if the flow has already
        // returned, it is skipped.
        if (notify && Host.nav(activity).currentDestination?.id == R.id.cloneVoiceFragment) tap(R.id.sendButton)
        at(R.id.coverFragment2)
    }

    @Test
    fun aTakeOfAnotherKindIsNotSent() {
        // Sets the shared view model directly and navigates straight to the clone screen, skipping
        // recording. Two takes are given: a generated wav tone and a three-byte ogg file.
        coverScreen(subscriber = true)
        val shared = ViewModelProvider(activity)[SharedAudioViewModel::class.java]
        val wav = File(activity.cacheDir, "take.wav").apply { writeBytes(Backend.tone()) }
        val ogg = File(activity.cacheDir, "take.ogg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shared.audioFilePaths.value = mutableListOf(AudioRecord(ogg.path, 1000, 3), AudioRecord(wav.path, 32000, wav.length()))
        shared.voiceName.value = "Two Takes"
        shared.voiceImage.value = "${Backend.baseUrl}avatar/2.png"
        shared.idToken.value = Backend.idTokenOf(Backend.currentUid!!)
        Host.nav(activity).navigate(R.id.cloneVoiceFragment)
        // The upload runs asynchronously, so the clone document appears only some looper passes
        // later.
        Host.waitFor { Backend.read("clone-voices/${Backend.currentUid}") != null }
        val task = (Backend.read("clone-voices/${Backend.currentUid}")!!["clonedVoices"] as Map<*, *>).keys.single()
        // Only the wav take is listed, so the ogg take was left out of the upload.
        assertEquals(listOf("take.wav"), Backend.read("users/${Backend.currentUid}/clones/$task")!!["files"])
    }

    @Test
    fun anUnpaidUserIsStoppedAtThePremiumDialog() {
        // For an unpaid user, the clone card opens the premium dialog, and no navigation happens
        // and no clone document is written.
        createVoiceCard(coverScreen(subscriber = false))
        Host.idle()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.premiumTitle))
        assertEquals(R.id.coverFragment2, Host.nav(activity).currentDestination?.id)
        assertNull(Backend.read("clone-voices/${Backend.currentUid}"))
    }
}
