package app.hls.parser;

import com.google.android.exoplayer2.source.hls.playlist.c_2;
import com.google.android.exoplayer2.source.hls.playlist.d_2;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

/**
 * A factory for playlist parsers.
 */
public interface PlaylistParserFactory {

    ParsingLoadable.Parser createParser();

    /**
     * Returns a parser bound to masterPlaylist and variableDefinitions; createParser takes
     * neither.
     */
    ParsingLoadable.Parser createParserFor(d_2 masterPlaylist, c_2 variableDefinitions);
}
