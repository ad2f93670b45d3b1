package model

/** A preset withdraw amount, under the name the withdraw page reads it by. */
typealias WithdrawOption = wd.WithdrawData
