// Stand-in for ViewPager2's page-aware accessibility provider (library role): it serves one pager.
package androidx.viewpager2.widget;

public class PageAwareAccessibilityProvider {
    public final ViewPager2 viewPager;

    public PageAwareAccessibilityProvider(ViewPager2 pager) {
        this.viewPager = pager;
    }
}
