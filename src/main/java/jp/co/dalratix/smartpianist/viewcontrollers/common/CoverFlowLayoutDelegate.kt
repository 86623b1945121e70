/*
 * Receives the index path of the item chosen in a cover-flow layout.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath

interface CoverFlowLayoutDelegate {
    fun onIndexPathSelected(indexPath: IndexPath)
}
