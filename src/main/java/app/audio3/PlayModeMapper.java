/*
 * Converts between the three edit-preview session modes and their matching play modes, in both
 * directions. The audio-demo, user-audio and device-audio kinds each map one to one. toPlayback
 * and toEditPreview are aliases.
 */
package app.audio3;

import app.song.SessionMode;

public abstract class PlayModeMapper {
    public static final SessionMode editToPlay(SessionMode mode) {
        // A switch on an enum throws NullPointerException when mode is null, so null is not a
        // valid input.
        switch (mode) {
            case AudioDemoEditPreview:
                return SessionMode.AudioDemoPlay;
            case UserAudioEditPreview:
                return SessionMode.UserAudioPlay;
            case DeviceAudioEditPreview:
                return SessionMode.DeviceAudioPlay;
            // Any mode that is not an edit preview maps to null, including the play modes
            // themselves. For example, UserAudioEditPreview gives UserAudioPlay, but UserAudioPlay
            // gives null.
            default:
                return null;
        }
    }

    public static final SessionMode toPlayback(SessionMode mode) {
        return editToPlay(mode);
    }

    public static final SessionMode playToEdit(SessionMode mode) {
        switch (mode) {
            case AudioDemoPlay:
                return SessionMode.AudioDemoEditPreview;
            case UserAudioPlay:
                return SessionMode.UserAudioEditPreview;
            case DeviceAudioPlay:
                return SessionMode.DeviceAudioEditPreview;
            default:
                // Any mode that is not a play mode gives null. For example, DeviceAudioPlay gives
                // DeviceAudioEditPreview, but DeviceAudioEditPreview gives null.
                return null;
        }
    }

    public static final SessionMode toEditPreview(SessionMode mode) {
        return playToEdit(mode);
    }
}
