package rebate

/** The rebate dialog's discount-report row opened the game: the dialog closes. */
typealias ShowRebateDialogEvent = qb.CloseBottomDialogEvent
