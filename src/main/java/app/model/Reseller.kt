/*
 * Holds a reseller's account fields as text, together with a nested ProductType.
 */
package app.model

data class Reseller (
        var username: String,
        var name: String,
        var balance: String,
        var last_login: String,
        var is_active: String,
        var parent: String,
        var userid: String,
        var phone: String,
        var type: ProductType
) {
    /**
     * Prints with the prefix ShowReseller, and the nested type appears through its own toString.
     */
    override fun toString(): String = "ShowReseller(username=$username, name=$name, balance=$balance, last_login=$last_login, is_active=$is_active, parent=$parent, userid=$userid, phone=$phone, type=$type)"
}
