/*
 * Declares the single entry point through which a component injects a ProfileDetailsFragment's
 * dependencies.
 */
package ir.pririvik.profile.presentation.profileDetails;

public interface ProfileDetailsFragment_GeneratedInjector {
  void injectProfileDetailsFragment(ProfileDetailsFragment profileDetailsFragment);
}
