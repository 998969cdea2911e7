/*
 * Exercises the settings screen of MainActivity under Robolectric: language choice with its
 * restart, referral codes and token counts, the restore-purchase dialog, outside intents and
 * stored preferences. Most tests enter through settings(), which waits for the user's Backend
 * document because the referral checks read it. pickLanguage swaps the activity field for the
 * restarted MainActivity, so view() and Host.current follow the new one. reopenSettings then has
 * to close the paywall again, since the restarted activity shows it first.
 */
package com.example.songcover.ui

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.example.songcover.ui.dataStore.ClonePreferences
import com.example.songcover.ui.dataStore.LanguagePreferences
import com.example.songcover.ui.fragments.CoverFragment
import com.example.songcover.ui.fragments.LangFragment
import com.example.songcover.ui.fragments.ReferFragment
import com.example.songcover.ui.fragments.SettingsFragment
import com.ixvarix.singai.R
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SettingsJobTest {
    private lateinit var activity: MainActivity

    @Before
    fun boot() = Host.boot()

    @After
    fun finish() = Host.finish()

    /** Starts the app, closes the paywall (which makes the user's document) and opens settings. */
    private fun settings(): SettingsFragment {
        activity = Host.start()
        activity.findViewById<View>(R.id.closeBtnPremium).performClick()
        // Waiting for users/<uid> as well as the cover screen keeps later token and referral reads
        // from seeing null.
        Host.waitFor { Host.current(activity) is CoverFragment && Backend.read("users/${Backend.currentUid}") != null }
        activity.findViewById<View>(R.id.settings).performClick()
        Host.waitFor { Host.current(activity) is SettingsFragment }
        return Host.current(activity) as SettingsFragment
    }

    private fun view(id: Int): View = Host.current(activity).requireView().findViewById(id)

    /**
     * Null when the user document or its tokenCounter field is missing.
     */
    private fun tokens(uid: String) = Backend.read("users/$uid")?.get("tokenCounter")

    /** Picks a language on the language screen and starts the app again as the pick asks. */
    private fun pickLanguage(name: String) {
        view(R.id.languageLayout).performClick()
        Host.waitFor { Host.current(activity) is LangFragment }
        val languages = view(R.id.languageRv) as RecyclerView
        // Each position is scrolled to and bound before its name is compared; first() throws if no
        // language has that name.
        val position = (0 until languages.adapter!!.itemCount).first { position ->
            languages.scrollToPosition(position)
            Host.waitFor { languages.findViewHolderForAdapterPosition(position) != null }
            languages.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.languageName).text == name
        }
        languages.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The pick starts a new MainActivity rather than recreating this one. The test captures
        // that intent and builds the activity from it, which is how the new locale reaches its
        // resources.
        Host.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        activity = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        Host.idle()
    }

    private fun reopenSettings() {
        activity.findViewById<View>(R.id.closeBtnPremium).performClick()
        Host.waitFor { Host.current(activity) is CoverFragment }
        activity.findViewById<View>(R.id.settings).performClick()
        Host.waitFor { Host.current(activity) is SettingsFragment }
    }

    private fun enterReferral(code: String) {
        view(R.id.referLayout).performClick()
        Host.waitFor { Host.current(activity) is ReferFragment }
        (view(R.id.enter_code) as EditText).setText(code)
        view(R.id.confirmButton).performClick()
    }

    @Test
    fun aChosenLanguageRestartsTheAppInItAndAFriendsCodeGivesTokens() {
        settings()
        pickLanguage("العربية")
        // Arabic must switch both the locale and the layout direction to right-to-left.
        assertEquals("ar", activity.resources.configuration.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.resources.configuration.layoutDirection)
        // The language screen opens and picks again with a language stored.
        reopenSettings()
        pickLanguage("Deutsch")
        assertEquals("de", activity.resources.configuration.locales[0].language)

        // A second user with code FRIEND1 and one token. Entering friend1 in lower case is still
        // accepted.
        Backend.write("users/friend") { mapOf("referralCode" to "FRIEND1", "tokenCounter" to 1L) }
        val before = tokens(Backend.currentUid!!) as Long
        reopenSettings()
        enterReferral("friend1")
        Host.waitFor { ShadowToast.getTextOfLatestToast() == "Referral code accepted: you got a free cover" }
        // Both sides gain one token: the entering user goes from before to before + 1, the friend
        // from 1 to 2.
        assertEquals(before + 1, tokens(Backend.currentUid!!))
        assertEquals(2L, tokens("friend"))
    }

    @Test
    fun ownAndUnknownReferralCodesAreRefused() {
        settings()
        // The user's own code comes from the document settings() waited for.
        val own = Backend.read("users/${Backend.currentUid}")!!["referralCode"] as String
        val before = tokens(Backend.currentUid!!)
        enterReferral(own)
        Host.waitFor { ShadowToast.getTextOfLatestToast() == "You cannot use your own referral code" }
        (view(R.id.enter_code) as EditText).setText("NOSUCH")
        view(R.id.confirmButton).performClick()
        Host.waitFor { ShadowToast.getTextOfLatestToast() == "Invalid referral code" }
        // Neither refusal may change the token count.
        assertEquals(before, tokens(Backend.currentUid!!))
    }

    @Test
    fun restoringWithoutAPurchaseSaysSoAndAPaidOneHidesTheUpgradePrompt() {
        settings()
        view(R.id.textViewUpgrade).performClick()
        Host.idle()
        // The upgrade prompt opens a dialog. Restoring with no purchase raises a further dialog
        // whose message starts with We couldn't find, while the restore button stays visible.
        val premium = ShadowDialog.getLatestDialog()
        premium.findViewById<View>(R.id.restoreButtonLayout).performClick()
        Host.waitFor { ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)?.text?.startsWith("We couldn't find") == true }
        assertEquals(View.VISIBLE, premium.findViewById<View>(R.id.restoreBtn).visibility)
        val upgrade = view(R.id.linearLayout2)
        assertEquals(View.VISIBLE, upgrade.visibility)

        // A subscriber's prompt goes, and MainActivity takes them to the cover screen.
        Purchases.setPaidForTest(true)
        premium.findViewById<View>(R.id.restoreButtonLayout).performClick()
        // The same restore tap as a payer must hide linearLayout2 and end on the cover screen.
        Host.waitFor { upgrade.visibility == View.GONE && Host.current(activity) is CoverFragment }
    }

    @Test
    fun termsPrivacyShareAndSupportStartTheirIntents() {
        settings()
        // nextStartedActivity removes the intent it returns from the shadow's queue, so each call
        // sees only the intent of its own click.
        fun started(id: Int): Intent {
            view(id).performClick()
            return shadowOf(activity).nextStartedActivity
        }
        assertEquals(Intent.ACTION_VIEW, started(R.id.termsLayout).action)
        assertEquals(Intent.ACTION_VIEW, started(R.id.privacyLayout).action)
        // Share and mail are wrapped in chooser intents, so their action and type are read from
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, started(R.id.shareSongLayout).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        assertEquals("message/rfc822", started(R.id.mailSupportLayout).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
    }

    @Test
    fun aSubscriberStaysOnTheirScreenWhenASettingIsStored() {
        activity = Host.coverScreen(subscriber = true)
        activity.findViewById<View>(R.id.settings).performClick()
        Host.waitFor { Host.current(activity) is SettingsFragment }
        val app = RuntimeEnvironment.getApplication()
        // Storing isGenerating while settings is open must not move a subscriber off the screen.
        runBlocking { ClonePreferences(app).saveIsGenerating(app, true) }
        Host.idle()
        assertTrue(Host.current(activity) is SettingsFragment)
    }

    @Test
    fun theStoredLanguageIsReadAgainAtStart() {
        // The language is stored before any activity exists, so the locale seen at start must come
        // from storage.
        runBlocking { LanguagePreferences(RuntimeEnvironment.getApplication()).setLanguage("de") }
        activity = Host.start()
        assertEquals("de", activity.resources.configuration.locales[0].language)
    }
}
