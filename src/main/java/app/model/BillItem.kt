/*
 * Holds a biller's id and display name; Billpay declares no members.
 */
package app.model

/** A bill provider. */
data class BillItem(
    var id: String,
    var name: String
)

class Billpay
