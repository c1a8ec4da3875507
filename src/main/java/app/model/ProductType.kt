/*
 * Holds a product type with an integer id, text type and title, and a float stock balance.
 */
package app.model

data class ProductType (
        var id: Int,
        var type: String,
        var title: String,
        var stock_balance: Float
) {
    override fun toString(): String {
        return "Type(id=$id, type=$type, title=$title, stock_balance=$stock_balance)"
    }
}
