package app.usecase2;

import app.settings7.TonePreset;
import ze.b_2;

/**
 * setSeek takes a tick, while fade and ramp take milliseconds plus fadeOut.
 */
public interface FadeSeekControls {
    b_2 setSeek(long tick, boolean fadeOut);
    b_2 bindTo(TonePreset preset);
    b_2 begin();
    b_2 fade(long timeMs, boolean fadeOut);
    b_2 ramp(long timeMs, boolean fadeOut);
    b_2 end();
    b_2 cancel();
}
