package com.nordabex.android.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Unzips into folders; an entry pointing outside the target is refused. */
public class AssetReaderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File zip(String name) throws IOException {
        File f = tmp.newFile();
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(f));
        out.putNextEntry(new ZipEntry(name));
        out.write("hi".getBytes("UTF-8"));
        out.close();
        return f;
    }

    @Test
    public void unzipWritesEntriesIntoFolders() throws IOException {
        File out = new File(tmp.getRoot(), "out");
        AssetReader.unzipFile(zip("doc/index.html").getPath(), out.getPath());
        assertEquals("hi", new String(Files.readAllBytes(new File(out, "doc/index.html").toPath()), "UTF-8"));
        AssetReader.deleteDir(out);
        assertFalse(out.exists());
    }

    @Test
    public void entryOutsideTargetIsRefused() throws IOException {
        File out = new File(tmp.getRoot(), "out");
        try {
            AssetReader.unzipFile(zip("../evil.txt").getPath(), out.getPath());
            fail();
        } catch (IOException expected) {
        }
        assertFalse(new File(tmp.getRoot(), "evil.txt").exists());
    }
}
