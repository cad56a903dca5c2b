/*
 * The fragment component implements this to inject PasswordLoginFragment.
 */
package ir.pririvik.auth.presentation.passwordLogin;

public interface PasswordLoginFragment_GeneratedInjector {
  void injectPasswordLoginFragment(PasswordLoginFragment passwordLoginFragment);
}
