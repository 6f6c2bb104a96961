package app.data;

import com.google.gson.annotations.SerializedName;

/**
 * Settings read from JSON keys apva, apvh, apvs, apvi and atime; all five take part in equals and
 * hashCode.
 */
public final class ApiSettings {

    @SerializedName("apva")
    private long apva;

    @SerializedName("apvh")
    private long apvh;

    @SerializedName("apvs")
    private long apvs;

    @SerializedName("apvi")
    private long apvi;

    @SerializedName("atime")
    private int atime;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Tsettings(atime=");
        sb.append(this.atime);
        sb.append(", apva=");
        sb.append(this.apva);
        sb.append(", apvh=");
        sb.append(this.apvh);
        sb.append(", apvs=");
        sb.append(this.apvs);
        sb.append(", apvi=");
        sb.append(this.apvi);
        sb.append(')');
        return sb.toString();
    }

    public final long getApva() {
        return this.apva;
    }

    public final long getApvh() {
        return this.apvh;
    }

    public final long getApvs() {
        return this.apvs;
    }

    public final int getAtime() {
        return this.atime;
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
        if (this.atime != other.atime) {
            return false;
        }
        if (this.apva != other.apva) {
            return false;
        }
        if (this.apvh != other.apvh) {
            return false;
        }
        if (this.apvs != other.apvs) {
            return false;
        }
        if (this.apvi != other.apvi) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.atime;
        long j = this.apva;
        long j2 = this.apvh;
        long j3 = this.apvs;
        long j4 = this.apvi;
        // 31-multiplier chain in the order atime, apva, apvh, apvs, apvi; e.g. atime 1 with every
        // long 0 gives 31^4 = 923521. Keep this order in step with equals.
        return Long.hashCode(j4) + ((Long.hashCode(j3) + ((Long.hashCode(j2) + ((Long.hashCode(j) + (i * 31)) * 31)) * 31)) * 31);
    }
}
