package hc

import gc.DescriptionData
import gc.GuessYouLikeData
import gc.ParamData

/** Gets the game's introduction; a part that is missing comes as null and is hidden. */
interface IntroductionListener {
    fun onIntroduction(param: DescriptionData?, paramData: ParamData?, guess: GuessYouLikeData?)
}
