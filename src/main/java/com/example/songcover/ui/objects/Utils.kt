/*
 * Caches details of an in-app purchase package in the app's preferences DataStore so they can be
 * read later under fixed string keys. One object holds fifteen preference keys, five for each of
 * three product groups, plus one method that picks the group from the package's product id and
 * writes its id, offering, title, description and formatted price together. The write runs on a
 * background coroutine, so the caller returns before the values are stored.
 */
package com.example.songcover.ui.objects

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.example.songcover.ui.dataStore.dataStore
import com.revenuecat.purchases.Package
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Readers must look values up under these same key names, so renaming a key string leaves any
 * value already stored under the old name unreachable.
 */
object Utils {
    // Keys for Weekly Package
    val WEEKLY_PACKAGE_ID_KEY = stringPreferencesKey("weekly_package_id")
    val WEEKLY_PACKAGE_OFFERING_ID_KEY = stringPreferencesKey("weekly_package_offering_id")
    val WEEKLY_PACKAGE_PRODUCT_TITLE_KEY = stringPreferencesKey("weekly_package_product_title")
    val WEEKLY_PACKAGE_PRODUCT_DESCRIPTION_KEY = stringPreferencesKey("weekly_package_product_description")
    val WEEKLY_PACKAGE_PRODUCT_PRICE_KEY = stringPreferencesKey("weekly_package_product_price")
    // Keys for Lifetime Package
    val LIFETIME_PACKAGE_ID_KEY = stringPreferencesKey("lifetime_package_id")
    val LIFETIME_PACKAGE_OFFERING_ID_KEY = stringPreferencesKey("lifetime_package_offering_id")
    val LIFETIME_PACKAGE_PRODUCT_TITLE_KEY = stringPreferencesKey("lifetime_package_product_title")
    val LIFETIME_PACKAGE_PRODUCT_DESCRIPTION_KEY = stringPreferencesKey("lifetime_package_product_description")
    val LIFETIME_PACKAGE_PRODUCT_PRICE_KEY = stringPreferencesKey("lifetime_package_product_price")
    // Keys for final Package
    val FINAL_PACKAGE_ID_KEY = stringPreferencesKey("final_package_id")
    val FINAL_PACKAGE_OFFERING_ID_KEY = stringPreferencesKey("final_package_offering_id")
    val FINAL_PACKAGE_PRODUCT_TITLE_KEY = stringPreferencesKey("final_package_product_title")
    val FINAL_PACKAGE_PRODUCT_DESCRIPTION_KEY = stringPreferencesKey("final_package_product_description")
    val FINAL_PACKAGE_PRODUCT_PRICE_KEY = stringPreferencesKey("final_package_product_price")

    // Function to save package details
    fun savePackageDetails(context: Context, packageItem: Package) {
        // A new scope is built on each call and not kept, so the caller can neither await nor
        // cancel the write.
        CoroutineScope(Dispatchers.IO).launch {
            // All writes inside this block are applied to the stored preferences as one edit.
            context.dataStore.edit { preferences ->

                when(packageItem.product.id ){
                    "weekly_subscription:subs" -> {
                        // The product id must equal a branch literal exactly, suffix included; any
                        // other id matches no branch and nothing is written.
                        preferences[WEEKLY_PACKAGE_ID_KEY] = packageItem.product.id
                        // The offering is stored as its toString text, not as a structured value.
                        preferences[WEEKLY_PACKAGE_OFFERING_ID_KEY] = packageItem.offering.toString()
                        preferences[WEEKLY_PACKAGE_PRODUCT_TITLE_KEY] = packageItem.product.title
                        preferences[WEEKLY_PACKAGE_PRODUCT_DESCRIPTION_KEY] = packageItem.product.description
                        // The stored price is the ready-to-show formatted string, not a number.
                        preferences[WEEKLY_PACKAGE_PRODUCT_PRICE_KEY] = packageItem.product.price.formatted
                    }

                    "lifetime_subscription" -> {
                        preferences[LIFETIME_PACKAGE_ID_KEY] = packageItem.product.id
                        preferences[LIFETIME_PACKAGE_OFFERING_ID_KEY] = packageItem.offering.toString()
                        preferences[LIFETIME_PACKAGE_PRODUCT_TITLE_KEY] = packageItem.product.title
                        preferences[LIFETIME_PACKAGE_PRODUCT_DESCRIPTION_KEY] = packageItem.product.description
                        preferences[LIFETIME_PACKAGE_PRODUCT_PRICE_KEY] = packageItem.product.price.formatted
                    }

                    "final_lifetime_subscription" -> {
                        // Each branch overwrites only its own group's five keys, so the values
                        // cached for the other two groups stay as they were.
                        preferences[FINAL_PACKAGE_ID_KEY] = packageItem.product.id
                        preferences[FINAL_PACKAGE_OFFERING_ID_KEY] = packageItem.offering.toString()
                        preferences[FINAL_PACKAGE_PRODUCT_TITLE_KEY] = packageItem.product.title
                        preferences[FINAL_PACKAGE_PRODUCT_DESCRIPTION_KEY] = packageItem.product.description
                        preferences[FINAL_PACKAGE_PRODUCT_PRICE_KEY] = packageItem.product.price.formatted
                    }
                }

            }
        }
    }
}
