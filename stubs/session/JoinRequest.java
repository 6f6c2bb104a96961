package session;

/** Stand-in for the Cast SDK's internal "joinApplication" request (play-services-cast is served; this keeps the name its callers use, not the library's). */
public class JoinRequest {
    public Object target;
}
