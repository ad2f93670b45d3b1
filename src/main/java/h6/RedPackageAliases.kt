package h6

/** The red package attachments, under the package their Kotlin callers import. */
typealias RedPackage = attachment.RedPackage
typealias CustomUserRedPackageAttachment = attachment.CustomUserRedPackageAttachment
typealias OfficialRedPackageAttachment = attachment.OfficialRedPackageAttachment
typealias KouLingRecordAttachment = attachment.KouLingRecordAttachment
