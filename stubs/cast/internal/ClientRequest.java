package cast.internal;

/** Stand-in for the Cast SDK's client of ICastDeviceController (play-services-cast is served; this keeps the name its callers use, not the library's). */
public class ClientRequest extends t6.BaseRequest {
}
