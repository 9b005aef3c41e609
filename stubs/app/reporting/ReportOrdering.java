// Stand-in for a Firebase Crashlytics report comparator (an R8-merged lambda, not on Maven
// Central). The store only keeps one; nothing orders by it.
package app.reporting;

public final class ReportOrdering {
    public ReportOrdering(int kind) {
    }
}
