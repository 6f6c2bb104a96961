package tracking;

/** Stand-in for Play-services measurement's client state (consent settings) parcel (play-services-measurement is served; this keeps the name its callers use, not the library's). */
public class ClientState {
}
