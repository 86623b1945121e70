/*
 * Stores one set of mastereq band values as a Realm object: frequency and gain for bands 1 to 5,
 * but Q only for bands 2, 3 and 4. Objects are built either with the no-argument constructor and
 * set afterwards, or through the secondary constructor with any mix of named parameters. Either
 * way every property first takes its declared default, so unset numbers read 0. Each property has
 * a realmGet$/realmSet$ pair that touches only that property and applies no range check.
 */
package com.dalratix.sp_front.repository.realm.parammodel

import io.realm.RealmObject

open class CNPMEQParamModel() : RealmObject() {
    /**
     * A call with no arguments picks the primary constructor, since Kotlin prefers a candidate
     * that needs no default values; this one runs only when at least one argument is given, and
     * its this() call sets every default before the assignments below.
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

        // Q comes before gain in the parameter list, so positional callers must follow that order
        // even though gain is assigned first here.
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
     * Bands 1 and 5 have no Q property, so code treating all five bands alike must skip Q at both
     * ends.
     */
    open var mastereqQBand2:    Int = 0
    open var mastereqQBand3:    Int = 0
    open var mastereqQBand4:    Int = 0

    // Realm reaches the fields through these accessors (its bytecode transformer adds them to
    // every model); the generated proxies in io/realm override them.
    open fun `realmGet$id`(): String = id
    open fun `realmSet$id`(value: String) {
        id = value
    }
    open fun `realmGet$mastereqFreqBand1`(): Int = mastereqFreqBand1
    /**
     * Setters store values as given, so realmSet$mastereqFreqBand1(-5) leaves -5 in the property.
     */
    open fun `realmSet$mastereqFreqBand1`(value: Int) {
        mastereqFreqBand1 = value
    }
    open fun `realmGet$mastereqFreqBand2`(): Int = mastereqFreqBand2
    open fun `realmSet$mastereqFreqBand2`(value: Int) {
        mastereqFreqBand2 = value
    }
    open fun `realmGet$mastereqFreqBand3`(): Int = mastereqFreqBand3
    open fun `realmSet$mastereqFreqBand3`(value: Int) {
        mastereqFreqBand3 = value
    }
    open fun `realmGet$mastereqFreqBand4`(): Int = mastereqFreqBand4
    open fun `realmSet$mastereqFreqBand4`(value: Int) {
        mastereqFreqBand4 = value
    }
    open fun `realmGet$mastereqFreqBand5`(): Int = mastereqFreqBand5
    open fun `realmSet$mastereqFreqBand5`(value: Int) {
        mastereqFreqBand5 = value
    }
    open fun `realmGet$mastereqQBand2`(): Int = mastereqQBand2
    open fun `realmSet$mastereqQBand2`(value: Int) {
        mastereqQBand2 = value
    }
    open fun `realmGet$mastereqQBand3`(): Int = mastereqQBand3
    open fun `realmSet$mastereqQBand3`(value: Int) {
        mastereqQBand3 = value
    }
    open fun `realmGet$mastereqQBand4`(): Int = mastereqQBand4
    open fun `realmSet$mastereqQBand4`(value: Int) {
        mastereqQBand4 = value
    }
    /**
     * The gain pairs span bands 1 to 5, unlike the three Q pairs above.
     */
    open fun `realmGet$mastereqGainBand1`(): Int = mastereqGainBand1
    open fun `realmSet$mastereqGainBand1`(value: Int) {
        mastereqGainBand1 = value
    }
    open fun `realmGet$mastereqGainBand2`(): Int = mastereqGainBand2
    open fun `realmSet$mastereqGainBand2`(value: Int) {
        mastereqGainBand2 = value
    }
    open fun `realmGet$mastereqGainBand3`(): Int = mastereqGainBand3
    open fun `realmSet$mastereqGainBand3`(value: Int) {
        mastereqGainBand3 = value
    }
    open fun `realmGet$mastereqGainBand4`(): Int = mastereqGainBand4
    open fun `realmSet$mastereqGainBand4`(value: Int) {
        mastereqGainBand4 = value
    }
    /**
     * A new band value would need its own property, constructor parameter, assignment and a
     * get/set pair like this one.
     */
    open fun `realmGet$mastereqGainBand5`(): Int = mastereqGainBand5
    open fun `realmSet$mastereqGainBand5`(value: Int) {
        mastereqGainBand5 = value
    }
}
