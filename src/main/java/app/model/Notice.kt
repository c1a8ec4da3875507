/*
 * Holds a notice's title, details, time and optional image as mutable strings.
 */
package app.model

data class Notice
(
    var title: String,
    var details: String,
    var image: String?,
    var time: String

)
