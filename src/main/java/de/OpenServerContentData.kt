package de

/** The open-server row under the name the game detail page reads it by. */
typealias OpenServerContentData = ServerItem
