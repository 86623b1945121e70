package app.player;

import android.net.Uri;

import ze.b_2;

public interface PlayerControl {

    b_2 play();

    b_2 playUri(Uri uri);

    b_2 pause();

    /**
     * Position here is a double, unlike the long ticks used by the chord select interfaces.
     */
    b_2 seekTo(double position);

    b_2 stop();
}
