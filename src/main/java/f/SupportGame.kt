package f

import proto.SoftData

/**
 * The games a voucher is for, as the voucher detail shows them: how many in all, the first few,
 * and a line to show when there are none.
 */
class SupportGame(val gameCount: Int, val games: List<SoftData>, val desc: String = "")
