package f6

/** The event codes of the red package send popup: shown, wish confirmed, sent. */
object EventCodes {
    @JvmStatic
    fun sendPopUpShowCode(): Int = 2854

    @JvmStatic
    fun sendPopUpConfirmCode(): Int = 2855

    @JvmStatic
    fun sendPopUpSendCode(): Int = 2856
}
