package adapter

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import model.AlbumItem

/** The chat picker's album rows, as the picture picker's albums show them. */
class AlbumListAdapter(context: Context, albums: ArrayList<AlbumItem>) :
    AlbumAdapter(activityOf(context), albums.map { it.info }) {

    private companion object {
        fun activityOf(context: Context): Activity {
            var c = context
            while (c !is Activity && c is ContextWrapper) c = c.baseContext
            return c as Activity
        }
    }
}
