/*
 * Maps the two backing types to indices 0 and 1 and back, and checks an incoming index against the
 * stored range of the audio-backing-type parameter.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.global.datatype.NumericParamInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

enum class BackingType {
    audio,
    style;

    fun toIndex(): Int {
        val idx = when (this) {
            audio -> { 0 }
            style -> { 1 }
        }
        return idx
    }

    companion object {
        fun fromIndex(idx: Int): BackingType {
            var backingType = audio
            // An index that is out of range, or in range but matching neither 0 nor 1, makes
            // MediaSessionCompat.H run and audio come back; for example, 5 gives audio.
            if (idx < typeParamInfo.minValue || idx > typeParamInfo.maxValue) {
                // assertion failure
                MediaSessionCompat.H(null, null, 0, 7)
            } else if (idx == audio.toIndex()) {
                backingType = audio
            } else if (idx == style.toIndex()) {
                backingType = style
            } else {
                MediaSessionCompat.H(null, null, 0, 7)
            }
            return backingType
        }

        /**
         * Looked up again on every access; if the manager or the lookup is null, the cast to the
         * non-null type throws.
         */
        val typeParamInfo get() = dbManagerProvider.databaseManager?.getParamInfo(Pid
            .AUDIO_BACKING_TYPE) as NumericParamInfo
    }
}
