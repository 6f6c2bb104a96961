package o5;

/** Stand-in for Google Mobile Ads' AdError (the SDK's API, play-services-ads-api, is not served; this keeps the R8-shortened names its callers use): a = code, b = message. */
public class a_2 {
    public final int a;
    public final String b;

    public a_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
