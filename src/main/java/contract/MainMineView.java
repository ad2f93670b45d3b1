/*
 * The mine tab's view: receives TopTabData and supplies its page host.
 */
package contract;

import bean.TopTabData;
import g.PageHost;

/** The "mine" tab. */
public interface MainMineView {
    void setData(TopTabData data);

    PageHost getPageHost();
}
