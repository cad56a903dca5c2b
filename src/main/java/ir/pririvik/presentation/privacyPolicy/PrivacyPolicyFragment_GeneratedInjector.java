/*
 * Implemented by the component so Hilt_PrivacyPolicyFragment can inject a PrivacyPolicyFragment.
 */
package ir.pririvik.presentation.privacyPolicy;

public interface PrivacyPolicyFragment_GeneratedInjector {
  void injectPrivacyPolicyFragment(PrivacyPolicyFragment privacyPolicyFragment);
}
