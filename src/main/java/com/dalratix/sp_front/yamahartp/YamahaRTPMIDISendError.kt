/*
 * Error thrown by send when no session is established.
 */
package com.dalratix.sp_front.yamahartp

sealed class YamahaRTPMIDISendError: Exception() {
    object Failed: YamahaRTPMIDISendError()
}
