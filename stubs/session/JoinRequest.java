package session;

/** Stand-in for the Cast SDK's internal "joinApplication" request (not served). */
public class JoinRequest {
    public Object target;
}
