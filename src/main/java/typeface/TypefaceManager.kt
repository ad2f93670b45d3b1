package typeface

import android.graphics.Typeface

/** The typeface that amounts are drawn in: the system's bold face (the app ships no number font). */
class TypefaceManager private constructor() {
    val typeface: Typeface = Typeface.DEFAULT_BOLD

    companion object {
        @JvmStatic
        val instance: TypefaceManager by lazy { TypefaceManager() }
    }
}
