package jp.co.dalratix.smartpianistcore.protocols.data.state.utility

import jp.co.dalratix.smartpianistcore.protocols.data.state.system.StringEncoding

/**
 * The state of the utility settings.
 */
interface UtilityMenuState {
    /** The encoding of the strings sent to and received from the instrument. */
    val stringEncoding: StringEncoding
}
