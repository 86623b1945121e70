package jp.co.dalratix.smartpianist.viewcontrollers.regist

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.managers.manageparameters.isAvailable
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.EnglishJapaneseAndChineseTitleString
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

/** The title of a voice, style or song in the app's language. */
internal val EnglishJapaneseAndChineseTitleString.displayTitle: String get() = MediaSessionCompat.d2(this)

/** The parameter that holds the voice of a keyboard part; null for any other part. */
internal fun partKey(part: Part): Pid? = when (part) {
    Part.keyboardMain -> Pid.VOICE_SELECT_MAIN
    Part.keyboardLayer -> Pid.VOICE_SELECT_LAYER
    Part.keyboardLeft -> Pid.VOICE_SELECT_LEFT
    else -> null
}

/** The key under which the registration's presets hold the parameter: the parameter itself. */
internal fun Pid?.toPresetKey(): Pid? = this

/** A part's voice is shown only when the connected instrument has its parameter. */
internal fun isPresetKeyValid(presetKey: Pid?): Boolean = presetKey?.isAvailable() == true
