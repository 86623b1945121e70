/*
 * Copies the cell's enabled flag onto its key-position label and split-point view when invoked.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting.fingering

class ControlEnabledAction(
    private val cell: StyleSplitPointCell
): () -> Unit {
    override fun invoke() {
        cell.keyPositionLabel.isEnabled = cell.enabled
        cell.splitPointView.isEnabled = cell.enabled
    }
}
