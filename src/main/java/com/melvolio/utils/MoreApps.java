/*
 * Shows two pop-up lists of other store listings, one with English rows and one with Bangla
 * labels, and each call builds a fresh dialog. Both methods inflate a layout into a title-less
 * Dialog with a transparent window background and look up one LinearLayout per row. Each row gets
 * a click listener that closes the dialog and hands a package ID to Utils.gotoLink along with the
 * calling activity. The Bangla variant first passes its header and every row label through
 * Utils.setMyBanglaText. Both dialogs can be closed with back.
 */
package com.melvolio.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selteria.android.R;

public class MoreApps {

    /**
     * Every listener keeps the activity and passes it to Utils.gotoLink, so the activity must stay
     * alive while the dialog is open.
     */
    public static void dialogReligious(final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        // Must come before setContentView; window features cannot be requested once content is
        // set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With a transparent window background only the layout's own background is drawn, without
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Every row ID looked up below must exist in this layout; otherwise findViewById returns
        // null and the setOnClickListener call on it throws.
        dialog.setContentView(R.layout.dialog_custom_row);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // A dim amount of 0 leaves the screen behind the dialog undimmed.
        lp.dimAmount = 0.0f;

        dialog.setCancelable(true);

        // The variable names do not decide the target; each listener below passes its own package
        // ID.
        LinearLayout layout_hafezi_quran = dialog.findViewById(R.id.layout_hafezi_quran);
        LinearLayout layout_name_of_creator = dialog.findViewById(R.id.layout_name_of_creator);
        LinearLayout layout_dua_4_kid = dialog.findViewById(R.id.layout_dua_4_kid);
        LinearLayout layout_salat_time_universal = dialog.findViewById(R.id.layout_salat_time_universal);
        LinearLayout layout_tasbih = dialog.findViewById(R.id.layout_tasbih);
        LinearLayout layout_listen_quran_audio = dialog.findViewById(R.id.layout_listen_quran_audio);
        LinearLayout layout_supplication = dialog.findViewById(R.id.layout_supplication);


        // Each listener dismisses first, so the dialog is already closed when Utils.gotoLink opens
        // the listing.
        layout_hafezi_quran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Utils.gotoLink receives a bare package ID, not a full link.
                Utils.gotoLink(activity, "com.selteria.android");
            }
        });

        layout_name_of_creator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Utils.gotoLink(activity, "com.melvolio.logo_quiz_admob");
            }
        });

        layout_dua_4_kid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Utils.gotoLink(activity, "com.melvolio.tasbih");
            }
        });

        layout_salat_time_universal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Utils.gotoLink(activity, "com.melvolio.contact");
            }
        });

        layout_tasbih.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Utils.gotoLink(activity, "com.melvolio.quran.audio");
            }
        });

        layout_listen_quran_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Utils.gotoLink(activity, "com.melvolio.contact_duplicacy");
            }
        });

        layout_supplication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Utils.gotoLink(activity, "com.melvolio.alphabet");
            }
        });

        // The dialog was created in this call and is not yet showing, so this shows it; each call
        // builds a new dialog rather than toggling an earlier one.
        if (dialog.isShowing())
            dialog.dismiss();
        else
            dialog.show();
    }

    /**
     * Same flow as dialogReligious but with the Bangla layout and labels; closing on an outside
     * touch and the dim amount are left at the Dialog defaults here.
     */
    public static void dialogReligiousBN(final Activity activity) {
        // Nothing keeps a reference to this dialog, so a dialog from an earlier call is neither
        // reused nor closed.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Here setContentView comes before setCancelable, which is fine; only requestWindowFeature
        // has to precede setContentView.
        dialog.setContentView(R.layout.dialog_custom_row_bn);
        dialog.setCancelable(true);

        TextView tvOtherApps = dialog.findViewById(R.id.tvOtherApps);
        // The header text comes from code here rather than from the layout.
        Utils.setMyBanglaText(activity, tvOtherApps, "অন্যান্য অ্যাপ্লিকিশনসমূহ");

        LinearLayout layout_bangla_quran = dialog.findViewById(R.id.layout_quran_bangla);
        TextView txt_quran_bangla = dialog.findViewById(R.id.txt_quran_bangla);
        // The row label keeps the text from the layout: reading it back and passing it to
        // Utils.setMyBanglaText applies the helper to the existing string. The same pattern
        // repeats for every row below.
        Utils.setMyBanglaText(activity, txt_quran_bangla, txt_quran_bangla.getText().toString());

        LinearLayout layout_dua_bangla = dialog.findViewById(R.id.layout_dua);
        TextView txt_dua = dialog.findViewById(R.id.txt_dua);
        Utils.setMyBanglaText(activity, txt_dua, txt_dua.getText().toString());

        LinearLayout layout_contact_backup_bangla = dialog.findViewById(R.id.layout_contact_backup);
        TextView txt_contact_backup = dialog.findViewById(R.id.txt_contact_backup);
        Utils.setMyBanglaText(activity, txt_contact_backup, txt_contact_backup.getText().toString());

        LinearLayout layout_salat_time = dialog.findViewById(R.id.layout_salat_time);
        TextView txt_salat_time = dialog.findViewById(R.id.txt_salat_time);
        Utils.setMyBanglaText(activity, txt_salat_time, txt_salat_time.getText().toString());

        LinearLayout layout_tasbih = dialog.findViewById(R.id.layout_tasbih);
        TextView txt_tasbih = dialog.findViewById(R.id.txt_tasbih);
        Utils.setMyBanglaText(activity, txt_tasbih, txt_tasbih.getText().toString());

        LinearLayout layout_bangla_bornomala = dialog.findViewById(R.id.layout_bornomala);
        TextView txt_bornomala = dialog.findViewById(R.id.txt_bornomala);
        Utils.setMyBanglaText(activity, txt_bornomala, txt_bornomala.getText().toString());

        LinearLayout layout_bangla_to_arabic_dictionary = dialog.findViewById(R.id.layout_bangla_to_arabic_dictionary);
        TextView txt_banglaarabic_dictionary = dialog.findViewById(R.id.txt_banglaarabic_dictionary);
        Utils.setMyBanglaText(activity, txt_banglaarabic_dictionary, txt_banglaarabic_dictionary.getText().toString());

        LinearLayout layout_chakuri = dialog.findViewById(R.id.layout_chakuri);
        TextView txt_chakuri = dialog.findViewById(R.id.txt_chakuri);
        Utils.setMyBanglaText(activity, txt_chakuri, txt_chakuri.getText().toString());

        LinearLayout layout_fazael_e_amal = dialog.findViewById(R.id.layout_fazael_e_amal);
        TextView txt_fazael_e_amal = dialog.findViewById(R.id.txt_fazael_e_amal);
        Utils.setMyBanglaText(activity, txt_fazael_e_amal, txt_fazael_e_amal.getText().toString());

        LinearLayout layout_muntakhab_hadith = dialog.findViewById(R.id.layout_muntakhab);
        TextView txt_muntakhab_hadith = dialog.findViewById(R.id.txt_muntakhab);
        Utils.setMyBanglaText(activity, txt_muntakhab_hadith, txt_muntakhab_hadith.getText().toString());

        LinearLayout layout_hayatus_sahabah = dialog.findViewById(R.id.layout_hayatus_sahabah);
        TextView txt_hayatus_sahabah = dialog.findViewById(R.id.txt_hayatus_sahabah);
        Utils.setMyBanglaText(activity, txt_hayatus_sahabah, txt_hayatus_sahabah.getText().toString());

        LinearLayout layout_namajshikkah = dialog.findViewById(R.id.layout_namajshikkah);
        TextView txt_namajshikkah = dialog.findViewById(R.id.txt_namajshikkah);
        Utils.setMyBanglaText(activity, txt_namajshikkah, txt_namajshikkah.getText().toString());

        LinearLayout layout_arbi_bornomala = dialog.findViewById(R.id.layout_arbi_bornomala);
        TextView txt_arbi_bornomala = dialog.findViewById(R.id.txt_arbi_bornomala);
        Utils.setMyBanglaText(activity, txt_arbi_bornomala, txt_arbi_bornomala.getText().toString());

        LinearLayout layout_makhraj = dialog.findViewById(R.id.layout_makhraj);
        TextView txt_makhraj = dialog.findViewById(R.id.txt_makhraj);
        Utils.setMyBanglaText(activity, txt_makhraj, txt_makhraj.getText().toString());

        // If any lookup above returns null, getText throws before this point and the dialog is
        // never shown.
        layout_bangla_quran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Utils.gotoLink(activity, "com.melvolio.quran");
            }
        });

        layout_dua_bangla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Utils.gotoLink(activity, "com.selteria.bangla");
            }
        });

        // This row and the tasbih row open the same listings as rows in dialogReligious.
        layout_contact_backup_bangla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Utils.gotoLink(activity, "com.melvolio.contact");
            }
        });

        layout_salat_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Utils.gotoLink(activity, "com.melvolio.namajtime");
            }
        });

        layout_tasbih.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Utils.gotoLink(activity, "com.melvolio.tasbih");
            }
        });

        layout_bangla_bornomala.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Utils.gotoLink(activity, "com.melvolio.bnalphabet");
            }
        });

        layout_bangla_to_arabic_dictionary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Utils.gotoLink(activity, "com.ar.bn");
            }
        });

        layout_chakuri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Utils.gotoLink(activity, "com.melvolio.job.advertise");
            }
        });

        layout_fazael_e_amal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Utils.gotoLink(activity, "com.melvolio.fazayaleamal");
            }
        });

        layout_muntakhab_hadith.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Utils.gotoLink(activity, "com.melvolio.muntakhab_hadith");
            }
        });

        layout_hayatus_sahabah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Utils.gotoLink(activity, "com.melvolio.lifestyle.sahaba");
            }
        });

        layout_namajshikkah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Utils.gotoLink(activity, "com.melvolio.namaj_suddho_uccharon");
            }
        });

        layout_arbi_bornomala.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Utils.gotoLink(activity, "com.melvolio.aralphabet");
            }
        });

        layout_makhraj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Utils.gotoLink(activity, "com.melvolio.makhraj");
            }
        });

        // As in dialogReligious, the newly built dialog is not yet showing, so it is shown.
        if (dialog.isShowing())
            dialog.dismiss();
        else
            dialog.show();
    }

}
