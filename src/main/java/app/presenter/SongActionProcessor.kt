/*
 * Routes user actions to use cases. Callers push SPAction values through currentState, and each
 * pipeline built in init picks out one ActionType, pulls out its payload and passes the use case
 * call to process. The payload is a SongRef parsed from the string value, a Long, a Boolean or the
 * raw string. Most pipelines use concatMap, so actions of one type run one after another in
 * arrival order; the text pipelines use flatMap, and the two category pipelines are debounced
 * first. The private extensions at the end map the names used in init onto the use cases' own
 * methods.
 */
package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.audio.SongRef
import app.autofire.StateSource
import app.autofire.mapToObservable
import app.autofire.process
import app.bralano.ChangeBralaNoCategoryUseCase
import app.playback.ChangeSongMinorCategoryUseCase as ChangePresetMIDISongMinorCategoryUseCase
import app.songgroup.SongGroup
import app.usecase3.SelectTrackControl as ChangeSongFavoriteUseCase
import app.usecase3.ChangeSongGroupWithChangeAppModeUseCase
import app.usecase3.QueryControl as ChangeSongListInSearchInputTextUseCase
import app.usecase3.FileManager as ChangeUserSongEditUseCase
import app.usecase3.VisibilityControl as EndSearchSongUseCase
import app.usecase3.Refreshable as ExportUserSongUseCase
import app.usecase3.StartControl as ImportUserSongUseCase
import app.usecase3.SelectSongUseCase
import java.util.concurrent.TimeUnit
import io.reactivex.rxkotlin.addTo

/**
 * The use cases are not stored as properties; only the lambdas in init capture them. All
 * subscriptions are made during construction, so any action pushed after the constructor returns
 * reaches every matching pipeline.
 */
