// Stand-in (stubs/) for ViewPager's shrunk page-info record; b is the page position.
package androidx.viewpager.widget;

public class b_2 {
    public int b;
}
