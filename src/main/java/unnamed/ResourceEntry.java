/*
 * Exposes a label, a key and a byte source for one entry.
 */
package unnamed;

public interface ResourceEntry
{
    String getLabel();
    String getKey();
    ByteSource getByteSource();
}
