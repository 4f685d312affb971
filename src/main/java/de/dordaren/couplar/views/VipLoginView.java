/*
 * Screen where the user enters a VIP password. If the input is accepted, it starts loading the VIP
 * collection, stores that VIP login is active and closes. Otherwise it shows a toast and stays
 * open, and back and cancel simply close it.
 */
package de.dordaren.couplar.views;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import de.dordaren.couplar.CouplArConstants;
import de.dordaren.couplar.R;
import de.dordaren.couplar.SharedPreferencesManager;
import de.dordaren.couplar.utils.VipLoginUtils;

public class VipLoginView extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_vip_login_view);

        ImageView backImage = findViewById(R.id.menu_option_back);
        Button confirmButton = findViewById(R.id.btn_confirm);
        Button cancelButton = findViewById(R.id.btn_cancel);

        EditText editTextPassword = findViewById(R.id.edit_text_password);

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputPassword = editTextPassword.getText().toString();
                // Any text of exactly 8 characters whose first character is 7 is accepted, for
                // example 71234567. Both 7123456, which has only 7 characters, and 81234567 are
                // rejected.
                if(inputPassword.startsWith("7") && inputPassword.length() == 8){
                    // The application context is passed because the load completes through a
                    // callback after this activity has already called finish.
                    VipLoginUtils.loadCouplePackagesToWebview(getApplicationContext(), CouplArConstants.VIPCOLLECTION_KEY);
                    SharedPreferencesManager.getInstance().setVipLoginActive(getApplicationContext(), true);
                finish();
                }else{
                    Toast.makeText(getApplicationContext(), "Invalid password!", Toast.LENGTH_LONG).show();
                }

            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
