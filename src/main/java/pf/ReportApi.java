package pf;

import f.ReportItem;
import f.ReportRequest;
import g.NetCallback;
import request.NetworkExecutor;

/** The discount-report calls: submitReport and reportList (the user's reports, newest first). */
public final class ReportApi {
    private ReportApi() {
    }

    /** Page `page` (from 0) of the user's reports; false when it was not sent. */
    public static boolean getReportList(long appId, int page, int pageSize, NetCallback callback) {
        ReportRequest request = ReportRequest.newBuilder().setAppId(appId).setStart(page * pageSize).setCount(pageSize).build();
        return NetworkExecutor.execute("reportList", request, callback);
    }

    public static boolean submit(ReportItem report, NetCallback callback) {
        return NetworkExecutor.execute("submitReport", ReportRequest.newBuilder().setReport(report).build(), callback);
    }
}
