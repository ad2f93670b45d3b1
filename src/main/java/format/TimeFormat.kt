package format

/** The clock and the red packages' help page, as the wallet and the in-game results ask them. */
object TimeFormat {
    @JvmStatic
    fun currentTime(): Long = System.currentTimeMillis()

    @JvmStatic
    fun getHelpPage(): String = "https://service.example/help/red-package.html"
}
