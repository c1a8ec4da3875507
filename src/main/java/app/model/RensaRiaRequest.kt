package app.model

/** A top-up: type 1 prepaid, 0 postpaid. */
data class RensaRiaRequest(
    var number: String,
    var amount: Int,
    var type: Int,
    var operator: Operator
)
