/*
 * Shows one of six discount label styles inside a single inflated layout and chooses which pieces
 * of that style are visible. A caller first calls showDiscount with a discount and a style
 * constant. That call hides every style layout, points the fields labelLayout, discountLabel,
 * fanliLabel and discountLayout at the chosen style's views, and then shows or hides the discount
 * text. setFanliVisible can follow for the styles that have a rebate label. It hides the discount
 * part and toggles that label by writing to the binding directly. Callers read the selected views
 * through getDiscountLabel and fanliLayout.
 */
package com.ll.llgame.module.common.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.ll.llgame.databinding.DiscountLabelViewBinding
import rb.DiscountCalculator

class DiscountLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Values accepted as discountType by showDiscount and setFanliVisible. There is no 4, and
     * showDiscount's default of 1 selects NORMAL.
     */
    companion object {
        const val DISCOUNT_TYPE_NORMAL = 1
        const val DISCOUNT_TYPE_HORIZONTAL = 2
        const val DISCOUNT_TYPE_RECOMMEND_REASON = 3
        const val DISCOUNT_TYPE_NORMAL_V5 = 5
        const val DISCOUNT_TYPE_OPEN_SERVER_AI_RECOMMEND = 6
        const val DISCOUNT_TYPE_NORMAL_V5_MINI = 7
    }

    private val binding =
        DiscountLabelViewBinding.inflate(LayoutInflater.from(context), this, true)

    private lateinit var labelLayout: View
    /**
     * The JvmName rename keeps this property's generated getter from clashing with the explicit
     * getDiscountLabel() below on the JVM. Being lateinit, it throws
     * UninitializedPropertyAccessException if read before the first showDiscount with a handled
     * type.
     */
    @get:JvmName("discountLabelView") lateinit var discountLabel: TextView
    private var fanliLabel: View? = null
    private var discountLayout: ViewGroup? = null

    /** The rebate label of the type shown; a type without one gives the whole view. */
    val fanliLayout: View
        get() = fanliLabel ?: this

    /**
     * Returns whichever label the last showDiscount selected, not a fixed view.
     */
    fun getDiscountLabel(): TextView {
        return discountLabel
    }

    /**
     * Example: showDiscount(0.85f, DISCOUNT_TYPE_NORMAL_V5) shows normalTypeLayoutV5, sets its
     * label to DiscountCalculator.Zhe10(0.85f), makes normalTypeLayoutV5Discount visible and hides
     * normalFanliLabelV5.
     */
    fun showDiscount(discount: Float, discountType: Int = 1) {
        binding.normalTypeLayout.visibility = View.GONE
        binding.horizontalTypeLayout.visibility = View.GONE
        binding.searchTypeLayout.visibility = View.GONE
        binding.normalTypeLayoutV5.visibility = View.GONE
        binding.openServerAiRecommendTypeLayout.visibility = View.GONE
        binding.normalTypeLayoutV5Mini.visibility = View.GONE

        when (discountType) {
            DISCOUNT_TYPE_NORMAL_V5_MINI -> {
                labelLayout = binding.normalTypeLayoutV5Mini
                discountLabel = binding.normalDiscountLabelV5Mini
                fanliLabel = binding.normalFanliLabelV5Mini
                discountLayout = binding.normalTypeLayoutV5DiscountMini
            }
            // NORMAL and HORIZONTAL have no fanliLabel or discountLayout, so both are cleared.
            DISCOUNT_TYPE_NORMAL -> {
                labelLayout = binding.normalTypeLayout
                discountLabel = binding.normalDiscountLabel
                fanliLabel = null
                discountLayout = null
            }
            DISCOUNT_TYPE_HORIZONTAL -> {
                labelLayout = binding.horizontalTypeLayout
                discountLabel = binding.horizontalDiscountLabel
                fanliLabel = null
                discountLayout = null
            }
            DISCOUNT_TYPE_RECOMMEND_REASON -> {
                labelLayout = binding.searchTypeLayout
                discountLabel = binding.searchDiscountLabel
                fanliLabel = binding.searchFanliLabel
            }
            DISCOUNT_TYPE_NORMAL_V5 -> {
                labelLayout = binding.normalTypeLayoutV5
                discountLabel = binding.normalDiscountLabelV5
                fanliLabel = binding.normalFanliLabelV5
                discountLayout = binding.normalTypeLayoutV5Discount
            }
            DISCOUNT_TYPE_OPEN_SERVER_AI_RECOMMEND -> {
                labelLayout = binding.openServerAiRecommendTypeLayout
                discountLabel = binding.openServerAiRecommendTypeDiscountLabel
                fanliLabel = binding.openServerAiRecommendTypeFanliLabel
                discountLayout = binding.openServerAiRecommendTypeDiscount
            }
        }

        labelLayout.visibility = View.VISIBLE
        //折扣 <1 显示折扣
        if (discount < 1f) {
            // Only these three styles format with Zhe10 and own a discountLayout container to
            // reveal. NORMAL, HORIZONTAL and RECOMMEND_REASON format with ZheZhe.
            if (discountType == DISCOUNT_TYPE_NORMAL_V5
                || discountType == DISCOUNT_TYPE_NORMAL_V5_MINI
                || discountType == DISCOUNT_TYPE_OPEN_SERVER_AI_RECOMMEND
            ) {
                discountLabel.text = DiscountCalculator.Zhe10(discount)
                discountLayout?.visibility = View.VISIBLE
            } else {
                discountLabel.text = DiscountCalculator.ZheZhe(discount)
            }

            discountLabel.visibility = View.VISIBLE
            fanliLabel?.visibility = View.GONE //先隐藏，后边再判断是否需要显示
        } else {
            // A discount of 1 or more, 1.0 included, hides the text and the rebate label but
            // leaves labelLayout visible. The three container styles also hide discountLayout.
            discountLabel.visibility = View.GONE
            fanliLabel?.visibility = View.GONE
            if (discountType == DISCOUNT_TYPE_NORMAL_V5 || discountType == DISCOUNT_TYPE_NORMAL_V5_MINI || discountType == DISCOUNT_TYPE_OPEN_SERVER_AI_RECOMMEND) {
                discountLayout?.visibility = View.GONE
            }
        }


    }

    //隐藏折扣，按需显示返利标签
    fun setFanliVisible(visible: Boolean, discountType: Int) {
        // NORMAL and HORIZONTAL return here with no change at all.
        if (discountType != DISCOUNT_TYPE_RECOMMEND_REASON &&
            discountType != DISCOUNT_TYPE_NORMAL_V5 &&
            discountType != DISCOUNT_TYPE_NORMAL_V5_MINI &&
            discountType != DISCOUNT_TYPE_OPEN_SERVER_AI_RECOMMEND
        ) {
            return
        }
        // Works on the binding only. It leaves the fields as showDiscount last set them, so
        // getDiscountLabel and fanliLayout keep reporting that earlier selection.
        binding.normalTypeLayout.visibility = View.GONE
        binding.horizontalTypeLayout.visibility = View.GONE
        binding.searchTypeLayout.visibility = View.GONE
        binding.normalTypeLayoutV5.visibility = View.GONE
        binding.openServerAiRecommendTypeLayout.visibility = View.GONE
        binding.normalTypeLayoutV5Mini.visibility = View.GONE

        // Each branch shows its style's layout, hides that style's discount part (the search label
        // or the discount container), and then shows the rebate label only when visible is true.
        if (discountType == DISCOUNT_TYPE_RECOMMEND_REASON) {
            binding.searchTypeLayout.visibility = View.VISIBLE
            binding.searchDiscountLabel.visibility = View.GONE
            if (visible) {
                binding.searchFanliLabel.visibility = View.VISIBLE
            } else {
                binding.searchFanliLabel.visibility = View.GONE
            }
        } else if (discountType == DISCOUNT_TYPE_NORMAL_V5) {
            binding.normalTypeLayoutV5.visibility = View.VISIBLE
            binding.normalTypeLayoutV5Discount.visibility = View.GONE
            if (visible) {
                binding.normalFanliLabelV5.visibility = View.VISIBLE
            } else {
                binding.normalFanliLabelV5.visibility = View.GONE
            }
        } else if (discountType == DISCOUNT_TYPE_OPEN_SERVER_AI_RECOMMEND) {
            binding.openServerAiRecommendTypeLayout.visibility = View.VISIBLE
            binding.openServerAiRecommendTypeDiscount.visibility = View.GONE
            if (visible) {
                binding.openServerAiRecommendTypeFanliLabel.visibility = View.VISIBLE
            } else {
                binding.openServerAiRecommendTypeFanliLabel.visibility = View.GONE
            }
        } else if (discountType == DISCOUNT_TYPE_NORMAL_V5_MINI) {
            binding.normalTypeLayoutV5Mini.visibility = View.VISIBLE
            binding.normalTypeLayoutV5DiscountMini.visibility = View.GONE
            if (visible) {
                binding.normalFanliLabelV5Mini.visibility = View.VISIBLE
            } else {
                binding.normalFanliLabelV5Mini.visibility = View.GONE
            }
        }

    }
}
