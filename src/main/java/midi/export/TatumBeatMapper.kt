package midi.export

import com.dalratix.kotlinmusiccomponentlib.Beat
import com.dalratix.kotlinmusiccomponentlib.TatumRelatedInfo

/**
 * Meant for mapNotNull, so tatums without a beat are dropped rather than counted.
 */
internal object TatumBeatMapper : (TatumRelatedInfo) -> Beat? {
    override fun invoke(it: TatumRelatedInfo): Beat? {
        return it.beat
    }
}
