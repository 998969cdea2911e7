/*
 * Drives the cover-creation screen: the user searches for a song, picks a result, picks a voice
 * from a Firestore-backed grid, and the create button turns the view model's request into
 * navigation to the progress screen. Subscription status collected from DataStore decides the
 * path: subscribers navigate directly, while others get a dialog that either opens the paywall or
 * shows a rewarded ad, and the ad callbacks send the stored request only after onUserRewarded has
 * fired. Paywall dialogs buy RevenueCat packages taken from the current offering, and closing one
 * may lead to a timed final offer. Home, song-search and voice-search modes are switched by hiding
 * and fading views, and each search mode installs a root touch listener that brings the home views
 * back.
 */
package com.example.songcover.ui.fragments

import android.animation.Animator
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SearchView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinSdk
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.example.songcover.ui.adapter.CategoriesAdapter
import com.example.songcover.ui.adapter.QueryAdapter
import com.example.songcover.ui.adapter.VoiceCardAdapter
import com.example.songcover.ui.admob.RewardedAdManager
import com.example.songcover.ui.dataStore.ClonePreferences
import com.example.songcover.ui.dataStore.DataStoreManager
import com.example.songcover.ui.dataStore.LanguagePreferences
import com.example.songcover.ui.dataStore.dataStore
import com.example.songcover.ui.model.Categories
import com.example.songcover.ui.model.CloneAllVoiceModel
import com.example.songcover.ui.model.SongCreated
import com.example.songcover.ui.model.Video
import com.example.songcover.ui.model.VoiceModel
import com.example.songcover.ui.objects.Utils
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.Timestamp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.ktx.Firebase
import com.ixvarix.singai.BuildConfig
import com.ixvarix.singai.R
import com.ixvarix.singai.databinding.FragmentCoverBinding
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.purchaseWith
import com.revenuecat.purchases.restorePurchasesWith
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import java.security.MessageDigest
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.min
import kotlin.math.pow
import unnamed.ApiClient
import unnamed.CoverViewModel

/**
 * The fragment registers itself with three sources: QueryAdapter result clicks arrive in
 * onItemClick, VoiceCardAdapter card picks in onVoiceCardSelected, and rewarded ad events in the
 * MaxRewardedAdListener callbacks at the end of the class.
 */
class CoverFragment : Fragment(), QueryAdapter.OnItemClickListener,VoiceCardAdapter.OnVoiceCardInteractionListener,MaxRewardedAdListener {

    private var voiceCardAdapter: VoiceCardAdapter? = null
    /**
     * Ids of the voices a non-subscriber may use. Only the "all" category load adds to it, and
     * onVoiceCardSelected, updateSongInfoLayout and each new VoiceCardAdapter read it.
     */
    private val freeVoiceIds: MutableList<String> = mutableListOf()
    /**
     * Mirrors the ClonePreferences generating flag. It is read only when a VoiceCardAdapter is
     * built, so a change shows on the cards at the next grid rebuild.
     */
    var isGeneratingClone = false
    /**
     * Holds the uid collector started by checkForCloneData. It is cancelled before each new
     * launch, so only the most recent category load keeps rebuilding the grid.
     */
    private var cloneDataJob: Job? = null
    /**
     * Shared map for every AppsFlyer event in this class. Handlers add keys and none removes one,
     * so after a few taps each later event also carries the keys of earlier ones.
     */
    private val eventValue = hashMapOf<String, Any>()
    /**
     * URL of the last picked search result. It stays an empty string until onItemClick runs, and
     * the create handler copies it into the request either way.
     */
    private var youtubeLink = ""
    private var youtubeTitle = ""
    /**
     * Assigned only by loadRewardedAd. The watch-ad button checks isInitialized before use, but
     * the ad callbacks use it directly.
     */
    private lateinit var rewardedAd: MaxRewardedAd
    lateinit var design: FragmentCoverBinding
    private lateinit var navController: NavController
    val viewModel: CoverViewModel by viewModels()
    private lateinit var rootView: View
    private lateinit var rewardedAdManager: RewardedAdManager
    var isSubscribed = false
    var hasClone = false
    /**
     * Read as a Long in the create check. Both null and any non-zero value pass that check; only
     * an exact 0 sends a non-subscriber to the paywall.
     */
    var token : Number? = null
    lateinit var dataStoreManager: DataStoreManager
    private var clonePreferences: ClonePreferences? = null
    /**
     * Request captured when the ad dialog opens. onAdHidden passes it to makeCreateCoverApiCall
     * after a fully watched ad.
     */
    private var createSongRequestApp: SongCreated? = null
    /**
     * Consecutive ad load failures. It is a Double so it can feed 2.0.pow directly, and onAdLoaded
     * resets it to zero.
     */
    private var retryAttempt = 0.0
    /**
     * Set by onUserRewarded and consumed by onAdHidden, which resets it. An ad closed before the
     * reward leaves it false, and nothing is sent.
     */
    private var isAdCompletelyWatched = false
    /**
     * Stays empty until a plan button is tapped. The get-premium handler treats every value other
     * than "weekly" as lifetime.
     */
    private var selectPackageType = ""
    /**
     * The three package fields are set from the offerings callback by matching product ids.
     * selectPackage reads all three.
     */
    private lateinit var weeklyPackage: Package
    private lateinit var lifetimePackage: Package
    private lateinit var finalPackage: Package
    /**
     * Formatted store prices from the same callback. Each stays an empty string until the matching
     * product arrives, or if the store gives no formatted text.
     */
    private var weeklyPrice = ""
    private var lifetimePrice = ""
    private var finalPrice = ""
    private lateinit var firebaseAnalytics: FirebaseAnalytics


