// Stand-in for com.chad.library.adapter.base.BaseMultiItemQuickAdapter (the app's own variant of a
// RecyclerView adapter library, not served): an adapter whose items must name their view types.
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, VH extends BaseViewHolder>
    extends BaseQuickAdapter<T, VH> {
}
