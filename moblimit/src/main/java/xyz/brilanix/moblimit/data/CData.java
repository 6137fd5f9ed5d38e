package xyz.brilanix.moblimit.data;

/**
 * Key/value storage where keys are paths into the data. In CYAML, changes stay in memory until
 * saveData writes them and loadData rereads the file.
 */
public interface CData {

    /**
     * Set data into the file
     *
     * @param key The key/location of the data
     * @param data The data
     */
    void setData(String key, Object data);

    /**
     * Remove a key/value pair from the data file
     * @param key The key/location of the data
     */
    public void removeData(String key);

    /**
     * Save the file
     */
    void saveData();

    /**
     * Load the file
     */
    void loadData();

    /**
     * Check if a key/value pair exists in the data file
     *
     * @param key The key/location of the data
     */
    boolean hasData(String key);

    /**
     * Return and cast the data into a specified type
     *
     * @param key The key/location of the data
     * @param cast The type to cast the data to
     */
    <T> T getData(String key, Class<T> cast);

    /**
     * Returns the data found at the specified key, as an object
     *
     * @param key The key/location of the data
     */
    Object getData(String key);
}
