/*
 * Tests ThemeUtils.isSupportedMp4, which sniffs an ftyp box, on MP4 headers built in memory and
 * read through ExoPlayer's ByteArrayDataSource and DefaultExtractorInput. In the cases shown, the
 * second argument asks for fragmented input and the third allows heic. isom and 3gp5 brands are
 * accepted, while an unknown brand pair and heic are refused by default. The first case also
 * checks that sniffing leaves the read position at 0.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.upstream.ByteArrayDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InternalsThemeUtilsTest {
    private static void box(ByteArrayOutputStream out, String type, String... words) {
        // Size counts the 4-byte size field, the 4-byte type and 4 bytes per word: the ftyp box
        // with three words is 20 bytes and the empty free box is 8.
        int size = 8 + 4 * words.length;
        // Writes the size big-endian; ByteArrayOutputStream.write keeps only the low 8 bits of
        // each shifted value.
        out.write(size >>> 24); out.write(size >>> 16); out.write(size >>> 8); out.write(size);
        out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        // Each word must be exactly 4 characters. ISO-8859-1 turns each char into one byte, so the
        // minor version becomes four zero bytes.
        for (String word : words) out.writeBytes(word.getBytes(StandardCharsets.ISO_8859_1));
    }

    /** An ftyp box with the given major and compatible brands (minor version 0), then an empty 'free' box. */
    private static DefaultExtractorInput mp4(String major, String compatible) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        box(out, "ftyp", major, "\0\0\0\0", compatible);
        box(out, "free");
        byte[] bytes = out.toByteArray();
        ByteArrayDataSource source = new ByteArrayDataSource(bytes);
        // The source must be opened before DefaultExtractorInput reads from it, and the length
        // given is the whole array.
        source.open(new DataSpec(Uri.EMPTY));
        return new DefaultExtractorInput(source, 0, bytes.length);
    }

    @Test
    public void sniffsMp4FromFtypBrands() throws IOException {
        DefaultExtractorInput isom = mp4("isom", "mp41");
        assertTrue(ThemeUtils.isSupportedMp4(isom, false, false));
        // Sniffing only peeks, so the input stays at position 0 for an extractor that reads it
        // next.
        assertEquals(0, isom.getPosition());
        // A compatible brand is enough even when the major brand is unknown.
        assertTrue(ThemeUtils.isSupportedMp4(mp4("abcd", "3gp5"), false, false));
        // Rejected: no accepted brand; 'heic' only when allowed; unfragmented when fragmented is asked for.
        assertFalse(ThemeUtils.isSupportedMp4(mp4("abcd", "wxyz"), false, false));
        assertFalse(ThemeUtils.isSupportedMp4(mp4("heic", "mif1"), false, false));
        assertTrue(ThemeUtils.isSupportedMp4(mp4("heic", "mif1"), false, true));
        assertFalse(ThemeUtils.isSupportedMp4(mp4("isom", "mp41"), true, false));
    }
}
