package com.rallemex.culturalcentre.common.callback

/**
 * Callback with no payload; only the call to back() carries meaning.
 */
interface CallBack{
    fun back()
}
