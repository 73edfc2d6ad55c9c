// Stand-in for DivKit's ParsingEnvironment (library role): the caller hands in its error logger.
package parsing;

public interface ParsingEnvironment {
    ParsingLogger getLogger();
}
