package blur

/** The blur library, under the name its caller imports. */
typealias AppConfig = jp.wasabeef.blurry.Blurry
