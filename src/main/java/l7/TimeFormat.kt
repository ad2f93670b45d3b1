package l7

/** The red package rules page the rules popup shows. */
class TimeFormat private constructor() {
    fun redPackageRuleUrl(): String = "https://service.example/rule/red-package.html"

    companion object {
        @JvmStatic
        val instance = TimeFormat()
    }
}
