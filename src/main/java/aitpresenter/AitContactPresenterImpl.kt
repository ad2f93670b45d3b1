/*
 * Builds the @-picker's member list for one IM team. Each member's display name and its pinyin
 * become search candidates shared with AitSearchWatcher, then rows are grouped under A to Z and #
 * headings. loadData records each heading's row index for getLetterPosition. Clicks report to the
 * attached view, and destroy detaches it and empties the candidates.
 */
package aitpresenter

import aitcontact.AitContactPresenter
import aitcontact.AitContactUi
import aitsearch.AitSearchWatcher
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.uinfo.UserService
import com.veltevio.chat_lib.R
import helper.TeamHelper
import listitem.GameItem
import loader.LoadDataCallback
import model.AitAccountItem
import model.AitIndexItem
import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import uikit.NimUIKit

/**
 * The group's members for the @-picker, read from the IM's team, filed A to Z under the initial
 * of their name's pinyin (names starting with neither a letter nor a Chinese character under #),
 * after an "all members" row when the user is the group's owner or a manager.
 */
class AitContactPresenterImpl(private val teamId: String) : AitContactPresenter {
    private var view: AitContactUi? = null
    /**
     * Maps a heading letter to its row index in the last rows built; cleared and refilled by each
     * loadData.
     */
    private val letterPositions = HashMap<String, Int>()

    override fun attachView(view: AitContactUi) {
        this.view = view
    }

    override fun loadData(callback: LoadDataCallback<GameItem>) {
        val members = NimUIKit.getTeamCache().getTeamMembers(teamId).map {
            val name = TeamHelper.getDisplayName(teamId, it.account)
            AitSearchWatcher.Candidate(it.account, name, pinyin(name))
        }
        // The search box looks names up in this same list, so its matches come from the members
        // shown here.
        AitSearchWatcher.setCandidates(members)
        val rows = ArrayList<GameItem>()
        letterPositions.clear()
        // Null when the user is not among the team's members, which leaves out the all-members
        // row.
        val myType = NimUIKit.getTeamCache().getTeamMember(teamId, NIMClient.getCurrentAccount())?.type
        if (myType == TeamMemberType.Owner || myType == TeamMemberType.Manager) {
            val all = NimUIKit.getContext().getString(R.string.ait_all_members)
            rows.add(AitAccountItem().apply {
                setNickName(all)
                setAccount(teamId)
                setAll(true)
                setClickListener { view?.onContactSelected(teamId, all, false) }
            })
        }
        // Mapping # to ~ sorts it after Z, because ~ comes after the capital letters in char
        // order; headings Z, #, A come out as A, Z, #.
        members.groupBy { letterOf(it.pinyin) }.toSortedMap(compareBy { if (it == "#") "~" else it }).forEach { (letter, group) ->
            letterPositions[letter] = rows.size
            rows.add(AitIndexItem(letter))
            for (member in group.sortedBy { it.pinyin }) {
                rows.add(AitAccountItem().apply {
                    setNickName(member.name)
                    setAccount(member.account)
                    iconUrl = NIMClient.getService(UserService::class.java).getUserInfo(member.account)?.avatar ?: ""
                    setClickListener { view?.onContactSelected(member.account, member.name, false) }
                })
            }
        }
        callback.onSuccess(rows)
    }

    override fun getLetterPosition(letter: String): Int = letterPositions[letter] ?: -1

    override fun destroy() {
        view = null
        AitSearchWatcher.setCandidates(emptyList())
    }

    companion object {
        private val format = HanyuPinyinOutputFormat().apply {
            caseType = HanyuPinyinCaseType.LOWERCASE
            toneType = HanyuPinyinToneType.WITHOUT_TONE
        }

        /** The name in lower-case pinyin, characters without one kept as they are. */
        fun pinyin(name: String): String = buildString {
            for (c in name) {
                // Only Han characters are looked up, taking the first reading pinyin4j lists;
                // anything else, or a Han character with no reading, is kept as its lower-case
                // form.
                val spelled = if (Character.UnicodeScript.of(c.code) == Character.UnicodeScript.HAN) {
                    PinyinHelper.toHanyuPinyinStringArray(c, format)?.firstOrNull()
                } else null
                append(spelled ?: c.lowercaseChar().toString())
            }
        }.replace(" ", "")

        private fun letterOf(pinyin: String): String {
            // An empty pinyin, or one whose first character falls outside A to Z, such as a digit,
            // goes under #: "3d" gives #, while "zhang" gives Z.
            val first = pinyin.firstOrNull()?.uppercaseChar() ?: '#'
            return if (first in 'A'..'Z') first.toString() else "#"
        }
    }
}
