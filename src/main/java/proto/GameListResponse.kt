package proto

/** The answer to the gift popup's game look-up (call "gameDetail"), under the name the popup reads it by. */
typealias GameListResponse = GameDetailResponse
