/*
 * Looks up stored piano voice defaults in the default Realm by id and copies them into a
 * PianoDefault value.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.repository

import io.realm.Realm

import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPPianoVoiceDefaults
import jp.co.dalratix.smartpianistcore.protocols.data.repository.piano.PianoDefaultRepository
import jp.co.dalratix.smartpianistcore.protocols.data.state.piano.PianoDefault

class PianoDefaultRepositoryImpl(): PianoDefaultRepository {
    /**
     * @param id Piano id
     * @return PianoDefault found in the Realm db with provided id
     */
    override fun findDefaultById(id: Int): PianoDefault? {
        // use closes the Realm on every exit, including the early null return, so only the copied
        // values leave the block.
        Realm.getDefaultInstance().use { realm ->
            val cnpDefaults = realm.where(CNPPianoVoiceDefaults::class.java)
                    .equalTo("id", id).findFirst() ?: return null
            val defaults = PianoDefault()
            // Only reverb depth is copied; other PianoDefault fields keep their constructor
            // values.
            defaults.reverbDepth = cnpDefaults.revDepth
            return defaults
        }
    }
}
