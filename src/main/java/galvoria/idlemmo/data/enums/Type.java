/*
 * Enumerates fixed categories, each holding a name that toString returns and equalsName compares.
 */
package galvoria.idlemmo.data.enums;

public enum Type {
    Profile("Profile"),
    Inventory("Inventory"),
    Collections("Collections"),
    Tasks("Tasks"),
    Custom("");

    private final String name;

    Type(String s) {
        name = s;
    }

    // Condition for matching a given type's name
    public boolean equalsName(String otherName) {
        // Case-sensitive; null gives false, as String.equals does.
        return name.equals(otherName);
    }

    public String toString() {
        return this.name;
    }
}
