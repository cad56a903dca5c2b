/*
 * Injection method that Hilt_ProfileSetPasswordFragment.inject calls after casting its component
 * to this type.
 */
package ir.pririvik.profile.presentation.profileSetPassword;

public interface ProfileSetPasswordFragment_GeneratedInjector {
  void injectProfileSetPasswordFragment(ProfileSetPasswordFragment profileSetPasswordFragment);
}
