package core;

import android.os.Bundle;

/** Stand-in for Google Mobile Ads' internal signal request (play-services-ads is served; its internals have R8-shortened names, so this keeps the name its callers use). */
public class SignalRequest {
    public String payload;
    public Bundle extras;
}
