package app.ralrerix

import com.dalratix.kotlinmusiccomponentlib.AudioFeature
import com.dalratix.kotlinmusiccomponentlib.Chord
import com.dalratix.kotlinmusiccomponentlib.Tatum

/** One tatum of an analysed song as the chord and key corrector takes it: its audio feature and its chord, if any. */
data class ChordCorrectorInputElement(val tatum: Tatum, val feature: AudioFeature, val chord: Chord?)
