// Stand-in for the adapter library's item contract (com.chad.library, not served): an item that
// names the view type of its row; the adapters create the row's holder from that type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
  int getItemType();
}