class SongActionProcessor(
    changeSongGroupWithChangeAppModeUC: ChangeSongGroupWithChangeAppModeUseCase ,
    changePresetMIDISongMinorCategoryUC : ChangePresetMIDISongMinorCategoryUseCase ,
    changeBralaNoCategoryUC : ChangeBralaNoCategoryUseCase ,
    changeSongListInSearchInputTextUC : ChangeSongListInSearchInputTextUseCase ,
    endSearchSongUC: EndSearchSongUseCase ,
    selectSongUC: SelectSongUseCase ,
    changeSongFavoriteUC: ChangeSongFavoriteUseCase ,
    changeUserSongEditUC : ChangeUserSongEditUseCase ,
    importUserSongUC : ImportUserSongUseCase ,
            exportUserSongUC : ExportUserSongUseCase
) : StateSource {

    /**
     * Single entry point for all actions. The Observable contract requires onNext calls to be
     * serialized, so callers on several threads must not push actions at the same time.
     */
    val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()

    /**
     * Collects every subscription made in init; disposing it stops all pipelines at once.
     */
    val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Parses the string payload into a SongRef for the select-and-exit-search pipeline. A null
     * value or stringValue throws NullPointerException inside map, which ends that one pipeline
     * with an error while the other pipelines keep receiving actions.
     */
    object SearchKeyMapper : io.reactivex.functions.Function<SPAction, SongRef> {
        override fun apply(it: SPAction): SongRef {
            return SongRef.parse(it.value !!.stringValue !!)
        }
    }
    /**
     * Reads the Long payload for the preset MIDI group pipeline, with the same null rule as the
     * string mappers; ActionLongValueMapper and ActionLongMapper do the same for the two category
     * pipelines.
     */
    object ActionLongIdMapper : io.reactivex.functions.Function<SPAction, Long> {
        override fun apply(it: SPAction): Long {
            return it.value !!.intValue !!
        }
    }
    /**
     * Each filter object passes only actions of a single ActionType, so an ActionType with no
     * filter here is ignored by this processor.
     */
    object SelectSongFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SelectSong
        }
    }
    object SelectSongAndExitSearchFilter :
        io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SelectSongAndExitSongSelectSearch
        }
    }
    object SelectSongAndMoveToMainFilter :
        io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SelectSongAndMoveToSongMain
        }
    }
    object SetSongGroupPresetMidiFilter :
        io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetSongGroupPresetMidi
        }
    }
    object SetSongGroupPdfFilter :
        io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetSongGroupPdf
        }
    }
    object SetSongGroupUserFilter :
        io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetSongGroupUser
        }
    }
    object SetSongGroupDeviceAudioFilter :
        io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetSongGroupDeviceAudio
        }
    }
    object SetSongGroupDemoAudioFilter :
        io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetSongGroupDemoAudio
        }
    }
    object SetSongGroupFavoriteFilter :
        io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetSongGroupFavorite
        }
    }
    object SetPresetMidiMinorCategoryFilter :
        io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetSongPresetMidiMinorCategory
        }
    }
    object ActionLongValueMapper : io.reactivex.functions.Function<SPAction, Long> {
        override fun apply(it: SPAction): Long {
            return it.value !!.intValue !!
        }
    }
    object SetPdfCategoryFilter :
        io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetSongPdfCategory
        }
    }
    object ActionLongMapper : io.reactivex.functions.Function<SPAction, Long> {
        override fun apply(it: SPAction): Long {
            return it.value !!.intValue !!
        }
    }
    object ToggleFavoriteFilter :
        io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ToggleSongIsFavorite
        }
    }
    object SearchInputTextFilter :
        io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ActionTypeSongSelectSearchInputText
        }
    }
    /**
     * Same parsing and null rule as SearchKeyMapper; used by the favourite toggle pipeline.
     */
    object SearchKeyMapper2 : io.reactivex.functions.Function<SPAction, SongRef> {
        override fun apply(it: SPAction): SongRef {
            return SongRef.parse(it.value !!.stringValue !!)
        }
    }
    object CloseSearchFilter :
        io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.CloseSongSelectSearch
        }
    }
    /**
     * True only when the payload is exactly 1, so 0, 2 or -1 all give false; a null payload throws
     * as in the other mappers. Used by the close-search pipeline, not by the favourite toggle.
     */
    object FavoriteToggleMapper : io.reactivex.functions.Function<SPAction, Boolean> {
        override fun apply(it: SPAction): Boolean {
            return it.value !!.intValue !! == 1L
        }
    }
    /**
     * Same parsing as SearchKeyMapper; used by plain song selection.
     */
    object SearchKeyMapper3 : io.reactivex.functions.Function<SPAction, SongRef> {
        override fun apply(it: SPAction): SongRef {
            return SongRef.parse(it.value !!.stringValue !!)
        }
    }
    /**
     * Same parsing as SearchKeyMapper; used by select-and-move-to-main.
     */
    object SearchKeyMapper4 : io.reactivex.functions.Function<SPAction, SongRef> {
        override fun apply(it: SPAction): SongRef {
            return SongRef.parse(it.value !!.stringValue !!)
        }
    }
    object ToggleUserSongEditModeFilter :
        io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ToggleUserSongEditMode
        }
    }
    object ImportUserSongFilter :
        io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SelectImportUserSong
        }
    }
    object ExportUserSongFilter :
        io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ExportUserSong
        }
    }
    object ShowUserSongEditInputFilter :
        io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ActionTypeShowUserSongEditInput
        }
    }
    object SetUserSongEditInputTextFilter :
        io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ActionTypeSetUserSongEditInputText
        }
    }
    object SetUserSongEditTitleFilter :
        io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ActionTypeSetUserSongEditTitle
        }
    }
    object SetUserSongEditTitleOverwriteFilter :
        io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ActionTypeSetUserSongEditTitleOverwrite
        }
    }
    object ToggleUserSongEditSongSelectFilter :
        io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ToggleUserSongEditSongSelect
        }
    }
    object DeleteUserSongFilter :
        io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.DeleteUserSong
        }
    }

    init {

        // Plain selection goes through mapToObservable instead of concatMap, so how overlapping
        // selections are ordered depends on that helper.
        actionSubject.filter(SelectSongFilter ).map (
            SearchKeyMapper3
        ).mapToObservable {
            process(selectSongUC.select(it)).toObservable<Any>()
        }.subscribe().addTo(disposables)

        // Parses the song like the other select actions but calls remove on the selection use
        // case, while select-and-exit-search calls add and plain select calls move.
        actionSubject.filter(SelectSongAndMoveToMainFilter ).map (
            SearchKeyMapper4
        ).concatMap {
            process(selectSongUC.remove(it)).toObservable<Any>()
        }.subscribe().addTo(disposables)

        // The preset MIDI group is chosen by its Long index, which changeToPresetMIDI passes to
        // seekTo; the other group actions carry no payload and pass a fixed SongGroup.
        actionSubject.filter(SetSongGroupPresetMidiFilter ).map (
            ActionLongIdMapper
        ).concatMap {
            process(changeSongGroupWithChangeAppModeUC.changeToPresetMIDI(it)).toObservable<Any>()
        }.subscribe().addTo(disposables)

        actionSubject.filter(SetSongGroupPdfFilter ).concatMap {
            process(changeSongGroupWithChangeAppModeUC.changeSongGroup(SongGroup.Pdf)).toObservable<Any>()
        }.subscribe().addTo(disposables)

        actionSubject.filter(SetSongGroupFavoriteFilter ).concatMap {
            process(changeSongGroupWithChangeAppModeUC.changeSongGroup(SongGroup.Favorite)).toObservable<Any>()
        }.subscribe().addTo(disposables)

        actionSubject.filter(SetSongGroupDemoAudioFilter ).concatMap {
            process(changeSongGroupWithChangeAppModeUC.changeSongGroup(SongGroup.DemoAudio)).toObservable<Any>()
        }.subscribe().addTo(disposables)

        // The device audio group takes no group argument and calls rewind directly.
        actionSubject.filter(SetSongGroupDeviceAudioFilter ).concatMap {
            process(changeSongGroupWithChangeAppModeUC.rewind()).toObservable<Any>()
        }.subscribe().addTo(disposables)

        actionSubject.filter(SetSongGroupUserFilter ).concatMap {
            process(changeSongGroupWithChangeAppModeUC.changeSongGroup(SongGroup.User)).toObservable<Any>()
        }.subscribe().addTo(disposables)

        // Debounce waits for 100 ms without a new action on the main thread, then passes only the
        // last index. For example, indexes arriving at 0, 50 and 120 ms give one call with the 120
        // ms value at about 220 ms. concatMap then runs the surviving changes one at a time.
        actionSubject.filter(SetPresetMidiMinorCategoryFilter ).map (
            ActionLongValueMapper
        ).debounce(100 , TimeUnit.MILLISECONDS , io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).concatMap {
            process(changePresetMIDISongMinorCategoryUC.changeCategory(it)).toObservable<Any>()
        }.subscribe().addTo(disposables)

        // Same 100 ms debounce and ordering as the preset MIDI category, feeding
        // changeBralaNoCategoryUC with the Long index.
        actionSubject.filter(SetPdfCategoryFilter ).map (
            ActionLongMapper
        ).debounce(100 , TimeUnit.MILLISECONDS , io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).concatMap {
            process(changeBralaNoCategoryUC.changeCategory(it)).toObservable<Any>()
        }.subscribe().addTo(disposables)

        actionSubject.filter(ToggleFavoriteFilter ).map (
            SearchKeyMapper2
        ).concatMap {
            process(changeSongFavoriteUC.change(it)).toObservable<Any>()
        }.subscribe().addTo(disposables)

        // Uses flatMap and passes false as process's second argument, and the raw string goes to
        // query without parsing. Because of flatMap, a new text can start before the previous
        // one's result completes, and results may arrive out of order.
        actionSubject.filter(SearchInputTextFilter ).flatMap {
            process(changeSongListInSearchInputTextUC.changeText(it.value !!.stringValue !!), false).toObservable<Any>()
        }.subscribe().addTo(disposables)

        // The Boolean built by FavoriteToggleMapper reaches setVisible through changeFavorite.
        actionSubject.filter(CloseSearchFilter ).map (
            FavoriteToggleMapper
        ).concatMap {
            process(endSearchSongUC.changeFavorite(it)).toObservable<Any>()
        }.subscribe().addTo(disposables)

        actionSubject.filter(SelectSongAndExitSearchFilter ).map (
            SearchKeyMapper
        ).concatMap {
            process(selectSongUC.add(it)).toObservable<Any>()
        }.subscribe().addTo(disposables)

        // All the user song edit actions below go through changeUserSongEditUC. Those carrying a
        // string pass the raw stringValue without parsing it into a SongRef.
        actionSubject.filter(ToggleUserSongEditModeFilter ).concatMap {
            process(changeUserSongEditUC.changeToEdit()).toObservable<Any>()
        }.subscribe().addTo(disposables)

        actionSubject.filter(ImportUserSongFilter ).concatMap {
            process(importUserSongUC.start()).toObservable<Any>()
        }.subscribe().addTo(disposables)

        actionSubject.filter(ExportUserSongFilter ).concatMap {
            process(exportUserSongUC.export()).toObservable<Any>()
        }.subscribe().addTo(disposables)

        // Uses flatMap with false like the search text, so consecutive inputs may overlap; the
        // string goes to rename through showInput.
        actionSubject.filter(ShowUserSongEditInputFilter ).flatMap {
            process(changeUserSongEditUC.showInput(it.value !!.stringValue !!), false).toObservable<Any>()
        }.subscribe().addTo(disposables)

        // Same flatMap and false argument as above; the text goes to delete through showInputText.
        actionSubject.filter(SetUserSongEditInputTextFilter ).flatMap {
            process(changeUserSongEditUC.showInputText(it.value !!.stringValue !!), false).toObservable<Any>()
        }.subscribe().addTo(disposables)

        // The title and title-overwrite actions differ only in the Boolean that changeTitle
        // forwards to setShared.
        actionSubject.filter(SetUserSongEditTitleFilter ).concatMap {
            process(changeUserSongEditUC.changeTitle(false)).toObservable<Any>()
        }.subscribe().addTo(disposables)

        actionSubject.filter(SetUserSongEditTitleOverwriteFilter ).concatMap {
            process(changeUserSongEditUC.changeTitle(true)).toObservable<Any>()
        }.subscribe().addTo(disposables)

        // The string payload goes to copy through switchTitle; a null payload throws and ends this
        // pipeline.
        actionSubject.filter(ToggleUserSongEditSongSelectFilter ).concatMap {
            process(changeUserSongEditUC.switchTitle(it.value !!.stringValue !!)).toObservable<Any>()
        }.subscribe().addTo(disposables)

        // The delete action carries no payload and calls unload through changeToSelect.
        actionSubject.filter(DeleteUserSongFilter ).concatMap {
            process(changeUserSongEditUC.changeToSelect()).toObservable<Any>()
        }.subscribe().addTo(disposables)
    }

    /**
     * Exposes the subject only as an Observer, so callers can push actions but cannot subscribe to
     * the stream.
     */
    override fun currentState(): io.reactivex.Observer<SPAction>
        = actionSubject

}

