/*
 * Sets up a 44.1 kHz stereo float AudioTrack and keeps it fed from a position timer. Each time
 * half a buffer of frames has played, the track's listener asks the registered callback to fill
 * sampleBuffer and then writes that buffer with a blocking call. The callback field can be set or
 * cleared at any time, and while it is null the listener writes nothing.
 */
package jp.co.dalratix.smartpianist.scorecreator.chord.chordpreview.androidspecific;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

public class LocalAudioIO {
    public interface OutputNotificationCallback {
        void onBufferReady(float[] buffer, int numFrames);
    }

    public final AudioTrack audioTrack;
    /**
     * Interleaved stereo samples, two floats per frame, so it holds bufferSizeInFrames * 2 values
     * that the callback fills in place.
     */
    public final float[]    sampleBuffer;

    public final int bufferSizeInFrames;

    public OutputNotificationCallback callback = null;

    public LocalAudioIO()
    {
        // The track asks for twice the platform minimum in bytes, and the frame count it actually
        // grants is read back below.
        int minBufferSize = AudioTrack.getMinBufferSize(44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_FLOAT);
        audioTrack = new AudioTrack.Builder()
                        .setAudioAttributes(new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .build())
                        .setAudioFormat(new AudioFormat.Builder()
                                .setEncoding(AudioFormat.ENCODING_PCM_FLOAT)
                                .setSampleRate(44100)
                                .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO)
                                .build())
                        .setBufferSizeInBytes(minBufferSize * 2)
                        .build();
        bufferSizeInFrames = audioTrack.getBufferSizeInFrames();
        sampleBuffer       = new float[bufferSizeInFrames * 2];

        // Example: if the track grants 2048 frames, the listener fires after every 1024 frames
        // played.
        audioTrack.setPositionNotificationPeriod(bufferSizeInFrames / 2);
        audioTrack.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {

            public void onPeriodicNotification(AudioTrack track)
            {
                // Read once so the null test and the call use the same reference even if another
                // thread clears the field in between.
                OutputNotificationCallback currentCallback = callback;
                if (currentCallback != null) {
                    currentCallback.onBufferReady(sampleBuffer, bufferSizeInFrames);
                    // WRITE_BLOCKING holds this listener thread until all samples are queued,
                    // which paces how often the callback runs.
                    track.write(sampleBuffer, 0, sampleBuffer.length, AudioTrack.WRITE_BLOCKING);
                }
            }

            public void onMarkerReached(AudioTrack track) {}
            });
        float[] silence = new float[bufferSizeInFrames];
        for (int i = 0; i < bufferSizeInFrames; ++i) silence[i] = 0.0f;
        // Primes the track with three blocking writes of zero samples before any callback data is
        // written.
        for (int i = 0; i < 3; ++i) {
            audioTrack.write(silence, 0, silence.length, AudioTrack.WRITE_BLOCKING);
        }
    }
}
