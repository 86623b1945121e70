/*
 * Produces a display value for one mic preset by passing the held preset info to
 * MediaSessionCompat.s1. The preset list calls toString on the result.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import android.support.v4.media.session.MediaSessionCompat

import jp.co.dalratix.smartpianist.model.global.datatype.MicPresetDataInfo

class MicPresetNameProvider(private val info: MicPresetDataInfo) : () -> Any {
    override fun invoke() : Any {
        return MediaSessionCompat.s1(info)
    }
}
