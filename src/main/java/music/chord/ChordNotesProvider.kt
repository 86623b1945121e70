package music.chord

import com.dalratix.kotlinmusiccomponentlib.Chord
import com.dalratix.kotlinmusiccomponentlib.Note
import com.dalratix.kotlinmusiccomponentlib.Octave

class ChordNotesProvider : ChordNotesSource {
    override fun listNotes(chord: Chord): List<Note> {
        // コードを構成する音名を得る
        // オンコードを含む場合は onBass が null ではない
        // ベース音を追加する場合は listOf(onBass, root, tones)
        //                追加しない場合は   listOf(root, tones) とする

        val chordAvailableNotes = chord.getConsistingNoteNames()
        // An empty chord yields no notes at all, even when an on-bass is set.
        if (chordAvailableNotes.normalNotes.isEmpty()) return emptyList()

        val onBassLower = if (chordAvailableNotes.onBass == null) {
            emptyList()
        } else {
            // The on-bass goes in Plus3, one octave below the root's Plus4, so it sounds lowest.
            listOf(Note(Octave.Plus3, chordAvailableNotes.onBass!!))
        }

        // 起点となる最低音 root
        val root = Note(Octave.Plus4, chordAvailableNotes.normalNotes.first())

        // コードトーン tones を root より高い音として取得
        val noteInChord = chordAvailableNotes.normalNotes.drop(1).map { root.nearestHigher(it) }

        // Order is on-bass (if any), root, then the remaining names, each mapped through
        // root.nearestHigher.
        return onBassLower + listOf(root) + noteInChord
    }
}
