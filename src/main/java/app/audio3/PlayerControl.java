/*
 * Controls playback: play, pause, resume, stop, seek and next. It also sets speed, pitch offset
 * and looping. Each command returns a Completable that completes when the command is done.
 */
package app.audio3;

import com.dalratix.kotlinutilitylib.Ratio;

import app.filter.PitchOffsetCent;
import app.filter.SpeedRate;

import io.reactivex.Completable;

public interface PlayerControl {
    Completable play();
    Completable pause();
    Completable resume();
    Completable stop();
    Completable stopImmediately();
    /**
     * The position is a Ratio, not a time value.
     */
    Completable seek(Ratio position);
    Completable next();
    Completable setSource(SpeedRate rate);
    Completable setOutput(PitchOffsetCent offset);
    Completable setLooping(boolean looping);
}
