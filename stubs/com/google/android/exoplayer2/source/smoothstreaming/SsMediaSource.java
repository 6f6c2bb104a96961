package com.google.android.exoplayer2.source.smoothstreaming;

/**
 * Stand-in for ExoPlayer's SsMediaSource (exoplayer-smoothstreaming is not in the build) under the
 * shortened member names app.ads.ZipDownloadTask calls: z() starts loading the manifest (no
 * smooth-streaming source is ever built here, so there is none to load), Z is the manifest load's
 * minimum retry count.
 */
public final class SsMediaSource {
    public static final int Z = 3;

    public void z() {
    }
}
