/*
 * Supplies the stock ExoPlayer HLS playlist parser: a plain one, or one built with a multivariant
 * playlist and a media playlist as context.
 */
package app.hls.parser;

import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

public final class HlsPlaylistParserFactory implements PlaylistParserFactory {

    @Override
    public ParsingLoadable.Parser createParser() {
        return new HlsPlaylistParser();
    }

    @Override
    public ParsingLoadable.Parser createParserFor(HlsMultivariantPlaylist masterPlaylist, HlsMediaPlaylist variableDefinitions) {
        // Both arguments go straight to the parser's own constructor.
        return new HlsPlaylistParser(masterPlaylist, variableDefinitions);
    }
}
