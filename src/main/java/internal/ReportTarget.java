package internal;

/** Where a report goes. */
public interface ReportTarget {
}
