/*
 * Keeps a single RhythmController for the whole process, built when the object is first accessed.
 */
package jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider

object RhythmControllerProvider: GCAvoider {
    init { MediaSessionCompat.I(this) }

    val controller = RhythmController()
}
