/*
 * Gateway data for both lists; options may be null.
 */
package app.model

/**
 * A payment gateway (add balance) or mobile-banking gateway; the latter has up to three options.
 */
data class Gateway(
    var id: String,
    var name: String,
    var logo: String,
    var options: List<TransferService>?
) {
    /**
     * title and logourl return name and logo on every read, for code that expects those names.
     */
    val title: String get() = name
    val logourl: String get() = logo
}

/** A mobile-banking option with its amount limits (inclusive). */
data class TransferService(
    var id: String,
    var name: String,
    var min_amount: Float,
    var max_amount: Float
)
