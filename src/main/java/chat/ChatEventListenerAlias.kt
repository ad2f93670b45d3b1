package chat

/** What the chat's pieces ask of the chat screen, under the package the banner imports. */
typealias ChatEventListener = q4.ChatEventListener
