/*
 * Maps every index path to view type 1, whatever its section or row.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath

internal object CellTypeSelector : (IndexPath) -> Int {
    override fun invoke(indexPath: IndexPath) = 1
}
