package cast.internal;

/** Stand-in for the Cast SDK's client of ICastDeviceController (not served). */
public class ClientRequest extends t6.BaseRequest {
}
