/*
 * Called with the tapped reseller, which is non-null by its Kotlin type.
 */
package listeners

import app.model.Reseller

/** Receives the reseller tapped in MyResellerAdapter. */
interface ResellerClickListener {
    fun onResellerClicked(reseller: Reseller)
}
