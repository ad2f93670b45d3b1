package xe;

import entity.GameItem;
import f.ReportItem;

/** A row of my reports: the report as the server holds it, with its time and that time's text. */
public class MyReportItem extends GameItem {
    private ReportItem report;
    private long time;
    private String timeText;

    public ReportItem getReport() {
        return report;
    }

    public void setReport(ReportItem report) {
        this.report = report;
    }

    /** The report the row shows; the holder reads it under this name. */
    public ReportItem getReportInfo() {
        return report;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTimeText() {
        return timeText;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }
}
