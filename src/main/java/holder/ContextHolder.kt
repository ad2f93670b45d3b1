package holder

import android.content.Context

/** Whatever gives a list's decoration the context its sizes are measured in (the list's screen). */
interface ContextHolder {
    val context: Context
}
