/*
 * Reads the instrument's three firmware versions one after another on the calling thread. Each
 * step starts an asynchronous request and then waits on one shared semaphore. The order is main
 * version, then contents version, then the SWX03 version, which is read only when the connected
 * model supports it. The first step that reports an error ends the chain, and completion receives
 * null with that error. Otherwise completion receives a FirmVersion.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

import java.util.concurrent.Semaphore
import jp.co.dalratix.smartpianist.model.managers.manageparameters.isAvailable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.PRPCWaiting
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.defaultWaiter
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class FirmVersionGetter(private val prWaiter: PRPCWaiting = defaultWaiter) {
    /** The connected model has the parameter. */
    private fun isSupported(pid: Pid): Boolean = pid.isAvailable()


    /**
     * 楽器からMain、Contents、SWX03の各バージョンを取得し、completionへ渡す。
     */
    fun getCurrentVersion(completion: (FirmVersion?, KotlinErrorType?) -> Unit) {
        //ファームウェアのバージョンを取得する。
        //これをMainファーム用バージョンとしてfirstVersionに保管しておく。
        val semaphore = Semaphore(0)
        var firstVersion: String? = null
        var complete: KotlinErrorType? = null
        // Each request callback releases exactly one permit, and the acquire that follows consumes
        // it. This leaves the semaphore at zero, ready for the next step.
        prWaiter.requestParameters(listOf(Pid.INSTRUMENT_VERSION), null, 2.0) { err, receivedValues ->
            if (complete == null) {
                firstVersion = receivedValues[Pid.INSTRUMENT_VERSION] as? String
            }
            complete = err
            semaphore.release()
        }
        semaphore.acquire()
        complete?.let {
            completion(null, it)
            return
        }

        //Contentsのバージョンを取得する。
        var contentsVersion: String? = null
        // Only the string inside the returned version is kept. Any error overwrites complete and
        // is checked right after the wait.
        ContentsVersionChecker().getContentsVersion { version, err ->
            contentsVersion = version?.version
            complete = err
            semaphore.release()
        }
        semaphore.acquire()
        complete?.let {
            completion(null, it)
            return
        }

        //対応している場合のみSWX03のバージョンを取得する。
        var swx03Version: String? = null
        // On models without the parameter, swx03Version stays null, which FirmVersion accepts.
        if (isSupported(Pid.INST_VERSION_SWX03)) {
            prWaiter.requestParameters(listOf(Pid.INST_VERSION_SWX03), null, 2.0) { err, receivedValues ->
                complete = err
                if (err == null) {
                    swx03Version = receivedValues[Pid.INST_VERSION_SWX03] as? String
                }
                semaphore.release()
            }
            semaphore.acquire()
            complete?.let {
                completion(null, it)
                return
            }
        }

        // Reaching this line means no step reported an error.
        completion(FirmVersion(firstVersion!!, contentsVersion!!, swx03Version), null)
    }
}
