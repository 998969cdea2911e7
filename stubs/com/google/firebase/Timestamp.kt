// Stand-in for Firebase's Timestamp: a point in time as seconds and nanoseconds since the epoch.
package com.google.firebase

import java.util.Date

data class Timestamp(val seconds: Long, val nanoseconds: Int) : Comparable<Timestamp> {
    /**
     * Neither constructor checks ranges, where Firebase's Timestamp rejects nanoseconds outside 0
     * to 999,999,999.
     */
    constructor(date: Date) : this(Math.floorDiv(date.time, 1000L), (Math.floorMod(date.time, 1000L) * 1_000_000).toInt())

    fun toDate(): Date = Date(seconds * 1000 + nanoseconds / 1_000_000)

    override fun compareTo(other: Timestamp): Int =
        compareValuesBy(this, other, Timestamp::seconds, Timestamp::nanoseconds)

    companion object {
        @JvmStatic
        fun now(): Timestamp = Timestamp(Date())
    }
}
