package protocol

/** A module of the test page, under the package this package's callers import. */
typealias ReservationTestItem = proto.ReservationTestItem
