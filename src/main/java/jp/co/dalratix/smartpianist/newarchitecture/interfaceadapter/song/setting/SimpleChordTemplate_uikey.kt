/*
 * Maps each simple chord template to the string resource used as its label. The detail presenter
 * builds its template label map from these values.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.song.setting

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianistcore.usecase.simplechord.SimpleChordTemplate

val SimpleChordTemplate.uiKey: Int
    get() = when (this) {
        SimpleChordTemplate.majorMinor -> R.string.setting_comp_view_prst_basic
        SimpleChordTemplate.majorMinorSeventh -> R.string.setting_comp_view_prst_separate
        SimpleChordTemplate.withoutOnBass -> R.string.setting_comp_view_prst_all
    }
