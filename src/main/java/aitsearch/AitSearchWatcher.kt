package aitsearch

import android.text.Editable
import android.text.TextWatcher

/**
 * The @-picker's search box: each change looks the typed text up among the group's members (by
 * name, or by the name's pinyin) and tells the picker the matching accounts.
 */
class AitSearchWatcher : TextWatcher {

    fun interface SearchResultListener {
        fun onSearchResult(result: ArrayList<String>, inputStr: String)
    }

    /** A member as searched: account, shown name and its pinyin (lower case, no spaces). */
    class Candidate(val account: String, val name: String, val pinyin: String)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val input = s?.toString()?.trim() ?: ""
        listener?.onSearchResult(search(input), input)
    }

    companion object {
        private var listener: SearchResultListener? = null
        private var candidates: List<Candidate> = emptyList()

        @JvmStatic
        fun setSearchResultListener(listener: SearchResultListener) {
            this.listener = listener
        }

        @JvmStatic
        fun removeSearchResultListener() {
            listener = null
        }

        /** The members of the group the picker shows, set as it loads them. */
        @JvmStatic
        fun setCandidates(members: List<Candidate>) {
            candidates = members
        }

        /** The accounts whose name holds the input, or whose pinyin does; none for no input. */
        @JvmStatic
        fun search(input: String): ArrayList<String> {
            val result = ArrayList<String>()
            if (input.isEmpty()) return result
            val key = input.lowercase().replace(" ", "")
            for (member in candidates) {
                if (member.name.lowercase().contains(key) || member.pinyin.contains(key)) result.add(member.account)
            }
            return result
        }
    }
}
