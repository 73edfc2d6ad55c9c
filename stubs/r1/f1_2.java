// Stand-in for ExoPlayer's MediaMetadata.Builder (library role): a title, b artist ... F extras, in MediaMetadata's order.
package r1;

import exoplayer.Rating;

import android.net.Uri;
import android.os.Bundle;

/**
 * Fields are set directly; ExoPlayer's builder keeps them private behind setters and build().
 */
public class f1_2 {
    public CharSequence a;
    public CharSequence b;
    public CharSequence c;
    public CharSequence d;
    public CharSequence e;
    public CharSequence f;
    public CharSequence g;
    public Uri h;
    public Rating i;
    public Rating j;
    public byte[] k;
    public Integer l;
    public Uri m;
    public Integer n;
    public Integer o;
    public Integer p;
    public Boolean q;
    public Integer r;
    public Integer s;
    public Integer t;
    public Integer u;
    public Integer v;
    public Integer w;
    public CharSequence x;
    public CharSequence y;
    public CharSequence z;
    public Integer A;
    public Integer B;
    public CharSequence C;
    public CharSequence D;
    public CharSequence E;
    public Bundle F;
}