    /**
     * Builds the screen and wires every long-lived piece before returning the root. It starts the
     * DataStore collectors, AppLovin init, the analytics-logging click handlers, the search
     * listeners and the first "all" voice load. Firestore and purchase results arrive later
     * through callbacks.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before inflation. It launches a collector that changes Locale.getDefault(), which
        // the timer text and generateCode's uppercasing use. Strings already loaded through
        // getString are not affected.
        updateLanguage()
        design = FragmentCoverBinding.inflate(inflater, container, false)
        rootView = design.root
        rewardedAdManager = RewardedAdManager(requireContext())
        // DataStoreManager is an object, so this field holds that single instance.
        dataStoreManager = DataStoreManager
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        navController= findNavController()
        clonePreferences = ClonePreferences(requireContext())
        // Keeps isGeneratingClone in step with the stored flag for as long as the view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            clonePreferences?.getIsGenerating(requireContext())?.collect { isGeneratingClone = it }
        }

        design.tokenCounterText.text = ""
        design.createTextView.text = getString(R.string.create_ai_covers)
        design.createButton.text = getString(R.string.create)

        design.pickSong.clearFocus()

        // This is RewardedAdManager's own load. The watch-ad flow below shows rewardedAd from
        // loadRewardedAd instead.
        rewardedAdManager.loadRewardedAd()

        viewModel.youtubeTitle.observe(viewLifecycleOwner, Observer { title ->
            design.songNameCreate.text = title
        })

        // The mediation provider is set before initializeSdk. loadRewardedAd runs only in the init
        // completion callback, so rewardedAd exists only after init finishes.
        AppLovinSdk.getInstance(context).mediationProvider = "max"
        AppLovinSdk.getInstance(context).initializeSdk {
            loadRewardedAd()
        }

        // Only logs. The paywall checks Purchases.isConfigured again each time it opens.
        if (Purchases.isConfigured) {
            Log.d("package", "onCreateView: its okayt")
        } else {
            Log.e("CoverFragment", "Purchases SDK is not configured yet.")
        }

        val createAiCoversTopText = design.createAiCoversTopText
        val createAiCoversLayout = design.createAiCoversLayout

        // Global layout listeners fire on every layout pass. Posting defers the margin change out
        // of that pass, and isAdded skips the work once the fragment is detached.
        createAiCoversTopText.viewTreeObserver.addOnGlobalLayoutListener {
            createAiCoversTopText.post {
                if (isAdded) {
                    val layoutParams = createAiCoversLayout.layoutParams as ViewGroup.MarginLayoutParams
                    // The top margin of the covers layout follows the top text's visibility, so
                    // the layout moves up when the text is hidden.
                    if (createAiCoversTopText.visibility == View.VISIBLE) {
                        layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.margin_top_visible)
                    } else {
                        layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.margin_top_gone)
                    }
                    createAiCoversLayout.layoutParams = layoutParams
                }
            }
        }




        // collect on a DataStore flow never returns, so each flow gets its own launch, which ends
        // with the view. Putting both collects in one coroutine would stop the second from ever
        // starting.
        viewLifecycleOwner.lifecycleScope.launch {
            Log.d("aaa", "onCreateView: ")
            // Each emission overwrites isSubscribed. Dialogs, voice gating and touch-restore logic
            // read it at their own time, so they follow the latest stored value.
            dataStoreManager.getSubscriptionStatusKey(requireContext()).collect { isPremium ->
                isSubscribed = isPremium
                Log.d("aaa", "onCreateViewi: $isPremium")
            }

        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each uid emission makes a new referral code, because generateCode mixes in the
            // current time. The same uid therefore yields a different code every time it is
            // emitted.
            dataStoreManager.getUid(requireContext()).collect{ userId->
                userId?.let {
                    val code = generateCode(it)
                    viewModel.setCreateSongRequestReferal(code)
                }
            }
        }

        // Creates or reads the user's document and shows the token count.
        viewLifecycleOwner.lifecycleScope.launch {
            dataStoreManager.getUid(requireContext()).collect(CoverFragmentUserCollector(this@CoverFragment))
        }

        // The view model decides when creating is allowed. This observer only mirrors that state
        // in the button's enabled flag and background.
        viewModel.isButtonEnabled.observe(viewLifecycleOwner) { isEnabled ->
            design.createButton.isEnabled = isEnabled
            if (isEnabled) {
                design.createButton.setBackgroundResource(R.drawable.gradient_btn_66radius)
            } else {
                design.createButton.setBackgroundResource(R.drawable.create_btn_unable)
            }
        }

        viewModel.selectedVoice.observe(viewLifecycleOwner) { voice ->
            if (voice.isNotEmpty()) {
                Log.d("SELECTEDVOICE LIVE DATA", voice)
            } else {
                Log.d("SELECTEDVOICE LIVE DATA", "bos")


            }
        }

        // Logs "create" to AppsFlyer, Firebase Analytics and the Facebook logger before checking
        // access.
        design.createButton.setOnClickListener {
            eventValue["create"] = "create"
            AppsFlyerLib.getInstance().logEvent(requireContext(), "create", eventValue)
            val createnew = Bundle().apply {
                putString("create", "create")
            }
            firebaseAnalytics.logEvent("create", createnew)
            val createnewfb = AppEventsLogger.newLogger(requireContext())
            createnewfb.logEvent("create", Bundle().apply { putString("create","create") })
            // Subscribed users always pass. Non-subscribers pass unless token is exactly 0, in
            // which case the paywall opens with isCreated true so that closing it can lead to the
            // final offer.
            if(isSubscribed || token?.toLong() != 0L){
                // Copies the picked link into the request. If no result was picked, the link is an
                // empty string.
                viewModel.setCreateSongRequestYoutubeLink(youtubeLink)

                // This uses the fragment's lifecycleScope, not the view's, so the token fetch
                // outlives a view rebuild but not the fragment.
                lifecycleScope.launch {
                    // Fetches a freshly refreshed Firebase ID token. Any exception becomes null,
                    // and a null token stops the flow with no dialog and no navigation.
                    val idToken = try {
                        getFirebaseIdToken()
                    } catch (e: Exception) {
                        Log.e("FirebaseAuth", "Error getting ID token", e)
                        null
                    }
                    if (idToken != null) {
                        viewModel.setCreateSongRequestIdToken(idToken)
                        // Subscribers go straight to the progress screen. Others get the
                        // ad-or-premium dialog, which keeps the request for after the ad.
                        if (isSubscribed){
                            // The view model must hold a request by now; the !! throws if it is
                            // null.
                            makeCreateCoverApiCall(viewModel.createSongRequest.value!!)
                        }else{
                            showCustomDialogBox(viewModel.createSongRequest.value!!)
                        }
                    }
                }

                // Runs right after the coroutine is launched, without waiting for the token. If a
                // card is selected, the voice picker closes.
                voiceCardAdapter?.let { adapter ->
                    if (adapter.selectedPosition != RecyclerView.NO_POSITION) {
                        closePickVoiceClick()

                    } else {
                        Log.d("VoiceCardAdapter", "No item selected")}
                } ?: run {
                    Log.d("VoiceCardAdapter", "Adapter not initialized")
                }

            } else{
                showPremiumDialogBox(true)
            }
        }


        // The initial "all" load also fills freeVoiceIds, which gates voice selection for
        // non-subscribers.
        getVoicesByCategory("all")


        // The category strip scrolls sideways, voices form a three-column grid, and search results
        // form a vertical list. Adapters are attached later as data arrives.
        design.rvCtg.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        design.rvVoiceCard.layoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
        design.queryListRW.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)




        // Looked up by id, so this is the same SearchView as design.pickSong.
        val pickSong = rootView.findViewById<SearchView>(R.id.pickSong)

        pickSong.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting hides the keyboard, drops focus and loads results in a coroutine. A null
            // query loads nothing.
            override fun onQueryTextSubmit(query: String?): Boolean {
                hideKeyboard()

                pickSong.clearFocus()
                Log.d("fetch data onsunbmit 1",query.toString())
                query?.let {
                   lifecycleScope.launch {
                        fetchMusicList(it)
                   }
                }
                return true
            }

            // Any text change, including the setQuery call in onItemClick, switches to song-search
            // mode. Clearing the text also clears the stored title.
            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText.isNullOrEmpty()){
                    viewModel.setYoutubeTitle("")
                }
                onPickSongClick()
                return true
            }
        })




        // The search button opens voice-search mode, which hides the song picker and shows the
        // pickVoice field.
        val pickVoiceSearchButton = rootView.findViewById<View>(R.id.pickVoiceSearchButton)

        pickVoiceSearchButton.setOnClickListener {
            onPickVoiceClick()
        }

        // Default root behaviour is to hide the keyboard on touch-down. onPickSongClick and
        // onPickVoiceClick replace this listener, and from then on a touch restores the home views
        // instead.
        rootView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {

                hideKeyboard()
                true
            } else {
                false
            }
        }

        // The first value is the key passed to getVoicesByCategory. "all", "trends" and "new" get
        // their own queries; every other key is matched against each voice's category array.
        val categories = mutableListOf<Categories>()
        categories.add(Categories("all", R.string.all, R.drawable.micro))
        categories.add(Categories("trends", R.string.trends, R.drawable.trends))
        categories.add(Categories("new", R.string.newCtg, R.drawable.neww))
        categories.add(Categories("musicians", R.string.musicians, R.drawable.musicnota))
        categories.add(Categories("tv-shows", R.string.tvShows, R.drawable.tv))
        categories.add(Categories("actors", R.string.actors, R.drawable.actor))
        categories.add(Categories("sports", R.string.sports, R.drawable.sport))
        categories.add(Categories("fictional", R.string.fictional, R.drawable.fictional))
        categories.add(Categories("rap", R.string.rap, R.drawable.rap))
        categories.add(Categories("games", R.string.game, R.drawable.game))
        categories.add(Categories("anime", R.string.anime, R.drawable.anime))
        categories.add(Categories("kpop", R.string.kpop, R.drawable.kpop))
        categories.add(Categories("random", R.string.random, R.drawable.random))



        val adapter = CategoriesAdapter(requireContext(), categories)
        design.rvCtg.adapter = adapter

        // Tapping a category reloads the grid. Only the "all" key also adds to freeVoiceIds.
        adapter.setOnCategoryClickListener(object : CategoriesAdapter.OnCategoryClickListener {
            override fun onCategoryClick(category: String) {
                getVoicesByCategory(category)
            }
        })

        // Back presses are consumed while this screen is shown
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
        }

        // The crown opens the paywall with isCreated false, so its close button does not lead to a
        // song creation.
        design.imageCrown.setOnClickListener {
            eventValue["home_premium_button"] = "home_premium_button"
            AppsFlyerLib.getInstance().logEvent(requireContext(), "home_premium_button", eventValue)
            showPremiumDialogBox(false)

            val createnewfb = AppEventsLogger.newLogger(requireContext())
            createnewfb.logEvent("home_premium_button", Bundle().apply { putString("home_premium_button","home_premium_button") })
            val createnew = Bundle().apply {
                putString("home_premium_button", "home_premium_button")
            }
            firebaseAnalytics.logEvent("home_premium_button", createnew)
        }

        design.pickVoice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every keystroke starts a new Firestore fetch through filterVoices, and the grid
            // shows whichever result arrives last.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    filterVoices(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Done, Search and a hardware Enter key-down all hide the keyboard and consume the event.
        // Other actions fall through to the default handling.
        design.pickVoice.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                hideKeyboard()
                true
            } else {
                false
            }
        }


        return design.root
    }




    /**
     * Checks run in order. The "Create Voice" entry opens clone home for subscribers and the
     * paywall for others; a voice not in freeVoiceIds opens the paywall for non-subscribers; every
     * other case closes the picker. The request itself is updated by the adapter's category click
     * listener, not here.
     */
    override fun onVoiceCardSelected(item: VoiceModel, index: Int) {
        if (item.name == "Create Voice" && isSubscribed) {
            findNavController().navigate(R.id.action_coverFragment2_to_cloneHomeFragment)
        }else if (item.name == "Create Voice" && !isSubscribed){
            showPremiumDialogBox(false)
        } else if ((!freeVoiceIds.contains(item.id) && !isSubscribed)){
            showPremiumDialogBox(false)
        } else {
            closePickVoiceClick()
        }
    }

