/*
 * Implemented by the component so Hilt_StorageHelpFragment can inject a StorageHelpFragment.
 */
package ir.pririvik.presentation.storageHelp;

public interface StorageHelpFragment_GeneratedInjector {
  void injectStorageHelpFragment(StorageHelpFragment storageHelpFragment);
}
