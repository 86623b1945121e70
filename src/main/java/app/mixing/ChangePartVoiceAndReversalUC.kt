/*
 * Changes the voice of one keyboard part and, when track toggling is on, can swap voices so that
 * KeyboardMain holds the lower voice ID. checkAndChange loads the voice by ID and passes it to
 * createChangeVoice. createChangeVoice reads the store at subscription, uses shouldReverse to pick
 * the Main and Layer voices, sends them through changeVoiceSet to changePartVoiceSS, and then
 * reloads the voice set of the changed part. The two wrapper methods run that chain first, then
 * end the voice search or add AppMode.VoiceMain.
 */
package app.mixing

import app.backup.ChangeStyleStartStopUseCase
import app.di.InjectorHolder
import app.entity2.Voice
import app.model3.AppMode
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import app.settings7.TrackToggle
import app.source.SongDataSource
import app.state.KeyboardPart
import app.store.AppStore
import com.dalratix.sp_front.core.error.LogicErrors
import io.reactivex.Completable

/**
 * Voice の変更に加えて、必要に応じて KeyboardMain と KeyboardLayer の音色を入れ替える
 */
internal class ChangePartVoiceAndReversalUC(
        private val store: AppStore = InjectorHolder.injector.appStore(),
        private val changePartVoiceSS: ChannelTarget = InjectorHolder.injector.channelTarget(),
        private val voiceRepo: SongDataSource = InjectorHolder.injector.songDataSource(),
        private val initializeVoiceSetSS: ChangeStyleStartStopUseCase = InjectorHolder.injector.changeStyleStartStopUseCase(),
        private val changeAppModeUC: ItemObservables = InjectorHolder.injector.itemObservables(),
        private val endSearchVoiceUC: EndSearchVoiceUC = InjectorHolder.injector.endSearchVoiceUC()
) : ChangePartVoiceUseCase {

    override fun changeVoiceAndExitSearch(
        id: Long,
        part: KeyboardPart
    ): Completable {
        // concat subscribes to each step in turn, so the search is ended only after the voice
        // change and its voice-set reload complete. If the change fails, endSearchVoiceUC is never
        // called.
        return Completable.concat(listOf(
                checkAndChange(id = id, part = part, endSearch = false),
                endSearchVoiceUC.change(false)
        )).enhanceCompletable("ChangePartVoiceAndReversalUC.changeVoiceAndExitSearch")
    }

    override fun checkAndChange(
        /**
         * 音色の ID
         */
        id: Long,
        /**
         * 今変更された Part
         */
        part: KeyboardPart,
        endSearch: Boolean
    ): Completable {
        // The loaded value is unwrapped with get() and turned into the Completable for the given
        // part. The tag passed to enhanceCompletable includes the ID and the part.
        return voiceRepo.getDataById(id).flatMapCompletable { voice ->
            voice.get().createChangeVoice(
                    part = part, endSearch = endSearch
            )
        }.enhanceCompletable("ChangePartVoiceAndReversalUC.checkAndChange voice.id : $id, part : $part")
    }

    override fun changeVoiceAndMoveToVoiceMain(id: Long, part: KeyboardPart): Completable {
        // This uses the same ordering as changeVoiceAndExitSearch: VoiceMain is added only after
        // the change chain completes.
        return Completable.concat(listOf(
            checkAndChange(id = id, part = part, endSearch = false),
            changeAppModeUC.observeAdded(AppMode.VoiceMain)
        )).enhanceCompletable("ChangePartVoiceAndReversalUC.changeVoiceAndMoveToVoiceMain")
    }

    /**
     * 音色を上下で入れ替える必要があるかどうかの判断をします.
     *
     * 上下の関係は voice の ID で決定します.
     */
    private fun shouldReverse(part: KeyboardPart, voice: Voice): Boolean {
        val grandSettings = store.currentState()
        return when(part) {
            KeyboardPart.KeyboardMain -> {
                val layerVoice = grandSettings.part.getVoiceOf(KeyboardPart.KeyboardLayer) ?: return false

                // For a Main change, a swap happens only when Layer is on and its voice has the
                // lower ID. For example, Layer 5 with a new Main 8 returns true. Equal IDs return
                // false.
                grandSettings.part.getOnOffOf(KeyboardPart.KeyboardLayer).isOn() && layerVoice.id < voice.id
            }
            KeyboardPart.KeyboardLayer -> {
                val mainVoice = grandSettings.part.getVoiceOf(KeyboardPart.KeyboardMain) ?: return false
                // The Layer on/off state is not checked here. Main 8 with a new Layer 5 returns
                // true, so 5 ends up on Main.
                mainVoice.id > voice.id
            }
            // KeyboardLeft never swaps. Any other part returns true, but createChangeVoice turns
            // those parts into a logic error.
            KeyboardPart.KeyboardLeft -> false
            else -> true
        }
    }

    private fun initializeVoiceSet(part: KeyboardPart): Completable {
        // updateByVoiceSetValue is the negation of connection.isConnected(), and resetAll is
        // always false.
        return initializeVoiceSetSS.loadAndSetVoiceSet(
                part = part,
                updateByVoiceSetValue = store.currentState().connection.isConnected().not(),
                resetAll = false
        )
    }

    /**
     * 必要なら KeyboardMain と KeyboardLayer の音色を入れ替えて変更し、その後に初期化処理を実行する
     */
    private fun Voice.createChangeVoice(
            part: KeyboardPart,
            endSearch: Boolean
    ): Completable {
        // defer postpones reading the store until subscription, so the decision uses the state
        // current when the chain runs.
        return Completable.defer {
            val grandSettings = store.currentState()
            // Without TrackToggle.Yes, only the given part is changed, with reverse set to false,
            // and then its voice set is reloaded.
            if (grandSettings.spec.trackToggle != TrackToggle.Yes) {
                return@defer changePartVoiceSS.change(
                        changedVoice = this@createChangeVoice, changedKeyboardPart = part,
                        reverse = false,
                        endSearch = endSearch
                ).andThen(initializeVoiceSet(part = part))
            }
            val reverse = shouldReverse(part = part, voice = this@createChangeVoice)

            when(part) {
                KeyboardPart.KeyboardMain -> {
                    if (reverse) {
                        // Layer の方を入れ替えたい Voice でコントロールする
                        val mainVoice = grandSettings.part.getVoiceOf(KeyboardPart.KeyboardLayer)!!
                        // shouldReverse returns true only after finding a Layer voice, which backs
                        // the !! above. The old Layer voice moves to Main and the new voice goes
                        // to Layer.
                        changeVoiceSet(part = part, mainVoice = mainVoice, layerVoice = this@createChangeVoice, reverse = reverse, endSearch = endSearch)
                    } else if (grandSettings.part.getOnOffOf(KeyboardPart.KeyboardLayer).isOn()) {
                        // With no swap and Layer on, the new voice goes to Main and the current
                        // Layer voice is sent to Layer again.
                        changeVoiceSet(part = part, mainVoice = this@createChangeVoice, layerVoice = grandSettings.part.getVoiceOf(KeyboardPart.KeyboardLayer), reverse = reverse, endSearch = endSearch)
                    } else {
                        changeVoiceSet(part = part, mainVoice = this@createChangeVoice, layerVoice = null, reverse = reverse, endSearch = endSearch)
                    }
                }
                KeyboardPart.KeyboardLayer -> {
                    if (reverse) {
                        // Main の方を入れ替えたい Voice でコントロールする
                        changeVoiceSet(part = part, mainVoice = this@createChangeVoice, layerVoice = grandSettings.part.getVoiceOf(KeyboardPart.KeyboardMain), reverse = reverse, endSearch = endSearch)
                    } else {
                        val mainVoice = grandSettings.part.getVoiceOf(KeyboardPart.KeyboardMain)!!
                        // With no swap, the current Main voice is re-sent to Main and the new
                        // voice goes to Layer. For example, Main 3 with a new Layer 7 keeps that
                        // order.
                        changeVoiceSet(part = part, mainVoice = mainVoice, layerVoice = this@createChangeVoice, reverse = reverse, endSearch = endSearch)
                    }
                }
                KeyboardPart.KeyboardLeft -> changePartVoiceSS.change(
                        changedVoice = this@createChangeVoice, changedKeyboardPart = part, reverse = false,
                        endSearch = endSearch
                ).andThen(
                        initializeVoiceSet(part = part)
                )
                else -> Completable.error(LogicErrors.createLogicError("こないはず"))
            }
        }
    }

    /**
     * Main is changed first, then Layer if a voice is given, and the changed part's voice set is
     * reloaded last. The same reverse flag goes to both change calls, and any failure stops the
     * later steps.
     */
    private fun changeVoiceSet(
            part: KeyboardPart,
            mainVoice: Voice,
            layerVoice: Voice?,
            reverse: Boolean,
            endSearch: Boolean
    ): Completable {
        return changePartVoiceSS.change(
            changedVoice = mainVoice, changedKeyboardPart = KeyboardPart.KeyboardMain, reverse = reverse,
            endSearch = endSearch
        ).andThen(
            layerVoice
                ?.let { changePartVoiceSS.change(changedVoice = it, changedKeyboardPart = KeyboardPart.KeyboardLayer, reverse = reverse, endSearch = endSearch) }
            ?: Completable.complete()
        ).andThen(initializeVoiceSet(part = part))
    }
}
