/*
 * Immutable value that holds an item's number, name, time text and active flag, with
 * field-by-field equals, hashCode and toString.
 */
package unnamed;

public final class ItemViewState {
    public final boolean active;
    public final int number;
    public final String name;
    public final String time;

    public ItemViewState(int number, String name, String time, boolean active) {
        this.number = number;
        this.name = name;
        this.active = active;
        this.time = time;
    }

    @Override
    public final boolean equals(Object other) {
        if(this != other) {
            return other instanceof ItemViewState && this.number == ((ItemViewState)other).number && this.name.equals(((ItemViewState)other).name) && this.active == ((ItemViewState)other).active ? this.time.equals(((ItemViewState)other).time) : false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: number 1, name "a" (hash 97), active false (1237), time "b" (98). 1*31 + 97 =
        // 128, 128*31 + 1237 = 5205, 5205*31 = 161355, and adding 98 gives 161453.
        return this.time.hashCode() + ((Integer.hashCode(this.number) * 0x1F + this.name.hashCode()) * 0x1F
                + Boolean.hashCode(this.active)) * 0x1F;
    }

    @Override
    public final String toString() {
        return "ItemViewState(number=" + this.number + ", name=" + this.name + ", active=" + this.active + ", time=" + this.time + ")";
    }
}
