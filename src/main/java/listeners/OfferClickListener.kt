/*
 * Called with the tapped offer, which is never null by its Kotlin type.
 */
package listeners

import app.model.AmountOffer

/** Receives the amount offer tapped in OfferAmountAdapter. */
interface OfferClickListener {
    fun onOfferClick(offer: AmountOffer)
}
