/*
 * Sets the label to the title, adding a non-null subtitle in parentheses, e.g. "A (B)". A null
 * title leaves the label unchanged.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.voice.voicesetting.octave

class TitleLabelAction(val cell: OctaveSettingCustomCell) : () -> Unit {
    override fun invoke() {
        cell.title?.let { teble ->
            var str = teble
            if (cell.subtitle != null) {
                str += " (${cell.subtitle})"
            }
            cell.titleLabel.text = str
        }
    }
}
