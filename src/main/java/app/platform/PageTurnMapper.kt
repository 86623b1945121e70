/*
 * Turns a Direction into the PDFTurnPageState request the platform expects; the when covers Next
 * and Previous, and each maps to its matching PageTurnDirection value.
 */
package app.platform

import app.action2.PDFTurnPageState
import app.action2.PageTurnDirection
import app.dialog.Direction

/**
 * Convert input parameters to platform specific requests.
 */
fun Direction.toTurnPageRequest(): PDFTurnPageState {
    val pageTurnDirection: PageTurnDirection = when (this) {
        Direction.Next -> PageTurnDirection.PageTurnDirectionNext
        Direction.Previous -> PageTurnDirection.PageTurnDirectionPrevious
    }
    return PDFTurnPageState(
        direction = pageTurnDirection,
    )
}
