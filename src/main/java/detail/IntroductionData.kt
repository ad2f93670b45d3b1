package detail

import model.GameDetailTitleData
import proto.SoftData

/** The introduction dialog's text. */
class IntroductionData(val introduction: String)

/** The introduction dialog's parameters: size, version and update date, as shown. */
class GameParamData(val size: String, val version: String, val update: String)

/** The introduction dialog's "猜你喜欢": up to eight games in two rows, under their title. */
class GuessULikeData(val games: List<SoftData>, val moreGames: GameDetailTitleData)