    /**
     * Subscribers and free voices replace the request's voice fields with this voice. A locked
     * voice clears them instead, but the two lines at the end still show the locked voice's name
     * and image.
     */
    private fun updateSongInfoLayout(item: VoiceModel) {
        if (isSubscribed) {
            val updatedRequest = SongCreated(
                model_name = item.model_name,
                image = item.imageUrl,
                song_name = item.name,
            )
            viewModel.updateSelectedVoice(item.name)
            viewModel.updateCreateSongRequest(updatedRequest)
        }else if(freeVoiceIds.contains(item.id)){
            val updatedRequest = SongCreated(
                model_name = item.model_name,
                image = item.imageUrl,
                song_name = item.name,
            )
            viewModel.updateSelectedVoice(item.name)
            viewModel.updateCreateSongRequest(updatedRequest)

        }else{
            clearSongInfoLayout()
        }

        design.artistCreate.text = item.name
        Glide.with(this).load(item.imageUrl).into(design.imgViewCreate)
    }
    /**
     * Resets the shown artist and image and empties the request's voice fields. The song title
     * stays bound through the youtubeTitle observer.
     */
    private fun clearSongInfoLayout() {
        viewModel.youtubeTitle.observe(viewLifecycleOwner, Observer { title ->
            design.songNameCreate.text = title
        })
        design.artistCreate.text = ""
        design.imgViewCreate.setImageDrawable(null)
        val updatedRequest = SongCreated(
            model_name = "",
            image = "",
            song_name = "",
        )
        viewModel.updateSelectedVoice("")
        viewModel.updateCreateSongRequest(updatedRequest)
    }

    /**
     * Uses the fragment root's window token, so the keyboard is hidden whichever child view holds
     * focus.
     */
    fun hideKeyboard() {
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (requireActivity().currentFocus == null) {
            View(requireContext())
        }
        inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
    }



