package progress;

/**
 * A node of the test progress bar: its label and the time (seconds) from which it counts as
 * reached. The test views name the same pair title/label and time.
 */
public class ProgressNode {
    public String label;
    public long threshold;

    public String getTitle() {
        return label;
    }

    public void setTitle(String title) {
        label = title;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public long getTime() {
        return threshold;
    }

    public void setTime(long time) {
        threshold = time;
    }
}
