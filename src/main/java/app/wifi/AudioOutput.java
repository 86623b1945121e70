package app.wifi;

import ze.b_2;
import ze.q_2;

/**
 * startOutput has no default in Java; DefaultImpls supplies the dropOldData default.
 */
public interface AudioOutput {
    b_2 setAudioRenderable(Referenceable output);

    b_2 stopOutput();

    q_2 startOutput(boolean dropOldData);

    abstract class DefaultImpls {
        // Uses false for dropOldData when bit 0 of mask is set.
        public static q_2 startOutputWithDefaults(AudioOutput output, boolean dropOldData, int mask, Object marker) {
            // A non-null marker means a super call, which this bridge cannot serve.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startOutput");
            }
            return output.startOutput((mask & 1) != 0 ? false : dropOldData);
        }
    }
}
