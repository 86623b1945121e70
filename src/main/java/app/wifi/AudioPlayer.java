package app.wifi;

import android.net.Uri;
import android.util.Range;

import com.dalratix.kotlinutilitylib.Ratio;

import java.util.List;

import ze.b_2;
import ze.k_2;
import ze.q_2;

/**
 * Position, playing flag and ranges are exposed as k_2; commands return b_2, and playWithBlankTime
 * returns q_2.
 */
public interface AudioPlayer extends Referenceable {
    k_2 getAbRepeatRange();

    double getDuration();

    k_2 getPlayPosition();

    k_2 getPlayableRange();

    List getRenderedPeriods();

    q_2 playWithBlankTime(double blankTime);

    b_2 seek(Ratio progress);

    b_2 setABRepeat(Range range);

    b_2 setPlayableRange(Range range);

    b_2 setup(Uri songURL);

    b_2 stop();

    b_2 stopImmediately();

    k_2 isPlaying();
}
