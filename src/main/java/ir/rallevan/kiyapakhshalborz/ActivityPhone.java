/*
 * Collects the mobile number on one button tap. Digits typed in Persian are converted, and blank
 * input is refused with a warning. An accepted number replaces any stored user before the main
 * screen takes over.
 */
package ir.rallevan.kiyapakhshalborz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import ir.rallevan.kiyapakhshalborz.myClasses.MyDatabaseHelper;
import ir.rallevan.kiyapakhshalborz.myClasses.PersianNumber;
import ir.rallevan.kiyapakhshalborz.myClasses.ShowMessage;

/**
 * Registration: the mobile number typed here is stored as the user's id, then MainActivity opens
 * with the "prd" and "shop" extras that splash forwarded.
 */
public class ActivityPhone extends AppCompatActivity {
    EditText txtPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone);
        txtPhone = (EditText) findViewById(R.id.txtphone);
        findViewById(R.id.btnok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Conversion comes before trim, so "۱۲۳ " becomes "123", and a field of spaces
                // trims to empty.
                String phone = PersianNumber.ChangeToEnglish(txtPhone.getText().toString()).trim();
                if (phone.isEmpty()) {
                    ShowMessage.MessageShow(getApplicationContext(), findViewById(android.R.id.content), "شماره موبایل را وارد کنید.", 0);
                    return;
                }
                // Register deletes the user table first, so afterwards the table holds only this
                // id.
                new MyDatabaseHelper(ActivityPhone.this).Register(phone);
                Intent i = new Intent(ActivityPhone.this, MainActivity.class);
                // An extra that is absent here is forwarded as null.
                i.putExtra("prd", getIntent().getStringExtra("prd"));
                i.putExtra("shop", getIntent().getStringExtra("shop"));
                startActivity(i);
                // Finishing keeps Back on the main screen from returning to registration.
                finish();
            }
        });
    }
}
