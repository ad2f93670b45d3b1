package ye;

import f.ReportItem;
import g.PageHost;
import net.NetResult;

/** The report form: what it reports and how it hears the answer. */
public interface ReportView {
    PageHost getPageHost();

    ReportItem buildReport();

    void onSubmitSuccess(NetResult result);

    void onSubmitFailed(NetResult result);
}
