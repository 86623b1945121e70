/*
 * Picks a voice by its index in the visible voice list, applies it to the selected part, stores
 * the voice's info and switches to an item-information mode. change uses the search results when
 * there are any, otherwise the full voice list, so the index refers to whichever list is shown.
 * The steps run strictly in sequence through andThen: voice change, info update, then mode change.
 * A failure in one step skips the steps after it. All choices come from one state snapshot taken
 * at subscription.
 */
package app.mixing

import app.di.InjectorHolder
import app.entity2.Voice
import app.holder.CompletableTasks
import app.model3.AppMode
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import app.source.NameResolver
import app.store.AppStore
import io.reactivex.Completable

class ChangePartVoiceWithModeUseCaseImpl(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    val changePartVoiceAndReversalUC: ChangePartVoiceUseCase = InjectorHolder.injector.changePartVoiceUseCase(),
    val changeAppModeUC: ItemObservables = InjectorHolder.injector.itemObservables(),
    val voiceInfoRepo: NameResolver = InjectorHolder.injector.nameResolver()
) : ChangePartVoiceAppModeUseCase {
    /**
     * Looks up info by the voice's descriptKey. An empty result completes without touching the
     * store; a found value is written to voice.voiceInfo through a dispatched task.
     */
    fun updateVoiceInfo(
        voice: Voice
    ) = voiceInfoRepo
        .resolveName(voice.descriptKey)
        .flatMapCompletable { voiceInfo ->
            if (!voiceInfo.isPresent) {
                return@flatMapCompletable Completable.complete()
            }
            CompletableTasks
                .fromTask {
                    store
                        .dispatch {
                            it.voice.voiceInfo = voiceInfo.get()
                        }
                }
        }

    /**
     * value is an index into the chosen list, converted with toInt. An index outside the list
     * makes get throw inside defer, so the Completable errors before any step runs.
     */
    override fun change(
        value: Long
    ): Completable =
        Completable
            .defer {
                // state is captured once and reused for the list choice, the selected part and the
                // mode choice.
                store
                    .state
                    .let { state ->
                        if (state
                            .voice
                            .searchResults()
                            .size > 0
                        ) {
                            // A non-empty search result list takes priority over all voices.
                            state
                                .voice
                                .searchResults()
                        } else {
                            state
                                .voice
                                .allVoices()
                        }
                            .let { list ->
                                changePartVoiceAndReversalUC
                                    .checkAndChange(
                                        list
                                            .get(
                                                value.toInt()
                                            )
                                            .id,
                                        state
                                            .voice
                                            .selectedPart(),
                                        false
                                    )
                                    .andThen(
                                        updateVoiceInfo(
                                            list
                                                .get(
                                                    value.toInt()
                                                )
                                        )
                                    )
                                    .andThen(
                                        changeAppModeUC
                                            .observeAdded(
                                                if (state
                                                    .voice
                                                    .searchResults()
                                                    .size > 0
                                                ) {
                                                    // The mode follows the same test as the list choice,
                                                    // so search-based selection returns to the
                                                    // search-specific information mode.
                                                    AppMode
                                                        .VoiceSelectItemInformationOnSearch
                                                } else {
                                                    AppMode
                                                        .VoiceSelectItemInformation
                                                }
                                            )
                                    )
                            }
                    }
            }
            .enhanceCompletable(
                "ChangePartVoiceWithChangeAppModeUC.change $value"
            )
}
