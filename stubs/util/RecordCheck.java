// Stand-in for Kotlin's null check on a receiver record (library role).
package util;

public final class RecordCheck {
    public static void check(Object record) {
        if (record == null) {
            throw new NullPointerException();
        }
    }
}
