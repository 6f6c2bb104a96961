package googleapi;

/** Stand-in for Play services' Api (play-services-base is not served): a named API with its client builder and key. */
public final class ApiSpec<O extends ApiSpec.Options> {
    public ApiSpec(String name, ClientBuilder clientBuilder, ClientKey<?> clientKey) {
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
