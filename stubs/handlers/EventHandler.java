package handlers;

/** Stand-in for Firebase Crashlytics' BreadcrumbHandler (not served). */
public interface EventHandler {
}
