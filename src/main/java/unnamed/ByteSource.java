package unnamed;

/**
 * Source of a resource's bytes.
 */
public interface ByteSource
{
}
