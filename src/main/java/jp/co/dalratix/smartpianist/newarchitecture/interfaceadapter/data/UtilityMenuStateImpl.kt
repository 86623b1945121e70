/*
 * Supplies the utility menu state through a shared instance built from the default parameter
 * storage and the instrument type current at creation. Its stringEncoding does not read that
 * storage; it reads the utility menu state in the app state store reached through DependencySetup.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data

import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianistcore.protocols.data.state.system.StringEncoding
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.protocols.data.state.utility.UtilityMenuState

class UtilityMenuStateImpl(private val storage: ParameterValueStoreable = parameterStorage,
                           private val instType: InstrumentType = dbManagerProvider.getCurrentInstType()) :
  UtilityMenuState {
  private val UTILITY_MENU_INDEX = Pid.UTILITY_SETTING_MENU_INDEX

  companion object {
    /**
     * Built with the default arguments when the companion is first initialised.
     */
    val shared = UtilityMenuStateImpl()
  }

  /** The encoding that the app state gives for the connected model. */
  override val stringEncoding: StringEncoding
    get() = DependencySetup.shared.appStateStore.state.utilityMenuState.stringEncoding

}
