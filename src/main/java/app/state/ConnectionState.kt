package app.state

import app.state.SPCModeVersion as SpcModeVersion
import app.connection3.ConnectionMaterial
import app.connection3.IdentityReply
import app.connection3.Transport
import app.model2.EnumValue
import app.model2.Progress
import app.model3.InstrumentType
import app.settings7.Channel
import app.settings7.Language
import app.settings7.Region
import app.settings7.WifiMode
import app.settings7.WifiSecurity
import app.wifi2.AccessPointInformation as AccessPointInfo
import app.wifi2.ConnectAccessPoint
import app.wifi2.SecurityType
import java.net.Inet4Address

data class ConnectionState(
    private var _identityReplyVersion: IdentityReplyVersion = IdentityReplyVersion.maximum,

    val isInitialConnectionFinished: Boolean = false,

    private var _syncProgress: Progress = Progress.NONE,
    var isSynced: Boolean = false,

    var instrumentType: InstrumentType = InstrumentType.Standalone,

    val isAutomaticSyncEnabled: Boolean = true,

    private var _currentMIDIInOut: ConnectionMaterial? = null,
    var instrumentName: String? = null,

    private var _identityReply: IdentityReply? = null,
    private var _scannedConnectionMaterials: List<ConnectionMaterial> = mutableListOf(),
    /** 無効と判断された ConnectionMaterial は失敗とみなす */
    private var _failedConnectionMaterials: Set<ConnectionMaterial> = mutableSetOf(),
    /** 成功と判断された ConnectionMaterial */
    private var _succeededConnectionMaterials: Set<ConnectionMaterial> = mutableSetOf(),

    var instrumentLanguage: Language = Language.English,

    var instrumentRegion: Region = Region.Overseas,

    private var _spcModeVersion: SpcModeVersion? = null,
    private var _instrumentContentsVersion: SpcModeVersion? = null,

    var currentIPAddress: Inet4Address? = null,

    private var _activityIndicator: Progress = Progress.NONE,

    var isHostNameChanged: Boolean = false,

    var hostName: String = "",

    var hostNameDuringSetup: String = "",

    private var _wifiChannel: EnumValue = EnumValue.create(Channel.values().toList(), Channel.values().first(), Channel.values().first()),

    private var _wifiChannelDuringSetup : EnumValue = EnumValue.create(Channel.values().toList(), Channel.values().first(), Channel.values().first()),

    private var _wirelesslanMode: EnumValue = EnumValue.create(WifiMode.values().toList(), WifiMode.Infrastructure_mode, WifiMode.Infrastructure_mode),

    private var _currentMIDIInOutForFetchingAP: ConnectionMaterial? = null,

    var instrumentTypeForFetchingAP: InstrumentType? = null,

    private var _accessPointInformations: List<AccessPointInfo> = mutableListOf(),

    private var _connectAccessPoint: ConnectAccessPoint = ConnectAccessPoint.create(ssid = "", security = EnumValue.create(WifiSecurity.values().toList(), WifiSecurity.values().first(), WifiSecurity.values().first()), password = ""),

    private var _selectAccessPoint: ConnectAccessPoint = ConnectAccessPoint.create(ssid = "", security = EnumValue.create(WifiSecurity.values().toList(), WifiSecurity.values().first(), WifiSecurity.values().first()), password = ""),

    var selectNetworkType: SecurityType? = null,

    var ssidDuringSetup: String = "",
    var passwordDuringSetup: String = "",

    private var _reconnectMaterial: ConnectionMaterial? = null,

    var disconnectedByInstrument: Boolean = false,

    var numberOfBLEFileTransferError: Int = 0,
    // whether a reconnect to reconnectMaterial is asked for
    var isReconnectRequested: Boolean = false,
) {
    // A data class copy() runs this constructor too, so each copy of ConnectionState gets its own
    // copies of these values and shares no objects with the original.
    init {
        // 渡された値のコピーを保持する
        _identityReplyVersion = _identityReplyVersion.copy()
        _syncProgress = _syncProgress.copy()
        _currentMIDIInOut = _currentMIDIInOut?.copy()
        _identityReply = _identityReply?.copy()
        _scannedConnectionMaterials = _scannedConnectionMaterials.map { it.copy() }.toMutableList()
        _failedConnectionMaterials = _failedConnectionMaterials.toMutableSet()
        _succeededConnectionMaterials = _succeededConnectionMaterials.toMutableSet()
        _spcModeVersion = _spcModeVersion?.copy()
        _instrumentContentsVersion = _instrumentContentsVersion?.copy()
        _activityIndicator = _activityIndicator.copy()
        _wifiChannel = _wifiChannel.copy()
        _wifiChannelDuringSetup = _wifiChannelDuringSetup.copy()
        _wirelesslanMode = _wirelesslanMode.copy()
        _currentMIDIInOutForFetchingAP = _currentMIDIInOutForFetchingAP?.copy()
        // As in the public setter, each AccessPointInfo is copied as well, not only the list.
        _accessPointInformations = _accessPointInformations.map { it.copy() }.toMutableList()
        _connectAccessPoint = _connectAccessPoint.copy()
        _selectAccessPoint = _selectAccessPoint.copy()
        _reconnectMaterial = _reconnectMaterial?.copy()
    }

    // Only the setter copies. The getter returns the stored instance, so changes made through it
    // reach this state directly.
    var syncProgress: Progress
        get() = _syncProgress
        set(value) {
            _syncProgress = value.copy()
        }

    var currentMIDIInOut: ConnectionMaterial?
        get() = _currentMIDIInOut
        set(value) {
            _currentMIDIInOut = value?.copy()
        }

    var identityReply: IdentityReply?
        get() = _identityReply
        set(value) {
            _identityReply = value?.copy()
        }

    var scannedConnectionMaterials: List<ConnectionMaterial>
        get() = _scannedConnectionMaterials
        set(value) {
            // Each element is copied, so later changes to the caller's materials do not leak into
            // this list.
            _scannedConnectionMaterials = value.map { it.copy() }.toMutableList()
        }

    // This has no setter, so the set can only be given through the constructor or copy(). The
    // getter exposes the stored set under a read-only type.
    val failedConnectionMaterials: Set<ConnectionMaterial>
        get() = _failedConnectionMaterials

    // This is read-only like failedConnectionMaterials, and is set only through the constructor or
    // copy().
    val succeededConnectionMaterials: Set<ConnectionMaterial>
        get() = _succeededConnectionMaterials

    var spcModeVersion: SpcModeVersion?
        get() = _spcModeVersion
        set(value) {
            _spcModeVersion = value?.copy()
        }

    var instrumentContentsVersion: SpcModeVersion?
        get() = _instrumentContentsVersion
        set(value) {
            _instrumentContentsVersion = value?.copy()
        }

    var activityIndicator: Progress
        get() = _activityIndicator
        set(value) {
            _activityIndicator = value.copy()
        }

    var wifiChannel: EnumValue
        get() = _wifiChannel
        set(value) {
            _wifiChannel = value.copy()
        }

    var wifiChannelDuringSetup: EnumValue
        get() = _wifiChannelDuringSetup
        set(value) {
            _wifiChannelDuringSetup = value.copy()
        }

    // With no setter, the mode changes only by building a new state, for example with
    // copy(_wirelesslanMode = ...).
    val wirelesslanMode: EnumValue
        get() = _wirelesslanMode

    var currentMIDIInOutForFetchingAP: ConnectionMaterial?
        get() = _currentMIDIInOutForFetchingAP
        set(value) {
            _currentMIDIInOutForFetchingAP = value?.copy()
        }

    var accessPointInformations: List<AccessPointInfo>
        get() = _accessPointInformations
        set(value) {
            _accessPointInformations = value.map { it.copy() }.toMutableList()
        }

    // This has no setter, so it can only be replaced through the constructor or copy().
    val connectAccessPoint: ConnectAccessPoint
        get() = _connectAccessPoint

    val selectAccessPoint: ConnectAccessPoint
        get() = _selectAccessPoint

    var reconnectMaterial: ConnectionMaterial?
        get() = _reconnectMaterial
        set(value) {
            _reconnectMaterial = value?.copy()
        }

    /** Wi-Fi 接続でインフラストラクチャモード以外の場合のみ false を返す */
    fun isWifiNotInfrastructureMode(): Boolean {
        // Any non-Wi-Fi or unsynced connection counts as None, not Wifi, so it returns true here.
        return if (getConnectionType() == ConnectionType.Wifi
                && wirelesslanMode.value != WifiMode.Infrastructure_mode) {
            false
        } else {
            true
        }
    }

    // A current MIDI in/out alone is not enough: the result stays None until isSynced is true.
    fun getConnectionType(): ConnectionType {
        if (currentMIDIInOut == null) {
            return ConnectionType.None
        }
        if (!isSynced) {
            return ConnectionType.None
        }
        // currentMIDIInOut was checked non-null above. The when covers every Transport, so adding
        // a Transport value will not compile until it is mapped here.
        return when (currentMIDIInOut!!.type) {
            Transport.YamahaRTP -> ConnectionType.Wifi
            Transport.Usb -> ConnectionType.Usb
            Transport.Ble -> ConnectionType.Ble
        }
    }

    // currentMIDIInOut and instrumentType under the names the connection use cases read them by
    val current: ConnectionMaterial?
        get() = currentMIDIInOut

    val currentMidiInOut: ConnectionMaterial?
        get() = currentMIDIInOut

    val currentMaterial: ConnectionMaterial?
        get() = currentMIDIInOut

    // An instrument is connected while a MIDI in/out is current; marking it not connected drops the
    // MIDI in/out
    var isConnected: Boolean
        get() = currentMIDIInOut != null
        set(value) { if (!value) currentMIDIInOut = null }

    @JvmName("isConnectedNow")
    fun isConnected(): Boolean = isConnected

    fun currentMaterial(): ConnectionMaterial? = currentMIDIInOut

    fun instrumentType(): InstrumentType = instrumentType

    // The scanned access points under the name the collecting use case stores them by
    fun setAccessPoints(accessPoints: List<AccessPointInfo>) {
        accessPointInformations = accessPoints
    }
    // currentMIDIInOut as the connected instrument, the name the section select and control center read
    val connectedInstrument: ConnectionMaterial?
        get() = currentMIDIInOut

    fun connectedInstrument(): ConnectionMaterial? = currentMIDIInOut
    // The connection's type under the name the recording, demo and song screens read it by
    val type: ConnectionType
        get() = getConnectionType()
    // The activity indicator, the connection's progress, under the names the connection,
    // registration and demo use cases read and set it by
    @set:JvmName("putProgress")
    var progress: Progress
        get() = activityIndicator
        set(value) { activityIndicator = value }

    fun setProgress(value: Progress) { activityIndicator = value }
    // A disconnect the user made on the instrument (its SPC mode turned off)
    val isUserDisconnect: Boolean
        get() = disconnectedByInstrument
    // The SPC mode version under the name the chord settings builder reads it by
    val spcVersion: SpcModeVersion?
        get() = spcModeVersion
    // The instrument's address on a Wi-Fi (RTP MIDI) connection, under the name the file transfers read it by
    var currentIpAddress: Inet4Address?
        get() = currentIPAddress
        set(value) { currentIPAddress = value }
    // The scanned materials under the name the scan stores them by and the wizard lists them by
    var materials: List<ConnectionMaterial>
        get() = scannedConnectionMaterials
        set(value) { scannedConnectionMaterials = value }

    fun materials(): List<ConnectionMaterial> = scannedConnectionMaterials
    // The scanned access points under the name the network list reads them by
    val accessPoints: List<AccessPointInfo>
        get() = accessPointInformations
    // isConnected under the name the master EQ save/load use case reads it by
    val isReady: Boolean
        get() = isConnected
    // The instrument's address under the name the Wi-Fi audio setup reads it by
    val ipAddress: Inet4Address?
        get() = currentIPAddress
    // The RTP instrument's address, under the name the RTP connect use case sets it by
    fun setMaterial(address: Inet4Address?) { currentIPAddress = address }
    // The instrument type under the name the instrument change step reads it by
    val currentInstrument: InstrumentType
        get() = instrumentType
    // The MIDI in/out and the instrument's identity under the names the disconnect reset clears them by
    fun setInputMaterial(material: ConnectionMaterial?) { currentMIDIInOut = material }
    fun setOutputMaterial(material: ConnectionMaterial?) { currentMIDIInOut = material }
    fun setDeviceSpec(reply: IdentityReply?) { identityReply = reply }
    // The host name, the one being typed in and its changed flag under the names the host name use case uses
    fun hostName(): String = hostName
    @JvmName("changeHostName")
    fun setHostName(value: String) { hostName = value }
    fun tempHostName(): String = hostNameDuringSetup
    fun setHostNameCompleted(done: Boolean) { isHostNameChanged = done }
    // The connected instrument and the connection's type under the names the lamp, split point and
    // settings screens read them by
    val connectedDevice: ConnectionMaterial?
        get() = currentMIDIInOut

    val connectionType: ConnectionType
        @JvmName("connectionTypeValue") get() = getConnectionType()
    // The Wi-Fi channel under the name the channel screens read it by
    val channelSelection: EnumValue
        get() = wifiChannel
    // The connected instrument under the name the A-B repeat reads it by
    fun device(): ConnectionMaterial? = connectedDevice
    // The materials that failed to connect, which the automatic connection adds to
    fun failedMaterials(): MutableSet<ConnectionMaterial> = _failedConnectionMaterials as MutableSet<ConnectionMaterial>
    // A connection under way, and a reconnect waiting, under the names the automatic connection checks them by
    fun isBusy(): Boolean = activityIndicator.processing

    fun pendingRequest(): ConnectionMaterial? = reconnectMaterial
    // The access point entered by hand, the SSID typed for it and the kind of network chosen, under
    // the names the SSID and password steps use
    fun wifi(): ConnectAccessPoint = connectAccessPoint

    val inputNetwork: ConnectAccessPoint
        get() = connectAccessPoint

    val ssid: String
        get() = ssidDuringSetup

    fun setSsid(value: String) { ssidDuringSetup = value }

    fun setMode(type: SecurityType) { selectNetworkType = type }
    // The network type the wizard's SSID route selects, under the name the wizard's start clears it by
    fun setTarget(type: SecurityType?) { selectNetworkType = type }
    // The connected model under the name the voice select menu lists its categories by
    fun modelType(): InstrumentType = instrumentType
    // The connected instrument under the name the style screens read it by
    val device: ConnectionMaterial?
        get() = currentMIDIInOut
    // The BLE file transfer error count under the name the song export counts it by
    var numberOfBleFileTransferError: Int
        get() = numberOfBLEFileTransferError
        set(value) { numberOfBLEFileTransferError = value }
    // The host name, SSID and password being typed, under the names their input screens read them by
    val editingHostName: String
        get() = hostNameDuringSetup
    val ssidInput: String
        get() = ssidDuringSetup
    val passwordInput: String
        get() = passwordDuringSetup
    // The instrument an audio recording is made from, under the name the recording save reads it by
    fun audioInputSource(): InstrumentType = instrumentType
    // settings: the connected instrument under the name the balance screen reads its transport by
    val material: ConnectionMaterial? get() = currentMIDIInOut
    // Whether the preset MIDI cache keeps an encrypted copy of each imported song (PresetMidiCacheLoader; songsel).
    // No file sets or stores such a setting, so the cache is always encrypted, the case its comments describe.
    fun isEncryptionEnabled(): Boolean = true
    // The connection's type under the name the each-key gates read it by
    fun state(): ConnectionType = getConnectionType()
}
