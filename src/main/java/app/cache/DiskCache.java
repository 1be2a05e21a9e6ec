package app.cache;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * File cache with one file per key under one directory. Strings are stored as UTF-8 text and
 * objects as their Gson JSON, so an object saved with putObject can also be read with getString.
 */
public class DiskCache {

    private static final Map<String, DiskCache> INSTANCES = new HashMap<>();
    private static final Gson GSON = new Gson();

    private final File dir;

    private DiskCache(File dir) {
        this.dir = dir;
    }

    /**
     * One instance per directory; the directory is created when missing.
     */
    public static synchronized DiskCache get(File dir) {
        if (dir == null) {
            throw new IllegalArgumentException("cache dir is null");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IllegalStateException("can't make dirs in " + dir.getAbsolutePath());
        }
        DiskCache cache = INSTANCES.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new DiskCache(dir);
            INSTANCES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private File fileFor(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return new File(dir, sb.toString());
        } catch (Exception e) {
            return new File(dir, String.valueOf(key.hashCode()));
        }
    }

    public synchronized void putBytes(String key, byte[] value) {
        try {
            Files.write(fileFor(key).toPath(), value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The stored bytes, or null when the key is not stored.
     */
    public synchronized byte[] getBytes(String key) {
        File file = fileFor(key);
        if (!file.exists()) {
            return null;
        }
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void putString(String key, String value) {
        if (value == null) {
            remove(key);
            return;
        }
        putBytes(key, value.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The stored text, or null when the key is not stored.
     */
    public String getString(String key) {
        byte[] bytes = getBytes(key);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * Stores the object as JSON; null removes the key.
     */
    public void putObject(String key, Object value) {
        if (value == null) {
            remove(key);
            return;
        }
        putString(key, GSON.toJson(value));
    }

    /**
     * The stored object, or null when the key is not stored or its text does not parse.
     */
    public <T> T getObject(String key, Class<T> clazz) {
        String json = getString(key);
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public synchronized boolean remove(String key) {
        return fileFor(key).delete();
    }

    /**
     * The file holding the key's value; FileNotFoundException when the key is not stored.
     */
    public File openFile(String key) throws FileNotFoundException {
        File file = fileFor(key);
        if (!file.exists()) {
            throw new FileNotFoundException(key + " not found in cache");
        }
        return file;
    }

    public synchronized void clear() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
