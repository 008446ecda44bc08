/*
 * Declares one operation that derives an int from a Glide Options value.
 */
package unnamed;

public interface ResultComputer extends FileWriter {
    int computeResult(com.bumptech.glide.load.Options fileSource);
}
