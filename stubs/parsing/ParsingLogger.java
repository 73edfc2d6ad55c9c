// Stand-in for DivKit's ParsingErrorLogger (library role): receives the errors of values that are skipped.
package parsing;

public interface ParsingLogger {
    void logError(Exception e);
}
