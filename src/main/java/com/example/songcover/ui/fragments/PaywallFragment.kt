/*
 * Builds the offer screen from the current offering: each known product id puts its package under
 * a button id and shows its price. One button is selected at a time. Buying or restoring checks
 * the returned customer info for the active entitlement, and only then writes the subscription
 * flag to the preferences store.
 */
package com.example.songcover.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.songcover.ui.dataStore.DataStoreManager
import com.ixvarix.singai.R
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.purchaseWith
import com.revenuecat.purchases.restorePurchasesWith
import kotlinx.coroutines.launch

/**
 * Where MainActivity sends every unpaid user: the premium dialog's offer (premium_dialog: weekly or
 * lifetime, get premium, restore) as a screen. An active "subscription" entitlement is saved, which
 * takes the user to the cover screen; closing goes there as an unpaid user.
 */
class PaywallFragment : Fragment() {
    /**
     * Packages keyed by the button that offers them; the map is empty until offerings arrive, and
     * a button whose product was not offered never gets one.
     */
    private val packages = mutableMapOf<Int, Package>()
    /**
     * Weekly is selected when the screen opens.
     */
    private var selected = R.id.weeklyButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_paywall, container, false)
        // An error leaves the price texts as the layout has them and the map empty.
        Purchases.sharedInstance.getOfferingsWith(onError = {}, onSuccess = { offerings ->
            offerings.current?.availablePackages?.forEach { pkg ->
                when (pkg.product.id) {
                    "weekly_subscription:subs" -> show(view, R.id.weeklyButton, R.id.weeklyText, pkg)
                    "lifetime_subscription" -> show(view, R.id.lifetimeButton, R.id.lifetimeText, pkg)
                    else -> {}
                }
            }
        })
        listOf(R.id.weeklyButton, R.id.lifetimeButton).forEach { id ->
            view.findViewById<View>(id).setOnClickListener { select(view, id) }
        }
        select(view, selected)
        view.findViewById<View>(R.id.getPremiumButton).setOnClickListener {
            // Without a package for the selected button, as before the offerings arrive, the tap
            // does nothing.
            val pkg = packages[selected] ?: return@setOnClickListener
            Purchases.sharedInstance.purchaseWith(
                PurchaseParams.Builder(requireActivity(), pkg).build(),
                onError = { error, _ -> Toast.makeText(requireContext(), error.message, Toast.LENGTH_LONG).show() },
                onSuccess = { _, customerInfo -> saveIfActive(customerInfo) }
            )
        }
        view.findViewById<View>(R.id.restoreButtonLayout).setOnClickListener {
            Purchases.sharedInstance.restorePurchasesWith(
                onError = { error -> Toast.makeText(requireContext(), error.message, Toast.LENGTH_LONG).show() },
                onSuccess = { customerInfo -> saveIfActive(customerInfo) }
            )
        }
        view.findViewById<View>(R.id.closeBtnPremium).setOnClickListener {
            // Closing does not touch the stored status.
            findNavController().navigate(PaywallFragmentDirections.actionPaywallFragmentToCoverFragment2())
        }
        return view
    }

    private fun show(view: View, button: Int, text: Int, pkg: Package) {
        // A later package for the same button replaces the earlier one.
        packages[button] = pkg
        view.findViewById<TextView>(text).text = pkg.product.price.formatted
    }

    private fun select(view: View, button: Int) {
        selected = button
        // Example: selecting lifetime gives it the gradient border and gives weekly the grey one.
        listOf(R.id.weeklyButton, R.id.lifetimeButton).forEach { id ->
            view.findViewById<View>(id).setBackgroundResource(
                if (id == button) R.drawable.border_radius_gradient else R.drawable.border_radius_494949
            )
        }
    }

    private fun saveIfActive(customerInfo: CustomerInfo) {
        // An inactive entitlement, or the lack of one named "subscription", leaves the stored flag
        // as it is and shows the toast.
        if (customerInfo.entitlements["subscription"]?.isActive == true) {
            // The write runs in the fragment's scope; the store's status flow then emits true to
            // its collectors.
            lifecycleScope.launch { DataStoreManager.saveSubscriptionStatus(requireContext(), true) }
        } else {
            Toast.makeText(requireContext(), "No active subscription found", Toast.LENGTH_LONG).show()
        }
    }
}
