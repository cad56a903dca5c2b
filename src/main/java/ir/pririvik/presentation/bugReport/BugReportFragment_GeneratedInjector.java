/*
 * Method by which the Hilt component injects a BugReportFragment.
 */
package ir.pririvik.presentation.bugReport;

public interface BugReportFragment_GeneratedInjector {
  void injectBugReportFragment(BugReportFragment bugReportFragment);
}
