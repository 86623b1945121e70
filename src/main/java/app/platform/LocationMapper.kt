/*
 * Converts a dialog-layer PDF location into the message type sent to the front end, keeping its
 * path and whether it is an asset or a file-system path.
 */
package app.platform

import app.action2.PdfLocationState
import app.dialog.PdfLocation

internal object LocationMapper {
    fun toLocationRequest(location: PdfLocation): PdfLocationState = when (location) {
        is PdfLocation.AssetsLocation ->
            PdfLocationState(PdfLocationState.LocationType.AssetsLocation(location.path))
        is PdfLocation.FileSystemLocation ->
            PdfLocationState(PdfLocationState.LocationType.FileSystemLocation(location.path))
    }
}
