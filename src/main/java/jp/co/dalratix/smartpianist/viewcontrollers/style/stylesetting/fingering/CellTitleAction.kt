/*
 * Writes a stored title into a split-point cell's title label when invoked.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting.fingering

class CellTitleAction(
    private val cell: StyleSplitPointCell,
    private val title: String
): () -> Unit {
    override fun invoke() {
        cell.titleLabel.text = title
    }
}
