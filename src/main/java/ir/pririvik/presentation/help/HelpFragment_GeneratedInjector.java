/*
 * Implemented by the component so Hilt_HelpFragment can inject a HelpFragment.
 */
package ir.pririvik.presentation.help;

public interface HelpFragment_GeneratedInjector {
  void injectHelpFragment(HelpFragment helpFragment);
}
