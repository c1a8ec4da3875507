/*
 * Holds a package's amount, commission, duration, dates and location as strings, plus its
 * Operator.
 */
package app.model

data class PackageItems(
    var amount: String,
    var title: String,
    var commission: String,
    var operator: Operator,
    var id: String,
    var duration: String,
    var start_date: String,
    var finish_date: String,
    var location: String
    )
