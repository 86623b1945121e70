/*
 * Converts scale-tune base notes between the registration model's ScaleTuneBaseValue and the
 * settings' NoteName2. Each of the twelve named notes is paired with the case of the same name.
 */
package app.registration

import app.model3.ScaleTuneBaseValue
import app.settings7.NoteName2

/**
 * This is called on the companion, as NoteName2.toNoteEnum(value). An UnrecognizedNote value has
 * no NoteName2 counterpart, so it throws AssertionError rather than picking a default.
 */
fun NoteName2.Companion.toNoteEnum(value: ScaleTuneBaseValue): NoteName2 = when (value) {
  ScaleTuneBaseValue.NoteC -> NoteName2.NoteC
  ScaleTuneBaseValue.NoteCSharp -> NoteName2.NoteCSharp
  ScaleTuneBaseValue.NoteD -> NoteName2.NoteD
  ScaleTuneBaseValue.NoteEFlat -> NoteName2.NoteEFlat
  ScaleTuneBaseValue.NoteE -> NoteName2.NoteE
  ScaleTuneBaseValue.NoteF -> NoteName2.NoteF
  ScaleTuneBaseValue.NoteFSharp -> NoteName2.NoteFSharp
  ScaleTuneBaseValue.NoteG -> NoteName2.NoteG
  ScaleTuneBaseValue.NoteAFlat -> NoteName2.NoteAFlat
  ScaleTuneBaseValue.NoteA -> NoteName2.NoteA
  ScaleTuneBaseValue.NoteBFlat -> NoteName2.NoteBFlat
  ScaleTuneBaseValue.NoteB -> NoteName2.NoteB
  is ScaleTuneBaseValue.UnrecognizedNote -> throw AssertionError()
}

/**
 * This when is an expression with no else branch, so it must cover every NoteName2 case. For
 * example, NoteEFlat maps to NoteEFlat, and toNoteEnum turns it back into NoteEFlat.
 */
fun NoteName2.toVoiceNote(): ScaleTuneBaseValue = when (this) {
  NoteName2.NoteC -> ScaleTuneBaseValue.NoteC
  NoteName2.NoteCSharp -> ScaleTuneBaseValue.NoteCSharp
  NoteName2.NoteD -> ScaleTuneBaseValue.NoteD
  NoteName2.NoteEFlat -> ScaleTuneBaseValue.NoteEFlat
  NoteName2.NoteE -> ScaleTuneBaseValue.NoteE
  NoteName2.NoteF -> ScaleTuneBaseValue.NoteF
  NoteName2.NoteFSharp -> ScaleTuneBaseValue.NoteFSharp
  NoteName2.NoteG -> ScaleTuneBaseValue.NoteG
  NoteName2.NoteAFlat -> ScaleTuneBaseValue.NoteAFlat
  NoteName2.NoteA -> ScaleTuneBaseValue.NoteA
  NoteName2.NoteBFlat -> ScaleTuneBaseValue.NoteBFlat
  NoteName2.NoteB -> ScaleTuneBaseValue.NoteB
}
