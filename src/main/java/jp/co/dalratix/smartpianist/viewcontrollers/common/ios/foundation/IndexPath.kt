/*
 * Holds a row and section pair with value equality. Two instances with the same numbers compare
 * equal and hash alike, so they match as map keys or set members. The many interfaces it
 * implements are all empty and add no members.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation

public class IndexPath(
    var row: Int = 0,
    var section: Int = 0
):
    IndexPath_heightForRowAt,
    IndexPath_estimatedHeightForRowAt,
    IndexPath_accessoryButtonTappedForRowWith,
    IndexPath_shouldHighlightRowAt,
    IndexPath_didHighlightRowAt,
    IndexPath_didUnhighlightRowAt,
    IndexPath_willSelectRowAt,
    IndexPath_willDeselectRowAt,
    IndexPath_didSelectRowAt,
    IndexPath_didDeselectRowAt,
    IndexPath_editingStyleForRowAt,
    IndexPath_titleForDeleteConfirmationButtonForRowAt,
    IndexPath_editActionsForRowAt,
    IndexPath_leadingSwipeActionsConfigurationForRowAt,
    IndexPath_trailingSwipeActionsConfigurationForRowAt,
    IndexPath_shouldIndentWhileEditingRowAt,
    IndexPath_willBeginEditingRowAt,
    IndexPath_didEndEditingRowAt,
    IndexPath_indentationLevelForRowAt,
    IndexPath_shouldShowMenuForRowAt,
    IndexPath_canFocusRowAt,
    IndexPath_canEditRowAt
{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IndexPath) return false

        if (row != other.row) return false
        if (section != other.section) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the two values with the usual multiplier of 31. For example, row 2 and section
        // 3 give 31*2+3 = 65.
        var result = row.hashCode()
        result = 31 * result + section.hashCode()
        return result
    }

    override fun toString(): String {
        return "IndexPath(row=$row, section=$section)"
    }
}
