package tag

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.ll.llgame.databinding.ViewMineLabelBinding
import proto.MonthCard

/**
 * A label of the mine tab's user header (view_mine_label): the month card label, which opens the
 * month card page, or the member level label.
 */
class TagView(context: Context) {
    private val binding = ViewMineLabelBinding.inflate(LayoutInflater.from(context), null, false)

    fun getView(): View = binding.root

    fun setMonthCardTag(monthCard: MonthCard, listener: View.OnClickListener) {
        binding.vipRank.visibility = View.GONE
        binding.singleLabel.visibility = View.GONE
        binding.vipGroupValue.text = if (monthCard.isValid) "月卡会员" else "开通月卡"
        binding.root.setOnClickListener(listener)
    }

    fun setMemberLevelTag(level: Int, levelName: String) {
        binding.vipGroupValue.visibility = View.GONE
        binding.singleLabel.visibility = View.GONE
        binding.vipRank.text = if (levelName.isEmpty()) "V$level" else "V$level $levelName"
    }
}
