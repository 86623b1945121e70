/*
 * Splits a raw MIDI byte stream into complete messages and passes each one to notifier. Bytes
 * collect in parsingData until the current status reaches its fixed data size or, for system
 * exclusive, until end-of-exclusive arrives. The last status persists across messages, which
 * supports running status. Real-time bytes are reported at once without disturbing a message in
 * progress.
 */
package com.dalratix.kotlinmidiparserlib.midi

class Parser {
    val notifier = Notifier()
    private var lastStatusByte: UByte? = null
    private var lastStatus: StatusType? = null
    private var parsing = false
    /**
     * When non-empty, holds the status byte first and then the data bytes.
     */
    private var parsingData: MutableList<UByte> = arrayListOf()

    private fun clearData() {
        // A fresh list is assigned rather than cleared, so the list just handed to notify is not
        // changed afterwards; lastStatus is kept for running status.
        this.parsingData = arrayListOf()
        this.parsing = false
    }

    private fun gotMessageByte(status: UByte?, data: UByte?) {
        this.parsing = true
        if(status != null) {
            this.lastStatusByte = status
            this.lastStatus = StatusType.fromByte(status)!!
            this.parsingData.add(status)
        }
        if(data != null) {
            this.parsingData.add(data)
        }
        val lastStatus = this.lastStatus!!
        val dataSize = lastStatus.dataByteSize
        // Example with Fixed(2): the status byte plus two data bytes gives a count of 3, and 3 - 1
        // equals 2, so the message is sent. Variable sizes never complete here.
        when(dataSize) {
            is DataSize.Fixed -> {
                // Parsed data holds the status byte plus the data bytes
                if(this.parsingData.count() - 1L == dataSize.rawValue) {
                    this.notifier.notify(this.parsingData)
                    this.clearData()
                }
            }
            is DataSize.Variable -> {}
        }
    }

    private fun parseByte(b: UByte) {
        val statusType = StatusType.fromByte(b)
        if (statusType != null && statusType.isSystemRealTimeMessage) {
            this.notifier.notify(listOf(b))
        } else {
            // System exclusive ends only here: the end byte is appended so the notified list spans
            // both delimiters.
            if (this.parsing && this.lastStatus == StatusType.SystemExclusive && statusType == StatusType.EndOfExclusive) {
                this.parsingData.add(b)
                this.notifier.notify(this.parsingData)
                this.clearData()
            } else {
                if (statusType == StatusType.EndOfExclusive) {
                    this.clearData()
                } else if(this.parsing && lastStatus == null) {
                    throw AssertionError()
                } else if(!this.parsing && this.lastStatus == null && statusType == null) {
                    // Data byte without any known status: ignored
                } else if(!this.parsing && this.lastStatus == null && statusType != null) {
                    this.gotMessageByte(b, null)
                } else if(!this.parsing && this.lastStatus != null && statusType == null) {
                    // Running status: reuse the last status byte
                    this.gotMessageByte(this.lastStatusByte!!, b)
                } else if(!this.parsing && this.lastStatus != null && statusType != null) {
                    this.gotMessageByte(b, null)
                } else if(this.parsing && this.lastStatus != null && statusType == null) {
                    this.gotMessageByte(null, b)
                } else if(this.parsing && this.lastStatus != null && statusType != null) {
                    // A new status byte arriving mid-message drops the incomplete bytes collected
                    // so far.
                    this.clearData()
                    this.gotMessageByte(b, null)
                }
            }
        }
    }

    fun input(data: List<UByte>) {
        for(datum in data) {
            this.parseByte(datum)
        }
    }
}
