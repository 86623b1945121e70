package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

/**
 * Supplies a section title, fetched from Localize on every invocation.
 */
object VocalHarmonySectionTitle : () -> String {
    override fun invoke(): String {
        return Localize.getMessage(2131821897)
    }
}
