/*
 * Edits the chords of the analyzed song held in the app store. It sets a candidate or the edited
 * chord at a beat, changes the root, bass and type of the chord being edited, copies, pastes and
 * deletes chords over the selected beat range, undoes, and auditions chords. Each public override
 * wraps a companion builder in Completable.defer, so store state is read only on subscription, and
 * tags it with enhanceCompletable. Song changes go through store.dispatchUpdate, then the updated
 * ralreRixData is saved through analysisDataRepo. Commit, paste, delete and undo then restart
 * audio analysis, and set, paste and delete first keep the prior userChordEdits in
 * lastEditedChords.
 */
package app.chord.select

import app.store.AppStore
import app.store.dispatchUpdate
import app.audio3.FlagSetter
import app.audio3.StartStopControl
import app.wifi.ChordPlayer
import com.dalratix.kotlinmusiccomponentlib.ChordType
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinmusiccomponentlib.TatumRelatedInfoSequence
import com.dalratix.kotlinmusiccomponentlib.UniqueChord
import com.dalratix.kotlinmusiccomponentlib.UniqueNoteName
import com.dalratix.kotlinmusiccomponentlib.getFirstKey
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.LogicErrors
import app.di.InjectorHolder
import app.model3.AppMode
import app.navigation.ItemObservables
import io.reactivex.Completable
import app.repository.AnalysisDataRepo
import app.rx.enhanceCompletable
import app.ralrerix.UserChordEditType as ChordEditType
import app.ralrerix.UserChordEdit
import app.chord.select.TransportControl as SelectChordRangeUseCase

/**
 * Every collaborator defaults to the instance from InjectorHolder.injector, and each can be
 * replaced by passing a constructor argument.
 */
