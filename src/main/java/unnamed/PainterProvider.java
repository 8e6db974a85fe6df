/*
 * Interface for objects that can report a PainterSource.
 */
package unnamed;

public interface PainterProvider {

    PainterSource getSource();
}
