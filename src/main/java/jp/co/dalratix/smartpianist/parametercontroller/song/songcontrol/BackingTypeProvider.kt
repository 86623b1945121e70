/*
 * Answers whether audio backing is active for one instrument type; that type and the storage are
 * fixed when the provider is built. The answer is false unless MediaSessionCompat.J2 accepts the
 * backing-type pid for that instrument.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueGettable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.InstrumentType

class BackingTypeProvider(
    val instType: InstrumentType = dbManagerProvider.getCurrentInstType(),
    val storage: ParameterValueGettable = parameterStorage): BackingTypeProviding {

    override fun isAudioBacking(): Boolean {
        val pid = Pid.AUDIO_BACKING_TYPE
        val isAudio = if (MediaSessionCompat.J2(pid, this.instType)) {
            // The cast throws unless L5 yields an Int, and only the value 1 counts as audio.
            val type = MediaSessionCompat.L5(storage, pid, null, this.instType, 2, null) as Int
            type == 1
        } else false

        return isAudio
    }

}
