/*
 * Backs a CData store with a YAML file on disk, kept in memory as a Bukkit YamlConfiguration. The
 * constructor creates the file if needed and loads it, so the in-memory data exists before any
 * other call. Reads and writes touch only memory until saveData writes the whole configuration
 * back to the same file.
 */
package xyz.brilanix.moblimit.data;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

import xyz.brilanix.moblimit.utils.MSG;

public class CYAML implements CData {

    private File file;
    private YamlConfiguration data;

    /**
     * @param file The file to initialize
     */
    public CYAML(File file) {
        this.file = file;
        // Parent folders are created first so that createNewFile does not fail on a missing
        // directory.
        file.getParentFile().mkdirs();
        if (!file.exists())
            try {
               file.createNewFile();
            } catch (IOException e) {
                MSG.log("&4[ERROR] &cAn error occured whilst saving YAML data");
                e.printStackTrace();
                MSG.log("&c----- End of stack trace -----");
            }
        // Loading here means data is never null once construction returns, even when the file
        // could not be created.
        loadData();
    }

    @Override
    public void setData(String key, Object data) {
        this.data.set(key, data);
    }

    @Override
    public void removeData(String key) {
        // In a Bukkit configuration, setting a key to null deletes it, so hasData returns false
        // afterwards.
        data.set(key, null);
    }

    @Override
    public void saveData() {
        try {
            data.save(file);
        } catch (Exception e) {
            MSG.log("&4[ERROR] &cAn error occured whilst saving YAML data");
            e.printStackTrace();
            MSG.log("&c----- End of stack trace -----");
        }
    }

    @Override
    public void loadData() {
        // Replaces the in-memory configuration with the file's contents, discarding any sets or
        // removals not yet saved.
        data = YamlConfiguration.loadConfiguration(file);
    }

    @Override
    public boolean hasData(String key) {
        return data.contains(key);
    }

    @Override
    public <T> T getData(String key, Class<T> cast) {
        // Class.cast passes a missing key's null straight through and throws ClassCastException
        // when the stored value has another type.
        return cast.cast(data.get(key));
    }

    @Override
    public Object getData(String key) {
        return data.get(key);
    }
}
