package stat

/** Named analytics events of the red package wallet, with their event codes. */
enum class EventName(private val code: Int) {
    redPackageGroupClick(2844);

    fun value(): Int = code
}
