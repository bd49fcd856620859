/*
 * Checks the file-size text shown on file rows, the mm:ss timer of a voice recording, and that the
 * static server URLs in SamConstants return to their release values after a switch to debug and
 * back.
 */
package com.lenovo.thinkplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lenovo.thinkplus.utils.FileSizeUtils;
import com.lenovo.thinkplus.utils.SamConstants;
import com.lenovo.thinkplus.widget.voice.AudioRecordLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * File sizes as the file rows show them, the recording time of a voice message, and the server
 * URLs of the release build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FormatTest {

    @Test
    public void fileSizesAndRecordingTimesAreFormatted() {
        // Below 1024 bytes the size is a whole number of bytes, with no decimals.
        assertEquals("0B", FileSizeUtils.FormetFileSize(0));
        assertEquals("1023B", FileSizeUtils.FormetFileSize(1023));
        // From 1024 up, the size is divided by 1024 per unit and shown with two decimals: 2048 /
        // 1024 = 2.00 KB, and 1572864 / 1048576 = 1.50 MB.
        assertEquals("2.00KB", FileSizeUtils.FormetFileSize(2048));
        assertEquals("1.50MB", FileSizeUtils.FormetFileSize(1572864));
        // 2147483648 exceeds the int range, so a long is passed: 2147483648 / 1073741824 = 2.00
        // GB.
        assertEquals("2.00GB", FileSizeUtils.FormetFileSize(2147483648L));

        AudioRecordLayout layout = new AudioRecordLayout(RuntimeEnvironment.getApplication());
        // Milliseconds are cut down to whole seconds, so 999 ms shows 00:00, while 65000 ms = 65 s
        // = 1 min 5 s shows 01:05.
        assertEquals("00:00", layout.showTimeCount(999));
        assertEquals("01:05", layout.showTimeCount(65000));
    }

    @Test
    public void releaseUrlsUseTheReleaseHostsAlsoAfterDebug() {
        // The assertion message is the URL itself, so a failure prints which host it was built on.
        assertTrue(SamConstants.Server_BONUS_URL, SamConstants.Server_BONUS_URL.startsWith(SamConstants.getCLenovoUrl()));
        assertEquals(SamConstants.getCochatLibrary(), SamConstants.CoworkURL);
        try {
            SamConstants.isDebug = true;
            // replaceValue rebuilds the static URLs from isDebug. Switching to debug and back must
            // leave the release values in place.
            SamConstants.replaceValue();
            SamConstants.isDebug = false;
            SamConstants.replaceValue();
            assertTrue(SamConstants.Server_BONUS_URL, SamConstants.Server_BONUS_URL.startsWith(SamConstants.getCLenovoUrl()));
        } finally {
            // The fields are static and outlive this test, so the finally block restores release
            // values even when an assertion fails.
            SamConstants.isDebug = false;
            SamConstants.replaceValue();
        }
    }
}
