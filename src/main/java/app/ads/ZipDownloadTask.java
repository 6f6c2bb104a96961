/*
 * Runs one of three actions picked by type. Type 0 follows a successful archive download on a
 * MainActivity. It records a baza_down_two_ok event and extracts each archive entry into
 * AppState.filesDir, refusing any entry whose canonical path leaves that directory. It then starts
 * unzipDva on the IO dispatcher, and a failure during extraction logs it and opens the main screen
 * instead. Type 1 refreshes a StreamVolumeTracker, and any other type starts loading an
 * SsMediaSource manifest.
 */
package app.ads;

import android.os.Bundle;
import android.widget.Toast;

import com.solvaro.MainActivity;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;

import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import app.data.AppState;
import app.data.Providers;
import kotlinx.coroutines.BuildersKt;
import timber.log.Timber;
import player.StreamVolumeTracker;
import kotlin.text.StringsKt;

public final class ZipDownloadTask implements Runnable {
    public final int type;
    public final Object owner;

    public ZipDownloadTask(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                MainActivity activity = (MainActivity) this.owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Bundle bundle = new Bundle();
                bundle.putString("uspesno", "1");
                Objects.requireNonNull(activity.analytics);
                Providers.getAnalytics().logEvent("baza_down_two_ok", bundle);
                String archivePath = AppState.filesDir + "/re-baza-down-android-json-v1.zip";
                String targetDirectory = AppState.filesDir;
                // Reads the archive written by DatabaseDownloadCallback, at the same file name in
                // the data directory. The archive is closed on every path, an error included.
                try (ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(archivePath))) {
                    // One 1024-byte buffer is reused for every entry.
                    byte[] buf = new byte[1024];
                    while (true) {
                        ZipEntry zipEntry = zipInputStream.getNextEntry();
                        if (zipEntry == null) {
                            break;
                        }
                        // The entry name is resolved against the target directory, so a name with
                        // .. segments can point elsewhere. The check below compares the resolved
                        // path.
                        File file = new File(targetDirectory, zipEntry.getName());
                        if (zipEntry.isDirectory()) {
                            String name = zipEntry.getName();
                            Intrinsics.checkNotNullExpressionValue(name, "zipEntry!!.name");
                            // Directory entries go to createDirectory and skip both the path check
                            // and the copy.
                            activity.createDirectory(targetDirectory, name);
                        } else {
                            // Both sides are canonicalised, so relative segments and links are
                            // resolved before the prefix comparison, which ends in a separator so
                            // that a sibling directory sharing the name's start does not pass.
                            String targetDirectoryCanonicalPath = new File(targetDirectory).getCanonicalPath();
                            Intrinsics.checkNotNullExpressionValue(targetDirectoryCanonicalPath, "File(_targetLocation).canonicalPath");
                            String outputFileCanonicalPath = file.getCanonicalPath();
                            Intrinsics.checkNotNullExpressionValue(outputFileCanonicalPath, "outputFileCanonicalPath");
                            // Reject entries that would be written outside the target directory
                            if (!StringsKt.startsWith(outputFileCanonicalPath, targetDirectoryCanonicalPath + File.separator, false)) {
                                zipInputStream.closeEntry();
                                Timber.e("unZipDva - Zip Path Traversal Vulnerability");
                                Toast.makeText(activity.getApplicationContext(), "Zip Path Traversal Vulnerability with " + targetDirectoryCanonicalPath + " - " + outputFileCanonicalPath, Toast.LENGTH_LONG).show();
                                // Throwing here abandons the rest of the extraction. Files already
                                // written stay in place, and the catch below opens the main
                                // screen.
                                throw new Exception("Zip Path Traversal Vulnerability with " + targetDirectoryCanonicalPath + " - " + outputFileCanonicalPath);
                            }
                            FileOutputStream fileOutputStream = new FileOutputStream(targetDirectory + "/" + zipEntry.getName());
                            // This wrapper is left unclosed, because closing it would also close
                            // the zip stream partway through the archive.
                            BufferedInputStream bis = new BufferedInputStream(zipInputStream);
                            // The output stream is closed whether the copy ends or fails.
                            try (BufferedOutputStream bos = new BufferedOutputStream(fileOutputStream)) {
                                while (true) {
                                    // read returns -1 at the end of the current entry, not at the
                                    // end of the whole archive.
                                    int read = bis.read(buf, 0, 1024);
                                    if (read < 0) {
                                        break;
                                    }
                                    bos.write(buf, 0, read);
                                }
                                zipInputStream.closeEntry();
                                bos.close();
                            }
                        }
                    }
                    // Closing here, before the launch, releases the archive before unzipDva
                    // starts.
                    zipInputStream.close();
                    // unzipDva runs in a new scope on the IO dispatcher, not tied to the activity,
                    // and run returns without waiting for it.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UnzipDvaCoroutineKt.unzipDva(activity, continuation));
                    return;
                } catch (Exception e) {
                    // Any Exception ends up here, including the refused-entry one and I/O errors.
                    // Errors are not caught.
                    Timber.e("unZipDva - " + e);
                    activity.openMainScreen();
                }
                return;
            }
            // Refreshes the volume tracker.
            case 1: {
                // Case 1 needs a StreamVolumeTracker owner, and any other owner fails the cast.
                StreamVolumeTracker player = (StreamVolumeTracker) this.owner;
                player.refresh();
                return;
            }
            default: {
                // Every type other than 0 and 1 lands here and needs an SsMediaSource owner.
                SsMediaSource source = (SsMediaSource) this.owner;
                source.startLoadingManifest();
                return;
            }
        }
    }
}
