/*
 * Lets callers get playlist parsers without knowing their concrete type, so one implementation can
 * wrap another.
 */
package app.hls.parser;

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

/**
 * A factory for playlist parsers.
 */
public interface PlaylistParserFactory {

    ParsingLoadable.Parser createParser();

    /**
     * Builds a parser that uses an already loaded multivariant playlist and media playlist as
     * context.
     */
    ParsingLoadable.Parser createParserFor(HlsMultivariantPlaylist masterPlaylist, HlsMediaPlaylist variableDefinitions);
}
