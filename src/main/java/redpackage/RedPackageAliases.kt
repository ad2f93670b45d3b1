package redpackage

/** The red package attachments, under the package the official popups import. */
typealias RedPackage = attachment.RedPackage
typealias OfficialRedPackageAttachment = attachment.OfficialRedPackageAttachment
