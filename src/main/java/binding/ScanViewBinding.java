/*
 * The views of activity_scan: toolbar, tabs, the text page, the image page and the banner
 * container.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.cyletia.android.scanner.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Built by inflate, which fills every field from one inflated activity_scan tree.
 */
public final class ScanViewBinding {
    public View root;
    public Toolbar toolbar;
    public TabLayout tabLayout;
    public View firstPage;
    public TextView textView;
    public ImageView secondPage;
    public FrameLayout adContainer;

    /**
     * The root is inflated without a parent and is left unattached, so the caller must place it,
     * for example as the content view.
     */
    public static ScanViewBinding inflate(LayoutInflater inflater) {
        ScanViewBinding views = new ScanViewBinding();
        views.root = inflater.inflate(R.layout.activity_scan, null, false);
        // Each lookup searches the inflated tree, and an id that activity_scan lacks leaves its
        // field null.
        views.toolbar = views.root.findViewById(R.id.tb_scan);
        views.tabLayout = views.root.findViewById(R.id.tl_scan);
        views.firstPage = views.root.findViewById(R.id.firstPage);
        views.textView = views.root.findViewById(R.id.tv_scan_text);
        views.secondPage = views.root.findViewById(R.id.secondPage);
        views.adContainer = views.root.findViewById(R.id.adContainer);
        return views;
    }
}
