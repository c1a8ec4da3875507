/*
 * Bundles a nullable title, message and ResultStatus with a non-null shown flag.
 */
package app.model

data class ViewModelResponse(
    var title: String?,
    var msg: String?,
    var msgType: ResultStatus?,
    var shown: Boolean,
) {
    override fun toString(): String = "ViewModelResponse(title=$title, msg=$msg, msgType=$msgType, shown=$shown)"
}
