package app.convert;

import app.audio.AudioAnalysisData;

import ze.b_2;

/**
 * Turns one set of audio analysis data into a b_2 result.
 */
public interface ItemConverter {

    b_2 convert(AudioAnalysisData data);
}
