// Stand-in for DivKit's Expression (library role): a value that may be computed.
package expression;

import java.util.concurrent.ConcurrentHashMap;

public abstract class Expression {
    // One constant expression per value, filled by app.layout.TypedFactory.wrapValue.
    public static final ConcurrentHashMap CACHE = new ConcurrentHashMap();
}
