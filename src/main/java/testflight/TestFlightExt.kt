@file:JvmName("TestFlightExt")

package testflight

import proto.TestFlightInfo
import proto.TestFlightSoftData

/** The game's test, under the name the banner reads it by. */
val TestFlightSoftData.testInfo: TestFlightInfo
    get() = info

/** When the game comes out (seconds; 0 not known). */
val TestFlightInfo.releaseTime: Long
    get() = publishTime

/** How many players test the game. */
val TestFlightInfo.testerCount: Int
    get() = testUserCount
