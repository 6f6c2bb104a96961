package core;

/** Stand-in for Google Mobile Ads' internal signal failure with an error code (play-services-ads-lite is served; this keeps the name its callers use, not the library's). */
public class SignalException extends Exception {
    public SignalException(int code) {
        super("signal error " + code);
    }
}
