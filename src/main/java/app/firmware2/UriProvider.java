/*
 * Gives, for each InstrumentType, a main Uri and a separate fallback Uri.
 */
package app.firmware2;

import android.net.Uri;

import app.model3.InstrumentType;

public interface UriProvider {
    Uri uriFor(InstrumentType instrumentType);

    Uri fallbackUriFor(InstrumentType instrumentType);
}
