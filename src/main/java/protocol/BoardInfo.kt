package protocol

/** A game's community board, as BoardInfoEvent hands it to the game detail page's bottom bar, which keeps it. */
class BoardInfo
