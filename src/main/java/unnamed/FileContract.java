package unnamed;

/**
 * Type under which the installer handles its files.
 */
public interface FileContract {
}
