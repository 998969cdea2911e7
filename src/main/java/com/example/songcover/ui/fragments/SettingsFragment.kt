/*
 * Runs the settings screen: it inflates the binding, paints the upgrade label with a purple
 * gradient, and sends taps to navigation, browser, share and email intents. When the purchases SDK
 * is configured it loads offerings and keeps the weekly and lifetime packages and their formatted
 * prices in fields, which the premium dialog later shows and buys. A coroutine tied to the view
 * collects the stored subscription flag and hides or shows the upgrade prompt. The premium dialog
 * records the chosen plan in selectPackageType and logs each tap to AppsFlyer, Facebook and
 * Firebase. After a purchase or restore with an active "subscription" entitlement, it saves the
 * flag and closes.
 */
package com.example.songcover.ui.fragments

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.appsflyer.AppsFlyerLib
import com.example.songcover.ui.dataStore.DataStoreManager
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixvarix.singai.BuildConfig
import com.ixvarix.singai.R
import com.ixvarix.singai.databinding.FragmentSettingsBinding
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.purchaseWith
import com.revenuecat.purchases.restorePurchasesWith

import kotlinx.coroutines.launch

/**
 * Fragment whose views live in design; the fields below hold purchase data that the offering
 * callbacks fill and the premium dialog reads.
 */
class SettingsFragment : Fragment() {
    /**
     * All three paywall buttons share this map and nothing clears it, so each AppsFlyer event
     * carries every key added by earlier taps in this fragment; a get-premium tap after a weekly
     * tap sends both keys.
     */
    private val eventValue: HashMap<String, Any> = HashMap()
    lateinit var design: FragmentSettingsBinding
    lateinit var dataStoreManager: DataStoreManager
    /**
     * Set only when the offerings hold a product with the weekly id; reading a lateinit property
     * before it is set throws UninitializedPropertyAccessException.
     */
    private lateinit var weeklyPackage: Package
    private lateinit var lifetimePackage: Package
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Empty until a plan button is tapped, then "weekly" or "lifetime"; as a fragment field it
     * keeps its value when the dialog is closed and opened again.
     */
    private var selectPackageType = ""
var isSubscribed = false
    /**
     * Formatted store price strings, empty until offerings arrive, so a dialog opened earlier
     * shows blank prices.
     */
    private var weeklyPrice = ""
    private var lifetimePrice= ""
    private var offeringsFetched = false


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigns the DataStoreManager object itself rather than creating an instance.
        dataStoreManager = DataStoreManager
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        design = FragmentSettingsBinding.inflate(inflater, container, false)
        // Shows the build's version name.
        design.textView8.text = BuildConfig.VERSION_NAME

        val paint = design.textViewUpgrade.paint
        val width = paint.measureText(design.textViewUpgrade.text.toString())
        // The shader runs from the top-left corner to (text width, text size), so for text 200 px
        // wide at a 48 px size the color shifts along that diagonal; null positions spread the two
        // colors evenly, and REPEAT tiles the gradient past that span.
        design.textViewUpgrade.paint.shader = LinearGradient(
            0f, 0f, width, design.textViewUpgrade.textSize,
            intArrayOf(
                Color.parseColor("#8E05C2"),
                Color.parseColor("#7100E2"),
            ), null, Shader.TileMode.REPEAT
        )
        // Captured once so the back and refer listeners reuse it.
        val navController = findNavController()

        // Offerings can only be requested once the SDK is configured; otherwise the packages and
        // prices stay unset.
        if (Purchases.isConfigured) {
            fetchAndInitializePackages()
        } else {
            Log.e("CoverFragment", "Purchases SDK is not configured yet.")
        }

        // Use the DataStore manager to observe state changes
        viewLifecycleOwner.lifecycleScope.launch {
            // collect suspends for as long as the view lives. Every stored status change
            // toggles the upgrade prompt views.
            dataStoreManager.getSubscriptionStatusKey(requireContext()).collect { isSubscribed ->
                this@SettingsFragment.isSubscribed = isSubscribed
                // Subscribers don't see the upgrade prompt; it comes back if the stored status
                // turns false.
                if (isSubscribed) {
                    design.textView9.visibility = View.GONE
                    design.linearLayout2.visibility = View.GONE
                } else {
                    design.textView9.visibility = View.VISIBLE
                    design.linearLayout2.visibility = View.VISIBLE
                }
            }
        }

