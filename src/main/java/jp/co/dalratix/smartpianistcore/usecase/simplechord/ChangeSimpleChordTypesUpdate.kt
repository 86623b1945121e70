/*
 * Holds a set of simple chord types and, when invoked on a wrapped GlobalBackupState, replaces its
 * simpleChordTypes with that set; ChangeSimpleChordTypeUCImpl creates one after each toggle.
 */
package jp.co.dalratix.smartpianistcore.usecase.simplechord

import jp.co.dalratix.smartpianistcore.android.InOutWrapper
import jp.co.dalratix.smartpianistcore.protocols.data.state.GlobalBackupState
import jp.co.dalratix.smartpianistcore.protocols.data.state.simplechord.SimpleChordType

/**
 * Set simplechordTypes into GlobalBackupState
 */
internal class ChangeSimpleChordTypesUpdate(private val types: Set<SimpleChordType>) : (InOutWrapper<GlobalBackupState>) -> Unit {

    override fun invoke(wrapper: InOutWrapper<GlobalBackupState>) {
        wrapper.value.simpleChordTypes = types
    }

}
