package common;

/** Stand-in for Play services' ClientSettings (play-services-base is not served). */
public class ClientSettings {
}
