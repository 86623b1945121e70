/*
 * Splits a TransportState or TransportState2 value into a playback state and a record state. Each
 * to* overload only delegates to the matching map* method. The two source enums differ in how they
 * fill the side that does not apply. For TransportState, recording states have no playback state
 * and playback states have no record state, and both give null. For TransportState2, every listed
 * case gives a non-null value, with Stopped filling the side that does not apply.
 */
package app.usecase3;

import kotlin.NoWhenBranchMatchedException;

import app.settings7.TransportState;
import app.settings7.TransportState2;
import app.song.PlaybackState2;
import app.song.RecordState;

public abstract class TransportStateKt {
    public static final PlaybackState2 toPlaybackState(TransportState src) {
        return mapPlayState(src);
    }

    public static final PlaybackState2 toPlaybackState(TransportState2 src) {
        return mapPlayState(src);
    }

    public static final RecordState toRecordState(TransportState src) {
        return mapRecState(src);
    }

    public static final RecordState toRecordState(TransportState2 src) {
        return mapRecState(src);
    }

    /**
     * Recording states have no playback state and map to null.
     */
    public static final PlaybackState2 mapPlayState(TransportState src) {
        PlaybackState2 result;
        // A null src fails at the switch with NullPointerException, as it does in every map*
        // method.
        switch (src) {
            case Pause:
                result = PlaybackState2.Paused;
                break;
            case Stop:
                result = PlaybackState2.Stopped;
                break;
            case Play:
                result = PlaybackState2.Playing;
                break;
            // For example, Rec gives null here but Stopped in the TransportState2 overload, so
            // callers of this one must handle null.
            case Rec:
            case RecPause:
            case RecStandby:
            case RecStandby_NewSong:
                result = null;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }

    public static final PlaybackState2 mapPlayState(TransportState2 src) {
        PlaybackState2 result;
        switch (src) {
            case Pause:
                result = PlaybackState2.Paused;
                break;
            case Stop:
                result = PlaybackState2.Stopped;
                break;
            case Play:
                result = PlaybackState2.Playing;
                break;
            // Recording states report Stopped playback rather than null, so this overload never
            // returns null for its listed cases.
            case Rec:
            case RecPause:
            case RecStandby:
                result = PlaybackState2.Stopped;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }

    /**
     * Playback states have no record state and map to null.
     */
    public static final RecordState mapRecState(TransportState src) {
        RecordState result;
        switch (src) {
            case Pause:
            case Stop:
            case Play:
                result = null;
                break;
            // Standby, new-song standby and a paused recording all count as stopped, and only Rec
            // counts as recording.
            case RecStandby:
            case RecStandby_NewSong:
            case RecPause:
                result = RecordState.Stopped;
                break;
            case Rec:
                result = RecordState.Recording;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }

    public static final RecordState mapRecState(TransportState2 src) {
        RecordState result;
        switch (src) {
            // Playback states, RecPause and RecStandby all give Stopped, and only Rec gives
            // Recording, so the result is never null.
            case Pause:
            case Stop:
            case Play:
            case RecPause:
            case RecStandby:
                result = RecordState.Stopped;
                break;
            case Rec:
                result = RecordState.Recording;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }
}
