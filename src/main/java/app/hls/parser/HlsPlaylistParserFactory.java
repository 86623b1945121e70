package app.hls.parser;

import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.source.hls.playlist.c_2;
import com.google.android.exoplayer2.source.hls.playlist.d_2;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

/**
 * Builds a new HlsPlaylistParser on every call, so no parser instance is shared between loads.
 */
public final class HlsPlaylistParserFactory implements PlaylistParserFactory {

    @Override
    public ParsingLoadable.Parser createParser() {
        return new HlsPlaylistParser();
    }

    @Override
    public ParsingLoadable.Parser createParserFor(d_2 masterPlaylist, c_2 variableDefinitions) {
        return new HlsPlaylistParser(masterPlaylist, variableDefinitions);
    }
}
