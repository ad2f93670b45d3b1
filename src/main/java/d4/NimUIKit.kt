package d4

/** The chat library's IM kit, as the red package rows and the remind view name it. */
typealias NimUIKit = uikit.NimUIKit
