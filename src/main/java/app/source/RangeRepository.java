/*
 * Declares lookups by bounds: a VoiceSet for min and max, a CnpVoice for min, a VoiceSet for max.
 */
package app.source;

import app.entity2.CnpVoice;
import app.entity2.VoiceSet;
import io.reactivex.Single;

public interface RangeRepository {
    Single<VoiceSet> getRange(long min, long max);

    Single<CnpVoice> getFrom(long min);

    Single<VoiceSet> getTo(long max);
}
