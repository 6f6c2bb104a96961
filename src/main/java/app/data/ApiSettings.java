/*
 * Holds settings that Gson fills from the JSON keys apva, apvh, apvs, apvi and atime: three
 * store-specific version numbers, the apvi value and an interstitial interval in minutes. No code
 * here writes the fields, so an instance only changes through deserialization. equals compares all
 * five fields, and hashCode folds the same five fields, so equal objects hash alike.
 */
package app.data;

import com.google.gson.annotations.SerializedName;

public final class ApiSettings {

    @SerializedName("apva")
    private long playVersion;

    @SerializedName("apvh")
    private long huaweiVersion;

    @SerializedName("apvs")
    private long samsungVersion;

    @SerializedName("apvi")
    private long apvi;

    @SerializedName("atime")
    private int interstitialMinutes;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Tsettings(atime=");
        sb.append(this.interstitialMinutes);
        sb.append(", apva=");
        sb.append(this.playVersion);
        sb.append(", apvh=");
        sb.append(this.huaweiVersion);
        sb.append(", apvs=");
        sb.append(this.samsungVersion);
        sb.append(", apvi=");
        sb.append(this.apvi);
        sb.append(')');
        return sb.toString();
    }

    public final long getPlayVersion() {
        return this.playVersion;
    }

    public final long getHuaweiVersion() {
        return this.huaweiVersion;
    }

    public final long getSamsungVersion() {
        return this.samsungVersion;
    }

    public final int getInterstitialMinutes() {
        return this.interstitialMinutes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiSettings)) {
            return false;
        }
        ApiSettings other = (ApiSettings) obj;
        // Each field is compared directly, and the first difference returns false.
        if (this.interstitialMinutes != other.interstitialMinutes) {
            return false;
        }
        if (this.playVersion != other.playVersion) {
            return false;
        }
        if (this.huaweiVersion != other.huaweiVersion) {
            return false;
        }
        if (this.samsungVersion != other.samsungVersion) {
            return false;
        }
        if (this.apvi != other.apvi) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int minutes = this.interstitialMinutes;
        long play = this.playVersion;
        long huawei = this.huaweiVersion;
        long samsung = this.samsungVersion;
        long apvi = this.apvi;
        // This is the usual h*31+v fold in field order, starting from minutes, where
        // Long.hashCode(v) is (int)(v ^ (v >>> 32)). For example, minutes 2, play 1 and the rest 0
        // gives ((2*31+1)*31*31)*31 = 63*29791 = 1876833.
        return Long.hashCode(apvi) + ((Long.hashCode(samsung) + ((Long.hashCode(huawei) + ((Long.hashCode(play) + (minutes * 31)) * 31)) * 31)) * 31);
    }
}
