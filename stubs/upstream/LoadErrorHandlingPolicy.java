// Stand-in for ExoPlayer's LoadErrorHandlingPolicy (library role); app.layout.TypedFactory(-1) is the default one.
package upstream;

public interface LoadErrorHandlingPolicy {
    // The minimum number of retries for a load of the given data type.
    int resolveType(int dataType);
}
