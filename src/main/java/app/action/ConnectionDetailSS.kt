/*
 * Reads host name, wireless mode, frequency limit and access point channel from the instrument
 * into private fields, then writes them into the connection state in one dispatch. Separate
 * deferred steps send the setup-time channel and wireless LAN mode to the instrument only when the
 * state shows a change. The fields are shared between the read streams and the reset step, so
 * buildAll's order is what makes the dispatched values the freshly read ones.
 */
package app.action

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.model2.EnumValue
import app.rx.enhanceCompletable
import app.settings7.Channel
import app.settings7.WifiMode
import app.store.AppStore
import io.reactivex.Completable

class ConnectionDetailSS(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private var instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
) : ConnectionDetail {

    /**
     * These are the values used if a stream emits nothing. Each stream overwrites its field on
     * every emission, so the last value emitted wins.
     */
    private var frequencyLimit = 13L
    private var hostName: String = ""
    private var wirelessMode: WifiMode = WifiMode.Infrastructure_mode
    private var channel: Channel = Channel.Ch2

    /**
     * concat subscribes each step only after the previous one completes, so buildResetStep sees
     * the fields filled by all four streams. A failure in any stream stops the chain before the
     * store is changed.
     */
    override fun buildAll(): Completable = Completable.concat(
        listOf(
            buildWirelessHostStream(),
            buildWirelessModeStream(),
            buildFrequencyLimitStream(),
            buildAccessPointChannelStream(),
            buildResetStep()
        )
    )

    /**
     * defer re-reads the state at each subscription, so whether a MIDI in/out is present is
     * decided when the Completable runs, not when it is built.
     */
    override fun buildDeferredChannel(): Completable =
        Completable.defer { buildChannelOrEmpty() }

    /**
     * With no current MIDI in/out nothing is sent. Otherwise the channel step runs before the
     * wireless mode step.
     */
    private fun buildChannelOrEmpty(): Completable = if (store.state().connection.currentMidiInOut == null) {
        Completable.complete()
    } else {
        Completable.concat(
            listOf(
                buildChannelEnter(),
                buildWirelessEnter(),
            )
        )
    }

    private fun buildAccessPointChannelStream() = instrument.accessPointChannels().flatMapCompletable {
        CompletableTasks.fromTask {
            channel = it
        }
    }

    private fun buildWirelessHostStream() = instrument.wirelessHostNames().flatMapCompletable {
        CompletableTasks.fromTask {
            hostName = it
        }
    }

    private fun buildWirelessModeStream() = instrument.wirelessModes().flatMapCompletable {
        CompletableTasks.fromTask {
            wirelessMode = it
        }
    }

    private fun buildFrequencyLimitStream() = instrument.frequencyLimits().flatMapCompletable {
        CompletableTasks.fromTask {
            frequencyLimit = it
        }
    }

    private fun buildChannelEnter(): Completable = Completable.defer {
        buildChannelExit()
    }.enhanceCompletable("EnterExitConnectionDetailSSImpl.setAccesspointmodeChannel")

    /**
     * The channel is sent only in a mode other than infrastructure, and only when the setup-time
     * channel differs from the current one. The setup value is cast to Channel before sending.
     */
    private fun buildChannelExit(): Completable = if (!store.state().connection.isWifiNotInfrastructureMode()) {
        Completable.complete()
    } else {
        if (store.state().connection.wifiChannel == store.state().connection.wifiChannelDuringSetup) {
            Completable.complete()
        } else {
            instrument.setAccessPointModeChannel(
                store.state().connection.wifiChannelDuringSetup.value as Channel, false, false
            )
        }
    }

    private fun buildResetStep(): Completable = CompletableTasks.fromTask {
        store.dispatch {
            it.connection.isHostNameChanged = false
            it.connection.hostName = hostName
            it.connection.hostNameDuringSetup = hostName
            it.connection.wirelesslanMode.value = wirelessMode
            // In a non-infrastructure mode the choices are capped by the limit read from the
            // instrument. For example, with a limit of 11 only channels numbered 11 or below stay,
            // and the read channel becomes both value and default.
            if (it.connection.isWifiNotInfrastructureMode()) {
                // Only channels up to the reported limit can be selected.
                val channels = Channel.values().filter { it.number <= frequencyLimit }
                val enumValue = EnumValue.create(
                    value = channel,
                    items = channels,
                    default = channel
                )
                it.connection.wifiChannel = enumValue
                it.connection.wifiChannelDuringSetup = enumValue
            } else {
                // In infrastructure mode every channel is offered, and both the current and
                // setup-time values are set to the first channel, so the two compare equal
                // afterwards.
                val channels = Channel.values().toList()
                val default = channels.first()
                it.connection.wifiChannel = EnumValue.create(items = channels, value = channels.first(), default = default)
                val channels2 = Channel.values().toList()
                val default2 = channels2.first()
                it.connection.wifiChannelDuringSetup = EnumValue.create(items = channels2, value = channels2.first(), default = default2)
            }
        }
    }

    private fun buildWirelessEnter(): Completable = Completable.defer {
        buildWirelessExit()
    }.enhanceCompletable("EnterExitConnectionDetailSSImpl.setWirelesslanMode")

    /**
     * The mode is sent when the host name was changed or the setup-time channel differs from the
     * current channel. When neither holds, the step completes without sending.
     */
    private fun buildWirelessExit(): Completable = if (
        !store.state().connection.isHostNameChanged &&
        store.state().connection.wifiChannel == store.state().connection.wifiChannelDuringSetup
    ) {
        Completable.complete()
    } else {
        // The step completes with the result of the send.
        instrument.setWirelessLANModeChange(
            store.state().connection.wirelesslanMode.value as WifiMode, false, false
        )
    }

}

// The channel choices built under the argument names this step gives them
private fun EnumValue.Companion.create(value: Enum<*>, items: List<Enum<*>>, default: Enum<*>): EnumValue = create(items, value, default)
