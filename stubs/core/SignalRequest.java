package core;

import android.os.Bundle;

/** Stand-in for Google Mobile Ads' internal signal request (not served). */
public class SignalRequest {
    public String payload;
    public Bundle extras;
}
