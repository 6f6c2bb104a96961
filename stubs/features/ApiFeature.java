package features;

/** Stand-in for Play services' Feature (a named, versioned API feature), as the Cast SDK's callers name it. */
public class ApiFeature {
    public final String name;
    public final long version;

    public ApiFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
