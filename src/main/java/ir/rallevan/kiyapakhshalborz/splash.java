/*
 * Splash screen that plays a staged intro animation and, after 4.5 seconds, moves on to the next
 * screen and finishes itself. It reads the app version into a label and copies the "prd" and "u"
 * launch extras, which it forwards as "prd" and "shop". When MainInfo.isQofl() is true, the stored
 * registration in MyDatabaseHelper decides between MainActivity and ActivityPhone; otherwise
 * MainActivity is opened. The intro timeline ends at 4.1 seconds, before the switch.
 */
package ir.rallevan.kiyapakhshalborz;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.rallevan.kiyapakhshalborz.myClasses.MyDatabaseHelper;

public class splash extends AppCompatActivity {

    Animation fade;
    ImageView img1, img1_l, img2,img2_1;
    TextView img3,version,amatis;
    // Holds the pending start of the next screen, so that onDestroy can drop it.
    Handler handler=new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getSupportActionBar().hide();
        startExtras();
        img1 = (ImageView) findViewById(R.id.img1);
        img1_l = (ImageView) findViewById(R.id.img1_l);
        img2 = (ImageView) findViewById(R.id.img2);
        img3 = (TextView) findViewById(R.id.img3);
        img2_1 = (ImageView) findViewById(R.id.img4);
        version=(TextView) findViewById(R.id.version);
        amatis=(TextView) findViewById(R.id.amatis);
        // All views start invisible and are revealed by animate in a fixed order, so none appears
        // before its own animation starts.
        img1.setVisibility(View.INVISIBLE);
        img1_l.setVisibility(View.INVISIBLE);
        img2.setVisibility(View.INVISIBLE);
        img2_1.setVisibility(View.INVISIBLE);
        img3.setVisibility(View.INVISIBLE);
        version.setVisibility(View.INVISIBLE);
        amatis.setVisibility(View.INVISIBLE);
        try {
            // If the version cannot be read, the label keeps its layout text and startup goes on.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = pInfo.versionName;
            version.setText("ورژن " + versionName);
        } catch (Exception e) {

        }
        // Both values default to "0", which is what gets forwarded when the launch intent lacks
        // the matching extra.
        String id="0",shop="0";
        try {
            if(!getIntent().getStringExtra("prd").equals(null)){

                id=getIntent().getStringExtra("prd");}
        } catch (Exception e) {

        }
        try {
            if(getIntent().getStringExtra("u")!=null){
                shop=getIntent().getStringExtra("u");
            }
        }catch (Exception e){

        }
        // The Runnable can capture only effectively final locals, and id and shop are reassigned
        // above, hence these copies.
        String finalId = id;
        String finalShop = shop;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i;
                if (MainInfo.isQofl()) {
                    MyDatabaseHelper db;
                    db = new MyDatabaseHelper(splash.this);
                    // A registered user whose stored id is not "0" goes to MainActivity; anyone
                    // else is sent to ActivityPhone.
                    if (db.HaveRegister() && !db.GetId().equals("0")) {

                        i = new Intent(splash.this, MainActivity.class);

                    } else
                        i = new Intent(splash.this, ActivityPhone.class);
                } else
                    i = new Intent(splash.this, MainActivity.class);
                i.putExtra("prd", finalId);
                i.putExtra("shop", finalShop);
                startActivity(i);
                // finish removes the splash from the back stack, so pressing back on the next
                // screen does not return here.
                finish();
            }
        }, 4500);

        animateExtras();

        animate();
    }

    private void startExtras() {
    }

    private void animateExtras() {
    }

    private void animate() {
        // Timeline: img2 fades in at 0 ms over 500 ms; at 700 ms img1 and img1_l slide in over
        // 1500 ms; at 1000 ms img2_1 and amatis fade in; at 1700 ms img3 and version fade in. At
        // 2200 ms the shakes start and run for 1900 ms, ending at 4100 ms, before the navigation
        // at 4500 ms.
        fade = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein);
        fade.setDuration(500);
        img2.setVisibility(View.VISIBLE);
        img2.startAnimation(fade);
        // These posts use new Handler instances rather than the handler field, so onDestroy
        // removes only the pending navigation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_to_left);
                anim.setDuration(1500);
                img1.setVisibility(View.VISIBLE);
                img1.startAnimation(anim);

                Animation anim_l = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_to_right);
                anim_l.setDuration(1500);
                img1_l.setVisibility(View.VISIBLE);
                img1_l.startAnimation(anim_l);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Animation anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_shake_splash);
                        anim2.setDuration(1900);
                        img1.setVisibility(View.VISIBLE);
                        img1.startAnimation(anim2);


                        Animation anim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_shake_splash_2);
                        anim3.setDuration(1900);
                        img1_l.setVisibility(View.VISIBLE);
                        img1_l.startAnimation(anim3);
                    }
                }, 1500);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // One Animation object drives both img2_1 and amatis, so they fade in
                        // together.
                        Animation anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein);
                        img2_1.setVisibility(View.VISIBLE);
                        img2_1.startAnimation(anim2);
                        amatis.setVisibility(View.VISIBLE);
                        amatis.startAnimation(anim2);

                    }
                }, 300);


                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Animation fd = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein);
                        img3.setVisibility(View.VISIBLE);
                        img3.startAnimation(fd);
                        version.setVisibility(View.VISIBLE);
                        version.startAnimation(fd);
                    }
                }, 1000);

            }
        }, 700);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // Back during the intro finishes the splash; the next screen is then not started.
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }
}
