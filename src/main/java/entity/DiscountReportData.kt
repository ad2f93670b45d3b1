package entity

/** What the discount report row shows: its icon and tip, and the game it reports on. */
class DiscountReportData {
    var iconResId: Int = 0
    var tips: String = ""
    var appName: String = ""
    var pkgName: String = ""
}
