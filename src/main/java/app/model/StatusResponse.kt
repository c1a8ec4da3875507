/*
 * Both fields are nullable, so a reply missing either one still parses.
 */
package app.model

/**
 * The {status, response} body of the server's actions: status is "success" on success, response
 * the text shown to the user either way.
 */
data class StatusResponse(
    var status: String?,
    var response: String?
)

/**
 * These are aliases only; the same class parses every status reply.
 */
typealias StatusMessage = StatusResponse

typealias OtpResendResponse = StatusResponse
