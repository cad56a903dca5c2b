/*
 * Implemented by the component so Hilt_UpdateDialogFragment can inject an UpdateDialogFragment.
 */
package ir.pririvik.presentation.update;

public interface UpdateDialogFragment_GeneratedInjector {
  void injectUpdateDialogFragment(UpdateDialogFragment updateDialogFragment);
}
