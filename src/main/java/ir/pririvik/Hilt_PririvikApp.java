package ir.pririvik;

import android.app.Application;

// Generated-style Hilt application base of PririvikApp; the object graph is attached in the DI step.
public abstract class Hilt_PririvikApp extends Application {
}
