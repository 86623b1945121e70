package jp.co.dalratix.smartpianist.parametercontroller

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

// The part-to-parameter lookups that the part on/off sending uses.

/** The ordinal of the pid that selects the part's voice on this instrument type. */
internal fun partToIndex(part: Part, instType: InstrumentType): Int = MediaSessionCompat.w3(part, instType)

/** The pid of an ordinal. */
internal fun indexToPid(index: Int): Pid = MediaSessionCompat.G5(index)

/** The part's on/off pid. */
internal fun partToPid(part: Part): Pid = MediaSessionCompat.K1(part)
