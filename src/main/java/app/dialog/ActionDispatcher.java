/*
 * Declares three actions, each returning an RxJava Completable that reports only completion or
 * error.
 */
package app.dialog;

import io.reactivex.Completable;

public interface ActionDispatcher {
    Completable dispatchFirst(PDFScoreLocation pDFScoreLocation);
    Completable dispatchDirection(Direction direction);
    Completable dispatchSecond(PDFMusicalPosition pDFMusicalPosition);
}
