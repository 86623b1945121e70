/*
 * Fetches the contents version as a ContentsVersion. getContentsVersion puts Pid.INST_VERSION_DATA
 * in a one-element list and hands it with prWaiter to T3. The callback then sends completion
 * either the error alone or the String value for that pid, wrapped, with a null error.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.PRPCWaiting
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.defaultWaiter
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class ContentsVersionChecker(val prWaiter: PRPCWaiting = defaultWaiter) {
    /// コンテンツバージョン取得
    fun getContentsVersion(completion: (ContentsVersion?, KotlinErrorType?) -> Unit) {
        val pid = Pid.INST_VERSION_DATA
        MediaSessionCompat.T3(prWaiter, listOf(pid), null, 2.0, { error: KotlinErrorType?, receivedValues: Map<Pid, Any> ->
            error?.also {
                completion(null, it)
                // Stops the callback after reporting the error, so completion is called once and
                // the cast below never runs for a failed read.
                return@T3
            }
            // The value under pid must be a String, because the as cast throws for a missing or
            // other-typed value.
            val contentsVersion = receivedValues[pid] as String
            completion(ContentsVersion(contentsVersion), null)
        }, 2, null)
    }
}
