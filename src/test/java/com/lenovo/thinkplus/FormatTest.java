package com.lenovo.thinkplus;

import static org.junit.Assert.assertEquals;

import com.lenovo.thinkplus.utils.FileSizeUtils;
import com.lenovo.thinkplus.widget.voice.AudioRecordLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * File sizes as the file rows show them, and the recording time of a voice message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FormatTest {

    @Test
    public void fileSizesAndRecordingTimesAreFormatted() {
        assertEquals("0B", FileSizeUtils.FormetFileSize(0));
        assertEquals("1023B", FileSizeUtils.FormetFileSize(1023));
        assertEquals("2.00KB", FileSizeUtils.FormetFileSize(2048));
        assertEquals("1.50MB", FileSizeUtils.FormetFileSize(1572864));
        assertEquals("2.00GB", FileSizeUtils.FormetFileSize(2147483648L));

        AudioRecordLayout layout = new AudioRecordLayout(RuntimeEnvironment.getApplication());
        assertEquals("00:00", layout.showTimeCount(999));
        assertEquals("01:05", layout.showTimeCount(65000));
    }
}
