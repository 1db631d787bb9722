package binding;

import android.view.View;

/** The main screen's bound views; Dispatcher mode 11 also uses it to pair an element with a cache. */
public final class MainViewBinding {
    public View fab;
    public View root;
    public View drawerLayout;
    public View contentFrame;
    public View navView;
    public View toolbar;
    public View tabLayout;
    public View noneView;
    public View viewPager;
    public Object cache;
    public Object element;
}
