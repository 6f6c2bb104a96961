package core;

import android.os.Bundle;

/** Stand-in for Google Mobile Ads' internal signal request (play-services-ads-lite is served; this keeps the name its callers use, not the library's). */
public class SignalRequest {
    public String payload;
    public Bundle extras;
}
