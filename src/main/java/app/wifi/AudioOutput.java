/*
 * Controls an output node: set its renderable source, then start or stop output, where startOutput
 * emits a Completable. DefaultImpls gives the default-argument form of startOutput.
 */
package app.wifi;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface AudioOutput {
    Completable setAudioRenderable(Referenceable output);

    Completable stopOutput();

    Single<Completable> startOutput(boolean dropOldData);

    abstract class DefaultImpls {
        // Uses false for dropOldData when bit 0 of mask is set.
        public static Single startOutputWithDefaults(AudioOutput output, boolean dropOldData, int mask, Object marker) {
            // A non-null marker always leads to UnsupportedOperationException, before output is
            // touched.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startOutput");
            }
            // With mask 3 the call still becomes startOutput(false); with mask 2, bit 0 is clear
            // and dropOldData passes through unchanged.
            return output.startOutput((mask & 1) != 0 ? false : dropOldData);
        }
    }
}
