package googleapi;

/** Stand-in for Play services' Api (play-services-base is not served): a named API with its client builder and key. */
public final class ApiSpec<O extends ApiSpec.Options> {
    public final String name;
    public final ClientBuilder clientBuilder;
    public final ClientKey<?> clientKey;

    public ApiSpec(String name, ClientBuilder clientBuilder, ClientKey<?> clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    public interface Options {
        NoOptions NO_OPTIONS = new NoOptions();

        final class NoOptions implements Options {
            private NoOptions() {}
        }
    }

    public static final class ClientKey<C> {
    }

    public abstract static class ClientBuilder {
    }
}
