// Stand-in for ExoPlayer's MediaSourceList.MediaSourceHolder (library role): one playlist entry and its uid.
package exoplayer;

import source.MediaSourceItem;

public class MediaSourceHolder {
    public final MediaSourceItem mediaSource;
    public final Object uid = new Object();

    public MediaSourceHolder(MediaSourceItem mediaSource, boolean useLazyPreparation) {
        this.mediaSource = mediaSource;
    }
}
