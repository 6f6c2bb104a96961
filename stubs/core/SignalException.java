package core;

/** Stand-in for Google Mobile Ads' internal signal failure with an error code (not served). */
public class SignalException extends Exception {
    public SignalException(int code) {
        super("signal error " + code);
    }
}