        design.textViewUpgrade.setOnClickListener {
            if (offeringsFetched) {
                showPremiumDialogBox(true)
            } else {
                Toast.makeText(requireContext(), "Loading offerings, please wait...", Toast.LENGTH_SHORT).show()
            }
        }
        design.languageLayout.setOnClickListener {

           findNavController().navigate(R.id.action_settingsFragment_to_langFragment)
        }

        design.settingsBackBtn.setOnClickListener {
            navController.navigate(R.id.action_settingsFragment_to_coverFragment2)
        }
        design.referLayout.setOnClickListener {
            navController.navigate(R.id.action_settingsFragment_to_referFragment)
        }
        design.termsLayout.setOnClickListener {
            // ACTION_VIEW with an https URI opens the page in a browser.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://songcover.example/terms")
            startActivity(intent)
        }
        design.shareSongLayout.setOnClickListener {
            // Plain-text ACTION_SEND carrying the store link; the chooser lets the user pick any
            // app that accepts text.
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.ixvarix.singai")
                type = "text/plain"
            }

            val shareIntent = Intent.createChooser(sendIntent, "Uygulama ile paylaş")
            startActivity(shareIntent)
        }
        design.privacyLayout.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://songcover.example/privacy-policy")
            startActivity(intent)
        }
        design.mailSupportLayout.setOnClickListener {
            sendEmail()
        }
        design.textViewUpgrade.setOnClickListener {
            showPremiumDialogBox(true)

        }

       requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            // Do nothing on back button press
        }

        return design.root

    }
    /**
     * Requests offerings asynchronously; errors are only logged, and a success hands the result to
     * initializePackages.
     */
    private fun fetchAndInitializePackages() {
        Purchases.sharedInstance.getOfferingsWith(
            onError = { error ->
                Log.e("OfferingsError", "Failed to fetch offerings: $error")
            },
            onSuccess = { offerings -> initializePackages(offerings)
            }
        )

    }
    /**
     * Requests offerings through the callback interface and matches each package of the current
     * offering by product id, filling the package and price fields.
     */
    private fun initializePackages(offerings: Offerings) {
        Purchases.sharedInstance.getOfferings(object : ReceiveOfferingsCallback {
            override fun onReceived(offerings: Offerings) {
                // Offerings is a model class that wraps the JSON objects from the RevenueCat backend.
                val current = offerings.current
                // current is null when no offering is marked current; then nothing is stored and
                // only a debug line is logged.
                current?.let {
                    val availablePackages = it.availablePackages
                    // Paketleri fetch et
                    for (pkg in availablePackages) {
                        // Google Play subscription ids come as subscriptionId:basePlanId, so the
                        // weekly match includes the base plan, while the one-time lifetime product
                        // has a bare id. Packages with other ids are ignored, and a later package
                        // with the same id overwrites an earlier one.
                        when (pkg.product.id) {
                            "weekly_subscription:subs" -> {
                                weeklyPackage = pkg
                                weeklyPrice = pkg.product.price.formatted
                            }
                            "lifetime_subscription" -> {
                                lifetimePackage = pkg
                                lifetimePrice = pkg.product.price.formatted
                            }
                        }
                    }

                } ?: Log.d("Offerings", "No offerings available")
            }

            override fun onError(error: PurchasesError) {
                Log.e("Offerings", "Error fetching offerings: ${error.message}")
            }
        })
        offeringsFetched = true

    }

    private fun sendEmail() {
        val intent = Intent(Intent.ACTION_SEND)
        // message/rfc822 narrows the chooser to apps that handle email.
        intent.type = "message/rfc822"
        // EXTRA_EMAIL expects a string array of recipients.
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@songcover.example"))
        intent.putExtra(Intent.EXTRA_SUBJECT, "Subject Text")
        intent.putExtra(Intent.EXTRA_TEXT, "Email message text")
        // If no activity can handle the chooser, the exception is caught and a toast is shown
        // instead.
        try {
            startActivity(Intent.createChooser(intent, "Send Email"))
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(requireContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Builds a fresh paywall dialog on each call and wires its buttons; no plan card is
     * highlighted until one is tapped.
     */
    private fun showPremiumDialogBox(isCreated: Boolean) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so back presses and outside taps don't close it; it closes through the
        // close button or after a successful purchase or restore.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.premium_dialog)
        // A transparent window background lets the layout's own shape show; the width fills the
        // screen while the height wraps the content.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        dialog.show()

        val weeklyButton: ConstraintLayout = dialog.findViewById(R.id.weeklyButton)
        val lifetimeButton: ConstraintLayout = dialog.findViewById(R.id.lifetimeButton)
        val weeklyPriceText: TextView = dialog.findViewById(R.id.weeklyText)
        val lifetimePriceText: TextView = dialog.findViewById(R.id.lifetimeText)
        val closeBtnPremium: ImageView = dialog.findViewById(R.id.closeBtnPremium)
        val title: TextView = dialog.findViewById(R.id.premiumTitle)
        val getPremiumButton: TextView = dialog.findViewById(R.id.getPremiumButton)

        // Shows the prices cached from the offerings.
        weeklyPriceText.text = weeklyPrice
        lifetimePriceText.text = lifetimePrice

        // Same two-color diagonal gradient as the upgrade label, sized to the title text.
        val titleWidth = title.paint.measureText(title.text.toString())
        title.paint.shader = LinearGradient(
            0f, 0f, titleWidth, title.textSize,
            intArrayOf(
                Color.parseColor("#8E05C2"),
                Color.parseColor("#7100E2"),
            ), null, Shader.TileMode.REPEAT
        )


        // Each plan tap logs one event name to AppsFlyer, Facebook and Firebase, then highlights
        // the tapped card, dims the other and records the choice that the get-premium button
        // reads.
        weeklyButton.setOnClickListener {
            eventValue["paywall_settings_weekly"] = "paywall_settings_weekly"
            AppsFlyerLib.getInstance().logEvent(requireContext(), "paywall_settings_weekly", eventValue)
            AppEventsLogger.newLogger(requireContext()).logEvent("paywall_settings_weekly", Bundle().apply {
                putString("paywall_settings_weekly", "paywall_settings_weekly")
            })
            val bundle = Bundle()
            bundle.putString("paywall_settings_weekly", "paywall_settings_weekly")
            firebaseAnalytics.logEvent("paywall_settings_weekly", bundle)
            selectButton(selectedButton = weeklyButton, unselectedButton = lifetimeButton)
            selectPackageType = "weekly"
        }

        lifetimeButton.setOnClickListener {
            eventValue["paywall_settings_lifetime"] = "paywall_settings_lifetime"
            AppsFlyerLib.getInstance().logEvent(requireContext(), "paywall_settings_lifetime", eventValue)
            val bundle = Bundle()
            bundle.putString("paywall_settings_lifetime", "paywall_settings_lifetime")
            firebaseAnalytics.logEvent("paywall_settings_lifetime", bundle)
            AppEventsLogger.newLogger(requireContext()).logEvent("paywall_settings_lifetime", Bundle().apply {
                putString("paywall_settings_lifetime", "paywall_settings_lifetime")
            })
            selectButton(selectedButton = lifetimeButton, unselectedButton = weeklyButton)
            selectPackageType = "lifetime"
        }

        // Starts the restore, then swaps the restore label for a progress bar; the restore
        // callbacks swap it back.
        dialog.findViewById<RelativeLayout>(R.id.restoreButtonLayout).setOnClickListener {
            Log.d("buradaaaa", "showPremiumDialogBox: ")
            restorePurchases(dialog)
            showLoadingState(true,dialog)
        }
        closeBtnPremium.setOnClickListener {
            dialog.dismiss()
        }

        getPremiumButton.isEnabled = true
        getPremiumButton.setOnClickListener {
            eventValue["paywall_settings_get_premium"] = "paywall_settings_get_premium"
            AppsFlyerLib.getInstance().logEvent(requireContext(), "paywall_settings_get_premium", eventValue)
            val bundle = Bundle()
            bundle.putString("paywall_settings_get_premium", "paywall_settings_get_premium")
            firebaseAnalytics.logEvent("paywall_settings_get_premium", bundle)
            AppEventsLogger.newLogger(requireContext()).logEvent("paywall_settings_get_premium", Bundle().apply {
                putString("paywall_settings_get_premium", "paywall_settings_get_premium")
            })
            // Without a chosen plan nothing is bought, and a toast asks for one.
            if (selectPackageType.isNotEmpty()) {
                selectPackage(selectPackageType, dialog)
            } else {
                Toast.makeText(requireContext(), "Please select a package", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Maps the stored choice to its cached package; any other string does nothing.
     */
    private fun selectPackage(packageType: String, dialog: Dialog) {
        when (packageType) {
            "weekly" -> {
                handleSelectedPackage(weeklyPackage, dialog)
            }
            "lifetime" -> {
                handleSelectedPackage(lifetimePackage, dialog)
            }
        }
    }

    /**
     * Starts the Play purchase flow for the package from the current activity. Failures and user
     * cancels are only logged, and the dialog stays open.
     */
    private fun handleSelectedPackage(selectedPackage: Package, dialog: Dialog) {
        Purchases.sharedInstance.purchaseWith(
            PurchaseParams.Builder(requireActivity(), selectedPackage).build(),
            onError = { error, userCancelled ->
                // Handle the purchase error
                Log.e("PurchaseError", "Purchase failed: $error, userCancelled: $userCancelled")
            },
            onSuccess = { transaction, customerInfo ->
                customerInfo.entitlements["subscription"]?.let { entitlementInfo ->
                    if (entitlementInfo.isActive) {
                        // This point is reached only when the "subscription" entitlement exists
                        // and is active; otherwise a successful transaction leaves the dialog open
                        // and logs nothing.
                        val afEventValues = HashMap<String, Any>()
                        afEventValues.put("af_content_id",selectedPackage.product.id)
                        afEventValues.put("af_content_type",selectedPackage.product.price)
                        // amountMicros holds the price times one million; Long division drops the
                        // fraction, so 4,990,000 micros gives 4.
                        afEventValues.put("af_revenue",selectedPackage.product.price.amountMicros/1000000)
                        afEventValues.put("af_currency",selectedPackage.product.price.currencyCode)
                        AppsFlyerLib.getInstance().logEvent(requireContext(),"af_purchase",afEventValues)
                        // The dialog closes only after saveSubscriptionStatus returns, because the
                        // coroutine runs the two steps in order.
                        lifecycleScope.launch {
                            dataStoreManager.saveSubscriptionStatus(requireContext(), true)
                            dialog.dismiss()
                        }
                    }
                }
            }
        )
    }
    /**
     * Goes back to the cover screen, logging instead of throwing when the action can't be
     * navigated from the current destination.
     */
    private fun navigateToCoverFragment() {
        try {
            val navController = findNavController()
            navController.navigate(R.id.action_settingsFragment_to_coverFragment2)
        } catch (e: Exception) {
            Log.e("NavigationError", "Failed to navigate: ${e.message}")
        }
    }
    /**
     * Swaps backgrounds so one plan card looks selected and the other plain.
     */
    private fun selectButton(selectedButton: ConstraintLayout, unselectedButton: ConstraintLayout) {
        selectedButton.setBackgroundResource(R.drawable.border_radius_gradient)
        unselectedButton.setBackgroundResource(R.drawable.border_radius_494949)
    }
    /**
     * Asks the store for past purchases. They count as restored only if the "subscription"
     * entitlement is active; a missing entitlement compares null == true and so counts as
     * inactive.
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
                // Check if the customer has an active subscription
                val isActive = customerInfo.entitlements["subscription"]?.isActive == true
                if (isActive) {
                    // On success the flag is saved and the dialog closes once the save finishes.
                    Log.d("Restore", "Subscription restored successfully")

                    lifecycleScope.launch {
                        dataStoreManager.saveSubscriptionStatus(requireContext(), true)
                        dialog.dismiss()
                    }

                    // Runs without waiting for the launched coroutine, so the label returns while
                    // the save may still be in progress.
                    showLoadingState(false,dialog)


                } else {
                    Log.d("Restore", "No active subscription found")
                    // Shows a separate alert while the paywall stays open.
                    showNoSubscriptionDialog()

                    showLoadingState(false,dialog)
                }
            }
        )
    }

    /**
     * Called with true when a restore starts, and with false from every restore callback.
     */
    private fun showLoadingState(isLoading: Boolean, dialog: Dialog) {
        if (isLoading) {
            // Hide the text, show the progress bar
            dialog.findViewById<TextView>(R.id.restoreBtn).visibility = View.GONE
            dialog.findViewById<ProgressBar>(R.id.restoreProgressBar).visibility = View.VISIBLE
        } else {
            // Show the text, hide the progress bar
            dialog.findViewById<TextView>(R.id.restoreBtn).visibility = View.VISIBLE
            dialog.findViewById<ProgressBar>(R.id.restoreProgressBar).visibility = View.GONE
        }
    }
    /**
     * Plain alert whose only button dismisses it.
     */
    private fun showNoSubscriptionDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("Subscription Not Found")
            .setMessage("We couldn't find active subscription. Contact us if problem continues.")
            .setPositiveButton("Okay") { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .create()
            .show()
    }


}
