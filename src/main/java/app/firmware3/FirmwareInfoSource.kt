/*
 * Fetches a FirmwareUpdateInfo for an instrument type in a given language.
 */
package app.firmware3

import app.entity.FirmwareUpdateInfo
import app.model3.InstrumentType
import app.state.Language
import io.reactivex.Single

interface FirmwareInfoSource {
    fun fetchFirmwareSet(instrument: InstrumentType, language: Language ): Single<FirmwareUpdateInfo>
}
