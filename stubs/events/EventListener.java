// Stand-in for ExoPlayer's MediaSourceEventListener (library role): a listener held by an event dispatcher.
package events;

public interface EventListener {
}
