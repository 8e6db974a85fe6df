/*
 * Abstract j04 subclass carrying one name fixed at construction.
 */
package unnamed;

public abstract class KeyedItem extends j04 {
    public final String name;

    public KeyedItem(String name) {
        this.name = name;
    }
}
