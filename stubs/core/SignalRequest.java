package core;

import android.os.Bundle;

/** Stand-in for Google Mobile Ads' internal signal request (play-services-ads is served; its internal classes have no public names, so this keeps the name its callers use). */
public class SignalRequest {
    public String payload;
    public Bundle extras;
}
