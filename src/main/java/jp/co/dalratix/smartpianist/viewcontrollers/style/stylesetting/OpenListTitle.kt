/*
 * Returns the localized list-row title; DynamicsControlTableOpener uses the same message ID as its
 * table title.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting

import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

object OpenListTitle: () -> String {
    override operator fun invoke() = Localize.getMessage(2131821269)
}
