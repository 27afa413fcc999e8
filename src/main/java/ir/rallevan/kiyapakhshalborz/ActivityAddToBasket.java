/*
 * Shows one product's details from the launching intent and lets the user choose a quantity. The
 * user can then add the product to MyBasket, change its quantity there, or remove it. The quantity
 * lives in txtNumber. When box is above 1, the box-count and loose-count fields (tBox, tAdad) feed
 * it through text watchers as box*boxes+loose. settext() rounds that quantity down to a multiple
 * of _up and recomputes the total into sump and txtTot. The confirm handler checks the quantity
 * against stack and _min, writes to the basket, and after one second may open a minimum-purchase
 * notice before closing.
 */
package ir.rallevan.kiyapakhshalborz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import ir.rallevan.kiyapakhshalborz.myClasses.PersianNumber;
import ir.rallevan.kiyapakhshalborz.myClasses.PriceDecor;
import ir.rallevan.kiyapakhshalborz.myClasses.ShowMessage;
import ir.rallevan.kiyapakhshalborz.webService.userInfo;

import java.text.DecimalFormat;

public class ActivityAddToBasket extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {
    String name,price,image,comment;
    /**
     * Replaced in onCreate by MyBasket.GetOne(id); an id of "0" on it is what the checks below
     * treat as "not yet in the basket".
     */
    MyBasketDetail pro=new MyBasketDetail();
    Button btnclose,btnRem,btnadd,btnOk;
    TextView lblName, lblPrice, txtTot, lblunit,lblPriceHidden,lbloffprice;
    EditText txtNumber,tAdad,tBox;
    /**
     * Raw intent strings; stack stays a string and is parsed each time it is compared, while up
     * and min are parsed once into _up and _min.
     */
    String stack, id, endPrice, min, up;
    TextView lblstack,lblvahed;
    /**
     * Prints at most three fraction digits and drops trailing zeros, so 1500.0 becomes "1500" and
     * 12.34567 becomes "12.346".
     */
    DecimalFormat formatter =new DecimalFormat("#.###");
    View parentLayout;
    LinearLayout mainLay,khat;
    /**
     * Step size for the quantity; onCreate keeps it at 1 or more, so the modulo in settext() never
     * divides by zero.
     */
    int _up;
    /**
     * Smallest nonzero quantity allowed; onCreate forces it to 1 or more and to a multiple of _up.
     */
    int _min;
    double off;
    /**
     * Units per box; values above 1 switch the screen to box-plus-loose entry.
     */
    int box=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Defaults in case the parsing below fails or is skipped.
        _up=1;_min=1;
        comment="";
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_add_to_basket);
        parentLayout = findViewById(android.R.id.content);
        mainLay = (LinearLayout) findViewById(R.id.mainLay);
        btnclose = (Button) findViewById(R.id.btnno);
        btnOk = (Button) findViewById(R.id.btnyes);
        tAdad = (EditText)findViewById(R.id.txt_adad);
        tBox = (EditText)findViewById(R.id.txt_box);
        btnadd = (Button) findViewById(R.id.btnaddtoorder);
        btnRem = (Button) findViewById(R.id.btnremtoorder);
        txtNumber = (EditText) findViewById(R.id.txtnumber);
        txtTot = (TextView) findViewById(R.id.txttot);
        khat=(LinearLayout)findViewById(R.id.khat);
        lblvahed=(TextView)findViewById(R.id.txtunit);
        lblunit=(TextView)findViewById(R.id.unit);
        lblstack = (TextView) findViewById(R.id.lblstack);
        lblName = (TextView) findViewById(R.id.lblname);
        lblPrice = (TextView) findViewById(R.id.MainPrice);
        lblPriceHidden=(TextView)findViewById(R.id.pricehiden);
        lbloffprice=(TextView)findViewById(R.id.offPrice);


        // Digits are converted before use because endPrice and price are later passed to
        // Double.parseDouble; endPrice is the value multiplied into every total and saved in the
        // basket.
        endPrice= PersianNumber.ChangeToEnglish(getIntent().getStringExtra("endprice"));
        price= PersianNumber.ChangeToEnglish(getIntent().getStringExtra("price"));
        name = getIntent().getStringExtra("name");
        image = getIntent().getStringExtra("image");
        comment = getIntent().getStringExtra("comment");
        id =getIntent().getStringExtra("id");
        stack = getIntent().getStringExtra("stack");
        up=getIntent().getStringExtra("up");
        min=getIntent().getStringExtra("min");
        box=getIntent().getIntExtra("box",1);
        // The caller must supply image, since isEmpty is called on it directly; an empty string
        // hides the picture instead of loading it.
        if(!image.isEmpty()){
            findViewById(R.id.img).setVisibility(View.VISIBLE);
            Glide.with(this).load(userInfo.getBaseUrl()+image).placeholder(R.mipmap.luncher).into(((ImageView)findViewById(R.id.img)));
        }else{
            findViewById(R.id.img).setVisibility(View.GONE);
        }
        // Clamping to 1 keeps the division and modulo by box below from dividing by zero.
        if(box<1)
            box=1;
        off=getIntent().getDoubleExtra("off",0);
        lblvahed.setText(getIntent().getStringExtra("unit"));
        // With boxes the total field is read-only, so the quantity can only be changed through the
        // box and loose-unit fields.
        if(box>1){
            findViewById(R.id.laybox).setVisibility(View.VISIBLE);
            txtNumber.setEnabled(false);
        }else{
            findViewById(R.id.laybox).setVisibility(View.GONE);
            txtNumber.setEnabled(true);
        }
        // The comment is appended to the displayed name only when it has characters other than
        // spaces; the same name is later saved in the basket.
        if(comment.replace(" ","").length()>0)
            name = name + " - " + comment;
        // A missing, non-numeric, zero or negative step falls back to 1.
        try {
            _up = Integer.parseInt(up);
            if (_up <= 0)
                _up = 1;
        }catch (Exception ex)
        {
            _up=1;
        }
        try {
            _min = Integer.parseInt(min);
            if (_min <= 0)
                _min = 1;
        }catch (Exception ex)
        {
            _min=1;
        }
        // The minimum is raised to a whole number of steps, so the first press of add (which jumps
        // to _min) gives a quantity that settext() keeps. For example, up=6 and min=4 give _min=6,
        // and up=2 and min=5 give _min=6.
        if(_min%_up!=0)
            _min=_min-_min%_up+_up;
        // The minimum-order label is shown only when a real minimum above one unit applies.
        if(_min>1) {
            ((TextView) findViewById(R.id.lblMin)).setText("حداقل سفارش "+_min+" "+lblvahed.getText().toString());
            findViewById(R.id.lblMin).setVisibility(View.VISIBLE);
        }
        else
            findViewById(R.id.lblMin).setVisibility(View.GONE);
        // A missing stack counts as zero, so the add button can never raise the quantity (for
        // example _min 1 plus 0 is above 0).
        if (stack == null)
            stack = "0";
        lblunit.setText(MainInfo.getUnit());

        // khat is shown only when endPrice and price differ as strings.
        if(!endPrice.equals(price)){
            khat.setVisibility(View.VISIBLE);
            lbloffprice.setVisibility(View.VISIBLE);
        }else{
            khat.setVisibility(View.GONE);
        }
        // For example endPrice "12500.50" is formatted to "12500.5" before PriceDecor.progress is
        // applied.
        lbloffprice.setText(" "+PriceDecor.progress(PersianNumber.ChangeToEnglish(formatter.format(Double.parseDouble(endPrice)))) + " " + MainInfo.getUnit());
        lblPrice.setText(" "+PriceDecor.progress(PersianNumber.ChangeToEnglish(formatter.format(Double.parseDouble(price)))) + " ");
        // The unit is appended to the main price only when there is no positive off value.
        if(off<=0)
            lblPrice.append(MainInfo.getUnit());
        lblPriceHidden.setText(lblPrice.getText().toString());
        lblstack.setText("حد اکثر تعداد سفارش: " + stack +" عدد ");
        lblName.setText(name);
        // An existing basket entry preloads its quantity, split into boxes and loose units: 14
        // units with box 6 gives 2 boxes and 2 loose. These setText calls run before the text
        // watchers are attached below, so they do not recompute txtNumber.
        if(!(pro= MyBasket.GetOne(id)).getId().equals("0"))
        {
            txtNumber.setText(pro.getNumber() + "");
            tBox.setText(pro.getNumber()/box+"");
            tAdad.setText(pro.getNumber()%box+"");
            settext();
        }
        btnclose.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        btnadd.setOnClickListener(this);
        btnRem.setOnClickListener(this);
        // Touching the background applies whatever number was typed, through onTouch.
        mainLay.setOnTouchListener(this);
        // on Done: apply the number and hide the keyboard
        txtNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    settext();
                    InputMethodManager imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(txtNumber.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
        // A field holding zero or unreadable text is cleared when it gains focus, so typing
        // replaces it instead of appending to "0".
        tAdad.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                try{
                    if(b && Integer.parseInt(tAdad.getText().toString())==0)
                        tAdad.setText("");
                }catch (Exception ex){tAdad.setText("");}
            }
        });
        tBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                try{
                    if(b && Integer.parseInt(tBox.getText().toString())==0)
                        tBox.setText("");
                }catch (Exception ex){tBox.setText("");}
            }
        });
        // The plus and minus buttons only edit the box or loose field; the watchers below turn
        // that change into txtNumber and the total.
        findViewById(R.id.btn_addtobox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int n=0;
                try{n=Integer.parseInt(PersianNumber.ChangeToEnglish(tBox.getText().toString()));}catch(Exception ex){}
                n=n+1;
                tBox.setText(""+n);

            }
        });
        // Counts never go below zero; an unreadable field is treated as 0 first.
        findViewById(R.id.btn_kamtobox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int n=0;
                try{n=Integer.parseInt(PersianNumber.ChangeToEnglish(tBox.getText().toString()));}catch(Exception ex){}
                n=n-1;
                if(n<0)n=0;
                tBox.setText(""+n);

            }
        });
        findViewById(R.id.btn_addtoadad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int n=0;
                try{n=Integer.parseInt(PersianNumber.ChangeToEnglish(tAdad.getText().toString()));}catch(Exception ex){}
                n=n+1;
                tAdad.setText(""+n);

            }
        });
        findViewById(R.id.btn_kamtoadad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int n=0;
                try{n=Integer.parseInt(PersianNumber.ChangeToEnglish(tAdad.getText().toString()));}catch(Exception ex){}
                n=n-1;
                if(n<0)n=0;
                tAdad.setText(""+n);

            }
        });
        // The total is recomputed on every edit: box 12, 3 boxes and 5 loose give 41, which
        // settext() then rounds down to a multiple of _up. The rounded value is not written back
        // into the box or loose fields.
        tBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                int n=0,a=0;
                try{n=Integer.parseInt(PersianNumber.ChangeToEnglish(tBox.getText().toString()));}catch(Exception ex){}
                try{a=Integer.parseInt(PersianNumber.ChangeToEnglish(tAdad.getText().toString()));}catch(Exception ex){}
                int num=box*n+a;
                txtNumber.setText(""+num);
                settext();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        tAdad.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                int n=0,a=0;
                try{n=Integer.parseInt(PersianNumber.ChangeToEnglish(tBox.getText().toString()));}catch(Exception ex){}
                try{a=Integer.parseInt(PersianNumber.ChangeToEnglish(tAdad.getText().toString()));}catch(Exception ex){}
                int num=box*n+a;
                txtNumber.setText(""+num);
                settext();

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });
        // This watcher does nothing, so the setText calls in settext() cause no further updates.
        txtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });
    }

    /**
     * Last total computed by settext(); it is saved into the basket entry, so it must be refreshed
     * before saving.
     */
    double sump=0;
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnno) {
            finish();
        } else if (v.getId() == R.id.btnyes) {
            try {
                // Rounding first makes both n and sump reflect the stepped quantity that will be
                // saved.
                settext();

                int n=(int) Float.parseFloat(PersianNumber.ChangeToEnglish(txtNumber.getText().toString()));
                // Above stock, the field is reset to stack and rounded down by settext(), and the
                // dialog stays open. For example stack 10, _up 4 and 12 typed gives 8.
                if(n>(int) Float.parseFloat(stack))
                {
                    n=n%_up;
                    txtNumber.setText(stack+ "");
                    settext();
                    ShowMessage.MessageShow(getApplicationContext(), parentLayout, "حداکثر سفارش این کالا "+stack+" عدد میباشد.", 0);
                    return;
                }else if(n<_min && n!=0)
                {
                    txtNumber.setText(_min+"");
                    settext();
                    // The message shows _min, the minimum after the defaults and raising above.
                    ShowMessage.MessageShow(getApplicationContext(), parentLayout, "حداقل سفارش این کالا "+_min+" عدد میباشد.", 0);
                    return;
                }
                else if(n==0)
                {
                    // Zero removes the product only if it was already in the basket; otherwise the
                    // dialog just closes.
                    if(!pro.getId().equals("0")) {
                        MyBasket.RemovePro(id);
                        ShowMessage.MessageShow(getApplicationContext(), parentLayout, "از سبد خرید حذف شد", 2);
                    }
                    // The delay lets the snackbar-style message show before closing. The
                    // minimum-purchase notice opens at most once until the add path clears
                    // minBuyOnRemoveShowed again, and the activity finishes either way.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(!MainInfo.minBuyOnRemoveShowed && MyBasket.GetTotal()<MainInfo.minBuy){
                                Intent intent = new Intent(ActivityAddToBasket.this, ActivityMess.class);
                                intent.putExtra("title","حداقل خرید");
                                intent.putExtra( "message", "برای خرید از " + MainInfo.comp + " باید حداقل مبلغ خرید شما " + PriceDecor.progress(PersianNumber.ChangeToEnglish(formatter.format(MainInfo.minBuy))) + " " + MainInfo.unit + " باشد.\n" + "جمع سبد خرید شما " + PriceDecor.progress(PersianNumber.ChangeToEnglish(formatter.format(MyBasket.GetTotal()))) + " " + MainInfo.unit + " است." );
                                startActivity(intent);
                                MainInfo.minBuyOnAddShowed=false;MainInfo.minBuyOnRemoveShowed=true;
                            }
                            finish();
                        }
                    }, 1000 );
                }
                else {
                    // A new entry gets every field, including step, minimum, box, stack and image,
                    // and is added with false. An existing entry keeps those fields and updates
                    // only id, quantity, price, name, comment, off and total before being passed
                    // with true.
                    if (PersianNumber.ChangeToEnglish(pro.getId()).equals("0")) {
                        pro = new MyBasketDetail();
                        pro.setId(id);
                        pro.setNumber(n);
                        pro.setPrice(Double.parseDouble(endPrice));
                        pro.setName(name);
                        pro.setUp(_up);
                        pro.setMin(_min);
                        pro.setOff(off);
                        pro.setTot(sump);
                        pro.setBox(box);
                        pro.setComment(comment);
                        pro.setStack(Float.parseFloat(stack));
                        pro.setImage(image);
                        MyBasket.AddPro(pro, false);
                        ShowMessage.MessageShow(getApplicationContext(), parentLayout, "به سبد خرید اضافه شد", 1);
                    } else {
                        pro.setId(id);
                        pro.setNumber(n);
                        pro.setPrice(Double.parseDouble(endPrice));
                        pro.setName(name);
                        pro.setComment(comment);
                        pro.setOff(off);
                        pro.setTot(sump);
                        ShowMessage.MessageShow(getApplicationContext(), parentLayout, "سبد خرید ویرایش شد", 1);
                        MyBasket.AddPro(pro, true);
                    }
                    // Mirrors the removal check but uses minBuyOnAddShowed, and sets the flags the
                    // opposite way, so each path can show the notice once in turn.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(!MainInfo.minBuyOnAddShowed && MyBasket.GetTotal()<MainInfo.minBuy){
                                Intent intent = new Intent(ActivityAddToBasket.this, ActivityMess.class);
                                intent.putExtra("title","حداقل خرید");
                                intent.putExtra( "message", "برای خرید از " + MainInfo.comp + " جمع سبد خرید شما باید حداقل " + PriceDecor.progress(PersianNumber.ChangeToEnglish(formatter.format(MainInfo.minBuy))) + " " + MainInfo.unit + " باشد.\n" + "جمع سبد خرید شما " + PriceDecor.progress(PersianNumber.ChangeToEnglish(formatter.format(MyBasket.GetTotal()))) + " " + MainInfo.unit + " است." );
                                startActivity(intent);
                                MainInfo.minBuyOnAddShowed=true;MainInfo.minBuyOnRemoveShowed=false;
                            }
                            finish();
                        }
                    }, 1000 );
                }

            } catch (Exception ex) {
                // Any parse failure in the confirm path, such as a non-numeric stack or endPrice,
                // is shown as a toast and the dialog stays open.
                Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        } else if (v.getId() == R.id.btnaddtoorder) {
            // Moving focus to the button takes it off txtNumber while the value is changed in
            // code.
            btnadd.requestFocus();
            int tntNumber=0;
            try{tntNumber=(int) Float.parseFloat(PersianNumber.ChangeToEnglish(txtNumber.getText().toString()));}catch (Exception ex){}

            // From zero the quantity jumps straight to _min; after that it grows by _up. Either
            // step is skipped if it would pass stack: with _min 6, _up 3 and stack 10, presses
            // give 0→6→9 and then stay at 9.
            if (tntNumber == 0){
                if(_min + tntNumber <= Float.parseFloat(PersianNumber.ChangeToEnglish(stack))) {
                    tntNumber+=_min;
                    txtNumber.setText(tntNumber + "");
                    // This updates only the displayed total; sump is refreshed later by settext()
                    // on confirm.
                    Double sum = tntNumber * Double.parseDouble(PersianNumber.ChangeToEnglish(endPrice));
                    txtTot.setText(PriceDecor.progress(PersianNumber.ChangeToEnglish(formatter.format(sum))));
                }
            }
            else {
                if(_up + tntNumber <= Float.parseFloat(PersianNumber.ChangeToEnglish(stack))) {
                    tntNumber+=_up;
                    txtNumber.setText(tntNumber + "");
                    Double sum = tntNumber * Double.parseDouble(PersianNumber.ChangeToEnglish(endPrice));
                    txtTot.setText(PriceDecor.progress(PersianNumber.ChangeToEnglish(formatter.format(sum))));
                }
            }

        } else if (v.getId() == R.id.btnremtoorder) {
            btnRem.requestFocus();
            int tntNumber=0;
            // Like the add path, Persian digits are converted before parsing.
            try{tntNumber=(int) Float.parseFloat(PersianNumber.ChangeToEnglish(txtNumber.getText().toString()));}catch (Exception ex){}
            // The quantity steps down by _up while it stays at or above _min, and otherwise drops
            // to 0. With _min 6 and _up 3 this gives 9→6→0.
            if(tntNumber-_up>=_min) {
                tntNumber-=_up;
                txtNumber.setText(tntNumber + "");
                Double sum = tntNumber * Double.parseDouble(PersianNumber.ChangeToEnglish(endPrice));
                txtTot.setText(PriceDecor.progress(PersianNumber.ChangeToEnglish(formatter.format(sum))));
            }
            else {
                tntNumber=0;
                txtNumber.setText("0");
                Double sum = tntNumber * Double.parseDouble(PersianNumber.ChangeToEnglish(endPrice));
                txtTot.setText(PriceDecor.progress(PersianNumber.ChangeToEnglish(formatter.format(sum))));
            }
            // Keeps sump and the rounding in step with the new quantity.
            settext();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the initial press is handled and consumed; other touch actions fall through.
        if(event.getAction()==MotionEvent.ACTION_DOWN)
        {
            settext();
            return true;
        }
        return false;
    }
    // rounds the number down to a multiple of _up and updates the total price
    private void settext(){
        int num=0;
        // Empty or unreadable text counts as 0, and negative values are raised to 0.
        try{num=(int) Float.parseFloat(PersianNumber.ChangeToEnglish(txtNumber.getText().toString()));}catch(Exception ex){}
        if(num<0)
            num=0;
        if(num>=0) {
            // Rounds down to a step, for example 11 with _up 4 gives 8, and the total 8×endPrice
            // is stored in sump and shown.
            num=num-num%_up;
            txtNumber.setText(num+"");
            double d = num* Double.parseDouble(PersianNumber.ChangeToEnglish(endPrice));
            sump=d;
            txtTot.setText(PriceDecor.progress(PersianNumber.ChangeToEnglish(formatter.format(d))));
        }
    }
}
