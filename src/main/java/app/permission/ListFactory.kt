package app.permission

import app.model3.InstrumentType
import app.settings7.Region

/** The minor categories [N] offered under a major category [M] for a region and a model. */
interface ListFactory<M, N> {
    fun create(major: M, region: Region, instType: InstrumentType): List<N>
}
