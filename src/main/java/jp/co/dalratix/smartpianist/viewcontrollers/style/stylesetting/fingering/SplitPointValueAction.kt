/*
 * Passes a stored key index to the cell's split-point view through its offset-aware setter when
 * invoked.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting.fingering

class SplitPointValueAction(
    private val cell: StyleSplitPointCell,
    private val keyIndex: Int
): () -> Unit {
    override fun invoke() {
        cell.splitPointView.setKeyIndexWithOffset(keyIndex)
    }
}
