/*
 * Stateless singleton action that reports a ReportedError(1), tagged with code 1003, to the
 * ErrorSink it receives.
 */
package unnamed;

public final class ErrorReportingAction implements ValueAction {
    public static final ErrorReportingAction INSTANCE = new ErrorReportingAction();

    @Override
    public final void accept(Object obj) {
        ((ErrorSink) obj).onError(ErrorUtils.withCode(new ReportedError(1), 1003));
    }
}
