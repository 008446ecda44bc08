package unnamed;

import java.io.File;

/**
 * Writes data to a file.
 */
public interface FileWriter {
    /**
     * Writes {@code data} to {@code target}.
     */
    boolean write(Object data, File target, com.bumptech.glide.load.Options fileSource);
}
