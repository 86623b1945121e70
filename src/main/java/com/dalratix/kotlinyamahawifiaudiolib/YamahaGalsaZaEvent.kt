/*
 * Lists connect, send and receive failures plus playback, recording and peer-disconnect
 * notifications.
 */
package com.dalratix.kotlinyamahawifiaudiolib

enum class YamahaGalsaZaEvent {
    FailedToConnect, FailedToSend, FailedToReceive,
    PlayingStarted,
    RecordingDataReceiveEnd, RecordingStopped,
    DisconnectedByPeer
}
