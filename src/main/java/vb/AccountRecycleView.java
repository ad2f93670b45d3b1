package vb;

import g.PageHost;

/** The recycle tab: the user's games with the accounts that can be recycled. */
public interface AccountRecycleView {
    PageHost pageHost();
}
