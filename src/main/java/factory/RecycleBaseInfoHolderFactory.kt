package factory

import z2.EmptyViewBuilder

/** The recycle detail list's status view (loading, error, no data) while the account's details load. */
class RecycleBaseInfoHolderFactory : EmptyViewBuilder()
