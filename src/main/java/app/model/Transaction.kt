/*
 * Holds a transaction's amount, cost, message, type, module, date and pre and post balances, all
 * as unparsed strings.
 */
package app.model

data class Transaction (
        var amount: String,
        var cost: String,
        var message: String,
        var type: String,
        var module: String,
        var date: String,
        var pre_balance: String,
        var post_balance: String
) {
    override fun toString(): String = "Transaction(amount=$amount, cost=$cost, message=$message, type=$type, module=$module, date=$date, pre_balance=$pre_balance, post_balance=$post_balance)"
}
