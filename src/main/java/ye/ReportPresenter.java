/*
 * Drives sending a report: attach a view, submit, then detach.
 */
package ye;

public interface ReportPresenter {
    void attach(ReportView view);

    void detach();

    void submit();
}
