package googleapi;

/** Stand-in for Play services' connection callbacks (play-services-base is not served). */
public final class ApiConnection {
    private ApiConnection() {}

    public interface ConnectionCallbacks {
    }

    public interface FailureListener {
    }
}
