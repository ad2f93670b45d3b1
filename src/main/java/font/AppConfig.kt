package font

import android.graphics.Typeface

/** The typeface that prices, counts and times are drawn in: the system's medium sans-serif. */
class AppConfig private constructor() {

    val typeface: Typeface by lazy { Typeface.create("sans-serif-medium", Typeface.NORMAL) }

    val numberTypeface: Typeface
        get() = typeface

    fun typeface(): Typeface = typeface

    companion object {
        val instance: AppConfig by lazy { AppConfig() }

        fun instance(): AppConfig = instance

        fun getFontHolder(): AppConfig = instance
    }
}
