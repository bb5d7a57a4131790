package com.sysafen.thirdparty;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.sysafen.enhance.Enhance;

/** A game that starts Enhance (GDPR does not apply) and adds the currency it is granted to its coins. */
public class ExampleGame extends Activity {
    int coins;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new TextView(this));
        // Set before initialize, since grants made while no callback is set are dropped.
        Enhance.setCurrencyCallback(amount -> {
            coins += amount;
            System.out.println("granted " + amount + ", coins: " + coins);
        });
        // GDPR not applying is enough for SDKs that auto-confirm to be opted in, although the
        // consent flag is false.
        Enhance.initialize(this, false, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Enhance.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Enhance.onPause(this);
    }
}
