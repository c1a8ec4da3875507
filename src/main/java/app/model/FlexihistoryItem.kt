package app.model

/**
 * One top-up, package or mobile-banking record. status: "0" pending, "1" success, "2" cancelled,
 * "4" review, "5" waiting; is_prepaid: "1" prepaid, "0" postpaid, "3" personal, "4" agent.
 */
data class FlexihistoryItem(
    var id: String,
    var username: String,
    var number: String,
    var amount: String,
    var cost: String,
    var prebalance: String,
    var postbalance: String,
    var status: String,
    var time: String,
    var operator: Operator?,
    var is_prepaid: String,
    var message: String
)

/** Mobile-banking records have the same shape. */
typealias MbankingHistory = FlexihistoryItem
