/*
 * The fragment component implements this to inject OtpLoginFragment.
 */
package ir.pririvik.auth.presentation.otpLogin;

public interface OtpLoginFragment_GeneratedInjector {
  void injectOtpLoginFragment(OtpLoginFragment otpLoginFragment);
}
