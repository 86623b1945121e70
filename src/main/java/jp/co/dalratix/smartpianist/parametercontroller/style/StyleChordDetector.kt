/*
 * Keeps the last chord reported by the instrument and tells listeners when it changes. The single
 * object registers once, when first used, for the "updateModelByDevice" notification. A bundle
 * whose paramID is CHORD_CONTROL carries three integers; these become chordData, and then every
 * handler in updateHandlers runs. Bundles with any other paramID, or with none, are ignored.
 */
package jp.co.dalratix.smartpianist.parametercontroller.style

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.HandlerContainer
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter

object StyleChordDetector: GCAvoider {

    val shared: StyleChordDetector = this

    var chordData: StyleChordData? = null
        private set
    val updateHandlers = HandlerContainer<() -> Unit>()

    init {
        MediaSessionCompat.I(shared)
        NotificationCenter.shared.addObserverFor(shared, { userInfo: Bundle ->
            val pidIndex = userInfo.getInt("paramID", -1)
            if (pidIndex != -1) {
                // paramID is an ordinal into Pid.values(), and -1 means the key is absent.
                val pid = Pid.values()[pidIndex]
                when (pid){
                    Pid.CHORD_CONTROL -> {
                        // Only the first three values are used; assert checks the size only when
                        // JVM assertions are enabled.
                        val value = userInfo.get("data") as List<Int>
                        assert(value.size == 3)
                        val newVal = StyleChordData(value[0].toInt(),value[1].toInt(), value[2].toInt())
                        this.chordData = newVal
                        updateHandlers.allHandlers().forEach { it() }
                    }
                    else -> {}
                }
            }
        }, "updateModelByDevice")
    }
}
