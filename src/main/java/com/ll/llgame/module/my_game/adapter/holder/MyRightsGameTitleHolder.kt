/*
 * Styles and fills the title row built from the platform two-line list layout. text1 always shows
 * the my-game title, and text2 shows a no-game message only when the data has no games.
 */
package com.ll.llgame.module.my_game.adapter.holder

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import util.DensityUtil
import sd.MyRightsTitleData

class MyRightsGameTitleHolder(view: View)
    : BaseViewHolder<MyRightsTitleData>(view) {

    private val tag = "MyRightsGameTitleHolder"

    override fun setData(data: MyRightsTitleData) {
        super.setData(data)
        itemView.let { root ->
            root.minimumHeight = ViewGroup.LayoutParams.WRAP_CONTENT
            root.findViewById<TextView>(android.R.id.text1)!!.let { text1 ->
                text1.setText(R.string.my_game)
                // The style is applied first, so the size and color set on the next two lines
                // override whatever it sets.
                text1.setTextAppearance(mContext, R.style.MyGameTitleStyle)
                text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                text1.setTextColor(mContext.resources.getColor(R.color.common_272b37))
            }
            root.findViewById<TextView>(android.R.id.text2)!!.let { text2 ->
                root.setPadding(0, 0, 0, 0)
                // Each branch sets both text1's bottom padding and text2's visibility, so a
                // recycled row switching between the two cases keeps nothing from its previous
                // bind.
                if (data.hasGames()) {
                    text2.visibility = View.GONE
                    root.findViewById<TextView>(android.R.id.text1)!!.setPadding(0, 0, 0, DensityUtil.dp2px(mContext, 5f))
                } else {
                    root.findViewById<TextView>(android.R.id.text1)!!.setPadding(0, 0, 0, 0)
                    text2.setText(R.string.my_rights_game_no_game)
                    text2.setPadding(0, DensityUtil.dp2px(mContext, 5f), 0, DensityUtil.dp2px(mContext, 5f))
                    text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    text2.setTextColor(mContext.resources.getColor(R.color.common_979ca5))
                    text2.visibility = View.VISIBLE
                }
            }
        }
    }

}
