/*
 * Exercises the CYAML store through its CData type. Values set under dotted paths are saved to a
 * YAML file and read back by a fresh instance, removal and reloading change what hasData reports,
 * typed reads give null or throw, and a failed save is reported on the console. Each test works in
 * its own JUnit temporary folder, so no file carries over between tests.
 */
package xyz.brilanix.moblimit.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CYAMLTest {

    @TempDir
    File folder;

    @Test
    void savedKeysReadBackThroughANewFile() {
        // The data subfolder is never made here, so this test also needs CYAML to create missing
        // folders before writing.
        File file = new File(folder, "data/store.yml");
        CData data = new CYAML(file);
        data.setData("players.alex.kills", 3);
        data.setData("players.alex.name", "Alex");
        data.setData("open", true);
        data.setData("worlds", List.of("world", "nether"));
        data.saveData();

        // A second instance on the same file shows the values went through the file rather than
        // staying in memory.
        CData reread = new CYAML(file);
        assertEquals(3, reread.getData("players.alex.kills", Integer.class));
        assertEquals("Alex", reread.getData("players.alex.name", String.class));
        assertEquals(true, reread.getData("open", Boolean.class));
        assertEquals(List.of("world", "nether"), reread.getData("worlds"));
    }

    @Test
    void removeDataAndHasData() {
        CData data = new CYAML(new File(folder, "store.yml"));
        data.setData("a.b", 1);
        assertTrue(data.hasData("a.b"));
        data.removeData("a.b");
        assertFalse(data.hasData("a.b"));
    }

    @Test
    void loadDataDropsUnsavedChanges() {
        CData data = new CYAML(new File(folder, "store.yml"));
        data.setData("kept", 1);
        data.saveData();
        data.setData("lost", 2);
        // loadData rereads the saved file, so the key set after the save is expected to be gone.
        data.loadData();
        assertTrue(data.hasData("kept"));
        assertFalse(data.hasData("lost"));
    }

    @Test
    void typedGetGivesNullWhenMissingAndThrowsForAnotherType() {
        CData data = new CYAML(new File(folder, "store.yml"));
        data.setData("count", 1);
        assertNull(data.getData("missing", String.class));
        // A stored Integer read as String is expected to throw ClassCastException rather than be
        // converted.
        assertThrows(ClassCastException.class, () -> data.getData("count", String.class));
    }

    @Test
    void directoryPathLogsTheErrorInsteadOfThrowing() {
        // The folder itself is passed as the file, so writing it fails.
        CData data = new CYAML(folder);
        data.setData("a", 1);
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        PrintStream out = System.out;
        PrintStream err = System.err;
        // The console writes to standard output, so capturing it catches the logged error;
        // standard error goes to a discarded buffer.
        System.setOut(new PrintStream(console, true));
        System.setErr(new PrintStream(new ByteArrayOutputStream()));
        try {
            data.saveData();
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        assertTrue(console.toString().contains("\u00A74[ERROR] \u00A7cAn error occured whilst saving YAML data"));
        assertTrue(console.toString().contains("\u00A7c----- End of stack trace -----"));
    }
}
