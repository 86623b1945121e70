package app.convert;

import app.ralrerix.AudioAnalysisData;

import io.reactivex.Completable;

/**
 * Turns one set of audio analysis data into a Completable result.
 */
public interface ItemConverter {

    Completable convert(AudioAnalysisData data);
}
