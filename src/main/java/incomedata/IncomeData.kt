package incomedata

/** The income detail overlay's data, under the name the income page reads it by. */
typealias IncomeDetail = model.IncomeDetail

/** The income page's head: the balance, the totals and the tips, in yuan. */
class IncomeSummary(
    var balance: Double = 0.0,
    var totalIncome: Double = 0.0,
    var totalWithdraw: Double = 0.0,
    var tips: String = "",
)