// The use cases under the names this processor calls them by (each implementation's log
// label names the step): the song group change with the app mode (ChangeSongGroupWithChangeAppModeUseCase:
// a preset MIDI major category by its index, another group by its PlaybackState), the preset MIDI
// minor category by its index, the song's favourite flag, the search text, the search's end, the
// song selection, and the user songs' edit steps (ChangeUserSongEditUC: toggleEditMode,
// showTitleEditDialog, editTitleInputText, updateSongTitle, toggleDeleteSongSelect, delete).
private fun ChangeSongGroupWithChangeAppModeUseCase.changeToPresetMIDI(index: Long) = seekTo(index)
/**
 * Passes the group unchanged to setPlaybackMode; init calls it with the SongGroup values Pdf,
 * Favorite, DemoAudio and User.
 */
private fun ChangeSongGroupWithChangeAppModeUseCase.changeSongGroup(group: app.song.PlaybackState) = setPlaybackMode(group)
private fun ChangePresetMIDISongMinorCategoryUseCase.changeCategory(index: Long) = changeCategoryByIndex(index)
private fun ChangeSongFavoriteUseCase.change(song: SongRef) = select(song)
private fun ChangeSongListInSearchInputTextUseCase.changeText(text: String) = query(text)
/**
 * Receives the close-search Boolean, which is true only for a payload of 1, and passes it to
 * setVisible.
 */
private fun EndSearchSongUseCase.changeFavorite(searchTextEmpty: Boolean) = setVisible(searchTextEmpty)
private fun SelectSongUseCase.select(song: SongRef) = move(song)
private fun ChangeUserSongEditUseCase.changeToEdit() = load()
private fun ChangeUserSongEditUseCase.showInput(songId: String) = rename(songId)
/**
 * Forwards the edited text unchanged to delete.
 */
private fun ChangeUserSongEditUseCase.showInputText(text: String) = delete(text)
private fun ChangeUserSongEditUseCase.changeTitle(overwrite: Boolean) = setShared(overwrite)
private fun ChangeUserSongEditUseCase.switchTitle(songId: String) = copy(songId)
private fun ChangeUserSongEditUseCase.changeToSelect() = unload()
