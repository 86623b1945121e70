/*
 * Writes a stored string into a split-point cell's key-position label when invoked.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting.fingering

class KeyPositionLabelTitleAction(
    private val cell: StyleSplitPointCell,
    private val title: String
): () -> Unit {

    override fun invoke() {
        cell.keyPositionLabel.text = title
    }
}
