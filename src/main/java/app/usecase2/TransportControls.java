package app.usecase2;

import app.settings7.ColorTone;
import ze.b_2;

/**
 * setTime, seekAt and seekLater all take a tick plus a forward flag.
 */
public interface TransportControls {
    b_2 setTime(long tick, boolean forward);
    b_2 rewind();
    b_2 forward();
    b_2 stopTransport();
    b_2 seekAt(long tick, boolean forward);
    b_2 applyConfig(ColorTone colortone);
    b_2 seekLater(long tick, boolean forward);
}
