/*
 * Refreshes one cell of the given BalanceFragment when invoked, passing configureCellAtIndexPaths
 * a one-element list holding IndexPath(index, 0).
 */
package jp.co.dalratix.smartpianist.viewcontrollers.balance

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath

/**
 * Implementing () -> Unit lets an instance be passed wherever a plain no-argument callback is
 * expected.
 */
class StyleChangedHandler(val self: BalanceFragment, val index: Int): () -> Unit {
    override fun invoke() {
        self.configureCellAtIndexPaths(listOf(IndexPath(index, 0)))
    }
}
