package gc

/** The introduction dialog's parts, under the names the game detail page takes them. */
typealias DescriptionData = detail.IntroductionData
typealias ParamData = detail.GameParamData
typealias GuessYouLikeData = detail.GuessULikeData
