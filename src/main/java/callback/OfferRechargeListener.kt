/*
 * Implementers supply only onOfferClick; the default onOfferSelected forwards to it unchanged.
 */
package callback

import app.model.PackageItems

/**
 * Receives the package tapped in OfferAdapter; the adapter calls it onOfferSelected, the fragment
 * implements it as onOfferClick.
 */
interface OfferRechargeListener {
    fun onOfferClick(data: PackageItems)

    fun onOfferSelected(data: PackageItems) = onOfferClick(data)
}
