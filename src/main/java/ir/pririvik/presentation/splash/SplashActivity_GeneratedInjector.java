package ir.pririvik.presentation.splash;

// Generated-style Hilt injector interface that the activity component implements (DaggerAppComponent).
public interface SplashActivity_GeneratedInjector {
    void injectSplashActivity(SplashActivity splashActivity);
}
