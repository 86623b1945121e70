/*
 * Holds one snapshot of the chord editing state: the session mode, the beat of the chord edit
 * bubble, the copy buffer and the recent edits. It also holds the beat being edited with its
 * chord, section and suggestions, plus language, transpose, key and music structure.
 */
package app.presenter

import app.action2.SPMusicalPosition
import app.ralrerix.UserChordEditType
import app.song.SessionMode
import app.state.Language
import com.dalratix.kotlinmusiccomponentlib.Key
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.SectionType
import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinmusiccomponentlib.UniqueChord

/**
 * As a data class it gets equals and hashCode over all fifteen fields, so a change in any single
 * field makes two snapshots unequal. copiedChords can be null as a whole and can also hold null
 * entries.
 */
data class StateForEditChord(
        val songMode: SessionMode,
        val chordSelectedRangeIsEditing: Boolean,
        val beatIndexOfChordEditBubble: Long?,
        val beatPositionOfChordEditBubble: SPMusicalPosition?,
        val copiedChords: List<UniqueChord?>?,
        val lastEditedChords: Map<Tatum, UserChordEditType>?,
        val selectedBeatIsEditing: Boolean,
        val indexOfEditingBeat: Long?,
        val recommendedChords: List<UniqueChord>?,
        val chordOfEditingBeat: UniqueChord?,
        val sectionOfEditingBeat: SectionType?,
        val language: Language,
        val transpose: Long,
        val key: Key?,
        val musicStructure: MusicStructure?)
