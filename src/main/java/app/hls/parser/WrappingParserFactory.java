package app.hls.parser;

import com.google.android.exoplayer2.source.hls.playlist.c_2;
import com.google.android.exoplayer2.source.hls.playlist.d_2;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

import app.manifest.FilteringParser;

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
        return new FilteringParser(delegate.createParser(), filters);
    }

    @Override
    public ParsingLoadable.Parser createParserFor(d_2 masterPlaylist, c_2 variableDefinitions) {
        // Same wrapping as createParser, so filters also apply to parsers built with
        // masterPlaylist and variableDefinitions.
        return new FilteringParser(delegate.createParserFor(masterPlaylist, variableDefinitions), filters);
    }
}
