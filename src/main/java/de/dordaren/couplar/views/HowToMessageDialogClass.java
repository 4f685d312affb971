/*
 * Shows three kinds of modal dialog on the context it was built with: a how-to message with an
 * animated image, an important-update notice, and a help menu with three options. Each dialog is
 * not cancelable and has a transparent window background, so only its own buttons close it. The
 * how-to OK button and help options 2 and 3 report back through the weakly held callback. The
 * update notice, the close cross and help option 1 only dismiss.
 */
package de.dordaren.couplar.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import de.dordaren.couplar.R;

import java.lang.ref.WeakReference;

public class HowToMessageDialogClass {


    private static final String LOG_TAG = "HowToMessageDialogClass";
    private Context mContext;

    /**
     * Held through a WeakReference, so this helper does not keep the listener reachable by itself.
     */
    private WeakReference<HowToMessageDialogCallBack> dialogListener = null;

    public interface HowToMessageDialogCallBack {
        void onDialogBoxClose(boolean userInteractionMode, boolean firstTimeAppOpenStatus);
        void onHelpMessageOptionSelect(String selectedOption);
    }

    /**
     * Package-private, so only classes in this package can create the helper.
     */
    HowToMessageDialogClass(Context con, HowToMessageDialogCallBack listener){
        mContext = con;
        dialogListener = new WeakReference<>(listener);
    }

    /**
     * Title and description are string resource ids, and loadGif is a resource id that Glide loads
     * into the image view. The two flags do not affect what is shown. They go back unchanged to
     * onDialogBoxClose when OK is pressed, so passing (true, false) returns (true, false).
     */
    public void displayHowToMessageDialog(Integer dialogTitle, Integer dialogDesc, Integer loadGif, boolean userInteractionMode, boolean firstTimeAppOpenStatus){

        Dialog dialog = new Dialog(mContext);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.message_box_layout);


        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView dialogBoxTitle = dialog.findViewById(R.id.message_box_title);
        TextView dialogBoxDesc = dialog.findViewById(R.id.message_box_desc);
        dialogBoxDesc.setText(dialogDesc);
        dialogBoxTitle.setText(dialogTitle);
        ImageView loadGifView = dialog.findViewById(R.id.gif_loading);
        Glide.with(mContext).load(loadGif).into(loadGifView);
        loadGifView.setVisibility(View.VISIBLE);
        ImageView buttonOk = dialog.findViewById(R.id.buttonOk);

        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the listener is called, so it is already gone
                // when the listener reacts.
                dialog.dismiss();
                dialogListener.get().onDialogBoxClose(userInteractionMode, firstTimeAppOpenStatus);
            }
        });
        dialog.show();


    }


    /**
     * Reuses the how-to layout but hides the image view, and its OK button has no callback, so the
     * caller is not told when the user closes it.
     */
    public void displayImpUpdateMessageDialog(Integer dialogTitle, Integer dialogDesc){

        Dialog dialog = new Dialog(mContext);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.message_box_layout);


        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView dialogBoxTitle = dialog.findViewById(R.id.message_box_title);
        TextView dialogBoxDesc = dialog.findViewById(R.id.message_box_desc);
        dialogBoxDesc.setText(dialogDesc);
        dialogBoxTitle.setText(dialogTitle);
        ImageView loadGifView = dialog.findViewById(R.id.gif_loading);
        loadGifView.setVisibility(View.GONE);
        ImageView buttonOk = dialog.findViewById(R.id.buttonOk);

        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    public void displayHelpMessageDialog(){

        Dialog dialog = new Dialog(mContext);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.help_message_box_layout);


        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView buttonCross = dialog.findViewById(R.id.close_help_message_box);

        TextView helpMsgOptions1 = dialog.findViewById(R.id.help_message_opt_1);
        TextView helpMsgOptions2 = dialog.findViewById(R.id.help_message_opt_2);
        TextView helpMsgOptions3 = dialog.findViewById(R.id.help_message_opt_3);

        buttonCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        // Option 1 closes the dialog without notifying the listener, unlike options 2 and 3.
        helpMsgOptions1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

            }
        });
        helpMsgOptions2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The listener gets the fixed label "option 2", or "option 3" below, so code that
                // matches on it must use this exact text.
                dialogListener.get().onHelpMessageOptionSelect("option 2");
                dialog.dismiss();

            }
        });
        helpMsgOptions3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogListener.get().onHelpMessageOptionSelect("option 3");
                dialog.dismiss();

            }
        });
        dialog.show();

    }
}
