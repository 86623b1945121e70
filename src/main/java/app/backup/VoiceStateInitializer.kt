/*
 * Rebuilds the voice section of the store for a given instrument type. initialize runs a loader
 * that, when subscribed, fetches the default and current reverb lists together and then, in one
 * store update, sets reverb, part values taken from initialValue and the main categories for the
 * main keyboard part. In the same update it clears sub-categories, selections, the voice list and
 * voice info.
 */
package app.backup

import app.di.InjectorHolder
import app.initial.MusicComponentApi
import app.model2.ReverbValue
import app.model3.InstrumentType
import app.rx.enhanceCompletable
import app.source.ListProvider
import app.source.SettingsSource
import app.state.KeyboardPart
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable
import io.reactivex.Single

class VoiceStateInitializer(
    store: AppStore = InjectorHolder.injector.appStore(),
    initialValue: MusicComponentApi = InjectorHolder.injector.initialValue(),
    reverbRepo: SettingsSource = InjectorHolder.injector.reverbRepo(),
    voiceMainCategoryRepo: ListProvider = InjectorHolder.injector.voiceMainCategoryRepo(),
) : ChangeGuideTypeUC {

    private val loader: (InstrumentType) -> Completable = { instType ->
        Single.defer {
            // zip waits for both repository Singles and pairs them, with the default list as
            // pianoReverbs and the current list as allReverbs.
            Single.zip(reverbRepo.getDefault(), reverbRepo.getCurrent()) { pianoReverbs, allReverbs ->
                pianoReverbs to allReverbs
            }
        }.flatMapCompletable { reverbs ->
            val (pianoReverbs, allReverbs) = reverbs

            store.dispatchUpdate {
                // When allReverbs is non-empty, pianoReverbs must be non-empty too, because its
                // first entry is used as both default and value; an empty allReverbs falls back to
                // ReverbValue.create().
                it.voice.reverb = (
                    if (allReverbs.isNotEmpty())
                        ReverbValue(
                            selectableValues = allReverbs,
                            selectableValuesInPianoRoom = pianoReverbs,
                            defaultValue = pianoReverbs[0],
                            value = pianoReverbs[0],
                        )
                    else ReverbValue.create()
                )
                // Each initialValue call receives the state under update, after the reverb
                // assignment above.
                it.voice.vrmReverbDepth = initialValue.getPartZValue(it)
                it.voice.splitpointLeft = initialValue.getPartLevelValue(it)
                it.voice.isSplitpointSettingByDeviceMode = initialValue.isPartActive(it)
                it.voice.setMainCategories(voiceMainCategoryRepo.listItems(instType, KeyboardPart.KeyboardMain).toMutableList())
                // Only main categories are reloaded; sub-categories, the selected group and
                // sub-category, and the voice list are reset to empty or null.
                it.voice.voiceSubCategories = mutableListOf()
                it.voice.selectedGroup = null
                it.voice.selectedSubCategory = null
                it.voice.voiceList = mutableListOf()
                it.voice.keyboardOctave = initialValue.getPartOffset(it)
                it.voice.voiceInfo = null
            }
        }
    }

    override fun initialize(instType: InstrumentType): Completable {
        return loader(instType).enhanceCompletable("InitializeVoiceStateOnModelChangeUC")
    }
}
