package unnamed;

/**
 * Variable that the installer calls back with the new value whenever it is set.
 */
public interface UpdatableVariable
{
    void update(Object value);
}
