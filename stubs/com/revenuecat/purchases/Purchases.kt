// Stand-in for RevenueCat's Purchases SDK (billing is a service; no registry serves it here).
// It offers a weekly and a lifetime package, and it answers unpaid: a purchase or a restore finds
// no active entitlement. Only a test's own call to setPaidForTest gives the "subscription"
// entitlement. As the SDK does, it calls back on the main thread after the call returns.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback

class Price(val formatted: String, val amountMicros: Long, val currencyCode: String)

class StoreProduct(val id: String, val title: String, val description: String, val price: Price)

class Package(val identifier: String, val product: StoreProduct, val offering: String)

class Offering(val identifier: String, val availablePackages: List<Package>)

class Offerings(val current: Offering?)

class PurchasesError(val message: String) {
    override fun toString() = message
}

class EntitlementInfo(val identifier: String, val isActive: Boolean)

class CustomerInfo(val entitlements: Map<String, EntitlementInfo>)

class StoreTransaction(val productId: String)

class PurchaseParams private constructor(val activity: Activity, val storePackage: Package) {
    class Builder(private val activity: Activity, private val storePackage: Package) {
        fun build() = PurchaseParams(activity, storePackage)
    }
}

class PurchasesConfiguration private constructor(val context: Context, val apiKey: String) {
    class Builder(private val context: Context, private val apiKey: String) {
        fun build() = PurchasesConfiguration(context, apiKey)
    }
}

class Purchases private constructor() {
    fun getOfferings(callback: ReceiveOfferingsCallback) {
        val offering = "default"
        // Always gives the same three packages and never calls the callback's onError, where
        // RevenueCat fetches offerings from its servers and can fail.
        later { callback.onReceived(Offerings(Offering(offering, listOf(
            Package("\$rc_weekly", StoreProduct("weekly_subscription:subs", "Weekly", "Weekly premium", Price("$4.99", 4_990_000, "USD")), offering),
            Package("\$rc_lifetime", StoreProduct("lifetime_subscription", "Lifetime", "Lifetime premium", Price("$29.99", 29_990_000, "USD")), offering),
            Package("final", StoreProduct("final_lifetime_subscription", "Lifetime offer", "Lifetime premium offer", Price("$19.99", 19_990_000, "USD")), offering),
        )))) }
    }

    fun purchase(params: PurchaseParams, onError: (PurchasesError, Boolean) -> Unit, onSuccess: (StoreTransaction?, CustomerInfo) -> Unit) {
        later {
            // Unless setPaidForTest made the store paid, the purchase fails with the Boolean set
            // to true, which RevenueCat uses to say that the user cancelled.
            if (paid) onSuccess(StoreTransaction(params.storePackage.product.id), customerInfo())
            else onError(PurchasesError("The purchase was not completed"), true)
        }
    }

    /**
     * Succeeds without reaching any store, so it never calls onError, which RevenueCat calls when
     * a restore fails.
     */
    fun restorePurchases(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) = later { onSuccess(customerInfo()) }

    private fun later(callback: () -> Unit) {
        Handler(Looper.getMainLooper()).post(callback)
    }

    private fun customerInfo() =
        CustomerInfo(if (paid) mapOf("subscription" to EntitlementInfo("subscription", true)) else emptyMap())

    companion object {
        private var instance: Purchases? = null
        private var paid = false

        /** Whether the store answers as for a paying user; the backend stand-in reads it too. */
        internal val isPaid: Boolean get() = paid

        val isConfigured: Boolean get() = instance != null

        val sharedInstance: Purchases get() = instance ?: throw IllegalStateException("Purchases is not configured")

        fun configure(configuration: PurchasesConfiguration): Purchases = Purchases().also { instance = it }

        /** For tests only: makes the store answer as for a paying user. */
        fun setPaidForTest(isPaid: Boolean) {
            paid = isPaid
        }
    }
}

fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) =
    getOfferings(object : ReceiveOfferingsCallback {
        override fun onReceived(offerings: Offerings) = onSuccess(offerings)
        override fun onError(error: PurchasesError) = onError(error)
    })

fun Purchases.purchaseWith(purchaseParams: PurchaseParams, onError: (PurchasesError, Boolean) -> Unit, onSuccess: (StoreTransaction?, CustomerInfo) -> Unit) =
    purchase(purchaseParams, onError, onSuccess)

fun Purchases.restorePurchasesWith(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) =
    restorePurchases(onError, onSuccess)
