package app.registration

import app.di.InjectorHolder
import app.model3.RegistrationDataState
import app.rx.enhanceCompletable
import app.session3.Registration
import app.store.AppStore
import ze.b_2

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
   * b_2.j() instead, and the other parts still load.
   */
  override fun onPlaybackEvent(
      registration: Registration,
      serializedRegistrationData: RegistrationDataState
  ): b_2 {
    // The permission checks and the `!!` reads all run inside the lambda given to b_2.m.
    return b_2.m {
      b_2.k(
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

  /**
   * Gated on canList(store) alone. When the check passes and meqParam is null, the `!!` throws.
   */
  fun loadMeqParamGroup(
      serializedRegistrationData: RegistrationDataState
  ): b_2 {
    if (!registLoadChecker.canList(store)) return b_2.j()
    return loadMEQParamGroupSS.handleResult(
        serializedRegistrationData.meqParam!!
    )
  }

  /**
   * The MEQ group is loaded only through here, so it needs both canShare and canList to pass.
   */
  fun loadSystemGroups(
      privilege: Registration,
      serializedRegistrationData: RegistrationDataState
  ): b_2 {
    if (!registLoadChecker.canShare(privilege)) return b_2.j()
    return b_2.k(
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
  ): b_2 {
    if (!registLoadChecker.canWrite(store, privilege)) return b_2.j()
    // reverbTypeId is read without `!!`, so this part has no null assertion that can throw.
    return registrationLoadReverbTypeSS.handleLong(
        serializedRegistrationData.reverbTypeId
    )
  }

  fun loadSongCategory(
      privilege: Registration,
      serializedRegistrationData: RegistrationDataState
  ): b_2 {
    if (!registLoadChecker.canRead(store, privilege)) return b_2.j()
    return loadSongCategorySS.handleSource(
        serializedRegistrationData.song!!
    )
  }

  fun loadStyleCategory(
      privilege: Registration,
      serializedRegistrationData: RegistrationDataState
  ): b_2 {
    if (!registLoadChecker.canDelete(store, privilege)) return b_2.j()
    return loadStyleCategorySS.handleTarget(
        serializedRegistrationData.style!!
    )
  }

  fun loadVoiceCategory(
      privilege: Registration,
      serializedRegistrationData: RegistrationDataState
  ): b_2 {
    // When the check passes and voice is null, this throws. The song, style and system fields
    // behave the same way.
    if (!registLoadChecker.canCreate(store, privilege)) return b_2.j()
    return loadVoiceCategorySS.applyFlag(
        serializedRegistrationData.voice!!,
        privilege.canSelectPianoApp
    )
  }

}
