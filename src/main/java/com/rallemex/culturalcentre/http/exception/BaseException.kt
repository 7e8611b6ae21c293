package com.rallemex.culturalcentre.http.exception

/**
 * A request failure as ProgressSubscriber reports it: code is one of the error codes 16 to 21 of
 * Constant (17 timeout, 18 connection, 19 socket, 20 HTTP, 21 JSON, 16 anything else) and
 * errorMessage the text shown to the user. Both are set after construction.
 */
class BaseException : Exception() {

    var code: Int = 0

    var errorMessage: String? = null

    override val message: String?
        get() = errorMessage
}
