/*
 * Keeps one cached PartDisplayValueGetter and clears it whenever the database manager provider
 * fires its handlers, then calls this class's own handlers. Listeners can then ask for a fresh
 * getter. The next getOrCreateGetter call builds that getter for the instrument type current at
 * that time.
 */
package jp.co.dalratix.smartpianist.parametercontroller.voice

import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.viewcontrollers.common.HandlerContainer
import jp.co.dalratix.smartpianistcore.InstrumentType

class PartDisplayValueGettingProvider {
    var getter: PartDisplayValueGetting? = null
        private set

    val handlers = HandlerContainer<() -> Unit>()

    // Key under which the change handler is registered
    private val lock = Any()

    // Drops the cached getter and notifies the registered handlers
    private val changeHandler = {
        getter = null
        handlers.allHandlers().forEach {
            it()
        }
    }


    init {
        dbManagerProvider.handlers.addHandler(lock, changeHandler)
    }


    /**
     * The instrument type matters only when a getter is built; while one is cached, any argument
     * is ignored.
     */
    fun getOrCreateGetter(instType: InstrumentType = dbManagerProvider.getCurrentInstType()) = getter ?: PartDisplayValueGetter(instType = instType).also { getter = it }


    companion object {
        val shared = PartDisplayValueGettingProvider()
    }
}
