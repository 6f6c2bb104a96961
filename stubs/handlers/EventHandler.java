package handlers;

/** Stand-in for Firebase Crashlytics' BreadcrumbHandler (firebase-crashlytics is served; this keeps the name its callers use, not the library's). */
public interface EventHandler {
}
