/*
 * Two singleton errors, for a failed decode and a failed file write.
 */
package com.dalratix.sp_front.core.state.demo

sealed class DemoRepoError : Exception() {
    object FailedToDecode : DemoRepoError()
    object FailedWriteFile : DemoRepoError()

}
