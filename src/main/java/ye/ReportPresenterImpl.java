/*
 * Submits the report built by the attached view and reports success or failure back to it.
 */
package ye;

import f.ReportResponse;
import g.HelpRequest;
import g.NetCallback;
import net.NetResult;
import pf.ReportApi;

/** Sends the form's report; an answer whose success flag is off counts as a failure. */
public class ReportPresenterImpl implements ReportPresenter {
    private ReportView view;

    @Override
    public void attach(ReportView view) {
        this.view = view;
    }

    @Override
    public void detach() {
        view = null;
    }

    @Override
    public void submit() {
        // Answers go to the view attached at submit time, even if detach runs before they arrive.
        // With no view attached, nothing is sent.
        ReportView target = view;
        if (target == null) {
            return;
        }
        boolean sent = ReportApi.submit(target.buildReport(), new HelpRequest(new NetCallback() {
            @Override
            public void onSuccess(NetResult result) {
                if (result.data instanceof ReportResponse && ((ReportResponse) result.data).getSuccess()) {
                    target.onSubmitSuccess(result);
                } else {
                    target.onSubmitFailed(result);
                }
            }

            @Override
            public void onFailure(NetResult result) {
                target.onSubmitFailed(result);
            }
        }, target.getPageHost()));
        // An unsent request fails at once with a NO_ANSWER result and no data.
        if (!sent) {
            target.onSubmitFailed(new NetResult(NetResult.NO_ANSWER, null));
        }
    }
}
