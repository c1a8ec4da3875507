package callback

import app.model.PackageItems

/** Receives the package tapped in OfferAdapter. */
interface OfferRechargeListener {
    fun onOfferSelected(data: PackageItems)
}
