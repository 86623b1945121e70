package midi.export

import com.dalratix.kotlinmidiparserlib.smf.metaevents.KeySignature
import com.dalratix.kotlinmusiccomponentlib.KeyType

/**
 * The when is exhaustive, so a new KeyType must be mapped here.
 */
internal fun KeySignature.Mode.Companion.toSmfMode(keyType: KeyType): KeySignature.Mode = when (keyType) {
    KeyType.Major -> KeySignature.Mode.Major
    KeyType.Minor -> KeySignature.Mode.Minor
}

/**
 * The same mapping for callers that hand the companion in as an argument.
 */
internal object KeyModeMapper {
    fun toSmfMode(mode: KeySignature.Mode.Companion, keyType: KeyType): KeySignature.Mode = mode.toSmfMode(keyType)
}
