// Stand-in for ExoPlayer's TimestampAdjuster (library role).
package base;

public class TimestampAdjuster {
}
