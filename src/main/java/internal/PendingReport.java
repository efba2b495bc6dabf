package internal;

/** A report waiting to be sent: its target and message. */
public class PendingReport {
    public ReportTarget target;
    public String message;
}
