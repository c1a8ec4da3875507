/*
 * Holds an offer's id, title, amount and commission, all kept as text.
 */
package app.model

data class AmountOffer (
        var id: String,
        var title: String,
        var amount: String,
        var commission: String
) {
    override fun toString(): String = "AmountOffer(id=$id, title=$title, amount=$amount, commission=$commission)"
}