class EditChordUseCaseImpl(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val selectChordRangeUC: SelectChordRangeUseCase = InjectorHolder.injector.selectChordRangeUC(),
    private val analysisDataRepo: AnalysisDataRepo = InjectorHolder.injector.analysisDataRepo(),
    private val chordAudition: ChordPlayer = InjectorHolder.injector.chordAudition(),
    private val changeAppModeUC: ItemObservables = InjectorHolder.injector.changeAppModeUC(),
    private val analyzeAudioSS: StartStopControl = InjectorHolder.injector.analyzeAudioSS(),
    private val analysisQueueSS: FlagSetter = InjectorHolder.injector.analysisQueueSS(),
) : NoteSelector {

    /**
     * The defer matters inside andThen chains: runAnalysisUpdate reads ralreRixData only when
     * subscribed, after the preceding dispatchUpdate has applied its edits, so the saved data
     * includes them.
     */
    private fun updateAnalysisData(): Completable =
        Completable.defer { runAnalysisUpdate(this) }

    /**
     * Index selects a chord from song.chordList and applies it to the beat being edited; see
     * buildChangeChordAtIndex.
     */
    override fun setTick(index: Long): Completable =
        Completable.defer { buildChangeChordAtIndex(this, index) }
            .enhanceCompletable("EditChordUC.change index $index")

    /**
     * Runs buildDeleteChords over the selected beat range.
     */
    override fun nextNote(): Completable =
        Completable.defer { buildDeleteChords(this) }
            .enhanceCompletable("EditChordUC.delete")

    /**
     * Runs buildCopyChords, which fills copiedChords from the selected range.
     */
    override fun previousNote(): Completable =
        Completable.defer { buildCopyChords(this) }
            .enhanceCompletable("EditChordUC.copy")

    /**
     * Runs buildPasteChords, writing copiedChords from the start of the selected range.
     */
    override fun clearSelection(): Completable =
        Completable.defer { buildPasteChords(this) }
            .enhanceCompletable("EditChordUC.paste")

    /**
     * Sets the root of chordEdit, adjusted by elapsedTicks.
     */
    override fun addNote(noteName: UniqueNoteName): Completable =
        Completable.defer { buildChangeRoot(this, noteName) }
            .enhanceCompletable("EditChordUC.changeRoot root $noteName")

    /**
     * Plays chordEdit, transposed by elapsedTicks.
     */
    override fun removeLast(): Completable =
        Completable.defer { buildAuditionChord(this) }
            .enhanceCompletable("EditChordUC.toAuditionEditingChord")

    /**
     * Commits chordEdit at editBeat and returns to AppMode.SongMain.
     */
    override fun toggleSelection(): Completable =
        Completable.defer { buildSetEditChord(this) }
            .enhanceCompletable("EditChordUC.setEditChord")

    /**
     * Sets the bass note of chordEdit; a null noteName clears it.
     */
    override fun removeNote(noteName: UniqueNoteName?): Completable =
        Completable.defer { buildChangeOnBass(this, noteName) }
            .enhanceCompletable("EditChordUC.changeOnBass")

    /**
     * Sets the chord type of chordEdit.
     */
    override fun setChord(chordType: ChordType): Completable =
        Completable.defer { buildChangeType(this, chordType) }
            .enhanceCompletable("EditChordUC.changeType type $chordType")

    /**
     * Restores the user chord edits from chordEditMap.
     */
    override fun undo(): Completable =
        Completable.defer { buildUndo(this) }
            .enhanceCompletable("EditChordUC.undo")

    /**
     * Starts analyzeAudioSS and hands it, with false, to analysisQueueSS.applyFlag. An error from
     * start is resumed into a store update that records it, so the Completable completes and later
     * steps in an andThen chain still run.
     */
    private fun analyzeAudio(): Completable {
        return analysisQueueSS.applyFlag(
            analyzeAudioSS
                .start()
                .onErrorResumeNext { error ->
                    store.dispatchUpdate {
                        it.errors.add(error as CoreError)
                    }
                },
            false,
        )
    }

    private fun setChordAtBeat(
        chord: UniqueChord,
        beat: Long,
        analyzedStructure: MusicStructure,
    ): Completable {
        // Without analysis data there is nothing to edit, so the call completes without changing
        // the store.
        if (store.state.song.ralreRixData == null) {
            return Completable.complete()
        }
        // Beat must be the index of a beat in the sequence, because first throws when nothing
        // matches. For example, beat 3 takes the tatum of the entry whose beat index is 3.
        val tatum = analyzedStructure.tatumRelatedInfoSequence.first { it.beat?.index == beat }.tatum
        val map = listOf(UserChordEdit.create(tatum, ChordEditType.Replace(chord)))
        // The current userChordEdits are stored in lastEditedChords before applyChordEdits changes
        // them. The selection collapses to the single beat, and the data is then saved.
        return store.dispatchUpdate {
            it.song.lastEditedChords = it.song.ralreRixData!!.userChordEdits
            it.song.chordSelectedRange = beat..beat
            it.song.ralreRixData!!.applyChordEdits(map)
            it.song.editChord = chord
        }.andThen(updateAnalysisData())
    }

    private fun findPrecedingChord(
        tatum: Tatum,
        tatumRelatedInfoList: TatumRelatedInfoSequence,
    ): UniqueChord? {
        // Scans the whole sequence and keeps the last entry with a chord whose tatum index is
        // below the given one. For example, with chords at tatums 1 and 3, tatum 5 yields the
        // chord at 3. When no earlier chord exists, the result is null.
        return tatumRelatedInfoList.lastOrNull {
            it.tatum.index < tatum.index && it.chord != null
        }?.chord
    }

    companion object {
        /**
         * Completes without effect when chordList, editBeat or analyzedStructure is null. Index
         * must lie within chordList. The chord is saved at the beat before it is auditioned,
         * because playChord is chained after setChordAtBeat.
         */
        private fun buildChangeChordAtIndex(
            useCase: EditChordUseCaseImpl,
            index: Long,
        ): Completable {
            // コード候補リストから選んだコードを編集中の拍に設定し、試聴する
            val chordListForMeasure = useCase.store.state.song.chordList ?: return Completable.complete()
            val editedBeat = useCase.store.state.song.editBeat
            return if (editedBeat == null) {
                Completable.complete()
            } else {
                val musicStructure =
                    useCase.store.state.song.ralreRixData?.analyzedStructure ?: return Completable.complete()
                val chord = chordListForMeasure[index.toInt()]
                return useCase.setChordAtBeat(chord, editedBeat, musicStructure)
                    .andThen(useCase.chordAudition.playChord(chord.unUnique))
            }
        }

        private fun runAnalysisUpdate(
            useCase: EditChordUseCaseImpl,
        ): Completable {
            // A missing ralreRixData is reported as a logic error, not skipped, because callers
            // chain this after edits that expect data to exist.
            val analysisData = useCase.store.state.song.ralreRixData ?: return Completable.error(
                LogicErrors.createLogicError("audioAnalysisData が null です"),
            )
            // The whole analysis data object is written back under its songId.
            return useCase
                .analysisDataRepo
                .update(
                    analysisData.songId,
                    analysisData,
                )
        }

        private fun buildChangeType(
            useCase: EditChordUseCaseImpl,
            chordType: ChordType,
        ) = if (useCase.store.state.song.chordEdit == null) {
            Completable.complete()
        } else {
            useCase.store.dispatchUpdate {
                it.song.chordEdit!!.type = chordType
            }
        }

        private fun buildChangeOnBass(
            useCase: EditChordUseCaseImpl,
            noteName: UniqueNoteName?,
        ) = if (useCase.store.state.song.chordEdit == null) {
            Completable.complete()
        } else if (noteName == null) {
            useCase.store.dispatchUpdate {
                it.song.chordEdit!!.onBass = null
            }
        } else {
            // When elapsedTicks is nonzero, the note is shifted by its negative through adding and
            // respelled against the song's first key. With elapsedTicks 2, for example,
            // noteName.adding(-2) is stored. This path requires ralreRixData and analyzedStructure
            // to be non-null.
            val index = useCase.store.state.elapsedTicks
            if (index == 0L) {
                useCase.store.dispatchUpdate {
                    it.song.chordEdit!!.onBass = noteName
                }
            } else {
                val temp = noteName.noteName.adding(-index).toUnique(
                    useCase.store.state.song.ralreRixData!!.analyzedStructure!!.getFirstKey(),
                )
                useCase.store.dispatchUpdate {
                    it.song.chordEdit!!.onBass = temp
                }
            }
        }

        /**
         * Follows the same elapsedTicks adjustment as buildChangeOnBass, but for the root, and a
         * root is always given.
         */
        private fun buildChangeRoot(
            useCase: EditChordUseCaseImpl,
            root: UniqueNoteName,
        ) = if (useCase.store.state.song.chordEdit == null) {
            Completable.complete()
        } else {
            val index = useCase.store.state.elapsedTicks
            if (index == 0L) {
                useCase.store.dispatchUpdate {
                    it.song.chordEdit!!.root = root
                }
            } else {
                val temp = root.noteName.adding(-index).toUnique(
                    useCase.store.state.song.ralreRixData!!.analyzedStructure!!.getFirstKey(),
                )
                useCase.store.dispatchUpdate {
                    it.song.chordEdit!!.root = temp
                }
            }
        }

        private fun buildSetEditChord(
            useCase: EditChordUseCaseImpl,
        ): Completable {
            // 編集中のコードを確定し、ソングメイン画面に戻る
            val chord = useCase.store.state.song.chordEdit ?: return Completable.complete()
            val editedBeat = useCase.store.state.song.editBeat
            return if (editedBeat == null) {
                Completable.complete()
            } else {
                val musicStructure =
                    useCase.store.state.song.ralreRixData?.analyzedStructure ?: return Completable.complete()
                // If the edited chord equals originalChord, the mode changes to SongMain without
                // saving or restarting analysis. Otherwise the chord is set and saved, analysis
                // restarts, and only then does the mode change.
                return if (chord == useCase.store.state.song.originalChord) {
                    useCase.changeAppModeUC.change(
                        AppMode.SongMain,
                    )
                } else {
                    useCase.setChordAtBeat(chord, editedBeat, musicStructure)
                        .andThen(
                            useCase.analyzeAudio(),
                        ).andThen(
                            useCase.changeAppModeUC.change(
                                AppMode.SongMain,
                            ),
                        )
                }
            }
        }

        private fun buildAuditionChord(
            useCase: EditChordUseCaseImpl,
        ): Completable {
            // 編集中のコードを移調して試聴する
            val chordEdit = useCase.store.state.song.chordEdit ?: return Completable.complete()
            // Transposes by elapsedTicks using the song's first key, so ralreRixData and
            // analyzedStructure must be non-null whenever chordEdit is set.
            return useCase.chordAudition.playChord(
                ChordTransposer.transpose(
                    chordEdit,
                    useCase.store.state.elapsedTicks,
                    useCase.store.state.song.ralreRixData!!.analyzedStructure!!.getFirstKey(),
                ).unUnique,
            )
        }

        private fun buildUndo(
            useCase: EditChordUseCaseImpl,
        ) = if (useCase.store.state.song.ralreRixData == null) {
            Completable.complete()
        } else {
            // Runs only when both ralreRixData and chordEditMap exist. The selection ends first,
            // then the user edits are replaced with chordEditMap and lastEditedChords is cleared.
            // The data is saved, and analysis restarts.
            useCase.store.state.song.chordEditMap?.let { currentUserChordEdits ->
                useCase.selectChordRangeUC.endSelection().andThen(
                    useCase.store.dispatchUpdate {
                        it.song.ralreRixData!!.replaceUserChordEdits(currentUserChordEdits)
                        it.song.lastEditedChords = null
                        it.song.songPosition = it.song.songPosition
                    },
                ).andThen(
                    useCase.updateAnalysisData(),
                ).andThen(
                    useCase.analyzeAudio(),
                )
            } ?: Completable.complete()
        }

        private fun buildPasteChords(
            useCase: EditChordUseCaseImpl,
        ): Completable {
            val musicStructure = useCase.store.state.song.ralreRixData?.analyzedStructure ?: return Completable.complete()
            val selectedRange = useCase.store.state.song.chordSelectedRange ?: return Completable.complete()
            val copiedChords = useCase.store.state.song.copiedChords
            // A null or empty clipboard completes without changing the selection or the song.
            return copiedChords?.let { chords ->
                if (chords.isEmpty()) {
                    return Completable.complete()
                }
                // Takes the first chords.size beats at or after the range start, ignoring the
                // range end. For example, with range 4..6 and copied [C, null, F], beats 4, 5 and
                // 6 get Replace(C), NoChange and Replace(F). Near the song end, fewer beats than
                // chords may remain, which shortens map.
                val map = musicStructure
                    .tatumRelatedInfoSequence
                    .filter { it.beat != null }
                    .filter { it.beat!!.index >= selectedRange.start }
                    .take(chords.size)
                    .map { it.tatum }
                    .mapIndexed { index, tatum ->
                        chords[index]?.let { chord ->
                            UserChordEdit.create(tatum, ChordEditType.Replace(chord))
                        } ?: UserChordEdit.create(tatum, ChordEditType.NoChange)
                    }
                    .toList()
                // The order is end the current selection, apply the edits, select up to the last
                // pasted beat, save, and restart analysis. The new range spans map.size beats from
                // the start, so two pasted beats from 4 give 4..5.
                return useCase.selectChordRangeUC.endSelection().andThen(
                    useCase.store.dispatchUpdate {
                        // 先にコピーを登録しておく
                        it.song.lastEditedChords = it.song.ralreRixData!!.userChordEdits
                        it.song.chordSelectedRange = selectedRange.start..selectedRange.start + (map.size - 1)
                        it.song.ralreRixData!!.applyChordEdits(map)
                    },
                ).andThen(
                    useCase.selectChordRangeUC.selectTo(
                        selectedRange.start + map.size - 1,
                    ),
                ).andThen(
                    useCase.updateAnalysisData(),
                ).andThen(
                    useCase.analyzeAudio(),
                )
            } ?: Completable.complete()
        }

        private fun buildDeleteChords(
            useCase: EditChordUseCaseImpl,
        ): Completable {
            val musicStructure = useCase.store.state.song.ralreRixData?.analyzedStructure ?: return Completable.complete()
            val selectedRange = useCase.store.state.song.chordSelectedRange ?: return Completable.complete()
            // Builds one edit per beat in the selected range. Beat 0 gets an explicit chord with
            // root G, type noChord and no bass, while every other beat gets NoChange. For example,
            // range 0..2 yields Replace on beat 0 and NoChange on beats 1 and 2.
            val map = musicStructure
                .tatumRelatedInfoSequence
                .filter { it.beat != null }
                .filter {
                    it.beat!!.index in selectedRange
                }
                .map {
                    if (it.beat!!.index == 0L) {
                        UserChordEdit.create(
                            it.tatum,
                            ChordEditType.Replace (
                                UniqueChord(
                                    UniqueNoteName.G,
                                    ChordType.noChord,
                                    null,
                                ),
                            ),
                        )
                    } else {
                        UserChordEdit.create(it.tatum, ChordEditType.NoChange)
                    }
                }
                .toList()
            // Ends the selection, records the prior edits in lastEditedChords and applies the map,
            // then saves and restarts analysis.
            return useCase.selectChordRangeUC.endSelection()
                .andThen(
                    useCase.store.dispatchUpdate {
                        // Set the copy to the current state.
                        it.song.lastEditedChords = it.song.ralreRixData!!.userChordEdits
                        it.song.chordSelectedRange = it.song.chordSelectedRange
                        // Delete the chords in the selection
                        it.song.ralreRixData!!.applyChordEdits(map)
                    },
                ).andThen(
                    useCase.updateAnalysisData(),
                ).andThen(
                    useCase.analyzeAudio(),
                )
        }

        private fun buildCopyChords(
            useCase: EditChordUseCaseImpl,
        ): Completable {
            val musicStructure = useCase.store.state.song.ralreRixData?.analyzedStructure ?: return Completable.complete()
            val selectedRange = useCase.store.state.song.chordSelectedRange ?: return Completable.complete()
            // Holds one entry per beat in the range, in sequence order. A null entry stays null
            // except at the first beat, and buildPasteChords turns each null into NoChange.
            val chords: MutableList<UniqueChord?> = musicStructure
                .tatumRelatedInfoSequence
                .filter { it.beat != null }
                .filter {
                    it.beat!!.index in selectedRange
                }
                .map {
                    // Filling the first beat means a later paste begins with the chord already
                    // sounding at the range start. For example, if beat 4 is empty and C is the
                    // last earlier chord, the list begins with C.
                    if (it.beat!!.index == selectedRange.start && it.chord == null) {
                        // 範囲先頭の拍にコードが無い場合は、それより前の直近のコードを採用する
                        useCase.findPrecedingChord(
                            it.tatum,
                            musicStructure.tatumRelatedInfoSequence,
                        )
                    } else {
                        it.chord
                    }
                }
                .toMutableList()
            // Copying changes no song data, so the clipboard is only stored after ending the
            // selection, with no save or analysis.
            return useCase
                .selectChordRangeUC
                .endSelection()
                .andThen(useCase.store.dispatchUpdate {
                    it.song.copiedChords = chords
                })
        }
    }
}
