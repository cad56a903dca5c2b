/*
 * Entry point through which the activity component injects a MainActivity.
 */
package unnamed;

import ir.pririvik.presentation.main.MainActivity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
