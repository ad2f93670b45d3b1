package hi

import android.text.Spanned
import util.StringFormatter

/** The text read as HTML, as StringFormatter.fromHtml reads it. */
fun String.fromHtml(): Spanned = StringFormatter.fromHtml(this)
