/*
 * The app component implements this so Hilt_PririvikApp can inject PririvikApp.
 */
package ir.pririvik;

public interface PririvikApp_GeneratedInjector {
    void injectPririvikApp(PririvikApp pririvikApp);
}
