package crash;

/** Stand-in for Firebase Crashlytics' CrashlyticsNativeComponent. */
public interface NativeComponent {
}
