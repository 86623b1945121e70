package com.dalratix.sp_front.repository.realm.parammodel

import io.realm.RealmObject

/**
 * Stores master EQ settings: frequency and gain for bands 1 to 5, but Q only for bands 2 to 4.
 */
open class CNPMEQParamModel() : RealmObject() {
    /**
     * Delegates to this() first, so the property defaults apply before each argument overwrites
     * them; any omitted argument stays 0.
     */
    constructor(id: String = "00000000-0000-0000-0000-000000000000",
                mastereqFreqBand1: Int = 0,
                mastereqFreqBand2: Int = 0,
                mastereqFreqBand3: Int = 0,
                mastereqFreqBand4: Int = 0,
                mastereqFreqBand5: Int = 0,
                mastereqQBand2: Int = 0,
                mastereqQBand3: Int = 0,
                mastereqQBand4: Int = 0,
                mastereqGainBand1: Int = 0,
                mastereqGainBand2: Int = 0,
                mastereqGainBand3: Int = 0,
                mastereqGainBand4: Int = 0,
                mastereqGainBand5: Int = 0) : this() {
        this.id = id

        this.mastereqFreqBand1   = mastereqFreqBand1
        this.mastereqFreqBand2   = mastereqFreqBand2
        this.mastereqFreqBand3   = mastereqFreqBand3
        this.mastereqFreqBand4   = mastereqFreqBand4
        this.mastereqFreqBand5   = mastereqFreqBand5

        this.mastereqGainBand1   = mastereqGainBand1
        this.mastereqGainBand2   = mastereqGainBand2
        this.mastereqGainBand3   = mastereqGainBand3
        this.mastereqGainBand4   = mastereqGainBand4
        this.mastereqGainBand5   = mastereqGainBand5

        this.mastereqQBand2      = mastereqQBand2
        this.mastereqQBand3      = mastereqQBand3
        this.mastereqQBand4      = mastereqQBand4
    }

    open var id: String = "00000000-0000-0000-0000-000000000000"

    open var mastereqFreqBand1: Int = 0
    open var mastereqFreqBand2: Int = 0
    open var mastereqFreqBand3: Int = 0
    open var mastereqFreqBand4: Int = 0
    open var mastereqFreqBand5: Int = 0

    open var mastereqGainBand1: Int = 0
    open var mastereqGainBand2: Int = 0
    open var mastereqGainBand3: Int = 0
    open var mastereqGainBand4: Int = 0
    open var mastereqGainBand5: Int = 0

    /**
     * There are no Q fields for bands 1 and 5, and the constructor takes none for them either.
     */
    open var mastereqQBand2:    Int = 0
    open var mastereqQBand3:    Int = 0
    open var mastereqQBand4:    Int = 0
}