    /**
     * A non-cancelable dialog for non-subscribers with three exits: close, get premium, which
     * opens the paywall, and watch an ad.
     */
    private fun showCustomDialogBox(createSongRequest: SongCreated) {
        design.pickSong.clearFocus()

        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE) // Hide the title

        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_diaolog_box)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val close = dialog.findViewById<ImageView>(R.id.closeBtn)
        val watchAd = dialog.findViewById<LinearLayout>(R.id.watchAdBtn)
        val getPremium = dialog.findViewById<LinearLayout>(R.id.getPremiumButton)
        // Stored before any button is pressed, because the ad path finishes later in onAdHidden,
        // which reads this field.
        createSongRequestApp = createSongRequest

        // Logs the choice to the three analytics services, then swaps this dialog for the paywall
        // with isCreated true.
        getPremium.setOnClickListener{
            design.pickSong.clearFocus()
            eventValue["home_unsubscribed_get_premium"] = "home_unsubscribed_get_premium"
            AppsFlyerLib.getInstance().logEvent(requireContext(), "home_unsubscribed_get_premium", eventValue)
            val getpremium = Bundle().apply {
                putString("home_unsubscribed_get_premium", "home_unsubscribed_get_premium")
            }
            firebaseAnalytics.logEvent("home_unsubscribed_get_premium", getpremium)

            val getpremiumfb = AppEventsLogger.newLogger(requireContext())
            getpremiumfb.logEvent("home_unsubscribed_get_premium", Bundle().apply { putString("home_unsubscribed_get_premium","home_unsubscribed_get_premium") })

            dialog.dismiss()
            showPremiumDialogBox(true)
        }

        // Closing only dismisses the dialog. The request stays in createSongRequestApp but is sent
        // only after a rewarded ad.
        close.setOnClickListener {
            design.pickSong.clearFocus()
            dialog.dismiss()
        }

        watchAd.setOnClickListener {
            design.pickSong.clearFocus()
            eventValue["home_unsubscribed_watch_ads"] = "home_unsubscribed_watch_ads"
            AppsFlyerLib.getInstance().logEvent(requireContext(), "home_unsubscribed_watch_ads", eventValue)
            val watchAds = Bundle().apply {
                putString("home_unsubscribed_watch_ads", "home_unsubscribed_watch_ads")
            }
            firebaseAnalytics.logEvent("home_unsubscribed_watch_ads", watchAds)
            val watchAdsfb = AppEventsLogger.newLogger(requireContext())
            watchAdsfb.logEvent("home_unsubscribed_watch_ads", Bundle().apply { putString("home_unsubscribed_watch_ads","home_unsubscribed_watch_ads") })

            // rewardedAd is assigned only in loadRewardedAd, which first runs from the AppLovin
            // init callback; before that no ad is ready.
            if (::rewardedAd.isInitialized && rewardedAd.isReady) {
                // The dialog is dismissed before the ad is shown. After the ad, onAdHidden sends
                // the stored request only if onUserRewarded fired.
                dialog.dismiss()
                rewardedAd.showAd()
            } else {
                Toast.makeText(requireContext(), "Ad is not ready yet, please try again later.", Toast.LENGTH_SHORT).show()
                // Starts a fresh load with a new listener assignment. The user has to tap again
                // once the ad is ready.
                loadRewardedAd()
            }
        }

        dialog.show()
    }



    /**
     * Restores purchases and checks the "subscription" entitlement. An active one sets
     * isSubscribed in memory and dismisses the paywall; otherwise an alert explains that nothing
     * was found. Every branch turns the loading state off.
     */
    private fun restorePurchases(dialog: Dialog) {
        Log.d("buradaaa", "restorePurchases: called")
        Purchases.sharedInstance.restorePurchasesWith(
            onError = { error ->
                Log.e("Restore", "Error restoring purchases: ${error.message}")
                Toast.makeText(requireContext(), "Error restoring purchases: ${error.message}", Toast.LENGTH_LONG).show()
                showLoadingState(false,dialog)

            },
            onSuccess = { customerInfo ->
                if (customerInfo.entitlements["subscription"]?.isActive == true) {
                    Log.d("Restore", "Subscription restored successfully")
                    // Sets the flag and dismisses the dialog inside a coroutine on the fragment's
                    // scope.
                    lifecycleScope.launch {
                        isSubscribed = true
                        dialog.dismiss()
                    }
                    showLoadingState(false,dialog)

                } else {
                    Log.d("Restore", "No active subscription found")
                    showNoSubscriptionDialog()
                    showLoadingState(false,dialog)
                }
            }
        )
    }


    /**
     * Swaps the restore label for a progress bar while a restore runs, and back when it ends.
     */
    private fun showLoadingState(isLoading: Boolean,dialog: Dialog) {
        Log.d("buradaaa", "showloading: called")
        if (isLoading) {
            dialog.findViewById<TextView>(R.id.restoreBtn).visibility = View.GONE
            dialog.findViewById<ProgressBar>(R.id.restoreProgressBar).visibility = View.VISIBLE
        } else {
            dialog.findViewById<TextView>(R.id.restoreBtn).visibility = View.VISIBLE
            dialog.findViewById<ProgressBar>(R.id.restoreProgressBar).visibility = View.GONE
        }
    }
    private fun showNoSubscriptionDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("Subscription Not Found")
            .setMessage("We couldn't find active subscription. Contact us if problem continues.")
            .setPositiveButton("Okay") { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    /**
     * Builds the paywall. The dialog is shown only when the Purchases SDK is configured; otherwise
     * the listeners below are still attached but the dialog stays hidden. isCreated is passed on
     * to the final offer when the paywall is closed.
     */
    private fun showPremiumDialogBox(isCreated: Boolean) {
        design.pickSong.clearFocus()
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.premium_dialog)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)


        val weeklyText = dialog.findViewById<TextView>(R.id.weeklyText)
        val lifetimeText = dialog.findViewById<TextView>(R.id.lifetimeText)



        if (Purchases.isConfigured) {
            dialog.show()

            // The offerings callback also writes both prices into this dialog itself. This branch
            // enables the buy button and copies the stored prices only when the call reports
            // success.
            val offeringsFetched = fetchAndDisplayOfferings(dialog)
            val getPremiumButton = dialog.findViewById<TextView>(R.id.getPremiumButton)
            if (offeringsFetched){
                getPremiumButton.isEnabled = true
                Log.e("dialog", "Offerings fetched. isenabledtrue")
                weeklyText.text = weeklyPrice
                lifetimeText.text = lifetimePrice
            } else {
                Log.e("dialog", "Offerings could not be fetched.")
            }

        } else {
            Log.e("CoverFragment", "Purchases SDK is not configured yet.")
        }

        val weeklyButton = dialog.findViewById<ConstraintLayout>(R.id.weeklyButton)
        val lifetimeButton = dialog.findViewById<ConstraintLayout>(R.id.lifetimeButton)
        val closeBtn = dialog.findViewById<ImageView>(R.id.closeBtnPremium)
        val title = dialog.findViewById<TextView>(R.id.premiumTitle)
        val getPremiumButton = dialog.findViewById<TextView>(R.id.getPremiumButton)
        // The measured title width becomes the end x of the gradient below, so one full color
        // sweep covers the text.
        val textWidth = title.paint.measureText(title.text.toString())

        val restoreButtonLayout = dialog.findViewById<RelativeLayout>(R.id.restoreButtonLayout)

        // Shows the progress bar and starts the restore. The restore callbacks clear the loading
        // state again.
        restoreButtonLayout.setOnClickListener {
            Log.d("buradaaaa", "showPremiumDialogBox: ")

            restorePurchases(dialog)
            showLoadingState(true,dialog)

        }


        // Logs the tap, highlights the weekly card and records the plan that the get-premium
        // button will buy.
        weeklyButton.setOnClickListener {
            eventValue["paywall_settings_weekly"] = "paywall_settings_weekly"
            AppsFlyerLib.getInstance().logEvent(requireContext(), "paywall_settings_weekly", eventValue)
            val weekly = Bundle().apply {
                putString("paywall_settings_weekly", "paywall_settings_weekly")
            }
            firebaseAnalytics.logEvent("paywall_settings_weekly", weekly)
            val weeklyfb = AppEventsLogger.newLogger(requireContext())
            weeklyfb.logEvent("paywall_settings_weekly", Bundle().apply { putString("paywall_settings_weekly","paywall_settings_weekly") })

            selectButton(weeklyButton, lifetimeButton)
            selectPackageType = "weekly"
        }

        lifetimeButton.setOnClickListener {
            eventValue["paywall_settings_lifetime"] = "paywall_settings_lifetime"
            AppsFlyerLib.getInstance().logEvent(requireContext(), "paywall_settings_lifetime", eventValue)

            val lifetime = Bundle().apply {
                putString("paywall_settings_lifetime", "paywall_settings_lifetime")
            }
            firebaseAnalytics.logEvent("paywall_settings_lifetime", lifetime)
            val lifetimefb = AppEventsLogger.newLogger(requireContext())
            lifetimefb.logEvent("paywall_settings_lifetime", Bundle().apply { putString("paywall_settings_lifetime","paywall_settings_lifetime") })

            selectButton(lifetimeButton, weeklyButton)
            selectPackageType = "lifetime"
        }

        // The gradient runs from the origin to the text width and text height, and REPEAT tiles it
        // beyond that box.
        val textShader = LinearGradient(
            0f, 0f, textWidth, title.textSize,
            intArrayOf(Color.parseColor("#8E05C2"), Color.parseColor("#7100E2")),
            null, Shader.TileMode.REPEAT
        )
        title.paint.shader = textShader

        // Closing the paywall may open the final offer. That dialog returns early when its time
        // window has passed.
        closeBtn.setOnClickListener {
            dialog.dismiss()
            showFinalDialogBox(isCreated)
        }
        getPremiumButton.setOnClickListener {
            Log.d("Offeringsa","showPremiumDialogBox: ")
            eventValue["paywall_settings_get_premium"] = "paywall_settings_get_premium"
            AppsFlyerLib.getInstance().logEvent(requireContext(), "paywall_settings_get_premium", eventValue)
            val getpremium = Bundle().apply {
                putString("paywall_settings_get_premium", "paywall_settings_get_premium")
            }
            firebaseAnalytics.logEvent("paywall_settings_get_premium", getpremium)
            val getpremiumfb = AppEventsLogger.newLogger(requireContext())
            getpremiumfb.logEvent("paywall_settings_get_premium", Bundle().apply { putString("paywall_settings_get_premium","paywall_settings_get_premium") })

            // With no plan tapped, selectPackageType is empty and the lifetime package is bought.
            if(selectPackageType == "weekly"){
              selectPackage("weekly",dialog)
            }else{
               selectPackage("lifetime",dialog)
            }
        }
    }


    /**
     * Shows the final offer only within 300 seconds of the epoch-seconds value stored under
     * lastOfferKey. With no stored value the default is 0, the elapsed time is the whole current
     * epoch, and the method returns at once.
     */
    private fun showFinalDialogBox(isCreated: Boolean) {

            val sharedPreferences = requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
            val lastOffer = sharedPreferences.getLong("lastOfferKey", 0L)
            // Epoch seconds minus the stored value. A stored time 100 s in the future gives -100,
            // which passes the check and makes the countdown 400 s.
            val elapsedSeconds = System.currentTimeMillis() / 1000 - lastOffer
            if (elapsedSeconds > 300L) {
                return
            }

            val dialog = Dialog(requireContext())
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.final_offer_dialog)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            dialog.show()

            val getFinalPremiumButton = dialog.findViewById<TextView>(R.id.getFinalPremiumButton)
            val closeBtn = dialog.findViewById<ImageView>(R.id.closeBtnFinal)
            val title = dialog.findViewById<TextView>(R.id.finalTitle)
            val textTimer = dialog.findViewById<TextView>(R.id.timer)
            val textWidthTitle = title.paint.measureText(title.text.toString())
            val oldPrice = dialog.findViewById<TextView>(R.id.pricetextView)
            val discountedPrice = dialog.findViewById<TextView>(R.id.finalText)

            // The assignment replaces the TextView's other paint flags instead of adding the
            // strike-through to them.
            oldPrice.apply {
                paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            }
            // Empty until the offerings callback has stored the final price. The DataStore read
            // below can overwrite it.
            discountedPrice.text = finalPrice



            getFinalPremiumButton.setOnClickListener {
                eventValue["final_offer_get_premium"] = "final_offer_get_premium"
                AppsFlyerLib.getInstance().logEvent(requireContext(), "final_offer_get_premium", eventValue)

                val getpremium = Bundle().apply {
                    putString("final_offer_get_premium", "final_offer_get_premium")
                }
                firebaseAnalytics.logEvent("final_offer_get_premium", getpremium)

                val getpremiumfb = AppEventsLogger.newLogger(requireContext())
                getpremiumfb.logEvent("final_offer_get_premium", Bundle().apply { putString("final_offer_get_premium","final_offer_get_premium") })


                // Buys the "final" package from the map in selectPackage.
                selectPackage("final",dialog)
            }

            closeBtn.setOnClickListener {
                dialog.dismiss()
            }


            // Apply gradient shader to the title text
            val textShader = LinearGradient(
                0f, 0f, textWidthTitle, title.textSize,
                intArrayOf(Color.parseColor("#8E05C2"), Color.parseColor("#7100E2")),
                null, Shader.TileMode.REPEAT
            )
            title.paint.shader = textShader

            // Reads the stored final price once. If present, it overwrites the finalText set above
            // after the dialog is already showing.
            lifecycleScope.launch {
                val finalPackageProductPrice =
                    requireContext().dataStore.data.first()[Utils.FINAL_PACKAGE_PRODUCT_PRICE_KEY]

                finalPackageProductPrice?.let {
                    dialog.findViewById<TextView>(R.id.finalText).text = it

                }
            }



        // Remaining offer time is 300 minus the elapsed seconds, never below zero. With 120 s
        // elapsed the timer starts at 180 s and first shows 03:00. It uses elapsedSeconds from the
        // early check, so both agree on one reading of the clock.
        val countdownDuration = maxOf(300L - elapsedSeconds, 0L)

        // Start the countdown timer
        if (countdownDuration > 0L) {
            // Ticks once per second for the remaining offer time.
            object : CountDownTimer(countdownDuration * 1000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // Whole minutes and leftover seconds of the remaining time. For 125,000 ms
                    // this gives 2 and 5, shown as 02:05.
                    val minutes = millisUntilFinished / 1000 / 60
                    val seconds = millisUntilFinished / 1000 % 60
                    textTimer.text = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
                }

                override fun onFinish() {
                    textTimer.text = "00:00"
                }
            }.start()
        } else {
            textTimer.text = "00:00"
        }


    }

    /**
     * Building the map reads all three lateinit packages. All of them must already be set by the
     * offerings callback, or this throws before any lookup.
     */
    private fun selectPackage(packageType: String, dialog: Dialog) {
        val packagesMap = mapOf(
            "weekly" to weeklyPackage,
            "lifetime" to lifetimePackage,
            "final" to finalPackage
        )

        val selectedPackage = packagesMap[packageType]
        // A type missing from the map yields null, and nothing is bought.
        selectedPackage?.let { handleSelectedPackage(it,dialog) }
    }


    /**
     * Starts the store purchase flow from the activity. Errors and cancellations are only logged.
     * Success with an active "subscription" entitlement sets isSubscribed in memory and dismisses
     * the dialog; success without it leaves the dialog open.
     */
    private fun handleSelectedPackage(selectedPackage: Package, dialog: Dialog) {
        Purchases.sharedInstance.purchaseWith(
            purchaseParams = PurchaseParams.Builder(requireActivity(), selectedPackage).build(),
            onError = { error, userCancelled ->
                Log.e("Purchase", "Purchase failed: ${error.message}, cancelled: $userCancelled")
            },
            onSuccess = { _, customerInfo ->
                if (customerInfo.entitlements["subscription"]?.isActive == true) {
                    Log.d("Purchase", "Purchase successful: ${selectedPackage.identifier}")
                    isSubscribed = true
                    dialog.dismiss()
                }
            }
        )
    }

    /**
     * Highlights one plan card and resets the other to the plain border.
     */
    private fun selectButton(selectedButton: ConstraintLayout, unselectedButton: ConstraintLayout) {
        selectedButton.setBackgroundResource(R.drawable.border_radius_gradient)
        unselectedButton.setBackgroundResource(R.drawable.border_radius_494949)
    }


    /**
     * Enters song-search mode: the home views are hidden and the results list is shown. The new
     * root touch listener restores home on the next touch-down.
     */
    private fun onPickSongClick() {
        design.imageCrown.visibility = View.GONE
        design.linearLayout3.visibility = View.GONE
        design.createAiCoversLayout.visibility = View.GONE
        design.imageView4.visibility = View.GONE
        design.textView4.visibility = View.GONE
        design.rvCtg.visibility = View.GONE
        design.rvVoiceCard.visibility = View.GONE
        design.queryListRW.visibility = View.VISIBLE
        design.pickVoiceSearchButton.visibility = View.GONE
        design.singAiLogo.visibility = View.GONE
        Log.d("Visibility Check", "queryListRW visibility: ${design.queryListRW.visibility}")



        rootView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // The crown and linearLayout3 return only for non-subscribers; subscribers keep
                // them hidden.
                if (isSubscribed) {
                    animateViewVisibility(design.imageCrown, View.GONE)
                    animateViewVisibility(design.linearLayout3, View.GONE)
                } else {
                    animateViewVisibility(design.imageCrown, View.VISIBLE)
                    animateViewVisibility(design.linearLayout3, View.VISIBLE)
                }
                animateViewVisibility(design.createAiCoversLayout, View.VISIBLE)
                animateViewVisibility(design.imageView4, View.VISIBLE)
                animateViewVisibility(design.textView4, View.VISIBLE)
                animateViewVisibility(design.rvCtg, View.VISIBLE)
                animateViewVisibility(design.rvVoiceCard, View.VISIBLE)
                // The results list is hidden at once rather than faded, so it never overlaps the
                // returning grid.
                design.queryListRW.visibility = View.GONE
                animateViewVisibility(design.pickVoiceSearchButton, View.VISIBLE)
                animateViewVisibility(design.singAiLogo, View.VISIBLE)
                Log.d("Visibility Check", "queryListRW visibility after touch: ${design.queryListRW.visibility}")



                true
            } else {
                false
            }
        }
    }

  /**
   * Loads search results and swaps in a new QueryAdapter on the main thread. A failed response, a
   * null body or an exception is only logged, and the previous list stays.
   */
  suspend fun fetchMusicList(query: String){
        try{
            val response = ApiClient.searchService.search(query)
            if(response.isSuccessful){
                val searchResult = response.body()
                if (searchResult != null) {
                    val videos = searchResult.videos
                    withContext(Dispatchers.Main){
                        design.queryListRW.adapter = QueryAdapter(requireContext(), videos, this@CoverFragment)
                    }
                } else {
                    Log.e("Error", "SearchResult is null")
                }
            }else{
                Log.e("Error exception", "Error: ${response.code()}")
            }
        }catch (e: Exception){
            Log.e("Error exception", "Error: ${e.message}")
        }
    }

    /**
     * Enters voice-search mode. The top text's visibility is read before anything is hidden, so
     * the restore below can bring it back only if it was shown.
     */
    private fun onPickVoiceClick() {

        val createAiCoversTopTextVisibility = design.createAiCoversTopText.visibility

        Log.d("visibility", "onPickVoiceClick: $createAiCoversTopTextVisibility ")
        design.imageCrown.visibility = View.GONE
        design.linearLayout3.visibility = View.GONE
        design.createAiCoversLayout.visibility = View.GONE
        design.textViewPick.visibility = View.GONE
        design.imageView2Pick.visibility = View.GONE
        design.pickSong.visibility = View.GONE
        design.rvCtg.visibility = View.GONE
        design.pickVoice.visibility = View.VISIBLE
        design.pickVoiceSearchButton.visibility = View.GONE
        design.createAiCoversTopText.visibility = View.GONE
        design.singAiLogo.visibility = View.GONE


        // Replaces the root touch listener. A touch-down leaves voice search, hides pickVoice and
        // fades the song picker and categories back in.
        rootView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (isSubscribed) {
                    animateViewVisibility(design.imageCrown, View.GONE)
                    animateViewVisibility(design.linearLayout3, View.GONE)
                } else{
                    animateViewVisibility(design.imageCrown, View.VISIBLE)
                    animateViewVisibility(design.linearLayout3, View.VISIBLE)
                }
                animateViewVisibility(design.createAiCoversLayout, View.VISIBLE)
                animateViewVisibility(design.textViewPick, View.VISIBLE)
                animateViewVisibility(design.imageView2Pick, View.VISIBLE)
                animateViewVisibility(design.pickSong, View.VISIBLE)
                animateViewVisibility(design.rvCtg, View.VISIBLE)
                animateViewVisibility(design.pickVoiceSearchButton, View.VISIBLE)
                design.pickVoice.visibility = View.GONE
                animateViewVisibility(design.pickVoiceSearchButton, View.VISIBLE)
                animateViewVisibility(design.singAiLogo, View.VISIBLE)

                // The top text returns only if it was visible before the picker opened.
                if (createAiCoversTopTextVisibility == View.VISIBLE) {
                    animateViewVisibility(design.createAiCoversTopText, View.VISIBLE)
                } else{
                    animateViewVisibility(design.createAiCoversTopText, View.GONE)
                }
                true
            } else {
                false
            }
        }
    }

    /**
     * Leaves either search mode by code instead of by touch. It restores the home views and hides
     * both the voice field and the results list, but leaves the current root touch listener in
     * place.
     */
    private fun closePickVoiceClick(){
        if (isSubscribed){
            animateViewVisibility(design.imageCrown, View.GONE)
            animateViewVisibility(design.linearLayout3, View.GONE)
        }else{
            animateViewVisibility(design.imageCrown, View.VISIBLE)
            animateViewVisibility(design.linearLayout3, View.VISIBLE)
        }
        animateViewVisibility(design.createAiCoversLayout, View.VISIBLE)
        animateViewVisibility(design.imageView4, View.VISIBLE)
        design.pickVoice.visibility = View.GONE
        animateViewVisibility(design.textView4, View.VISIBLE)
        animateViewVisibility(design.rvCtg, View.VISIBLE)
        animateViewVisibility(design.rvVoiceCard, View.VISIBLE)
        design.textViewPick.visibility = View.VISIBLE
        design.imageView2Pick.visibility = View.VISIBLE
        design.queryListRW.visibility = View.GONE
        animateViewVisibility(design.pickSong, View.VISIBLE)
        animateViewVisibility(design.pickVoiceSearchButton, View.VISIBLE)
        animateViewVisibility(design.singAiLogo, View.VISIBLE)
    }


    /**
     * Storing the pick and calling setQuery fires onQueryTextChange, which reopens song-search
     * mode. closePickVoiceClick at the end closes it again. The ID token set here is the stored
     * one; the create handler later replaces it with a fresh one.
     */
    override fun onItemClick(item: Video) {
        youtubeLink = item.url
        youtubeTitle = item.title
        viewModel.setCreateSongRequestYoutubeLink(item.url)
        viewModel.setYoutubeTitle(item.title)
        val pickSong = rootView.findViewById<SearchView>(R.id.pickSong)
        val truncatedTitle = truncateText(youtubeTitle,30)
        pickSong.setQuery(truncatedTitle, false)

        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(pickSong.windowToken, 0)

        lifecycleScope.launch {
            val idToken = DataStoreManager.getIdToken(requireContext()).firstOrNull()
            if (idToken != null) {
                viewModel.setCreateSongRequestIdToken(idToken)
            }
        }
        closePickVoiceClick()
    }

    /**
     * Cuts to maxLength characters and appends an ellipsis. A 40-character title with maxLength 30
     * becomes 30 characters plus "...", 33 in total.
     */
    private fun truncateText(text: String, maxLength: Int): String {
        return if (text.length > maxLength) {
            text.substring(0, maxLength) + "..."
        } else {
            text
        }
    }


    /**
     * The view is made visible when the fade starts, so a fade-out is seen, and gets the target
     * visibility when it ends. Hiding therefore fades alpha to 0 over 300 ms and then sets GONE. A
     * new call on the same view replaces the animator's listener.
     */
    private fun animateViewVisibility(view: View, visibility: Int) {
        view.animate().alpha(if (visibility == View.VISIBLE) 1f else 0f).setDuration(300)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    view.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = visibility
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
    }


    /**
     * The adapter receives isSubscribed, hasClone and isGeneratingClone as values at
     * construction. Later changes reach the cards only when the adapter is built again.
     */
    fun setupVoicesRecyclerView(voiceList: MutableList<VoiceModel>) {
        // Firestore callbacks can arrive after the fragment is detached. A null context skips the
        // rebuild instead of crashing.
        val context = context ?: return

        // Each call builds a new adapter with the flags as they are now. Grid position 0 is the
        // item placed first by checkForCloneData.
        val adapter = VoiceCardAdapter(
            mContext = context,
            items = voiceList,
            songInfoLayout = design.songInfoLayout,
            createTextView = design.createTextView,
            createAiCoversTopText = design.createAiCoversTopText,
            listener = this,
            isSubscribed = isSubscribed,
            hasClone = hasClone,
            isGenerating = isGeneratingClone,
            freeVoiceIds = freeVoiceIds,
            onItemClickListener ={
                findNavController().navigate(R.id.action_coverFragment2_to_cloneHomeFragment)
            }
        )

        Log.d("burada","setupVoicesRecyclerView: $freeVoiceIds ")

        design.rvVoiceCard.adapter = adapter

        // A card click with a valid position updates the request from that voice; NO_POSITION
        // clears it.
        adapter.setOnCategoryClickListener(object : VoiceCardAdapter.OnCategoryClickListener {
            override fun onCategoryClick(position: Int, item: VoiceModel) {
                if (position != RecyclerView.NO_POSITION) {
                    updateSongInfoLayout(item)
                } else {
                    clearSongInfoLayout()
                }
            }
        })
    }




    /**
     * Loads voices for one category key, then hands them to checkForCloneData, which adds the
     * "Create Voice" entry and rebuilds the grid. The entry's image is an android.resource URI
     * pointing at a drawable in the app package.
     */
    private fun getVoicesByCategory(category: String) {
        val firestore = FirebaseFirestore.getInstance()
        val collection = firestore.collection("all-voices")

        val createVoiceItem = VoiceModel(
            name = "Create Voice",
            id = "create_voice",
            imageUrl = "android.resource://com.ixvarix.singai/${R.drawable.sing_ai}",
            createdAt = Timestamp(Date()),
            model_name = "Create Voice",
            category = listOf("all,trends")
        )

        // Shared success handler for all four queries. Only the "all" call passes addInitialVoices
        // as true.
        fun onVoicesLoaded(result: QuerySnapshot, addInitialVoices: Boolean) {
            val voiceList = mutableListOf<VoiceModel>()
            for ((index, document) in result.withIndex()) {
                // The id is overwritten with the Firestore document id because freeVoiceIds and the
                // clone lookup both key on the document id.
                val voiceItem = document.toObject(VoiceModel::class.java).apply {
                    id = document.id
                }
                voiceList.add(voiceItem)
                // Only the "all" load fills freeVoiceIds. The size check comes after the add, so it
                // keeps the ids of the first five documents in allTimeCounter order. Loading "all"
                // again appends the same ids again, which membership checks ignore.
                if (addInitialVoices && voiceList.size <= 5) {
                    freeVoiceIds.add(document.id)
                }
            }
            checkForCloneData(voiceList,createVoiceItem)
        }

        // "all" and the default branch fetch every match. "trends" and "new" fetch at most 11
        // voices, ordered by weekly count or creation time.
        when (category) {
            "all" -> {
                collection.orderBy("allTimeCounter", Query.Direction.DESCENDING).get()
                    .addOnSuccessListener { onVoicesLoaded(it, true) }

            }

            "trends" -> {
                collection.orderBy("weeklyCounter", Query.Direction.DESCENDING).limit(11)
                    .get().addOnSuccessListener { onVoicesLoaded(it, false) }
            }

            "new" -> {
                collection.orderBy("createdAt", Query.Direction.DESCENDING)
                    .limit(11).get().addOnSuccessListener { onVoicesLoaded(it, false) }
            }

            else -> {
                // Firestore needs a composite index when array-contains is combined with orderBy
                // on another field.
                FirebaseFirestore.getInstance().collection("all-voices")
                    .whereArrayContains("category", category)
                    .orderBy("allTimeCounter", Query.Direction.DESCENDING).get()
                    .addOnSuccessListener { onVoicesLoaded(it, false) }
            }
        }
    }

    /**
     * Runs once for each uid emission. Every emission repeats the Firestore lookup and rebuilds
     * the adapter with the list of the latest call; the collector of an earlier call ends.
     */
    private fun checkForCloneData(voiceList: List<VoiceModel>, createVoiceItem: VoiceModel) {
        // Cancelling first stops a slower earlier load from rebuilding the grid over this one.
        cloneDataJob?.cancel()
        cloneDataJob = lifecycleScope.launch {
            // The collect stays open, so every later uid emission repeats the lookup until the job
            // is cancelled or the fragment's scope ends.
            dataStoreManager.getUid(requireContext()).collect { id ->
                if (id != null) {
                    val db = FirebaseFirestore.getInstance()
                    val docRef = db.collection("clone-voices").document(id)
                    try {
                        val document = docRef.get().await()
                        // The clone document is keyed by uid. A voice is marked cloned when its id
                        // is a key in that document's clonedVoices map.
                        if (document.exists()) {
                            hasClone = true // set the flag based on document existence
                            val clonedVoices =
                                document.toObject(CloneAllVoiceModel::class.java)?.clonedVoices
                            if (clonedVoices != null) {
                                voiceList.forEach { voice ->
                                    if (clonedVoices.containsKey(voice.id)) {
                                        voice.isCloned =
                                            true  // update 'isCloned' field of each VoiceModel instance
                                    }
                                }
                            }
                        } else {
                            hasClone = false // set the flag to false if document not found
                        }
                    } catch (e: Exception) {
                        // A failed lookup is only logged. hasClone and the isCloned marks keep
                        // their earlier values, and the grid is still rebuilt.
                        Log.d(
                            "check for clone data", "getDataWithId: failed to check clone data. ${e}"
                        )
                    }
                }
                // The entry takes the clone flag, then goes first in a fresh copy of the list.
                // Copying keeps voiceList itself unchanged, so repeated emissions never add the
                // entry twice.
                createVoiceItem.isCloned = hasClone
                val updatedVoiceList = voiceList.toMutableList()
                updatedVoiceList.add(0, createVoiceItem)
                setupVoicesRecyclerView(updatedVoiceList)
                updateCloneStatus()
            }

        }
    }
    /**
     * Refreshes only position 0, where checkForCloneData puts the "Create Voice" entry.
     */
    fun updateCloneStatus() {
        design.rvVoiceCard.adapter?.notifyItemChanged(0)
    }

        /**
         * Fetches the whole collection and keeps names containing the query, ignoring case; an
         * empty query keeps every voice. Unlike getVoicesByCategory, ids come from the stored
         * fields rather than document ids, and no "Create Voice" entry or clone flags are added.
         */
        private fun filterVoices(query: String) {
        val lowerCaseQuery = query.lowercase()
        val firestore = FirebaseFirestore.getInstance()
        val collection = firestore.collection("all-voices")

        collection.get()
            .addOnSuccessListener { result ->
                val voiceList = result.toObjects(VoiceModel::class.java)
                val filteredList = voiceList.filter { voice ->
                    voice.name.lowercase().contains(lowerCaseQuery)
                }
                setupVoicesRecyclerView(filteredList.toMutableList())
            }
            .addOnFailureListener { exception ->
                Log.e("filterVoices", "Error getting documents: ", exception)
            }
    }

    /**
     * Opens the progress screen, passing the request through the generated navigation action. A
     * failed navigation is caught and logged.
     */
    fun makeCreateCoverApiCall(createSongRequest: SongCreated) {
        Log.d("aaa", "makeCreateCoverApiCall: called")

        try {

                val action = CoverFragmentDirections.actionCoverFragment2ToProgressFragment(createSongRequest)
                // Navigation runs on the UI thread because callers include ad callbacks and
                // coroutines. With no activity attached, nothing happens.
                activity?.runOnUiThread {

                            findNavController().navigate(action)
                }

        } catch (e: Exception) {
            Log.e("NavigationError", "Failed to navigate: ${e.message}")
        }
    }

    /**
     * Hashes the uid with the current milliseconds and keeps the first six hex characters in upper
     * case. A hash starting "a1b2c3" gives "A1B2C3".
     */
    fun generateCode(userId: String): String {
        val hash = sha256(userId + System.currentTimeMillis())
        return hash.take(6).uppercase(Locale.getDefault())
    }

    /**
     * Formats each of the 32 digest bytes as two lowercase hex digits, 64 characters in all.
     */
    fun sha256(input: String): String {
        val bytes = MessageDigest.getInstance("SHA-256").digest(input.toByteArray())
        return bytes.joinToString("") { "%02x".format(it) }
    }
    /**
     * Wraps the callback in a suspend function. getIdToken(true) forces a refresh; success resumes
     * with the token, which may be null, and failure throws the task's exception or a generic one.
     */
    suspend fun getFirebaseIdToken(): String? = suspendCancellableCoroutine { continuation ->
        val user = Firebase.auth.currentUser
        // With no signed-in user, no listener is attached here.
        user?.getIdToken(true)?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                continuation.resume(task.result?.token)
            } else {
                continuation.resumeWithException(task.exception ?: Exception("Unknown error"))
            }
        }
    }

    /**
     * Finds packages by product id in the current offering and stores each price, using an empty
     * string when no formatted price exists. Unknown ids are skipped. The method returns the flag
     * as set by the time getOfferings returns.
     */
    private fun fetchAndDisplayOfferings(premiumDialog: Dialog): Boolean {
        var isOffersFetched = false

        Purchases.sharedInstance.getOfferings(object : ReceiveOfferingsCallback {
            override fun onReceived(offerings: Offerings) {
                val offering = offerings.current
                if (offering != null) {

                    val packages = offering.availablePackages

                    Log.d("Offeringsa", "Available Packages: ${packages.size}")

                    // Each matching product fills its own package and price pair. A later package
                    // with the same id overwrites an earlier one.
                    packages.forEach { pkg ->
                        when (pkg.product.id) {
                            "weekly_subscription:subs" -> {
                                weeklyPackage = pkg
                                weeklyPrice = pkg.product.price.formatted ?: ""
                            }
                            "lifetime_subscription" -> {
                                lifetimePackage = pkg
                                lifetimePrice = pkg.product.price.formatted ?: ""

                            }
                            "final_lifetime_subscription" -> {
                                finalPackage = pkg
                                finalPrice = pkg.product.price.formatted ?: ""

                            }
                        }
                    }
                    // Writes the prices straight into the paywall from inside the callback.
                    premiumDialog.findViewById<TextView>(R.id.weeklyText).text = weeklyPrice
                    premiumDialog.findViewById<TextView>(R.id.lifetimeText).text = lifetimePrice
                    isOffersFetched = true
                } else {
                    Log.d("Offerings", "No offerings available")
                }
            }

            override fun onError(error: PurchasesError) {
                Log.e("Offerings", "Error fetching offerings: ${error.message}")
            }
        })
        return isOffersFetched
    }

    /**
     * Maps the stored language to a Locale: "tr" gives Turkish, and every other value gives
     * English. The JVM default is updated on each emission.
     */
    private fun updateLanguage() {
        val languagePreferences = LanguagePreferences(requireContext())

        viewLifecycleOwner.lifecycleScope.launch {
            languagePreferences.getLanguageFlow().collect { language ->
                val locale = when (language) {
                    "en" -> Locale("en")
                    "tr" -> Locale("tr")
                    else -> Locale("en")
                }
                Locale.setDefault(locale)
            }

        }
    }
    /**
     * A successful load resets the backoff, so the next failure waits 2 s again.
     */
    override fun onAdLoaded(ad: MaxAd) {
        retryAttempt = 0.0
    }

    override fun onAdDisplayed(ad: MaxAd) {
    }

    /**
     * Sends the stored request only after a rewarded watch and then clears the flag, so a later
     * close without reward sends nothing. A null stored request is only logged.
     */
    override fun onAdHidden(ad: MaxAd) {
        if (isAdCompletelyWatched) {
            createSongRequestApp?.let {
                makeCreateCoverApiCall(it)
            } ?: Log.e("aaa", "createSongRequestApp is null")
            isAdCompletelyWatched = false
        } else {
            Log.e("aaa", "Ad was not completely watched")
        }
    }

    override fun onAdClicked(ad: MaxAd) {
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        // Exponential backoff: the wait is 2 to the power of the failure count, capped at 6. The
        // first failure waits 2 s, the third 8 s, and the sixth and every later one 64 s.
        retryAttempt++
        val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, retryAttempt)).toLong())

        // Retries on the same rewardedAd instance after the computed delay, using a Handler
        // created on the calling thread.
        Handler().postDelayed({ rewardedAd.loadAd() }, delayMillis)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        // The ad is spent: load the next one.
        rewardedAd.loadAd()
    }

    /**
     * Marks the reward so onAdHidden can go on to creation.
     */
    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        isAdCompletelyWatched = true
    }

    /**
     * Each call fetches the instance for the build's ad unit, sets this fragment as its listener
     * and starts a load. The watch-ad button relies on that load to make isReady true.
     */
    private fun loadRewardedAd() {
        rewardedAd = MaxRewardedAd.getInstance(BuildConfig.AD_UNIT_ID, requireActivity() )
        rewardedAd.setListener(this)
        rewardedAd.loadAd()
    }

    /**
     * Only logs before normal teardown. The collectors tied to the view ended earlier with the
     * view's lifecycle.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d("Main Activity", "onDESTROYView: onDESTROY called")
    }

}
