package vb;

import g.PageHost;
import xb.IncomeInfo;

/** The income tab: the page that shows the seller's total income. */
public interface MineIncomeView extends PageHost {
    void onIncomeLoaded(IncomeInfo income);

    void onLoadError();
}
