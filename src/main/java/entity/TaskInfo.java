package entity;

/** A task as the task button shows it: its state (2 reward taken, 4 not finished, 8 not drawn). */
public class TaskInfo {
    private final long state;

    public TaskInfo(long state) {
        this.state = state;
    }

    public long getState() {
        return state;
    }
}
