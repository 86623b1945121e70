/*
 * Declares decoding a Uri for an AudioSongID into an analysis-data pair, throwing CoreError decode
 * or file-not-found failures.
 */
package app.source;

import android.net.Uri;

import com.dalratix.sp_front.core.error.CoreError;

import ca.AudioSongID;

import kotlin.Pair;

public interface UriDecoder {
    Pair<app.ralrerix.AudioAnalysisData, ?> decode(Uri uri, AudioSongID songId) throws CoreError.FailedToDecode, CoreError.FileNotFound;
}
