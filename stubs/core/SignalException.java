package core;

/** Stand-in for Google Mobile Ads' internal signal failure with an error code (play-services-ads is served; its internal classes have no public names, so this keeps the name its callers use). */
public class SignalException extends Exception {
    public SignalException(int code) {
        super("signal error " + code);
    }
}
