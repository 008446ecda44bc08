/*
 * Holds a file name together with its raw byte contents, both set at construction.
 */
package unnamed;

public final class FileContent{
    public final String name;
    public final byte[] data;

    public FileContent(String name, byte[] data){
        this.name=name;
        this.data=data;
    }
}
