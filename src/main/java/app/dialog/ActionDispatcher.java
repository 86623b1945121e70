package app.dialog;

import ze.b_2;

/**
 * PDFScoreLocation and PDFMusicalPosition resolve from this package without imports.
 */
public interface ActionDispatcher {
    b_2 dispatchFirst(PDFScoreLocation pDFScoreLocation);
    /**
     * Direction here is app.dialog.Direction, the Next and Previous enum, not the settings type of
     * the same simple name.
     */
    b_2 dispatchDirection(Direction direction);
    b_2 dispatchSecond(PDFMusicalPosition pDFMusicalPosition);
}
