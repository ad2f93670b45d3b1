// Stand-in for the adapter library's expandable-item contract (com.chad.library, not served): a
// group row whose sub-items the adapter inserts after it on expand and removes on collapse.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
  boolean isExpanded();

  void setExpanded(boolean expanded);

  List<T> getSubItems();
}
