package j7

/**
 * The account as the chat library knows it, given by the host app: who is logged in, the key its
 * calls carry, and how the host opens a one-to-one IM session (customer service, the WeChat
 * remind bot).
 */
class AccountCenter private constructor() {

    /** What the host tells the library about the logged-in user. */
    interface Account {
        fun uin(): Long
        fun loginKey(): String?
        fun weChatNickName(): String?
        fun nickName(): String?
    }

    /** The host's settings: the key calls carry, and the IM sessions of its service accounts. */
    inner class Config {
        fun token(): String = account?.loginKey() ?: ""

        /** Customer service's IM session. */
        fun sessionId(): String = serviceSessionId

        /** The session that sets up WeChat reminders. */
        fun remindSessionId(): String = remindSession
    }

    /** Opens a one-to-one IM session in the host app. */
    fun interface ChatService {
        fun openSession(sessionId: String)
    }

    private var account: Account? = null
    private var serviceSessionId = ""
    private var remindSession = ""
    private var chatService: ChatService? = null
    private val config = Config()

    /** Set by the host at start: where the account comes from and its service sessions. */
    fun bind(account: Account, serviceSessionId: String, remindSessionId: String, chatService: ChatService) {
        this.account = account
        this.serviceSessionId = serviceSessionId
        this.remindSession = remindSessionId
        this.chatService = chatService
    }

    fun userId(): Long = account?.uin() ?: 0L

    fun weChatNickName(): String = account?.weChatNickName() ?: ""

    fun nickName(): String = account?.nickName() ?: ""

    fun config(): Config = config

    fun chatService(): ChatService = chatService ?: ChatService { throw IllegalStateException("no host chat service bound") }

    /** The caller as the chat's calls name it. */
    fun user(): f.ChatUser = f.ChatUser.newBuilder().setUin(userId()).setLoginKey(config.token()).build()

    companion object {
        private val instance = AccountCenter()

        @JvmStatic
        fun get(): AccountCenter = instance
    }
}
