package midi.export

import com.dalratix.kotlinmidiparserlib.smf.metaevents.PlainSequencerSpecific

// The score SMF's events: it writes no sequencer-specific meta event of its own (its chord, section
// and style marks are SysEx and unknown meta events), so its events take the plain one, which
// keeps any such event's bytes as they are
typealias PositionalTrackEvent = com.dalratix.kotlinmidiparserlib.smf.PositionalTrackEvent<PlainSequencerSpecific>
typealias SMFData = com.dalratix.kotlinmidiparserlib.smf.SMFData<PlainSequencerSpecific>

// The arranged notes the SMF is written from are the note events the arrangement gives
typealias ArrangedNote = app.ralrerix.NoteEvent
