package jp.co.dalratix.smartpianist.model.managers.manageparameters

import jp.co.dalratix.smartpianistcore.InstrumentType

/** The instrument the app works with now, as the database manager knows it. */
class CurrentInstrument {
    val type: InstrumentType
        get() = dbManagerProvider.getCurrentInstType()

    val instrumentType: InstrumentType
        get() = type
}

val currentInstrument = CurrentInstrument()
