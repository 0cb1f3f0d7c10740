/*
 * Checks that FileDataStore round-trips a SaveData through two store instances on the same folder,
 * as a second run would. It also checks that a key never written reads as null.
 */
package com.vallelin.firecrush3d;

import com.framework.core.storage.FileDataStore;
import com.vallelin.firecrush3d.gameplay.SaveData;
import com.vallelin.firecrush3d.shared.GameState;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class FileDataStoreTest {

    @Rule
    public TemporaryFolder temporary = new TemporaryFolder();

    @Test
    public void aSaveWrittenInOneRunIsReadBackInTheNextAndAnUnwrittenKeyIsNull() throws IOException {
        // A subfolder that does not exist yet, so put has to create it.
        File folder = new File(temporary.getRoot(), "save");
        SaveData save = new SaveData();
        save.level = 3;
        save.score = 42;
        save.gunName = "gun_2";
        // A new save holds the game's own gun table.
        save.unlocks = GameState.guns;
        new FileDataStore(folder).put("default.md5", save);

        FileDataStore nextRun = new FileDataStore(folder);
        // Read through a fresh instance, so nothing can come from the first one's memory.
        SaveData read = (SaveData) nextRun.get("default.md5");
        assertEquals(3, read.level);
        assertEquals(42, read.score);
        assertEquals("gun_2", read.gunName);
        // These values come from the game's gun table: 16 guns, with gun_2 priced 25 and still to
        // buy, and gun_1 already bought.
        assertEquals(16, read.unlocks.size());
        assertEquals(25, read.unlocks.get("gun_2").level);
        assertTrue(read.unlocks.get("gun_2").unlocked);
        assertFalse(read.unlocks.get("gun_1").unlocked);
        assertNull(nextRun.get("other.md5"));
    }
}
