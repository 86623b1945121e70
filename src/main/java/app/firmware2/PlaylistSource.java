package app.firmware2;

import java.util.List;

import app.entity.EqPreset;
import ze.b_2;
import ze.q_2;

/**
 * fromList takes a raw List, so element types are not checked at compile time.
 */
public interface PlaylistSource {
    q_2 openSource();

    b_2 fromList(List list);

    b_2 fromPlaylist(EqPreset eqPreset);
}
