package config

/** Whether the chat runs in its in-game (SDK) flavour, as the wallet's rows ask it. */
class SdkConfig private constructor() {
    fun isSdkMode(): Boolean = j7.AppConfig.instance.isSdkMode

    companion object {
        private val instance = SdkConfig()

        @JvmStatic
        fun getInstance(): SdkConfig = instance
    }
}
