/*
 * Declares lookup of a PianoDefault by integer id, with a nullable result.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.repository.piano

import jp.co.dalratix.smartpianistcore.protocols.data.state.piano.PianoDefault

interface PianoDefaultRepository {
    fun findDefaultById(id: Int): PianoDefault?
}
