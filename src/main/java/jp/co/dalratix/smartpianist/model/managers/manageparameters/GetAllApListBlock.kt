/*
 * Builds a list of access point records from a count found in the received values under the given
 * pid. For each index it requests four searched-AP parameters one at a time through defaultWaiter.
 * After each request it blocks on a semaphore until GetApDataInfoCallback fills the shared refs.
 * Each reply is read as a string array whose first element is the index and whose second is the
 * value. An access point is kept only if all four of its replies pass the check; the callback then
 * gets true and the surviving records.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters

import android.support.v4.media.session.MediaSessionCompat
import java.util.concurrent.Semaphore
import jp.co.dalratix.smartpianist.model.global.datatype.AccessPointDataInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.defaultWaiter
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import kotlin.jvm.internal.Ref

class GetAllApListBlock(
    private val receivedValues: Map<Pid, Any?>,
    private val pid: Pid,
    private val callback: (Boolean, Any?) -> Unit,
    private val manager: ParameterManager
) : () -> Unit {
    override fun invoke() {
        // The cast throws if the value is missing or not an Int; a count of zero gives an empty
        // list.
        val count = receivedValues[pid] as Int
        val accessPointDataInfos = mutableListOf<AccessPointDataInfo?>()

        (0 until count).forEach { index ->

            // A failed or mismatching reply leaves this access point as null
            val apDataInfo: AccessPointDataInfo? = run {
                var ssid = ""
                var channel = 0
                var security = 0
                var strength = 0

                listOf(
                    Pid.SEARCHED_AP_SSID,
                    Pid.SEARCHED_AP_CHANNEL,
                    Pid.SEARCHED_AP_SECURITY,
                    Pid.SEARCHED_AP_STRENGTH
                ).forEach { pid ->
                    val semaphore = Semaphore(0)
                    val errorRef = Ref.ObjectRef<KotlinErrorType?>()
                    val valueRef = Ref.ObjectRef<Any?>()
                    // The index goes in as the argument for that pid; each request gets its own
                    // semaphore and refs.
                    defaultWaiter.requestParameters(listOf(pid), mapOf(pid to index), timeout = 2.0, GetApDataInfoCallback(errorRef, valueRef, pid, semaphore))
                    // Blocks until the callback releases, so only one request is ever outstanding.
                    semaphore.acquire()
                    // For example, for index 3 the reply ["3","7"] is accepted, while ["2","7"] or
                    // an error fails this check.
                    if (MediaSessionCompat.H2(errorRef.element) && (valueRef.element as? Array<String>)?.get(0)?.toIntOrNull() == index) {
                        when (pid) {
                            // toInt throws if the device sends a non-numeric second element.
                            Pid.SEARCHED_AP_CHANNEL -> { channel = (valueRef.element as Array<String>)[1].toInt() }
                            Pid.SEARCHED_AP_SSID -> { ssid = (valueRef.element as Array<String>)[1] }
                            Pid.SEARCHED_AP_SECURITY -> { security = (valueRef.element as Array<String>)[1].toInt() }
                            Pid.SEARCHED_AP_STRENGTH -> { strength = (valueRef.element as Array<String>)[1].toInt() }
                            else -> MediaSessionCompat.H("Reaching here is unexpected.", null, 0, 6)
                        }
                    } else {
                        // Abandons the remaining pids for this index, so the access point is
                        // dropped.
                        return@run null
                    }
                }

                AccessPointDataInfo(ssid, channel, security, strength)
            }
            accessPointDataInfos.add(apDataInfo)
        }

        // The result is true even when every access point failed, so the list may be shorter than
        // count or empty.
        callback(true, accessPointDataInfos.filterNotNull())
    }
}
