/*
 * Switches the database to a given instrument type and then resets each state area for that type.
 * initializeState first runs databaseChanger.changeDB and, only after it completes, runs the six
 * per-area initializers one after another. An error from the database change or from any
 * initializer ends the chain and skips the steps after it.
 */
package jp.co.dalratix.smartpianistcore.usecase

import io.reactivex.Completable
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.protocols.data.repository.DatabaseChanger
import jp.co.dalratix.smartpianistcore.usecase.demo.InitializeDemoStateOnModelChangeUC
import jp.co.dalratix.smartpianistcore.usecase.metronome.InitializeMetronomeStateOnModelChangeUC
import jp.co.dalratix.smartpianistcore.usecase.rhythm.InitializeRhythmStateOnModelChangeUC
import jp.co.dalratix.smartpianistcore.usecase.song.InitializeSongStateOnModelChangeUC
import jp.co.dalratix.smartpianistcore.usecase.style.InitializeStyleStateOnModelChangeUC
import jp.co.dalratix.smartpianistcore.usecase.system.InitializeSystemStateOnModelChangeUC

class InitializeStateOnModelChangeUCImpl constructor(
    private val databaseChanger: DatabaseChanger,
    initializeSystemStateOnModelChangeUC: InitializeSystemStateOnModelChangeUC,
    initializeStyleStateOnModelChangeUC: InitializeStyleStateOnModelChangeUC,
    initializeSongStateOnModelChangeUC: InitializeSongStateOnModelChangeUC,
    initializeMetronomeStateOnModelChangeUC: InitializeMetronomeStateOnModelChangeUC,
    initializeRhythmStateOnModelChangeUC: InitializeRhythmStateOnModelChangeUC,
    initializeDemoStateOnModelChangeUC: InitializeDemoStateOnModelChangeUC
) : InitializeStateOnModelChangeUC {
    // Runs every per-area initialization in sequence for the given instrument type.
    private val updateState: (InstrumentType) -> Completable = { type ->
        Completable.concat(
            listOf(
                initializeSystemStateOnModelChangeUC.initializeSystemState(),
                initializeStyleStateOnModelChangeUC.initializeStyleState(type),
                initializeSongStateOnModelChangeUC.initializeSongStateOnModelChange(),
                initializeMetronomeStateOnModelChangeUC.initialize(),
                initializeRhythmStateOnModelChangeUC.initialize(),
                initializeDemoStateOnModelChangeUC.initialize(),
            )
        )
    }

    /**
     * updateState is invoked here, so the six Completables are obtained when this method is
     * called. Concat subscribes to each one only after the database change and the step before it
     * have completed. Only the style step receives the instrument type.
     */
    override fun initializeState(instType: InstrumentType): Completable =
        databaseChanger.changeDB(instType).andThen(updateState(instType))
}
