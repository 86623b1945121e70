/*
 * Converts a MusicalPosition into a PDFMusicalPosition synchronously through toTime.
 */
package app.usecase3;

import com.dalratix.kotlinmusiccomponentlib.MusicalPosition;

import app.dialog.PDFMusicalPosition;

public interface PositionConverter {
    PDFMusicalPosition toTime(MusicalPosition position);
}
