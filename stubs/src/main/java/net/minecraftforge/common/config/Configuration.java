// Stand-in for Forge's Configuration: values kept as category.name in a Properties file.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Properties;

public class Configuration {
    public static final String CATEGORY_GENERAL = "general";

    private final File file;
    private final Properties values = new Properties();
    private final StringBuilder comments = new StringBuilder();

    public Configuration(File file) {
        this.file = file;
    }

    public void load() {
        if (!file.exists()) return;
        try (Reader in = new FileReader(file)) {
            values.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getInt(String name, String category, int defaultValue, int min, int max, String comment) {
        String key = category + "." + name;
        // A stored value that is not an integer throws here; Forge falls back to the default.
        int value = Math.max(min, Math.min(max, Integer.parseInt(values.getProperty(key, String.valueOf(defaultValue)))));
        // Writes the clamped value back; Forge leaves the stored text unchanged.
        values.setProperty(key, String.valueOf(value));
        comments.append(key).append(": ").append(comment).append(" [range: ").append(min).append(" ~ ").append(max).append("]\n");
        return value;
    }

    public void save() {
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (Writer out = new FileWriter(file)) {
            values.store(out, comments.toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
