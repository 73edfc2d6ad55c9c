// Stand-in for ViewPager2's page-aware accessibility provider (library role): it serves one pager.
package androidx.viewpager2.widget;

public class l_2 {
    public final r_2 g;

    public l_2(r_2 pager) {
        this.g = pager;
    }
}
