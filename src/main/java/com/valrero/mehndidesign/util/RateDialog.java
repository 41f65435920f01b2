/*
 * Decides on each call whether to ask the user to rate the app, and builds that prompt.
 * maybeShowRatePrompt keeps a launch count, a first-launch time and a dontshowagain flag in a
 * preferences file named after the app name, and calls showRateDialog when a limit is reached.
 * showRateDialog fills the dlg_exit layout and wires its Rate, Later and No Thanks buttons.
 */
package com.valrero.mehndidesign.util;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.valrero.mehndidesign.R;

public class RateDialog {

    public static void maybeShowRatePrompt(Context mContext) {
        // The file is named by the app_name string, so changing that string starts the counts and
        // the flag over.
        SharedPreferences prefs = mContext.getSharedPreferences(""+ mContext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        if (prefs.getBoolean("dontshowagain", false)) { return ; }

        SharedPreferences.Editor editor = prefs.edit();

        // Each call counts as one launch, e.g. a stored 3 becomes 4.
        int launch_count = prefs.getInt("launch_count", 0) + 1;
        editor.putInt("launch_count", launch_count);

        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // 0 means no first-launch time has been saved yet, so this call's time is stored.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        // Shows the prompt on the fifth launch, or three days (72 * 60 * 60 * 1000 =
        // 259,200,000 ms) after the first launch, then resets both so it shows again five
        // launches or three days later.
        if (launch_count > 4 || System.currentTimeMillis() >= date_firstLaunch + (72 * 60 * 60 * 1000)) {
            // The editor handed to the dialog is the same one committed below; the No Thanks
            // listener commits it again later with dontshowagain set.
            RateDialog.showRateDialog(mContext, editor);
            editor.putInt("launch_count", 0);
            editor.putLong("date_firstlaunch", System.currentTimeMillis());
        }

        editor.commit();
    }

    public  static void showRateDialog(Context mContext, final SharedPreferences.Editor editor) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setTitle("Rate " + mContext.getResources().getString(R.string.app_name));
        dialog.setContentView(R.layout.dlg_exit);
        Button rateButton = (Button) dialog.findViewById(R.id.btn_rate);
        // The layout's yes and no buttons are reused as Later and No Thanks, with their texts
        // overwritten here.
        Button laterButton = (Button) dialog.findViewById(R.id.btn_yes);
        Button noThanksButton = (Button) dialog.findViewById(R.id.btn_no);
        TextView notice = (TextView) dialog.findViewById(R.id.dlg_message);
        notice.setText(mContext.getResources().getString(R.string.dlg_rate));
        laterButton.setText("Later");
        noThanksButton.setText("No Thanks");
        rateButton.setOnClickListener(new RateClickListener(mContext));
        laterButton.setOnClickListener(new DismissClickListener(dialog));
        noThanksButton.setOnClickListener(new NoThanksClickListener(editor, dialog));
        dialog.show();
    }
}
