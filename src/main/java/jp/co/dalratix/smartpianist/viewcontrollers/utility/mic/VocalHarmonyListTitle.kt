/*
 * Singleton supplying the localized harmony list title; VocalHarmonyTypeAction uses the same
 * string resource directly for its screen title.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

object VocalHarmonyListTitle : () -> String {

    override fun invoke(): String {
        return Localize.getMessage(R.string.IDS_SmartPianist_UT_Harmony_title_haremonylist)
    }
}
