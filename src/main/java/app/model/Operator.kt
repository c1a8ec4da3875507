/*
 * Holds an operator's id, name, code, active flag, logo and optional AmountOffer list.
 */
package app.model

data class Operator(var id: Int, var name: String, var code: String, var is_active: Boolean, var amount_off: String, var logo: String, var amountOfferList: List<AmountOffer>?)
