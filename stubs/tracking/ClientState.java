package tracking;

/** Stand-in for Play-services measurement's client state (consent settings) parcel (not served). */
public class ClientState {
}
