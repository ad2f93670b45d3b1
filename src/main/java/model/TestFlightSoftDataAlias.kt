package model

/** A game of the test page, under the package this package's callers import. */
typealias TestFlightSoftData = proto.TestFlightSoftData
