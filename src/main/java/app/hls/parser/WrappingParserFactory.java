package app.hls.parser;

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

import com.google.android.exoplayer2.offline.FilteringManifestParser;

import java.util.List;

/**
 * A factory whose parsers wrap the parsers of {@link #delegate} together with {@link #filters}.
 */
public final class WrappingParserFactory implements PlaylistParserFactory {

    public final PlaylistParserFactory delegate;
    public final List filters;

    /**
     * Creates a factory wrapping parser instances provided by {@code delegate}.
     */
    public WrappingParserFactory(PlaylistParserFactory delegate, List filters) {
        this.delegate = delegate;
        // Stored as given, not copied, so later changes to the caller's list change what new
        // parsers are passed.
        this.filters = filters;
    }

    @Override
    public ParsingLoadable.Parser createParser() {
        return new FilteringManifestParser(delegate.createParser(), filters);
    }

    @Override
    public ParsingLoadable.Parser createParserFor(HlsMultivariantPlaylist masterPlaylist, HlsMediaPlaylist variableDefinitions) {
        // Same wrapping as createParser, so filters also apply to parsers built with
        // masterPlaylist and variableDefinitions.
        return new FilteringManifestParser(delegate.createParserFor(masterPlaylist, variableDefinitions), filters);
    }
}
