package app.mapping

import app.action2.PatternNote
import app.ralrerix.ArrangeBlockElement

/**
 * There is no else branch, so a new ArrangeBlockElement fails to compile until it is mapped here.
 */
internal fun ArrangeBlockElement.toButtonStyle(): PatternNote{
    return when(this){
        ArrangeBlockElement.None -> PatternNote.NonePatternNote
        ArrangeBlockElement.Play -> PatternNote.PlayPatternNote
        ArrangeBlockElement.Continue -> PatternNote.ContinuePatternNote
    }
}

/** The same note, in the call form the arrangement pattern view uses. */
@JvmName("toButtonStyleOf")
internal fun toButtonStyle(element: ArrangeBlockElement): PatternNote = element.toButtonStyle()
