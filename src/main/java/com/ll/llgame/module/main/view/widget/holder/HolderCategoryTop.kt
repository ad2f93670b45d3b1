/*
 * A holder with no binding logic of its own for CategoryTopData rows.
 */
package com.ll.llgame.module.main.view.widget.holder

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import model.CategoryTopData

class HolderCategoryTop(view: View) : BaseViewHolder<CategoryTopData>(view)
