package jp.co.dalratix.smartpianistcore.spec

import jp.co.dalratix.smartpianistcore.IdentityReplyVersion
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.SPCModeVersion

/**
 * Builds the AbilitySpec for one instrument from its identity reply and SPC mode versions.
 */
interface SpecMaker {
    fun createSpec(
            instrument: InstrumentType,
            identityVersion: IdentityReplyVersion,
            spcModeVersion: SPCModeVersion
    ): AbilitySpec

    /** The spec of a model before its versions are known (unknown identity reply, newest SPC mode). */
    fun make(instrument: InstrumentType): AbilitySpec =
        createSpec(instrument, IdentityReplyVersion.unknown, SPCModeVersion.MAX)
}
