/*
 * Checks the two content providers under the com.xm.newcmysdk.pnp authorities. p0 is a
 * FileProvider that maps a file in the app's files directory to a content URI under "files" and
 * serves its bytes back. p1 answers a query on any path with an empty cursor.
 */
package com.xs.vmpnp.sdk;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class PnpProvidersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aFileSharedThroughP0ReadsBack() throws Exception {
        File file = new File(context.getFilesDir(), "driver.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("pnp".getBytes(StandardCharsets.UTF_8));
        }
        // getUriForFile throws IllegalArgumentException when the file's directory is not among
        // p0's configured paths, so this call also checks that configuration.
        Uri uri = FileProvider.getUriForFile(context, "com.xm.newcmysdk.pnp.p0", file);
        assertEquals("content://com.xm.newcmysdk.pnp.p0/files/driver.txt", uri.toString());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            assertEquals("pnp", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void theDriversContentProviderIsRegisteredAndHoldsNoRows() {
        try (Cursor cursor = context.getContentResolver().query(
                Uri.parse("content://com.xm.newcmysdk.pnp.p1/any"), null, null, null, null)) {
            // The resolver returns a null cursor for an unregistered authority, so a cursor with
            // zero rows shows p1 is registered and holds no data.
            assertEquals(0, cursor.getCount());
        }
    }
}
