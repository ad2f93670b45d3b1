package event

import protocol.BoardInfo

/** A game's community board became known. */
class BoardInfoEvent(val boardInfo: BoardInfo?)
