package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.song.setting

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianistcore.usecase.simplechord.SimpleChordTemplate

/**
 * String resource shown for each template; parators uses the separate label.
 */
val SimpleChordTemplate.uiKey: Int
    get() = when (this) {
        SimpleChordTemplate.basic -> R.string.setting_comp_view_prst_basic
        SimpleChordTemplate.parators -> R.string.setting_comp_view_prst_separate
        SimpleChordTemplate.all -> R.string.setting_comp_view_prst_all
    }
