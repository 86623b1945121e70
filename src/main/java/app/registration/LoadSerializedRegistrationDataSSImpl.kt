/*
 * Applies a serialized registration by loading its voice, style, song, system (with master EQ) and
 * reverb-type parts one after another. Each loader first asks registLoadChecker with its own check
 * and skips its part when denied; otherwise it hands the part to its injected handler. The parts
 * are concatenated, so each starts after the previous one completes, and an error stops the rest.
 * MEQ loading is nested inside the system-group step, so it needs both canShare and canList.
 */
package app.registration

import app.di.InjectorHolder
import app.model3.RegistrationDataState
import app.rx.enhanceCompletable
import app.session3.Registration
import app.store.AppStore
import io.reactivex.Completable

class LoadSerializedRegistrationDataSSImpl(
    // MEMO: Dependency Inject
    private val store: AppStore = InjectorHolder.injector.store,
    private val registLoadChecker: AccessChecker = InjectorHolder.injector
        .registLoadChecker,
    private val loadVoiceCategorySS: FlagSetter = InjectorHolder.injector.loadVoiceCategorySS,
    private val loadStyleCategorySS: TargetHandler = InjectorHolder.injector
        .loadStyleCategorySS,
    private val loadSongCategorySS: SourceHandler = InjectorHolder.injector.loadSongCategorySS,
    private val loadSystemGroupSS: UnitReceiver = InjectorHolder.injector.loadSystemGroupSS,
    private val loadMEQParamGroupSS: ResultHandler = InjectorHolder.injector
        .loadMEQParamGroupSS,
    private val registrationLoadReverbTypeSS: LongHandler = InjectorHolder.injector
        .registrationLoadReverbTypeSS
) :
    PlaybackListener {
  /**
   * Each part is gated by a different registLoadChecker call. A part whose check fails contributes
   * Completable.complete() instead, and the other parts still load.
   */
  override fun onPlaybackEvent(
      registration: Registration,
      serializedRegistrationData: RegistrationDataState
  ): Completable {
    // The permission checks and the `!!` reads all run inside the lambda given to Completable.m.
    return Completable.defer {
      // The list is built eagerly when the defer lambda runs. So a null part whose check passes
      // throws at its `!!` right there, and the returned Completable errors before any part has
      // loaded.
      Completable.concat(
          listOf(
              loadVoiceCategory(registration, serializedRegistrationData),
              loadStyleCategory(registration, serializedRegistrationData),
              loadSongCategory(registration, serializedRegistrationData),
              loadSystemGroups(registration, serializedRegistrationData),
              loadReverbType(registration, serializedRegistrationData)
          )
      )
    }.enhanceCompletable("LoadSerializedRegistrationDataSSImpl.load")
  }

  fun loadMeqParamGroup(
      serializedRegistrationData: RegistrationDataState
  ): Completable {
    // This is the only check that takes just the store and not the Registration. When it passes,
    // meqParam must be non-null.
    if (!registLoadChecker.canList(store)) return Completable.complete()
    return loadMEQParamGroupSS.handleResult(
        serializedRegistrationData.meqParam!!
    )
  }

  fun loadSystemGroups(
      privilege: Registration,
      serializedRegistrationData: RegistrationDataState
  ): Completable {
    // A denial here also skips the MEQ step, since within this class loadMeqParamGroup is called
    // only from this concat.
    if (!registLoadChecker.canShare(privilege)) return Completable.complete()
    return Completable.concat(
        listOf(
            loadSystemGroupSS.receiveUnit(
                serializedRegistrationData.system!!
            ),
            loadMeqParamGroup(serializedRegistrationData)
        )
    )
  }

  fun loadReverbType(
      privilege: Registration,
      serializedRegistrationData: RegistrationDataState
  ): Completable {
    if (!registLoadChecker.canWrite(store, privilege)) return Completable.complete()
    // Unlike the other parts, reverbTypeId is passed without a null assertion.
    return registrationLoadReverbTypeSS.handleLong(
        serializedRegistrationData.reverbTypeId
    )
  }

  fun loadSongCategory(
      privilege: Registration,
      serializedRegistrationData: RegistrationDataState
  ): Completable {
    if (!registLoadChecker.canRead(store, privilege)) return Completable.complete()
    return loadSongCategorySS.handleSource(
        serializedRegistrationData.song!!
    )
  }

  fun loadStyleCategory(
      privilege: Registration,
      serializedRegistrationData: RegistrationDataState
  ): Completable {
    if (!registLoadChecker.canDelete(store, privilege)) return Completable.complete()
    return loadStyleCategorySS.handleTarget(
        serializedRegistrationData.style!!
    )
  }

  fun loadVoiceCategory(
      privilege: Registration,
      serializedRegistrationData: RegistrationDataState
  ): Completable {
    if (!registLoadChecker.canCreate(store, privilege)) return Completable.complete()
    // The second argument is taken from the Registration, not from the serialized data.
    return loadVoiceCategorySS.applyFlag(
        serializedRegistrationData.voice!!,
        privilege.canSelectPianoApp
    )
  }

}
