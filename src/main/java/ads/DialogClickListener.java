/*
 * Handles dialog button clicks for MainActivity. The option passed to the constructor fixes the
 * behaviour, and the clicked button index is ignored. Options cover confirming, opening the
 * privacy policy, leaving the app, dismissing the exit dialog and opening store pages.
 */
package ads;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.cyletia.android.scanner.ui.main.MainActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;
    private final int option;

    public DialogClickListener(MainActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (option) {
            case 0:
                activity.startSignIn();
                break;

            case 1:
                // Opens the privacy policy page in whatever app handles ACTION_VIEW for that URI.
                final String url = "https://app-policy.example/privacy";
                Intent privacyIntent = new Intent(Intent.ACTION_VIEW);
                privacyIntent.setData(Uri.parse(url));
                activity.startActivity(privacyIntent);
                break;

            case 2:
                // Dismisses the exit dialog before finishing the activity. Option 5 does the same.
                activity.exitDialog.dismiss();
                activity.finish();
                break;

            case 3:
                // Opens the developer's store page. If no app can handle it, the exception is
                // printed and the click has no visible effect. Option 6 does the same.
                try {
                    Intent developerPageIntent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")
                    );
                    activity.startActivity(developerPageIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;

            case 5:
                activity.exitDialog.dismiss();
                activity.finish();
                break;

            case 6:
                try {
                    Intent developerPageIntent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")
                    );
                    activity.startActivity(developerPageIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;

            case 4:
                // Options 4 and 7 only close the exit dialog and leave the activity running.
                activity.exitDialog.dismiss();
                break;

            case 7:
                activity.exitDialog.dismiss();
                break;


            default:
                // Any other option, including negative values and values above 7, opens the app's
                // market details page.
                // Tries the market URI first, so an installed store app can handle the request.
                Uri marketUri = Uri.parse("market://details?id=com.example.scanner");
                try {
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                    activity.startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    // Fall back to the web store page when no market app is installed
                    String playUrl = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                    Intent webStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(playUrl));
                    // The fallback URL uses the running package name rather than the fixed id in
                    // the market URI.
                    activity.startActivity(webStoreIntent);
                    e.printStackTrace();
                }

        }
    }
}
