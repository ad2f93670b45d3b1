package model

/** A red package in a message, under the package the in-game views import. */
typealias RedPackage = attachment.RedPackage
